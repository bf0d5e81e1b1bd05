/*
 * Builds the internal frame that shows the Empresa, Granja and Galpão currently selected and lets
 * the user change them. After layout, the constructor creates a ControllerSelecao with the
 * ControllerPrincipal and this frame, and then attaches that controller's listener. Four buttons
 * reach the listener by action command (ALTERAR_SELECAO, LIMPAR, CANCELAR, FECHAR). The Empresa
 * and Granja combos reach it by their component names. The Galpão combo has neither a name nor a
 * listener. Only the three combos are exposed through getters; the buttons are not.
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
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import renvodor.controller.ControllerPrincipal;
import renvodor.controller.ControllerSelecao;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

/**
 * Tela para visualizar e alterar a Empresa, a Granja e o Galpão selecionados no sistema.
 */
public class FrameSelecao extends JInternalFrame {

    private JButton jbtnAlterar;
    private JButton jbtnCancelar;
    private JButton jbtnFechar;
    private JButton jbtnLimpar;
    private JComboBox jcmbEmpresa;
    private JComboBox jcmbGalpao;
    private JComboBox jcmbGranja;
    private JLabel jlblEmpresa;
    private JLabel jlblGalpao;
    private JLabel jlblGranja;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTitulo;
    /**
     * Supplies the scaled icons for the title, the three labels and the four buttons used in
     * initComponents.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * The combos must exist before the controller is built, because its constructor fills them
     * with the current selection.
     */
    public FrameSelecao(ControllerPrincipal controllerPrincipal) {
        initComponents();
        inicializaControles(controllerPrincipal);
    }

    /**
     * The listener is attached only after ControllerSelecao has filled the combos, so that filling
     * does not run the combo handlers. The combos are told apart by their component names.
     */
    private void inicializaControles(ControllerPrincipal controllerPrincipal) {
        // The controller is kept only in this local variable; the frame stores no field for it.
        ControllerSelecao controller = new ControllerSelecao(controllerPrincipal, this);

        // All four buttons share one listener, so each one must have a distinct action command.
        jbtnAlterar.addActionListener(controller.getListenerSelecao());
        jbtnAlterar.setActionCommand(ConstantesAcoes.ALTERAR_SELECAO.getAcao());

        jbtnFechar.addActionListener(controller.getListenerSelecao());
        jbtnFechar.setActionCommand(ConstantesAcoes.FECHAR.getAcao());

        jbtnCancelar.addActionListener(controller.getListenerSelecao());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());

        jbtnLimpar.addActionListener(controller.getListenerSelecao());
        jbtnLimpar.setActionCommand(ConstantesAcoes.LIMPAR.getAcao());

        // jcmbGalpao gets no listener, so picking a Galpão sends nothing to the controller until a
        // button is pressed.
        jcmbEmpresa.addActionListener(controller.getListenerSelecao());
        jcmbGranja.addActionListener(controller.getListenerSelecao());
    }

    /**
     * The combos are the only components exposed, so the controller fills and reads the selection
     * through these three getters.
     */
    public JComboBox getJcmbEmpresa() {
        return jcmbEmpresa;
    }

    public JComboBox getJcmbGranja() {
        return jcmbGranja;
    }

    public JComboBox getJcmbGalpao() {
        return jcmbGalpao;
    }

    /**
     * A BorderLayout holds the title at the top, the Empresa, Granja and Galpão rows in the center
     * and four buttons at the bottom. In the center grid the labels sit in column 0 and the combos
     * in column 1. The combos stretch with weightx 100.
     */
    private void initComponents() {

        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jlblEmpresa = new JLabel();
        jlblGranja = new JLabel();
        jlblGalpao = new JLabel();
        jcmbEmpresa = new JComboBox<>();
        jcmbGranja = new JComboBox<>();
        jcmbGalpao = new JComboBox<>();
        jpPainelBotoes = new JPanel();
        jbtnAlterar = new JButton();
        jbtnLimpar = new JButton();
        jbtnCancelar = new JButton();
        jbtnFechar = new JButton();

        // The user can close, iconify, maximize and resize the frame inside the desktop.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Seleção de Empresa, Granja e Galpão::..");

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("selecao.png", 40));
        jlblTitulo.setText("Visualizar / Alterar Seleção");
        jlblTitulo.setHorizontalTextPosition(SwingConstants.TRAILING);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());

        jlblEmpresa.setIcon(manipulaImagens.getScaledImage("empresa.png", 30));
        jlblEmpresa.setText("Empresa:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The labels here are anchored WEST with 10-pixel insets and carry 30-pixel-scaled icons.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jpPainelCentral.add(jlblEmpresa, gridBagConstraints);

        // ListenerSelecao dispatches on this name.
        jcmbEmpresa.setName("comboEmpresa");
        // An empty DefaultComboBoxModel replaces the default model; the controller fills it.
        jcmbEmpresa.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jpPainelCentral.add(jcmbEmpresa, gridBagConstraints);

        jlblGranja.setIcon(manipulaImagens.getScaledImage("granja.PNG", 30));
        jlblGranja.setText("Granja:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jpPainelCentral.add(jlblGranja, gridBagConstraints);

        // ListenerSelecao dispatches on this name.
        jcmbGranja.setName("comboGranja");
        // Like the Empresa combo, this one starts empty and is filled by ControllerSelecao.
        jcmbGranja.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jpPainelCentral.add(jcmbGranja, gridBagConstraints);

        jlblGalpao.setIcon(manipulaImagens.getScaledImage("galpao.PNG", 30));
        jlblGalpao.setText("Galpão:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jpPainelCentral.add(jlblGalpao, gridBagConstraints);

        // This combo gets no component name, so a name-based dispatch could not pick it out from
        // the other two.
        jcmbGalpao.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        jpPainelCentral.add(jcmbGalpao, gridBagConstraints);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        jpPainelBotoes.setBackground(new Color(193, 207, 234));
        jpPainelBotoes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        // The buttons sit in columns 0 to 3, in the order Alterar, Limpar, Cancelar, Fechar.
        jbtnAlterar.setIcon(manipulaImagens.getScaledImage("alterar.png", 24));
        jbtnAlterar.setText("Alterar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnAlterar, gridBagConstraints);

        jbtnLimpar.setIcon(manipulaImagens.getScaledImage("limpar.png", 24));
        jbtnLimpar.setText("Limpar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnLimpar, gridBagConstraints);

        jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 24));
        jbtnCancelar.setText("Cancelar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);

        jbtnFechar.setIcon(manipulaImagens.getScaledImage("sair.png", 24));
        jbtnFechar.setText("Fechar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnFechar, gridBagConstraints);

        getContentPane().add(jpPainelBotoes, BorderLayout.PAGE_END);

        // ControllerPrincipal sets the final size and place.
        setBounds(0, 0, 600, 350);
    }
}
