/*
 * Builds a Swing internal frame holding the form for a batch's vaccination: quantities, unit cost,
 * expiry date, notes, vaccine data, route, supplier, prescriber and a check box for the financial
 * entry. The constructor first creates and lays out every widget in initComponents. It then swaps
 * the text documents, wires the Salvar and Cancelar buttons and the cost field to the controller's
 * listener, masks the date and fills the two combos. The route combo is filled from the enum list
 * and the supplier combo from the company DAO. The controller reads and changes the form only
 * through the getters, which hand out the live widgets.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import renvodor.enumerations.ViaAplicacaoVacina;
import renvodor.model.Empresa;
import renvodor.util.FixaQuantidadeCaracteresJTextField;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

/**
 * Entrada de dados da vacinação de um lote, com lançamento opcional da despesa no financeiro.
 */
public class FrameVacinacao extends JInternalFrame {

    /**
     * All these widgets stay null until initComponents runs, so the constructor calls it before
     * anything else touches them.
     */
    private JButton jbtnCancelar;
    private JButton jbtnSalvar;
    private JCheckBox jchbLancarFinanceiro;
    private JComboBox jcmbFornecedor;
    private JComboBox jcmbViaAplicacao;
    private JFormattedTextField jftfValidadeVacina;
    private JLabel jlblCustoUnitario;
    private JLabel jlblFabricante;
    private JLabel jlblFornecedor;
    private JLabel jlblNomeVacina;
    private JLabel jlblNumeroLote;
    private JLabel jlblObservacoes;
    private JLabel jlblPrescricao;
    private JLabel jlblQuantidade;
    private JLabel jlblQuantidadeDoses;
    private JLabel jlblTitulo;
    private JLabel jlblValidadeVacina;
    private JLabel jlblViaAplicacao;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTitulo;
    private JScrollPane jspObservacoes;
    private JSpinner jspinQuantidade;
    private JSpinner jspinQuantidadeDoses;
    private JTextArea jtaObservacoes;
    private JTextField jtfCustoUnitario;
    private JTextField jtfFabricante;
    private JTextField jtfNomeVacina;
    private JTextField jtfNumeroLote;
    private JTextField jtfPrescricao;
    /**
     * Initialised at declaration, which happens before the constructor body runs, so
     * initComponents can already load the icons through it.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * Os componentes precisam existir antes dos limites de texto, dos listeners, da máscara e dos
     * combos.
     */
    public FrameVacinacao(ControllerPainelEvento controller) {
        initComponents();
        // setDocument troca o documento criado em initComponents; nada foi escrito nesses campos
        // até aqui.
        jtaObservacoes.setDocument(new FixaQuantidadeCaracteresJTextField(200));
        jtfNomeVacina.setDocument(new FixaQuantidadeCaracteresJTextField(45));
        jtfFabricante.setDocument(new FixaQuantidadeCaracteresJTextField(45));
        jtfNumeroLote.setDocument(new FixaQuantidadeCaracteresJTextField(45));
        jtfPrescricao.setDocument(new FixaQuantidadeCaracteresJTextField(100));
        // The method is public, and Swing keeps duplicate listeners, so a second call would
        // deliver each click twice.
        inicializaControllers(controller);
        defineMascaraData();
        defineComboViaAplicacao();
        // Runs a database query through ConnectionFactory while the frame is being built, so
        // opening this frame needs the DAO layer to be reachable.
        defineComboFornecedores();
    }

