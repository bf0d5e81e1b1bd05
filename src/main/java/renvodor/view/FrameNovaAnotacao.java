/*
 * Builds an internal window where the user types a date and free text for a new note on a lot. The
 * constructor first creates the components, then gives the date field a dd/MM/yyyy digit mask, and
 * only then attaches Save and Cancel to the listener supplied by ControllerAnotacoes. The getters
 * hand out the date field and the text area so their contents can be read outside the frame. The
 * frame itself stores nothing.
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import renvodor.controller.ControllerAnotacoes;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

/**
 * Tela para escrever uma nova anotação para o lote de FrameAnotacoes.
 */
public class FrameNovaAnotacao extends JInternalFrame {

    private JButton jbtnCancelar;
    private JButton jbtnSalvar;
    /**
     * Created in initComponents without a formatter. The mask is added afterwards by
     * defineMascaraData.
     */
    private JFormattedTextField jftfData;
    private JLabel jlblAnotacao;
    private JLabel jlblData;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTitulo;
    private JScrollPane jspAnotacao;
    /**
     * Multi-line note text, placed inside jspAnotacao so long notes scroll instead of growing the
     * window.
     */
    private JTextArea jtaAnotacao;
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * Both buttons go to the listener of the ControllerAnotacoes that opened this frame.
     */
    public FrameNovaAnotacao(ControllerAnotacoes controllerAnotacoes) {
        initComponents();
        // Must follow initComponents, because jftfData is null until that method creates it.
        defineMascaraData();
        inicializaControles(controllerAnotacoes);
    }

    /**
     * Unlike the two lot frames, which send a form-specific save command to getListenerEventos,
     * this frame sends the generic SALVAR command to ControllerAnotacoes' getListener.
     */
    private void inicializaControles(ControllerAnotacoes controllerAnotacoes) {
        jbtnSalvar.addActionListener(controllerAnotacoes.getListener());
        jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR.getAcao());

        jbtnCancelar.addActionListener(controllerAnotacoes.getListener());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
    }

    /**
     * The mask keeps literal characters in the value, so a complete date gives the String
     * "dd/MM/yyyy" that ControllerAnotacoes parses; an incomplete one leaves the value null.
     */
    private void defineMascaraData() {
        try {
            // Each # accepts one digit and the two slashes are fixed. The user types only the
            // eight digits and the cursor skips over the slashes.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            // Unfilled positions show an underscore, so the user can see how many digits are still
            // missing.
            mascara.setPlaceholderCharacter('_');
            jftfData.setFormatterFactory(new DefaultFormatterFactory(mascara));
        } catch (ParseException ex) {
            // MaskFormatter declares ParseException even for this constant pattern. If it were
            // thrown, the error is logged at SEVERE and the field keeps its unmasked default
            // formatting.
            Logger.getLogger(FrameNovaAnotacao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * getText returns the shown text, placeholders included. getValue returns only the last
     * committed value.
     */
    public JFormattedTextField getJftfData() {
        return jftfData;
    }

    public JTextArea getJtaAnotacao() {
        return jtaAnotacao;
    }

    /**
     * Components are created first and configured afterwards. The content pane's BorderLayout
     * holds the title on top, the date and note rows in the centre and the buttons at the bottom.
     */
    private void initComponents() {

        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jlblData = new JLabel();
        jftfData = new JFormattedTextField();
        jlblAnotacao = new JLabel();
        jspAnotacao = new JScrollPane();
        jtaAnotacao = new JTextArea();
        jpPainelBotoes = new JPanel();
        jbtnSalvar = new JButton();
        jbtnCancelar = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Nova Anotação para o Lote::..");

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("lapis.png", 40));
        jlblTitulo.setText("Nova Anotação");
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

        jlblData.setText("Data (dd/mm/aaaa):");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblData, gridBagConstraints);

        // Ten columns match the ten characters of dd/MM/yyyy. With no fill and no weight, the
        // field keeps that width when the window widens.
        jftfData.setColumns(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jftfData, gridBagConstraints);

        jlblAnotacao.setText("Anotação:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // NORTHEAST keeps the label level with the first line of the note instead of centred
        // against the whole text area.
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblAnotacao, gridBagConstraints);

        jtaAnotacao.setColumns(30);
        jtaAnotacao.setRows(6);
        // Line wrap by word means long notes grow downward inside the scroll pane rather than
        // widening the text area.
        jtaAnotacao.setLineWrap(true);
        jtaAnotacao.setWrapStyleWord(true);
        jspAnotacao.setViewportView(jtaAnotacao);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 100.0;
        // The scroll pane is the only component in this panel with weighty and fill BOTH, so it
        // takes all extra height and width when the frame is resized.
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jspAnotacao, gridBagConstraints);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        jpPainelBotoes.setBackground(new Color(193, 207, 234));
        jpPainelBotoes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnSalvar.setIcon(manipulaImagens.getScaledImage("salvar.png", 24));
        jbtnSalvar.setText("Salvar");
        // Save at gridx 0 and Cancel at gridx 1 in one row, centred in the bottom panel because
        // neither has a weight.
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

        // ControllerAnotacoes sets the final size and place.
        setBounds(0, 0, 500, 350);
    }
}
