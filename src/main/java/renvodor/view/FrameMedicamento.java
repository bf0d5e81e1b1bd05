/*
 * Builds an internal form for recording a medication given to a batch of birds: bird count, doses
 * per bird, unit dose cost, expiry date, notes, medication type, supplier, prescriber and a
 * "Lançar Financeiro" checkbox. The constructor creates and lays out every widget, swaps in new
 * documents for three text fields, wires the Salvar and Cancelar buttons and the cost field to the
 * controller's listener, applies a date mask and fills the supplier list from the DAO. No save
 * logic lives here: the controller tells the buttons apart by action command and reads the entered
 * values through the getters, which hand out the live components.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import renvodor.controller.ControllerPainelEvento;
import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.util.FixaQuantidadeCaracteresJTextField;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

public class FrameMedicamento extends JInternalFrame {

    /* CONSTRUTOR */
    public FrameMedicamento(ControllerPainelEvento controller) {
        // Must run first, because every later step dereferences widgets that exist only after
        // initComponents has assigned them; moving any of those steps above it throws a
        // NullPointerException.
        initComponents();                                               // Inicializa os componentes
        // These documents replace the ones the fields got in initComponents, before any text is
        // typed; any listener added to an old document would not follow the swap, and the cost
        // field keeps its original document and its "0,00" text.
        this.jtaObservacoes.setDocument(new FixaQuantidadeCaracteresJTextField(200));
        this.jtfTipoMedicamento.setDocument(new FixaQuantidadeCaracteresJTextField(45));
        this.jtfPrescricao.setDocument(new FixaQuantidadeCaracteresJTextField(100));
        inicializaControllers(controller);                              // Inicializa os controllers
        defineMascaraData();                                            // Inicializa a máscara para os campos de Data
        defineComboFornecedores();
    }

    /* AÇÕES */
    public void inicializaControllers(ControllerPainelEvento controller) {
        // Both buttons feed the controller's listener, which can only tell them apart by action
        // command, so each needs its own ConstantesAcoes value; the command is read when the event
        // fires, so setting it after addActionListener works.
        this.jbtnCancelar.addActionListener(controller.getListenerEventos());
        this.jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());

        this.jbtnSalvar.addActionListener(controller.getListenerEventos());
        this.jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR_MEDICAMENTO.getAcao());

        // The cost field gets a key listener rather than an action listener, so the controller
        // sees each key event in this field as it happens.
        this.jtfCustoUnitario.addKeyListener(controller.getListenerEventos());

    }

    /* DEFININDO MASCARA DE DATA */
    private void defineMascaraData() {

        try {
            // Each # takes one digit and the slashes are fixed, so a complete entry is two digits,
            // slash, two digits, slash, four digits.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            // Positions the user has not filled show '_' instead of a blank.
            mascara.setPlaceholderCharacter('_');
            this.jftfValidadeMedicamento.setFormatterFactory(new DefaultFormatterFactory(mascara));
        } catch (ParseException ex) {
            // The exception can only come from a malformed mask string; it is logged with no
            // message and the field is then left without a formatter.
            Logger.getLogger(FrameMedicamento.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void defineComboFornecedores() {
        // The cast holds because initComponents installs a DefaultComboBoxModel on this combo, so
        // this method must run after it; calling it twice would append the prompt and the
        // suppliers a second time.
        DefaultComboBoxModel model = (DefaultComboBoxModel) this.jcmbFornecedor.getModel();
        // The database query runs here, during construction, on whichever thread builds the frame.
        List<Empresa> fornecedoresList = ConnectionFactory.getDaoEmpresa().getEmpresaListByTipoEmpresa(TipoEmpresa.FORNECEDOR); // Buscando Empresas Fornecedoras

        // The prompt goes in first, so index 0 is a String and suppliers start at index 1;
        // DefaultComboBoxModel selects the first element added, so the prompt is shown initially.
        // With three suppliers the combo holds four items.
        model.addElement("Escolha o Fornecedor...");

        // A null result leaves only the prompt, the same outcome as an empty list.
        if (fornecedoresList != null) {
            // Each Empresa is added as an object, so the combo's default renderer shows its
            // toString text.
            for (Empresa fornecedor : fornecedoresList) {
                model.addElement(fornecedor);
            }
        }
    }

    /* CONSULTAS */
    public JCheckBox getJchbLancarFinanceiro() {
        return this.jchbLancarFinanceiro;
    }

    /**
     * The raw combo is returned; code reading getSelectedItem must handle the prompt String at
     * index 0 as well as Empresa items.
     */
    public JComboBox getJcmbFornecedor() {
        return this.jcmbFornecedor;
    }

    /**
     * getText can still contain '_' where the user left positions blank; the mask checks only that
     * positions hold digits, not that the date exists.
     */
    public JFormattedTextField getJftfValidadeMedicamento() {
        return this.jftfValidadeMedicamento;
    }

    /**
     * Both spinner models have a minimum of 1 and no maximum, so their values are Integers of 1 or
     * more.
     */
    public JSpinner getJspinQuantidade() {
        return this.jspinQuantidade;
    }

    public JSpinner getJspinQuantidadeDoses() {
        return this.jspinQuantidadeDoses;
    }

    public JTextArea getJtaObservacoes() {
        return this.jtaObservacoes;
    }

    /**
     * The field starts as "0,00", with a comma as the decimal separator, so any parsing of its
     * text must accept that format.
     */
    public JTextField getJtfCustoUnitario() {
        return this.jtfCustoUnitario;
    }

    public JTextField getJtfTipoMedicamento() {
        return this.jtfTipoMedicamento;
    }

    public JTextField getJtfPrescricao() {
        return this.jtfPrescricao;
    }

    /* INICIALIZAÇÃO DOS COMPONENTES */
    private void initComponents() {
        // Widgets are created first and configured and placed afterwards; the content pane keeps
        // the default BorderLayout of a JInternalFrame, so the title, form and button panels go to
        // the top, centre and bottom.
        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jlblQuantidade = new JLabel();
        jspinQuantidade = new JSpinner();
        jlblQuantidadeDoses = new JLabel();
        jspinQuantidadeDoses = new JSpinner();
        jlblCustoUnitario = new JLabel();
        jtfCustoUnitario = new JTextField();
        jlblValidadeVacina = new JLabel();
        jftfValidadeMedicamento = new JFormattedTextField();
        jlblObservacoes = new JLabel();
        jspObservacoes = new JScrollPane();
        jtaObservacoes = new JTextArea();
        jlblFornecedor = new JLabel();
        jcmbFornecedor = new JComboBox<>();
        jchbLancarFinanceiro = new JCheckBox();
        jlblTipoMedicamento = new JLabel();
        jtfTipoMedicamento = new JTextField();
        jlblPrescricao = new JLabel();
        jtfPrescricao = new JTextField();
        jpPainelBotoes = new JPanel();
        jbtnSalvar = new JButton();
        jbtnCancelar = new JButton();
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Medicação do Lote::..");
        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());
        // If DejaVu Sans is not installed, Java substitutes a default font and only the look
        // changes.
        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18)); // NOI18N
        jlblTitulo.setForeground(Color.white);
        // The text sits to the right of the icon.
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        // manipulaImagens is initialised at its declaration, and field initialisers run before the
        // constructor body, so it is ready when initComponents calls it here.
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("medicamento.png", 40));
        jlblTitulo.setText("Aplicação de Medicamentos no Lote");
        jlblTitulo.setHorizontalTextPosition(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // With weights of 100, the title label takes the whole title panel.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);
        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);
        // The checkbox further down uses this same colour so it blends into the panel.
        jpPainelCentral.setBackground(new Color(151, 233, 222));
        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());
        jlblQuantidade.setText("Quantidade de Aves:");
        // A fresh GridBagConstraints per component keeps fill, weights or anchor set for one
        // widget from leaking into the next.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // EAST pushes each label against its field in column 1.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblQuantidade, gridBagConstraints);
        // Arguments are initial value 1, minimum 1, no maximum and step 1.
        jspinQuantidade.setModel(new SpinnerNumberModel(Integer.valueOf(1), Integer.valueOf(1), null, Integer.valueOf(1)));
        // gridx and gridy are left at RELATIVE here, so GridBagLayout puts the spinner in the cell
        // right after the label just added, column 1 of row 0; it only lands there while it stays
        // directly after that add.
        gridBagConstraints = new GridBagConstraints();
        // Fields stretch in width only.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        // Each single-line row weighs 5 vertically; the seven such rows (0 to 3 and 5 to 7) total
        // 35 and the notes row weighs 65, so the notes area takes 65 of every 100 spare pixels of
        // height and each other row 5, while row 8 has no weight and gets none.
        gridBagConstraints.weighty = 5.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspinQuantidade, gridBagConstraints);
        jlblQuantidadeDoses.setText("Quantidade Doses por Ave:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblQuantidadeDoses, gridBagConstraints);
        jspinQuantidadeDoses.setModel(new SpinnerNumberModel(Integer.valueOf(1), Integer.valueOf(1), null, Integer.valueOf(1)));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 5.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspinQuantidadeDoses, gridBagConstraints);
        jlblCustoUnitario.setText("Custo Unitário Dose:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblCustoUnitario, gridBagConstraints);
        // Right alignment keeps the cost digits against the right edge of the field.
        jtfCustoUnitario.setHorizontalAlignment(JTextField.RIGHT);
        jtfCustoUnitario.setText("0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 5.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfCustoUnitario, gridBagConstraints);
        jlblValidadeVacina.setText("Validade Vacina:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblValidadeVacina, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 5.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jftfValidadeMedicamento, gridBagConstraints);
        jlblObservacoes.setText("Observações:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        // NORTHEAST keeps the label at the top of the tall text-area row.
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblObservacoes, gridBagConstraints);
        // Twenty columns by five rows set the preferred size; wrapping at word boundaries keeps
        // long notes within the width, so only vertical scrolling is needed.
        jtaObservacoes.setColumns(20);
        jtaObservacoes.setLineWrap(true);
        jtaObservacoes.setRows(5);
        jtaObservacoes.setWrapStyleWord(true);
        // The scroll pane, not the text area, is what goes into the grid.
        jspObservacoes.setViewportView(jtaObservacoes);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 65.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspObservacoes, gridBagConstraints);
        jlblFornecedor.setText("Fornecedor:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblFornecedor, gridBagConstraints);
        // This is the model that defineComboFornecedores later casts and fills.
        jcmbFornecedor.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 5.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jcmbFornecedor, gridBagConstraints);
        jchbLancarFinanceiro.setBackground(new Color(151, 233, 222));
        // Ticked by default, so the controller sees it selected unless the user clears it.
        jchbLancarFinanceiro.setSelected(true);
        jchbLancarFinanceiro.setText("Lançar Financeiro");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        // Spanning both columns with the default CENTER anchor centres the checkbox under the
        // form.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jchbLancarFinanceiro, gridBagConstraints);
        jlblTipoMedicamento.setText("Tipo Medicamanento:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Though added after the checkbox, this label sits in row 5: GridBagLayout orders by
        // gridy, not by add order, so the form reads quantity, doses, cost, expiry, notes, type,
        // supplier, prescriber, checkbox.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblTipoMedicamento, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 5.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfTipoMedicamento, gridBagConstraints);
        jlblPrescricao.setText("Prescrito por: (Nome do Médico)");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblPrescricao, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 5.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfPrescricao, gridBagConstraints);
        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);
        jpPainelBotoes.setBackground(new Color(193, 207, 234));
        jpPainelBotoes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());
        jbtnSalvar.setIcon(manipulaImagens.getScaledImage("salvar.png", 24));
        jbtnSalvar.setText("Salvar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // Save and Cancel sit side by side in columns 0 and 1 of the button panel, with the same
        // 5-pixel insets as the form fields.
        jpPainelBotoes.add(jbtnSalvar, gridBagConstraints);
        jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 24));
        jbtnCancelar.setText("Cancelar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);
        getContentPane().add(jpPainelBotoes, BorderLayout.PAGE_END);
        // Places the frame at the top-left of its container at 669 by 471 pixels.
        setBounds(0, 0, 669, 471);
    }
    // Declaração de PAINEIS
    private JPanel jpPainelTitulo;
    private JPanel jpPainelCentral;
    private JPanel jpPainelBotoes;
    // Declaração de LABELS
    private JLabel jlblTitulo;
    private JLabel jlblQuantidade;
    private JLabel jlblQuantidadeDoses;
    private JLabel jlblCustoUnitario;
    private JLabel jlblValidadeVacina;
    private JLabel jlblObservacoes;
    private JLabel jlblFornecedor;
    private JLabel jlblTipoMedicamento;
    private JLabel jlblPrescricao;
    // Declaração de BOTÕES
    private JButton jbtnSalvar;
    private JButton jbtnCancelar;
    // Declaração de TEXTFIELDS
    private JTextField jtfCustoUnitario;
    private JTextField jtfTipoMedicamento;
    private JTextField jtfPrescricao;
    // Declaração de FORMATTED TEXTFIELD (PARA FORMATAR CAMPOS COMO DATE)
    private JFormattedTextField jftfValidadeMedicamento;
    // Declaração de JSpinner
    private JSpinner jspinQuantidade;
    /**
     * Each spinner gets its own SpinnerNumberModel instance, so changing one never moves the
     * other.
     */
    private JSpinner jspinQuantidadeDoses;
    // Declaração de TextAreas (com ScrollPanel)
    private JScrollPane jspObservacoes;
    /**
     * Its document is the one replaced in the constructor, after initComponents has set its rows,
     * columns and wrapping.
     */
    private JTextArea jtaObservacoes;
    // Declaração de BOTÃO DE SELEÇÃO
    private JCheckBox jchbLancarFinanceiro;
    // Declaração de ComboBox
    @SuppressWarnings("rawtypes")
    private JComboBox jcmbFornecedor;
    // Instanciando imagens
    private ManipulaImagens manipulaImagens = new ManipulaImagens();
    // -- FIM DAS DECLARAÇÕES --//
}
