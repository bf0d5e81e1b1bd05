/*
 * Builds an input window for feeding a lot: the quantity of feed applied in kilos, the price per
 * kilo and a checkbox for posting a financial entry, with Salvar and Cancelar buttons. The
 * constructor first lays out the components, then hands every input to the ControllerPainelEvento
 * it receives: the buttons send action events tagged with SALVAR_ARRACOAMENTO or CANCELAR, and
 * both text fields send key and focus events to the same listener getter. The frame never reads
 * its own values; the getters expose the two fields and the checkbox to code that does.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import renvodor.controller.ControllerPainelEvento;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

/**
 * Entrada de dados para salvar de arraçoamento para um lote.
 */
public class FrameArracoamento extends JInternalFrame {

    private JButton jbtnCancelar;
    private JButton jbtnSalvar;
    private JCheckBox jchbLancarFinanceiro;
    private JLabel jlblPreco;
    private JLabel jlblQuantidade;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTitulo;
    private JTextField jtfPreco;
    private JTextField jtfQuantidade;
    /**
     * Supplies the title icon and the button icons, scaled to the requested pixel size.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * initComponents must come first because inicializaControllers attaches listeners to fields
     * and buttons that are null until it runs.
     */
    public FrameArracoamento(ControllerPainelEvento controller) {
        initComponents();
        inicializaControllers(controller);

    }
    
     /**
      * The object from getListenerEventos is passed to addActionListener, addKeyListener and
      * addFocusListener, so its type must implement all three listener interfaces; each call of
      * this method adds another full set of listeners.
      */
     public void inicializaControllers(ControllerPainelEvento controller) {
        jbtnCancelar.addActionListener(controller.getListenerEventos());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
        jbtnSalvar.addActionListener(controller.getListenerEventos());
        jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR_ARRACOAMENTO.getAcao());
        // Key and focus listeners on the numeric fields let the controller see each keystroke and
        // each focus change while the values are entered.
        jtfQuantidade.addKeyListener(controller.getListenerEventos());
        jtfQuantidade.addFocusListener(controller.getListenerEventos());
        jtfPreco.addKeyListener(controller.getListenerEventos());
        jtfPreco.addFocusListener(controller.getListenerEventos());
    }
     
    private void initComponents() {

        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jlblPreco = new JLabel();
        jlblQuantidade = new JLabel();
        jtfQuantidade = new JTextField();
        jtfPreco = new JTextField();
        jchbLancarFinanceiro = new JCheckBox();
        jpPainelBotoes = new JPanel();
        jbtnSalvar = new JButton();
        jbtnCancelar = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Arraçoamento do Lote::..");

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("arracoamento.png", 40));
        jlblTitulo.setText("Arraçoamento do Lote");
        // TRAILING places the text after the icon, so the title reads icon then "Arraçoamento do
        // Lote".
        jlblTitulo.setHorizontalTextPosition(SwingConstants.TRAILING);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelCentral.setBackground(new Color(151, 233, 222));
        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());

        // The price label goes in row 1 and the quantity label in row 0, so quantity appears above
        // price even though price is added first.
        jlblPreco.setText("Preço do Kg de Ração:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblPreco, gridBagConstraints);

        jlblQuantidade.setText("Quantidade (Quilos) Aplicada:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblQuantidade, gridBagConstraints);

        jtfQuantidade.setHorizontalAlignment(JTextField.TRAILING);
        // Starts at "0,00" with a comma as decimal separator, right-aligned by TRAILING in
        // left-to-right layouts.
        jtfQuantidade.setText("0,00");
        // gridx and gridy stay RELATIVE, so the field lands right of the last added component,
        // jlblQuantidade at (0,0), which puts it at (1,0) beside its label.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfQuantidade, gridBagConstraints);

        jtfPreco.setHorizontalAlignment(JTextField.TRAILING);
        jtfPreco.setText("0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfPreco, gridBagConstraints);

        // The background repeats the central panel's colour so the checkbox blends in; it starts
        // selected, so the financial entry is on unless the user unticks it.
        jchbLancarFinanceiro.setBackground(new Color(151, 233, 222));
        jchbLancarFinanceiro.setSelected(true);
        jchbLancarFinanceiro.setText("Lançar financeiro");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Spanning both columns with no fill and the default CENTER anchor centres the checkbox
        // under the labels and fields.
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

        // Fixed bounds of 475 by 322 at the desktop's top-left corner are used here instead of
        // pack, so the size does not follow the components' preferred sizes.
        setBounds(0, 0, 475, 322);

    }

    /**
     * Gives other code the checkbox so it can read whether the financial entry should be posted.
     */
    public JCheckBox getJchbLancarFinanceiro() {
        return jchbLancarFinanceiro;
    }

    public JTextField getJtfPreco() {
        return jtfPreco;
    }

    public JTextField getJtfQuantidade() {
        return jtfQuantidade;
    }
    
}
