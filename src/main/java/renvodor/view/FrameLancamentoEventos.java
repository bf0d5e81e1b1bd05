/*
 * Builds a Swing internal window for posting events to a lot. The window has a title bar showing
 * the lot, a date row with year and month combo boxes, a launch button and a progress bar, a
 * scrollable area for event components, and an exit button. The constructor lays out every widget
 * first, then creates a ControllerLancamentoEventos from the lot, farm, company and this frame.
 * One listener from that controller is attached to both buttons and the year combo, and the
 * buttons are told apart by their action command strings. The controller receives this frame and
 * can reach the combos, event panel, progress bar and launch button through the public getters.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import renvodor.controller.ControllerLancamentoEventos;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.model.Empresa;
import renvodor.model.Granja;
import renvodor.model.Lote;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;

public class FrameLancamentoEventos extends JInternalFrame {

    /**
     * Field initializers run before the constructor body, so this helper is ready when
     * initComponents asks it for the scaled icons.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * Creates new form FrameLancamentoEventos
     */
    public FrameLancamentoEventos(Lote lote,Granja granja,Empresa empresa) {
        // Must run before inicializaControllers, which dereferences the widget fields; in the
        // reverse order those fields are still null and the listener wiring throws
        // NullPointerException.
        initComponents();
        inicializaControllers(lote,granja,empresa);
    }

    /**
     * A single controller instance serves the whole frame, and its listener is shared by three
     * components; lote must be non-null because its toString() is called below.
     */
    private void inicializaControllers(Lote lote, Granja granja,Empresa empresa) {
        // Passing this lets the controller work on the frame's widgets through the getters below.
        ControllerLancamentoEventos controller = new ControllerLancamentoEventos(lote, this,granja,empresa);

        jbtnLancar.addActionListener(controller.getListenerLancamentoEventos());
        // The same listener handles both buttons, so this command string is what separates
        // launching from closing (set to FECHAR on the exit button below).
        jbtnLancar.setActionCommand(ConstantesAcoes.LANCAR_EVENTO.getAcao());

        jbtnSair.addActionListener(controller.getListenerLancamentoEventos());
        jbtnSair.setActionCommand(ConstantesAcoes.FECHAR.getAcao());

        // No action command is set on the year combo, so its events arrive with JComboBox's
        // default command "comboBoxChanged" whenever the selection changes.
        jcmbAno.addActionListener(controller.getListenerLancamentoEventos());

        // Replaces the "Lote" placeholder text set in initComponents with the lot's own text.
        jlblLote.setText(lote.toString());

        // Called after the listeners are attached, so selection changes made while the combos are
        // filled can already reach the listener.
        controller.preencheCombos();
    }

    /**
     * Title panel goes to PAGE_START, button panel to PAGE_END and the events panel to CENTER of
     * the content pane, so only the center grows when the frame is resized.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jlblLote = new JLabel();
        jpPainelBotoes = new MyPanelDegrade();
        jbtnSair = new JButton();
        jpPainelEventos = new JPanel();
        jpPainelDataLancamento = new JPanel();
        jlblAnoLancamento = new JLabel();
        jcmbAno = new JComboBox<>();
        jcmbMes = new JComboBox<>();
        jlblMesLancamento = new JLabel();
        jbtnLancar = new JButton();
        jpbLancarEventos = new JProgressBar();
        jpPainelListaEventos = new JPanel();
        jspEventos = new JScrollPane();
        jpPainelComponentesEventos = new JPanel();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Lançamento de Eventos para o Lote::..");

        jpPainelTitulo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), new SoftBevelBorder(BevelBorder.LOWERED)));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 24)); // NOI18N
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("evento.png",40));
        jlblTitulo.setText("Lançamento de Eventos:");
        // Each component below gets a freshly created GridBagConstraints, so no setting such as
        // fill or weightx carries over from the previous component.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        jlblLote.setFont(new Font("DejaVu Sans", Font.PLAIN, 14)); // NOI18N
        jlblLote.setForeground(new Color(245, 243, 61));
        jlblLote.setHorizontalAlignment(SwingConstants.CENTER);
        jlblLote.setText("Lote");
        // gridx and gridy are left at RELATIVE, which places the lot label just after the title in
        // the same row; the equal weights of 50 split extra width between them.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTitulo.add(jlblLote, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelBotoes.setBackground(new Color(131, 131, 131));
        jpPainelBotoes.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), new SoftBevelBorder(BevelBorder.LOWERED)));
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnSair.setIcon(manipulaImagens.getScaledImage("sair.png",20));
        jbtnSair.setText("Sair");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jpPainelBotoes.add(jbtnSair, gridBagConstraints);

        getContentPane().add(jpPainelBotoes, BorderLayout.PAGE_END);

        jpPainelEventos.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED), new SoftBevelBorder(BevelBorder.LOWERED)));
        jpPainelEventos.setLayout(new BorderLayout());

        jpPainelDataLancamento.setBackground(new Color(199, 203, 212));
        jpPainelDataLancamento.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        jpPainelDataLancamento.setLayout(new GridBagLayout());

        jlblAnoLancamento.setText("Ano Lançamento:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelDataLancamento.add(jlblAnoLancamento, gridBagConstraints);

        // Both combos start with empty models and receive their entries after the controller is
        // wired.
        jcmbAno.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 30.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelDataLancamento.add(jcmbAno, gridBagConstraints);

        jcmbMes.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 30.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelDataLancamento.add(jcmbMes, gridBagConstraints);

        jlblMesLancamento.setText("Mes lançamento");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelDataLancamento.add(jlblMesLancamento, gridBagConstraints);

        jbtnLancar.setIcon(manipulaImagens.getScaledImage("lancamentos.png",20));
        jbtnLancar.setText("Lançar eventos para o mês selecionado");
        gridBagConstraints = new GridBagConstraints();
        // The launch button sits in column 2 above the progress bar in row 1; with weights 30, 30
        // and 40, extra width is split 3:3:4 among the year, month and button columns.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 40.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelDataLancamento.add(jbtnLancar, gridBagConstraints);

        jpbLancarEventos.setPreferredSize(new Dimension(250, 20));
        // Painting the string makes the bar show its progress as text, the percentage by default.
        jpbLancarEventos.setStringPainted(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 40.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelDataLancamento.add(jpbLancarEventos, gridBagConstraints);

        jpPainelEventos.add(jpPainelDataLancamento, BorderLayout.PAGE_START);

        jpPainelListaEventos.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        jpPainelListaEventos.setLayout(new GridBagLayout());

        // A single-cell grid stretches whatever is added to fill the panel; making the panel the
        // scroll pane's viewport lets content larger than the visible area scroll.
        jpPainelComponentesEventos.setLayout(new GridLayout(1, 1));
        jspEventos.setViewportView(jpPainelComponentesEventos);

        gridBagConstraints = new GridBagConstraints();
        // fill BOTH with weights on both axes lets the scroll pane take all the space of the list
        // panel instead of sitting at its preferred size.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelListaEventos.add(jspEventos, gridBagConstraints);

        jpPainelEventos.add(jpPainelListaEventos, BorderLayout.CENTER);

        getContentPane().add(jpPainelEventos, BorderLayout.CENTER);

        // Initial placement at the top-left of the desktop, 775 by 518 pixels.
        setBounds(0, 0, 775, 518);
    }

    /**
     * Returned raw, matching the raw field type, so callers get no element-type checking on combo
     * items.
     */
    public JComboBox getJcmbAno() {
        return jcmbAno;
    }

    public JComboBox getJcmbMes() {
        return jcmbMes;
    }

    public JPanel getJpPainelComponentesEventos() {
        return jpPainelComponentesEventos;
    }

    public JProgressBar getJpbLancarEventos() {
        return jpbLancarEventos;
    }

    /**
     * Exposed so that code holding this frame can act on the launch button after construction.
     */
    public JButton getJbtnLancar() {
        return jbtnLancar;
    }

    private JButton jbtnLancar;
    private JButton jbtnSair;
    private JComboBox jcmbAno;
    private JComboBox jcmbMes;
    private JLabel jlblAnoLancamento;
    private JLabel jlblLote;
    private JLabel jlblMesLancamento;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelComponentesEventos;
    private JPanel jpPainelDataLancamento;
    private JPanel jpPainelEventos;
    private JPanel jpPainelListaEventos;
    private JPanel jpPainelTitulo;
    private JProgressBar jpbLancarEventos;
    private JScrollPane jspEventos;
}