    /**
     * Liga os botões e o campo do custo unitário ao listener de eventos do controller.
     */
    public void inicializaControllers(ControllerPainelEvento controller) {
        // One listener object is registered on both buttons; only the action command strings set
        // next tell their events apart.
        jbtnCancelar.addActionListener(controller.getListenerEventos());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
        jbtnSalvar.addActionListener(controller.getListenerEventos());
        jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR_VACINACAO.getAcao());
        // The same controller object also serves as a KeyListener here, so it receives the
        // keystrokes typed in the cost field rather than action events.
        jtfCustoUnitario.addKeyListener(controller.getListenerEventos());
    }

    /**
     * Máscara dd/MM/yyyy da validade; enquanto nada for confirmado o valor do campo é null.
     */
    private void defineMascaraData() {
        try {
            // Each # accepts one digit, so a full value is ten characters with the slashes fixed
            // at positions 3 and 6, e.g. 05/09/2025.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            // Unfilled positions show an underscore, so the user can see how many digits are still
            // missing.
            mascara.setPlaceholderCharacter('_');
            jftfValidadeVacina.setFormatterFactory(new DefaultFormatterFactory(mascara));
        } catch (ParseException ex) {
            Logger.getLogger(FrameVacinacao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Vias de aplicação; o controller seleciona a via gravada pelo objeto, não pelo índice.
     */
    private void defineComboViaAplicacao() {
        // The cast holds because initComponents installed a DefaultComboBoxModel on this combo,
        // and that method runs before this one.
        DefaultComboBoxModel model = (DefaultComboBoxModel) jcmbViaAplicacao.getModel();
        // There is no prompt entry here, and DefaultComboBoxModel selects the first element added
        // when nothing is selected, so the first route in the enum list starts out chosen.
        for (ViaAplicacaoVacina via : ViaAplicacaoVacina.getViaAplicacaoVacinaList()) {
            model.addElement(via);
        }
    }

    /**
     * O índice 0 do combo é a String de aviso, não uma Empresa; seguem as empresas fornecedoras.
     */
    private void defineComboFornecedores() {
        DefaultComboBoxModel model = (DefaultComboBoxModel) jcmbFornecedor.getModel();
        List<Empresa> fornecedoresList = ConnectionFactory.getDaoEmpresa().getEmpresaListByTipoEmpresa(TipoEmpresa.FORNECEDOR); // Buscando Empresas Fornecedoras
        // Added first, so DefaultComboBoxModel selects this String; getSelectedItem returns a
        // String, not an Empresa, until the user picks a supplier.
        model.addElement("Escolha o Fornecedor...");
        // A null list from the DAO leaves the prompt as the only entry.
        if (fornecedoresList != null) {
            for (Empresa fornecedor : fornecedoresList) {
                model.addElement(fornecedor);
            }
        }
    }

    public JCheckBox getJchbLancarFinanceiro() {
        return jchbLancarFinanceiro;
    }

    public JComboBox getJcmbFornecedor() {
        return jcmbFornecedor;
    }

    public JComboBox getJcmbViaAplicacao() {
        return jcmbViaAplicacao;
    }

    public JFormattedTextField getJftfValidadeVacina() {
        return jftfValidadeVacina;
    }

    public JSpinner getJspinQuantidade() {
        return jspinQuantidade;
    }

    public JSpinner getJspinQuantidadeDoses() {
        return jspinQuantidadeDoses;
    }

    public JTextArea getJtaObservacoes() {
        return jtaObservacoes;
    }

    public JTextField getJtfCustoUnitario() {
        return jtfCustoUnitario;
    }

    public JTextField getJtfFabricante() {
        return jtfFabricante;
    }

    public JTextField getJtfNomeVacina() {
        return jtfNomeVacina;
    }

    public JTextField getJtfNumeroLote() {
        return jtfNumeroLote;
    }

    public JTextField getJtfPrescricao() {
        return jtfPrescricao;
    }

    /**
     * Creates every widget, then fills the content pane, whose default layout is BorderLayout: the
     * title band at PAGE_START, the form grid at CENTER and the button bar at PAGE_END.
     */
    private void initComponents() {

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
        jftfValidadeVacina = new JFormattedTextField();
        jlblObservacoes = new JLabel();
        jspObservacoes = new JScrollPane();
        jtaObservacoes = new JTextArea();
        jlblNomeVacina = new JLabel();
        jtfNomeVacina = new JTextField();
        jlblFabricante = new JLabel();
        jtfFabricante = new JTextField();
        jlblNumeroLote = new JLabel();
        jtfNumeroLote = new JTextField();
        jlblViaAplicacao = new JLabel();
        jcmbViaAplicacao = new JComboBox();
        jlblFornecedor = new JLabel();
        jcmbFornecedor = new JComboBox();
        jlblPrescricao = new JLabel();
        jtfPrescricao = new JTextField();
        jchbLancarFinanceiro = new JCheckBox();
        jpPainelBotoes = new JPanel();
        jbtnSalvar = new JButton();
        jbtnCancelar = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Vacinação do Lote::..");

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("vacinacao.png", 40));
        jlblTitulo.setText("Vacinação das Aves do Lote");
        jlblTitulo.setHorizontalTextPosition(SwingConstants.TRAILING);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The label is the only cell in the title panel; with weights of 100 and fill BOTH it
        // takes all the spare space, and WEST keeps the icon and text on the left.
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelCentral.setBackground(new Color(151, 233, 222));
        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());

        adicionaLinha(0, jlblQuantidade, "Quantidade de Aves:", jspinQuantidade);
        // Valor inicial 1, mínimo 1, sem máximo, passo 1, como na medicação.
        jspinQuantidade.setModel(new SpinnerNumberModel(Integer.valueOf(1), Integer.valueOf(1), null, Integer.valueOf(1)));

        // The model is set after the spinner is added to the grid; that works because the grid
        // keeps the same JSpinner object and only its model is replaced.
        adicionaLinha(1, jlblQuantidadeDoses, "Quantidade Doses por Ave:", jspinQuantidadeDoses);
        jspinQuantidadeDoses.setModel(new SpinnerNumberModel(Integer.valueOf(1), Integer.valueOf(1), null, Integer.valueOf(1)));

        adicionaLinha(2, jlblCustoUnitario, "Custo Unitário Dose:", jtfCustoUnitario);
        jtfCustoUnitario.setHorizontalAlignment(JTextField.TRAILING);
        // The field starts as 0,00, written with a comma as the decimal separator, and is
        // right-aligned like a number.
        jtfCustoUnitario.setText("0,00");

        // The mask comes later, in defineMascaraData, after initComponents has returned.
        adicionaLinha(3, jlblValidadeVacina, "Validade Vacina:", jftfValidadeVacina);

        // Row 4 is laid out by hand rather than with adicionaLinha because the text area needs
        // fill BOTH, not HORIZONTAL, and its own vertical weight.
        jlblObservacoes.setText("Observações:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        // NORTHEAST mantém o rótulo no topo da linha alta da área de texto.
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblObservacoes, gridBagConstraints);

        // With line wrap on, the text area follows the viewport width, so long notes wrap at word
        // boundaries instead of scrolling sideways; the 20 columns and 5 rows only set its
        // preferred size.
        jtaObservacoes.setColumns(20);
        jtaObservacoes.setLineWrap(true);
        jtaObservacoes.setRows(5);
        jtaObservacoes.setWrapStyleWord(true);
        jspObservacoes.setViewportView(jtaObservacoes);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 100.0;
        // A área de observações fica com a maior parte da altura extra.
        gridBagConstraints.weighty = 65.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspObservacoes, gridBagConstraints);

        adicionaLinha(5, jlblNomeVacina, "Nome da Vacina:", jtfNomeVacina);
        adicionaLinha(6, jlblFabricante, "Fabricante:", jtfFabricante);
        adicionaLinha(7, jlblNumeroLote, "Número do Lote da Vacina:", jtfNumeroLote);

        // The empty DefaultComboBoxModel, here and on the supplier combo below, is the type that
        // the constructor's fill methods cast getModel() to before adding items.
        jcmbViaAplicacao.setModel(new DefaultComboBoxModel());
        adicionaLinha(8, jlblViaAplicacao, "Via de Aplicação:", jcmbViaAplicacao);

        jcmbFornecedor.setModel(new DefaultComboBoxModel());
        adicionaLinha(9, jlblFornecedor, "Fornecedor:", jcmbFornecedor);

        adicionaLinha(10, jlblPrescricao, "Prescrito por: (Nome do Médico)", jtfPrescricao);

        // Uses the same RGB as the central panel, so the check box has no visibly different
        // background.
        jchbLancarFinanceiro.setBackground(new Color(151, 233, 222));
        // Marcado: a despesa é lançada no financeiro a menos que o usuário desmarque.
        jchbLancarFinanceiro.setSelected(true);
        jchbLancarFinanceiro.setText("Lançar Financeiro");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        // Spans both columns; with the default CENTER anchor the check box is centred under the
        // form.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jchbLancarFinanceiro, gridBagConstraints);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        jpPainelBotoes.setBackground(new Color(193, 207, 234));
        jpPainelBotoes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnSalvar.setIcon(manipulaImagens.getScaledImage("salvar.png", 24));
        jbtnSalvar.setText("Salvar");
        gridBagConstraints = new GridBagConstraints();
        // Salvar sits in column 0 and Cancelar in column 1; neither cell has a weight, so
        // GridBagLayout keeps the pair centred in the bar.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnSalvar, gridBagConstraints);

        jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 24));
        jbtnCancelar.setText("Cancelar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);

        getContentPane().add(jpPainelBotoes, BorderLayout.PAGE_END);

        // Tamanho fixo na origem do desktop; quem abre o frame só o posiciona.
        setBounds(0, 0, 669, 600);
    }

    /**
     * Põe na linha informada do painel central o rótulo (coluna 0, alinhado à direita) e o campo
     * (coluna 1, ocupando a largura livre).
     */
    private void adicionaLinha(int linha, JLabel rotulo, String texto, Component campo) {
        rotulo.setText(texto);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = linha;
        // EAST right-aligns each label against its field in column 1.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(rotulo, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = linha;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Labels have no horizontal weight, so column 1 receives all the extra width.
        gridBagConstraints.weightx = 100.0;
        // Extra height goes to rows by weight. The ten field rows (0 to 3 and 5 to 10) weigh 5
        // each and row 4 weighs 65, for 115 in total. Row 4 therefore gets 65/115, about 57
        // percent, and each field row about 4 percent; row 11 gets none.
        gridBagConstraints.weighty = 5.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(campo, gridBagConstraints);
    }
}
