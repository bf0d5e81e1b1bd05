/*
 * Builds an internal window that shows the annotations of one lot: a header with the title, a lot
 * label, a "Nova Anotação" button and a large icon, a scrollable middle area whose inner panel
 * stacks text areas vertically, and a footer with an exit button. The constructor lays out every
 * component first and only then creates a ControllerAnotacoes with this frame and the lot, wiring
 * both buttons to the listener it returns. The getters expose the lot label, the text-area stack,
 * the scroll pane and the title panel so code holding the frame can change what it shows.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import renvodor.controller.ControllerAnotacoes;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.model.Lote;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelAnotacoes;
import renvodor.util.PainelVerdeDegrade;

/**
 * Uma tela para colocar anotações de eventos sobre um lote
 */
public class FrameAnotacoes extends JInternalFrame {

    private JButton jbtnNova;
    private JButton jbtnSair;
    private JLabel jlblIcone;
    private JLabel jlblLote;
    private JLabel jlblTitulo;
    private JPanel jpPainelAnotacoes;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelInfo;
    private JPanel jpPainelPrincipal;
    private JPanel jpPainelTextAreas;
    private JPanel jpPainelTitulo;
    private JScrollPane jspAnotacoes;
    /**
     * Loads icons by file name and scales them to the given size in pixels for the buttons and the
     * header icon.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();
    
    /**
     * The order matters: inicializaControllers adds listeners to jbtnSair and jbtnNova, which
     * exist only after initComponents has created them, so swapping the two calls would fail on
     * null buttons.
     */
    public FrameAnotacoes(Lote lote) {
        initComponents();
        inicializaControllers(lote);
    }

    private void initComponents() {

        jpPainelPrincipal = new JPanel();
        jpPainelTitulo = new JPanel();
        jpPainelInfo = new PainelVerdeDegrade();
        jlblTitulo = new JLabel();
        jlblLote = new JLabel();
        jbtnNova = new JButton();
        jlblIcone = new JLabel();
        jpPainelCentral = new JPanel();
        jspAnotacoes = new JScrollPane();
        jpPainelAnotacoes = new PainelAnotacoes();
        jpPainelTextAreas = new JPanel();
        jpPainelBotoes = new MyPanelDegrade();
        jbtnSair = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Anotações para o Lote::..");

        jpPainelPrincipal.setLayout(new BorderLayout());

        jpPainelTitulo.setBackground(new Color(189, 209, 250));
        jpPainelTitulo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), new SoftBevelBorder(BevelBorder.LOWERED)));
        // Width 0 is harmless because PAGE_START in a BorderLayout stretches the panel to the
        // container's width, so only the 100-pixel height takes effect.
        jpPainelTitulo.setPreferredSize(new Dimension(0, 100));
        jpPainelTitulo.setLayout(new BorderLayout());

        jpPainelInfo.setPreferredSize(new Dimension(0, 100));
        jpPainelInfo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(new Color(228, 35, 35));
        jlblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        jlblTitulo.setText("Anotações para o Lote:");
        // Column 2 rows 0 to 2 hold the title, lot label and button, while the icon spans columns
        // 0 and 1 over all three rows; with weights 60 against 40, extra width goes mostly to the
        // icon side.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 40.0;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        jpPainelInfo.add(jlblTitulo, gridBagConstraints);

        jlblLote.setFont(new Font("DejaVu Sans", Font.BOLD, 16));
        jlblLote.setForeground(new Color(235, 254, 9));
        jlblLote.setHorizontalAlignment(SwingConstants.CENTER);
        jlblLote.setText("Lote");
        // A fresh constraints object per component resets every field to its default, so settings
        // such as fill or weighty from the previous component do not carry over.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 40.0;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        jpPainelInfo.add(jlblLote, gridBagConstraints);

        jbtnNova.setIcon(manipulaImagens.getScaledImage("lapis.png", 24));
        jbtnNova.setText("Nova Anotação");

        // No fill is set here, so the button keeps its preferred size and stays centred in its
        // cell instead of stretching like the labels above.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 40.0;
        gridBagConstraints.insets = new Insets(2, 5, 2, 5);
        jpPainelInfo.add(jbtnNova, gridBagConstraints);

        jlblIcone.setHorizontalAlignment(SwingConstants.CENTER);
        jlblIcone.setIcon(manipulaImagens.getScaledImage("anotacoes.png", 80));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 60.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // Placed last in the code but still on the left, because GridBagLayout positions by gridx
        // and gridy rather than by insertion order.
        jpPainelInfo.add(jlblIcone, gridBagConstraints);

        jpPainelTitulo.add(jpPainelInfo, BorderLayout.CENTER);

        jpPainelPrincipal.add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelCentral.setLayout(new BorderLayout());

        jspAnotacoes.setBorder(BorderFactory.createCompoundBorder(new SoftBevelBorder(BevelBorder.RAISED), BorderFactory.createEtchedBorder()));

        jpPainelAnotacoes.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), new SoftBevelBorder(BevelBorder.LOWERED)));
        jpPainelAnotacoes.setLayout(new GridBagLayout());

        jpPainelTextAreas.setOpaque(false);
        // Text areas stack vertically in the order they are added.
        jpPainelTextAreas.setLayout(new BoxLayout(jpPainelTextAreas, BoxLayout.Y_AXIS));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        // The 70-pixel left inset keeps the text-area stack clear of the annotation panel's left
        // edge, while fill BOTH with full weights lets the stack take all other space.
        gridBagConstraints.insets = new Insets(5, 70, 5, 5);
        jpPainelAnotacoes.add(jpPainelTextAreas, gridBagConstraints);

        // The scroll pane views the outer annotation panel, not the stack itself, so the scroll
        // bars appear once the stack's growth makes that panel larger than the viewport.
        jspAnotacoes.setViewportView(jpPainelAnotacoes);

        jpPainelCentral.add(jspAnotacoes, BorderLayout.CENTER);

        jpPainelBotoes.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnSair.setIcon(manipulaImagens.getScaledImage("sair.png", 24));
        jbtnSair.setText("Sair");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnSair, gridBagConstraints);

        jpPainelCentral.add(jpPainelBotoes, BorderLayout.SOUTH);

        jpPainelPrincipal.add(jpPainelCentral, BorderLayout.CENTER);

        getContentPane().add(jpPainelPrincipal, BorderLayout.CENTER);

        // Sizes the frame to its components' preferred sizes; the header adds 100 pixels of height
        // but no width, so the width comes from the other components.
        pack();
    }

    public JLabel getJlblLote() {
        return jlblLote;
    }

    public JPanel getJpPainelTextAreas() {
        return jpPainelTextAreas;
    }

    public JScrollPane getJspAnotacoes() {
        return jspAnotacoes;
    }

    public JPanel getJpPainelTitulo() {
        return jpPainelTitulo;
    }

    /**
     * Each call creates a new controller and adds one more listener to each button, so a second
     * call would make every click reach two listeners.
     */
    public void inicializaControllers(Lote lote) {
        ControllerAnotacoes controller = new ControllerAnotacoes(this, lote);
        jbtnSair.addActionListener(controller.getListener());
        // Both buttons take a listener from the same controller; the action command, FECHAR for
        // Sair and NOVO for Nova Anotação, is what lets it tell the clicks apart.
        jbtnSair.setActionCommand(ConstantesAcoes.FECHAR.getAcao());

        jbtnNova.addActionListener(controller.getListener());
        jbtnNova.setActionCommand(ConstantesAcoes.NOVO.getAcao());
    }
}
