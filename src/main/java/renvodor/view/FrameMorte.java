/*
 * Builds an internal window for recording deaths in a lot: female and male counts, the cause of
 * death and the average weight of the birds in kilograms. Construction runs in three steps
 * (layout, listener wiring, filling the cause combo), and the later steps depend on components
 * created by the first. Besides the two buttons, the average-weight text field is also tied to the
 * controller's listener for key and focus events. As a result, the object that handles Save and
 * Cancel also sees typing and focus changes in that field. The getters expose the four inputs so
 * their values can be read outside the frame.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import renvodor.controller.ControllerPainelEvento;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.enumerations.TipoCausaMorte;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

/**
 * Entrada de dados da mortalidade de aves de um lote.
 */
public class FrameMorte extends JInternalFrame {

    private JButton jbtnCancelar;
    private JButton jbtnSalvar;
    /**
     * Raw-typed combo whose items are the TipoCausaMorte values themselves, so the selected item
     * is the enum constant.
     */
    private JComboBox jcmbMotivoMorte;
    private JLabel jlblMotivo;
    private JLabel jlblPesoMedio;
    private JLabel jlblQuantidadeFemeas;
    private JLabel jlblQuantidadeMachos;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTitulo;
    /**
     * Both spinners get int-valued SpinnerNumberModels in initComponents, so their values are
     * Integers.
     */
    private JSpinner jspinQuantidadeFemeas;
    private JSpinner jspinQuantidadeMachos;
    /**
     * Free text holding the average weight, written with a comma decimal separator as in its
     * starting text. Nothing in this class restricts what can be typed into it.
     */
    private JTextField jtfPesoMedio;
    /**
     * Initialised before the constructor body runs, so it is ready when initComponents loads the
     * icons.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * Os componentes precisam existir antes de inicializaControllers ligar os listeners a eles.
     */
    public FrameMorte(ControllerPainelEvento controller) {
        initComponents();
        inicializaControllers(controller);
        defineComboCausas();
    }

