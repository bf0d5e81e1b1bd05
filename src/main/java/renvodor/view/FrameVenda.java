/*
 * Builds the internal window for recording a sale of birds from a lot, with fields for female and
 * male counts, weight, age, total, buyer, carrier, departure time, price per kg and catching
 * employee. The constructor first creates the widgets, then hooks the buttons and the three
 * numeric text fields to the listener supplied by the controller, fills the three combo boxes from
 * the DAOs, and writes the computed age of the lot. That order matters, because every later step
 * dereferences fields that only initComponents creates. The getters let the controller read the
 * inputs and show the receipt button.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.Date;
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
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import renvodor.controller.ControllerPainelEvento;
import renvodor.dao.ConnectionFactory;
import renvodor.dao.EmpresaJpaController;
import renvodor.dao.UsuarioJpaController;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.model.Usuario;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

public class FrameVenda extends JInternalFrame {

    private JButton jbtnCancelar;
    /**
     * Starts hidden (see inicializaControllers) and only appears when a caller makes it visible
     * through getJbtnRecibo.
     */
    private JButton jbtnRecibo;
    private JButton jbtnSalvar;
    private JCheckBox jchbLancarFinanceiro;
    /**
     * After defineCombosVenda its model holds a prompt String at index 0 followed by Empresa
     * objects, so the selected item is not always an Empresa.
     */
    private JComboBox jcmbComprador;
    /**
     * Holds only Usuario objects with no prompt entry, unlike the buyer and carrier combos.
     */
    private JComboBox jcmbFuncionarioApanha;
    private JComboBox jcmbTransportadora;
    /**
     * Gets its "##:##" mask in inicializaControllers, not in initComponents.
     */
    private JFormattedTextField jftfHorarioSaida;
    private JLabel jlblComprador;
    private JLabel jlblFuncionarioApanha;
    private JLabel jlblHorarioSaida;
    private JLabel jlblPesoAves;
    private JLabel jlblPrecoKilo;
    private JLabel jlblQuantidadeAvesFemea;
    private JLabel jlblQuantidadeAvesMacho;
    private JLabel jlblTitulo;
    private JLabel jlblTransportadora;
    private JLabel jlblIdadeAves;
    private JLabel jlblValorVenda;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTitulo;
    private JSpinner jspinQuantidadeFemeas;
    private JSpinner jspinQuantidadeMachos;
    /**
     * Read-only; its value is the day count written as a String by defineIdadeAves.
     */
    private JFormattedTextField jtfIdadeAves;
    private JTextField jtfPesoAves;
    private JTextField jtfPrecoKilo;
    private JTextField jtfValorVenda;
    /**
     * Field initializers run before the constructor body, so this helper already exists when
     * initComponents asks it for the title and button icons.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * initComponents must run first: the other three calls read fields that are null until it has
     * created them.
     */
    public FrameVenda(ControllerPainelEvento controller) {
        initComponents();
        inicializaControllers(controller);
        defineCombosVenda();
        defineIdadeAves(controller);
    }

    /**
     * Each call adds another registration, so calling it a second time would deliver every click
     * and key event to the controller twice.
     */
    public void inicializaControllers(ControllerPainelEvento controller) {
        try {
            jbtnCancelar.addActionListener(controller.getListenerEventos());
            // The command string is what lets a listener tell Cancel, Save and Receipt apart when
            // the same handling code receives their events.
            jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());

            jbtnSalvar.addActionListener(controller.getListenerEventos());
            jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR_VENDA.getAcao());

            jbtnRecibo.addActionListener(controller.getListenerEventos());
            jbtnRecibo.setActionCommand(ConstantesAcoes.RECIBO.getAcao());
            // Hidden at start, so a receipt cannot be requested from this window until some other
            // code shows the button.
            jbtnRecibo.setVisible(false);

            // Typing in weight, total value or price per kg reaches the controller's key handling;
            // the other inputs have no listener here.
            jtfPesoAves.addKeyListener(controller.getListenerEventos());
            jtfValorVenda.addKeyListener(controller.getListenerEventos());
            jtfPrecoKilo.addKeyListener(controller.getListenerEventos());

            // '#' accepts any digit, so the mask only enforces the shape two digits, colon, two
            // digits; an empty field shows as "__:__" because of the placeholder.
            MaskFormatter mascara = new MaskFormatter("##:##");
            mascara.setPlaceholderCharacter('_');
            jftfHorarioSaida.setFormatterFactory(new DefaultFormatterFactory(mascara));
        } catch (ParseException ex) {
            // The mask setup is the last step in the try, so if it fails all listeners are already
            // attached and only the time field lacks its formatter.
            Logger.getLogger(FrameVenda.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Define as opções dos comboboxes de vendas, comprador, transportadora e
     * usuario.
     */
    public void defineCombosVenda() {
        /**
         * Carregando compradores e transportadoras
         */
        EmpresaJpaController dao = ConnectionFactory.getDaoEmpresa();
        // Users come from a separate DAO and feed only the catching-employee combo.
        UsuarioJpaController daoUsuario = ConnectionFactory.getDaoUsuario();

        // The cast holds because initComponents installs a DefaultComboBoxModel on all three
        // combos; the models are appended to and never cleared, so a second call would duplicate
        // every entry.
        DefaultComboBoxModel model = (DefaultComboBoxModel) jcmbComprador.getModel();
        // DefaultComboBoxModel selects the first element added to an empty model, so this prompt
        // is the initial selection and code reading the combo must check for a String before
        // treating it as an Empresa.
        model.addElement("Escolha o Comprador...");
        List<Empresa> compradorList = dao.getEmpresaListByTipoEmpresa(TipoEmpresa.CLIENTE);
        // A null list leaves only the prompt in the combo instead of failing.
        if (compradorList != null) {
            for (Empresa comprador : compradorList) {
                model.addElement(comprador);
            }
        }
        // Same pattern for carriers: prompt first, then companies of type TRANSPORTADORA.
        model = (DefaultComboBoxModel) jcmbTransportadora.getModel();
        model.addElement("Escolha a Empresa Transportadora...");
        List<Empresa> transportadorList = dao.getEmpresaListByTipoEmpresa(TipoEmpresa.TRANSPORTADORA);
        if (transportadorList != null) {
            for (Empresa transportador : transportadorList) {
                model.addElement(transportador);
            }
        }
        //usuario
        model = (DefaultComboBoxModel) jcmbFuncionarioApanha.getModel();
        // Unlike the company lists, this result is iterated without a null check, and with no
        // prompt the first user added becomes the selected item.
        List<Usuario> usuarioList = daoUsuario.findUsuarioEntities();
        for (Usuario usuario : usuarioList) {
            model.addElement(usuario);
        }
    }

    /**
     * Define a idade das aves, em dias, no campo correspondente.
     *
     * @param controller
     */
    public void defineIdadeAves(ControllerPainelEvento controller) {
        // Both dates come from the controller: the event date and the birth date of the lot
        // attached to the event.
        Date evento = controller.getDataEvento();
        Date nascimento = controller.getLoteEvento().getDataNascimento();

        // The gap is negative when the event date precedes the birth date, which yields a negative
        // age.
        long intervalo = evento.getTime() - nascimento.getTime();

        // Days from the millisecond gap between the two local midnights, rounded, so a
        // daylight-saving change, which makes the gap an hour short or long, still gives the
        // whole day count.
        long idade = Math.round(intervalo / (24d * 60 * 60 * 1000));

        // Example: a gap of ten days minus one hour is 864,000,000 − 3,600,000 = 860,400,000 ms;
        // divided by 86,400,000 this gives 9.958, which rounds to 10.
        jtfIdadeAves.setValue(Long.toString(idade));
    }

    /**
     * Método getter do componente.
     *
     * @return JCheckBox jchbLancarFinanceiro
     */
    public JCheckBox getJchbLancarFinanceiro() {
        // Starts selected, so financial posting is on unless the user unchecks it.
        return jchbLancarFinanceiro;
    }

    /**
     * Método getter do componente.
     *
     * @return JComboBox jcmbComprador
     */
    public JComboBox getJcmbComprador() {
        return jcmbComprador;
    }

    /**
     * Método getter do componente.
     *
     * @return JComboBox jcmbTransportadora
     */
    public JComboBox getJcmbTransportadora() {
        return jcmbTransportadora;
    }

    /**
     * Método getter do componente.
     *
     * @return JSpinner jspinQuantidadeFemeas
     */
    public JSpinner getJspinQuantidadeFemeas() {
        // The model has minimum 0, no maximum and step 1, so the value is a non-negative Integer.
        return jspinQuantidadeFemeas;
    }

    /**
     * Método getter do componente.
     *
     * @return JSpinner jspinQuantidadeMachos
     */
    public JSpinner getJspinQuantidadeMachos() {
        // Same model as the female spinner: a non-negative Integer starting at 0.
        return jspinQuantidadeMachos;
    }

    /**
     * Método getter do componente.
     *
     * @return JFormattedTextField jtfIdadeAves
     */
    public JFormattedTextField getJtfIdadeAves() {
        // The field is not editable, so its content is always what defineIdadeAves set.
        return jtfIdadeAves;
    }

    /**
     * Método getter do componente.
     *
     * @return JTextField jtfPesoAves
     */
    public JTextField getJtfPesoAves() {
        // Text starts as "0,00" with a comma decimal separator; parsing it is left to the caller.
        return jtfPesoAves;
    }

    /**
     * Método getter do componente.
     *
     * @return JTextField jtfValorVenda
     */
    public JTextField getJtfValorVenda() {
        // Starts as "0,00" like the weight field; nothing here links it to weight or price.
        return jtfValorVenda;
    }

    /**
     * Obtem o botão Gerar recibo da janela de venda
     *
     * @return
     */
    public JButton getJbtnRecibo() {
        // Exposed so the controller can make the hidden button visible after a sale is saved.
        return jbtnRecibo;
    }

    /**
     * Método getter do componente.
     *
     * @return JComboBox jcmbFuncionarioApanha
     */
    public JComboBox getJcmbFuncionarioApanha() {
        // Selection is a Usuario, or null when the user list was empty.
        return jcmbFuncionarioApanha;
    }

    /**
     * Método getter do componente.
     *
     * @return JFormattedTextField jftfHorarioSaida
     */
    public JFormattedTextField getJftfHorarioSaida() {
        // The text can contain '_' placeholders when the user has not filled every digit of the
        // mask.
        return jftfHorarioSaida;
    }

    /**
     * Método getter do componente.
     *
     * @return JTextField jtfPrecoKilo
     */
    public JTextField getJtfPrecoKilo() {
        // Same comma-decimal "0,00" start as the other numeric text fields.
        return jtfPrecoKilo;
    }

    /**
     * Lays out three regions of the content pane: a title panel at the top, a two-column GridBag
     * form in the centre (labels right-aligned in column 0, inputs stretched in column 1) and a
     * button row at the bottom.
     */
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jlblQuantidadeAvesMacho = new JLabel();
        jspinQuantidadeMachos = new JSpinner();
        jlblPesoAves = new JLabel();
        jtfPesoAves = new JTextField();
        jlblIdadeAves = new JLabel();
        jtfIdadeAves = new JFormattedTextField();
        jlblComprador = new JLabel();
        jcmbComprador = new JComboBox();
        jchbLancarFinanceiro = new JCheckBox();
        jlblValorVenda = new JLabel();
        jtfValorVenda = new JTextField();
        jlblTransportadora = new JLabel();
        jcmbTransportadora = new JComboBox();
        jlblHorarioSaida = new JLabel();
        jlblPrecoKilo = new JLabel();
        jlblFuncionarioApanha = new JLabel();
        jftfHorarioSaida = new JFormattedTextField();
        jtfPrecoKilo = new JTextField();
        jcmbFuncionarioApanha = new JComboBox();
        jlblQuantidadeAvesFemea = new JLabel();
        jspinQuantidadeFemeas = new JSpinner();
        jpPainelBotoes = new JPanel();
        jbtnSalvar = new JButton();
        jbtnCancelar = new JButton();
        jbtnRecibo = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Venda de Aves do Lote::..");

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        // If the named font is not installed, AWT falls back to a default font, so the title still
        // renders.
        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18)); // NOI18N
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("venda.png", 40));
        jlblTitulo.setText("Venda de Aves do Lote");
        jlblTitulo.setHorizontalTextPosition(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Weights of 100 in both directions let the single title label take the whole panel.
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        // The checkbox later repeats this background colour so it blends into the form panel.
        jpPainelCentral.setBackground(new Color(151, 233, 222));
        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());

        // Form rows by gridy: 0 female count, 1 male count, 2 weight, 3 age, 4 total value, 5
        // buyer, 6 carrier, 7 departure time, 8 price per kg, 9 employee, 10 checkbox; add order
        // does not matter because each cell is explicit.
        jlblQuantidadeAvesMacho.setText("Quantidade de Aves (Machos):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblQuantidadeAvesMacho, gridBagConstraints);

        // Arguments are value 0, minimum 0, no maximum (null) and step 1, so the count can never
        // go below zero.
        jspinQuantidadeMachos.setModel(new SpinnerNumberModel(0, 0, null, 1));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        // Every input row has weighty 10, so extra height is split evenly among the rows instead
        // of pooling at the bottom.
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspinQuantidadeMachos, gridBagConstraints);

        jlblPesoAves.setText("Peso das Aves:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblPesoAves, gridBagConstraints);

        jtfPesoAves.setHorizontalAlignment(SwingConstants.RIGHT);
        jtfPesoAves.setText("0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfPesoAves, gridBagConstraints);

        jlblIdadeAves.setText("Idade Aves (Dias):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblIdadeAves, gridBagConstraints);

        // Not editable because the age is derived from dates rather than typed.
        jtfIdadeAves.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfIdadeAves, gridBagConstraints);

        jlblComprador.setText("Comprador:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblComprador, gridBagConstraints);

        jcmbComprador.setModel(new DefaultComboBoxModel());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jcmbComprador, gridBagConstraints);

        jchbLancarFinanceiro.setBackground(new Color(151, 233, 222));
        jchbLancarFinanceiro.setSelected(true);
        jchbLancarFinanceiro.setText("Lançar Financeiro");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        // Spans both columns and, with no anchor or fill, sits centred across row 10.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jchbLancarFinanceiro, gridBagConstraints);

        // Added after row 10 but placed in row 4 by its gridy.
        jlblValorVenda.setText("Valor Total Venda:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblValorVenda, gridBagConstraints);

        jtfValorVenda.setHorizontalAlignment(SwingConstants.RIGHT);
        jtfValorVenda.setText("0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfValorVenda, gridBagConstraints);

        jlblTransportadora.setText("transportadora:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblTransportadora, gridBagConstraints);

        jcmbTransportadora.setModel(new DefaultComboBoxModel());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jcmbTransportadora, gridBagConstraints);

        jlblHorarioSaida.setText("Horário de Saída:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblHorarioSaida, gridBagConstraints);

        jlblPrecoKilo.setText("Preço por Kg:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblPrecoKilo, gridBagConstraints);

        jlblFuncionarioApanha.setText("Funcionário Apanha:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblFuncionarioApanha, gridBagConstraints);

        // Only placement here; the time field is left without a formatter until
        // inicializaControllers installs the mask.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jftfHorarioSaida, gridBagConstraints);

        jtfPrecoKilo.setHorizontalAlignment(SwingConstants.RIGHT);
        jtfPrecoKilo.setText("0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfPrecoKilo, gridBagConstraints);

        jcmbFuncionarioApanha.setModel(new DefaultComboBoxModel());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jcmbFuncionarioApanha, gridBagConstraints);

        jlblQuantidadeAvesFemea.setText("Quantidade de Aves (Femeas):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblQuantidadeAvesFemea, gridBagConstraints);

        jspinQuantidadeFemeas.setModel(new SpinnerNumberModel(0, 0, null, 1));
        gridBagConstraints = new GridBagConstraints();
        // No gridx or gridy is set, so both stay RELATIVE and the spinner goes right after the
        // previously added component, the female label at (0,0), landing in cell (1,0).
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspinQuantidadeFemeas, gridBagConstraints);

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
        jpPainelBotoes.add(jbtnSalvar, gridBagConstraints);

        jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 24));
        jbtnCancelar.setText("Cancelar/Sair");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);

        jbtnRecibo.setIcon(manipulaImagens.getScaledImage("impressora.png", 24));
        jbtnRecibo.setText("Gerar Recibo");
        gridBagConstraints = new GridBagConstraints();
        // With gridx and gridy left RELATIVE the button follows Cancel at (1,0) and lands in
        // column 2 of the button row.
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnRecibo, gridBagConstraints);

        getContentPane().add(jpPainelBotoes, BorderLayout.PAGE_END);

        // Opens at the top-left corner of the desktop pane at 739 by 526 pixels; the frame stays
        // resizable and maximizable.
        setBounds(0, 0, 739, 526);
    }
}
