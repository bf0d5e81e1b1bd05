/*
 * Builds the internal frame where the average weight, price per kg, number of weighed birds and
 * weighing time of a lot are typed in. The constructor runs three steps in a fixed order: it
 * creates and lays out every component, attaches the single listener from ControllerPainelEvento,
 * and then installs the HH:mm mask on the time field. Salvar and Cancelar share that listener and
 * are told apart by their action commands. The weight and price fields also send key and focus
 * events to it. The frame keeps no input values of its own; the four getters hand out the live
 * input components.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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
import renvodor.enumerations.ConstantesAcoes;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

/**
 * Entrada de dados da pesagem das aves de um lote.
 */
public class FramePesagem extends JInternalFrame {

    private JButton jbtnCancelar;
    private JButton jbtnSalvar;
    private JFormattedTextField jftfHorarioPesagem;
    private JLabel jlblHorarioPesagem;
    private JLabel jlblPeso;
    private JLabel jlblPreco;
    private JLabel jlblQuantidade;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTitulo;
    private JSpinner jspinQuantidade;
    private JTextField jtfPeso;
    private JTextField jtfPreco;
    /**
     * Loads the icons for the title and the buttons, scaled to the size passed in. It is
     * initialized at its declaration, so it already exists when the constructor calls
     * initComponents.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * Os componentes precisam existir antes de inicializaControllers ligar os listeners a eles.
     */
    public FramePesagem(ControllerPainelEvento controller) {
        initComponents();
        inicializaControllers(controller);
        // The mask must come after initComponents, because jftfHorarioPesagem is null until then
        // and setFormatterFactory would throw a NullPointerException.
        defineMascaraHorario();
    }

    /**
     * Liga os botões e os campos numéricos ao listener de eventos do controller.
     */
    public void inicializaControllers(ControllerPainelEvento controller) {
        jbtnCancelar.addActionListener(controller.getListenerEventos());
        // Both buttons send to the same listener, so the action command is the only thing that
        // separates a cancel from a save.
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
        jbtnSalvar.addActionListener(controller.getListenerEventos());
        jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR_PESAGEM.getAcao());
        // Only the weight and price fields get key and focus listeners; the quantity spinner and
        // the time field send no events to the controller.
        jtfPeso.addKeyListener(controller.getListenerEventos());
        jtfPeso.addFocusListener(controller.getListenerEventos());
        jtfPreco.addKeyListener(controller.getListenerEventos());
        jtfPreco.addFocusListener(controller.getListenerEventos());
    }

    /**
     * Máscara HH:mm do horário; o valor do campo é a String com os dois pontos ("08:30").
     */
    private void defineMascaraHorario() {
        try {
            // Each # accepts any one digit, so the mask only fixes the shape. It does not check
            // ranges, and "99:99" passes as well as "08:30".
            MaskFormatter mascara = new MaskFormatter("##:##");
            // Positions not yet typed show as '_', so a half-typed time reads "08:_ _" on screen.
            mascara.setPlaceholderCharacter('_');
            jftfHorarioPesagem.setFormatterFactory(new DefaultFormatterFactory(mascara));
        } catch (ParseException ex) {
            Logger.getLogger(FramePesagem.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Each getter returns the component itself, so text read or set through it acts on what the
     * user sees.
     */
    public JFormattedTextField getJftfHorarioPesagem() {
        return jftfHorarioPesagem;
    }

    public JSpinner getJspinQuantidade() {
        return jspinQuantidade;
    }

    public JTextField getJtfPeso() {
        return jtfPeso;
    }

    public JTextField getJtfPreco() {
        return jtfPreco;
    }

    /**
     * Lays the frame out in a BorderLayout: the title panel at the top, the form in the center and
     * the buttons at the bottom. The form is a two-column GridBag grid, with right-aligned labels
     * in column 0 and inputs in column 1. The inputs take all the extra width through weightx 100.
     */
    private void initComponents() {

        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jlblPeso = new JLabel();
        jtfPeso = new JTextField();
        jlblPreco = new JLabel();
        jtfPreco = new JTextField();
        jlblQuantidade = new JLabel();
        jspinQuantidade = new JSpinner();
        jlblHorarioPesagem = new JLabel();
        jftfHorarioPesagem = new JFormattedTextField();
        jpPainelBotoes = new JPanel();
        jbtnSalvar = new JButton();
        jbtnCancelar = new JButton();

        // The user can close, iconify, maximize and resize the frame inside the desktop.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Pesagem do Lote::..");

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        // If "DejaVu Sans" is not installed, Java maps the name to its default logical font, so
        // only the look changes.
        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("pesagem.png", 40));
        jlblTitulo.setText("Pesagem das Aves do Lote");
        jlblTitulo.setHorizontalTextPosition(SwingConstants.TRAILING);
        // Each component gets a new GridBagConstraints, so that settings such as fill and weightx
        // do not carry over to the next component.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Weights on both axes, together with fill BOTH, let the title label take all the free
        // space of the title panel.
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelCentral.setBackground(new Color(151, 233, 222));
        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());

        jlblPeso.setText("Peso Médio das Aves (Kg):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblPeso, gridBagConstraints);

        // Trailing alignment keeps the numbers right-aligned as they are typed.
        jtfPeso.setHorizontalAlignment(JTextField.TRAILING);
        // Começa em 0,00, com vírgula como separador decimal.
        jtfPeso.setText("0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfPeso, gridBagConstraints);

        jlblPreco.setText("Preço por Kg:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblPreco, gridBagConstraints);

        jtfPreco.setHorizontalAlignment(JTextField.TRAILING);
        // The price starts at the same "0,00" text as the weight.
        jtfPreco.setText("0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfPreco, gridBagConstraints);

        jlblQuantidade.setText("Quantidade de Aves Pesadas:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblQuantidade, gridBagConstraints);

        // Valor inicial 1, mínimo 1, sem máximo, passo 1: o valor é sempre um Integer.
        jspinQuantidade.setModel(new SpinnerNumberModel(Integer.valueOf(1), Integer.valueOf(1), null, Integer.valueOf(1)));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspinQuantidade, gridBagConstraints);

        jlblHorarioPesagem.setText("Horário da Pesagem:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblHorarioPesagem, gridBagConstraints);

        // The time field gets no starting text, so its value stays null until a full time is typed
        // and committed.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jftfHorarioPesagem, gridBagConstraints);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        // The button panel is a plain JPanel with its own background color, unlike the two custom
        // panels above it.
        jpPainelBotoes.setBackground(new Color(193, 207, 234));
        jpPainelBotoes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        // Salvar goes in column 0 and Cancelar in column 1, so they read left to right in that
        // order.
        jbtnSalvar.setIcon(manipulaImagens.getScaledImage("salvar.png", 24));
        jbtnSalvar.setText("Salvar");
        gridBagConstraints = new GridBagConstraints();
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
        setBounds(0, 0, 475, 340);
    }
}