    /**
     * Liga os botões e o campo do peso médio ao listener de eventos do controller.
     */
    public void inicializaControllers(ControllerPainelEvento controller) {
        // The same listener receives both buttons. The action command set after each
        // addActionListener is what distinguishes them.
        jbtnCancelar.addActionListener(controller.getListenerEventos());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
        jbtnSalvar.addActionListener(controller.getListenerEventos());
        // SALVAR_MORTE keeps this save apart from SALVAR_DESCARTE, which the discard frame sends
        // to a listener obtained the same way.
        jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR_MORTE.getAcao());
        // Passing the same object to addKeyListener and addFocusListener means the type returned
        // by getListenerEventos must implement KeyListener and FocusListener as well as
        // ActionListener.
        jtfPesoMedio.addKeyListener(controller.getListenerEventos());
        // With this, the listener is notified when the field gains or loses focus as well as on
        // each keystroke.
        jtfPesoMedio.addFocusListener(controller.getListenerEventos());
    }

    /**
     * Preenche o combo com as causas em ordem de código: o controller seleciona a causa gravada
     * pelo índice, então a posição no combo tem de ser o código.
     */
    private void defineComboCausas() {
        // The cast holds because initComponents installed a DefaultComboBoxModel. Another model
        // type would throw ClassCastException here.
        DefaultComboBoxModel model = (DefaultComboBoxModel) jcmbMotivoMorte.getModel();
        // Appended in the list's iteration order. This private method runs once, from the
        // constructor, because a second call would duplicate every cause.
        for (TipoCausaMorte causa : TipoCausaMorte.getTipoCausaMorteList()) {
            model.addElement(causa);
        }
    }

    /**
     * Returns the live combo, so callers read and can change the current selection directly.
     */
    public JComboBox getJcmbMotivoMorte() {
        return jcmbMotivoMorte;
    }

    public JSpinner getJspinQuantidadeFemeas() {
        return jspinQuantidadeFemeas;
    }

    public JSpinner getJspinQuantidadeMachos() {
        return jspinQuantidadeMachos;
    }

    /**
     * Returns the text field itself, so turning text such as 0,00 into a number is left to the
     * caller.
     */
    public JTextField getJtfPesoMedio() {
        return jtfPesoMedio;
    }

    /**
     * Every component is created first and configured afterwards. The content pane's BorderLayout
     * holds the title on top, a four-row form in the centre and the buttons at the bottom.
     */
    private void initComponents() {

        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jlblQuantidadeFemeas = new JLabel();
        jspinQuantidadeFemeas = new JSpinner();
        jlblQuantidadeMachos = new JLabel();
        jspinQuantidadeMachos = new JSpinner();
        jlblMotivo = new JLabel();
        jcmbMotivoMorte = new JComboBox();
        jlblPesoMedio = new JLabel();
        jtfPesoMedio = new JTextField();
        jpPainelBotoes = new JPanel();
        jbtnSalvar = new JButton();
        jbtnCancelar = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Mortalidade do Lote::..");

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        // The title icon is loaded by file name and scaled to 40, against 24 for the button icons.
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("morte.png", 40));
        jlblTitulo.setText("Mortalidade das Aves do Lote");
        jlblTitulo.setHorizontalTextPosition(SwingConstants.TRAILING);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Weights of 100 with fill BOTH let the label take all spare space of the title panel,
        // while its left alignment keeps the text at the left edge.
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelCentral.setBackground(new Color(151, 233, 222));
        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());

        jlblQuantidadeFemeas.setText("Quantidade de Aves (Femeas):");
        // Labels go in column 0, anchored EAST next to their fields. Only the column 1 constraints
        // carry weightx, so extra width goes to the inputs.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblQuantidadeFemeas, gridBagConstraints);

        // Começa em 0, mínimo 0, sem máximo, passo 1: o valor é sempre um Integer não negativo.
        jspinQuantidadeFemeas.setModel(new SpinnerNumberModel(0, 0, null, 1));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspinQuantidadeFemeas, gridBagConstraints);

        jlblQuantidadeMachos.setText("Quantidade de Aves (Machos):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblQuantidadeMachos, gridBagConstraints);

        // Same settings as the female spinner but its own instance. One shared model would force
        // both counts to the same value.
        jspinQuantidadeMachos.setModel(new SpinnerNumberModel(0, 0, null, 1));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspinQuantidadeMachos, gridBagConstraints);

        // The label reads cause of death, and the combo next to it is jcmbMotivoMorte filled with
        // TipoCausaMorte values.
        jlblMotivo.setText("Causa da Morte:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblMotivo, gridBagConstraints);

        // An empty DefaultComboBoxModel is installed so defineComboMotivos can later cast to it
        // and append the causes.
        jcmbMotivoMorte.setModel(new DefaultComboBoxModel());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jcmbMotivoMorte, gridBagConstraints);

        jlblPesoMedio.setText("Peso Médio das Aves (Kg):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 3 is the extra row compared with the discard frame, which is why this frame's height
        // in setBounds is larger.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblPesoMedio, gridBagConstraints);

        // TRAILING alignment keeps the digits against the right edge of the field, the usual place
        // for numbers.
        jtfPesoMedio.setHorizontalAlignment(JTextField.TRAILING);
        // Começa em 0,00: o controller converte o texto sem tratar campo vazio.
        jtfPesoMedio.setText("0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfPesoMedio, gridBagConstraints);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        jpPainelBotoes.setBackground(new Color(193, 207, 234));
        jpPainelBotoes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnSalvar.setIcon(manipulaImagens.getScaledImage("salvar.png", 24));
        jbtnSalvar.setText("Salvar");
        // Save at gridx 0 and Cancel at gridx 1 in a single row. With no weights, the pair stays
        // centred in the bottom panel.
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
