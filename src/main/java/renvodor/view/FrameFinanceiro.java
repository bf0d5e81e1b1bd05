/*
 * Builds the internal window for recording financial entries of one Granja. The window has a
 * header with the Granja name, year and month combos and a launch button; a striped table with a
 * column of entry commands beside it; a receita, despesa and total panel; and a cancel and exit
 * bar. The constructor runs in a fixed order: build the widgets, set the table renderers, wire one
 * ControllerFinanceiro, then disable the entry commands. Every button is tied to the controller's
 * listener and tagged with an action command from ConstantesAcoes. The combos, table and total
 * labels are exposed through getters, and two methods toggle the two groups of controls.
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.TableColumn;

import renvodor.controller.ControllerFinanceiro;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.model.Granja;
import renvodor.negocio.FinanceiroTableModel;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.RendererZebrado;

/**
 * An internal frame, so it opens inside a desktop pane rather than as a top-level window; it can
 * be closed, iconified, maximized and resized.
 */
public class FrameFinanceiro extends JInternalFrame {

    private JButton jbtnAlterarLancamento;
    private JButton jbtnCancelar;
    private JButton jbtnDeletarLancamento;
    private JButton jbtnLancar;
    private JButton jbtnNovoLancamento;
    private JButton jbtnSair;
    private JComboBox jcmbAno;
    private JComboBox jcmbMes;
    private JLabel jlblAno;
    private JLabel jlblDespesa;
    private JLabel jlblGranja;
    private JLabel jlblMes;
    private JLabel jlblReceita;
    private JLabel jlblTitulo;
    private JLabel jlblTotadDespesa;
    private JLabel jlblTotal;
    private JLabel jlblTotalGeral;
    private JLabel jlblTotalReceita;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelComandos;
    private JPanel jpPainelLancar;
    private JPanel jpPainelTabela;
    private JPanel jpPainelTitulo;
    private JPanel jpPainelTotais;
    private JScrollPane jspTabela;
    private JTable jtTabelaFinanceiro;
    /**
     * Read inside initComponents for the title label, so it must be assigned before that method
     * runs.
     */
    private Granja granja;
    /**
     * Loads every icon in initComponents, so it too must exist before the widgets are built.
     */
    private ManipulaImagens manipulaImagens;

    /**
     * The order matters: fields first, then widgets, then renderers (they need the table model),
     * then listeners (they need the buttons), and finally the entry commands are disabled, so a
     * new window offers only year and month selection, launch, cancel and exit.
     */
    public FrameFinanceiro(Granja granja) {
        // A null granja fails later in initComponents when getNome is called on it.
        this.granja = granja;
        manipulaImagens = new ManipulaImagens();
        initComponents();
        inicializaRendererTabela();
        inicializaControllers(granja);
        habilitaBotoes(false);
    }

    /**
     * Creates one controller for this frame and attaches its listener to six buttons and the year
     * combo. Calling this method again adds a second set of listeners, so each click would then be
     * handled twice.
     */
    public void inicializaControllers(Granja granja) {
        ControllerFinanceiro controller = new ControllerFinanceiro(granja, this);
        jbtnLancar.addActionListener(controller.getListenerFinanceiro());
        // The shared listener can tell the buttons apart only by these command strings, so each
        // button needs a distinct constant.
        jbtnLancar.setActionCommand(ConstantesAcoes.LANCAMENTO_FINANCEIRO.getAcao());

        jbtnSair.addActionListener(controller.getListenerFinanceiro());
        jbtnSair.setActionCommand(ConstantesAcoes.FECHAR.getAcao());

        jbtnCancelar.addActionListener(controller.getListenerFinanceiro());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());

        jbtnNovoLancamento.addActionListener(controller.getListenerFinanceiro());
        jbtnNovoLancamento.setActionCommand(ConstantesAcoes.NOVO.getAcao());

        jbtnAlterarLancamento.addActionListener(controller.getListenerFinanceiro());
        jbtnAlterarLancamento.setActionCommand(ConstantesAcoes.ALTERAR.getAcao());

        jbtnDeletarLancamento.addActionListener(controller.getListenerFinanceiro());
        jbtnDeletarLancamento.setActionCommand(ConstantesAcoes.EXCLUIR.getAcao());

        // No action command is set here, so the year combo sends the standard Swing command
        // "comboBoxChanged". The month combo gets no listener, so changing the month alone
        // triggers nothing.
        jcmbAno.addActionListener(controller.getListenerFinanceiro());
        // This runs after the year combo's listener is attached, so any selection it makes on that
        // combo is also delivered to the listener.
        controller.inicializaCombos();
    }

    /**
     * Walks the columns the model reports and gives each its own RendererZebrado and a minimum
     * width. Column 1 gets 400 pixels and every other column gets 120. It indexes the column model
     * by the same counter, so both must have the same number of columns, as they do when JTable
     * builds its columns from the model.
     */
    public void inicializaRendererTabela() {
        TableColumn col = null;
        for (int i = 0; i < jtTabelaFinanceiro.getModel().getColumnCount(); i++) {
            col = jtTabelaFinanceiro.getColumnModel().getColumn(i);
            col.setCellRenderer(new RendererZebrado());
            // With resizing turned off, the minimums add up. For example, 5 columns need at least
            // 400 + 4 × 120 = 880 pixels, which is wider than the 687-pixel frame, so the scroll
            // pane shows a horizontal bar.
            if (i == 1) {
                col.setMinWidth(400);
            } else {
                col.setMinWidth(120);
            }
        }
    }

    /**
     * These getters hand out the live widgets themselves, so callers can fill the combos, read the
     * selection, update the table and set the total texts directly.
     */
    public JComboBox getJcmbAno() {
        return jcmbAno;
    }

    public JComboBox getJcmbMes() {
        return jcmbMes;
    }

    public JTable getJtTabelaFinanceiro() {
        return jtTabelaFinanceiro;
    }

    public JLabel getJlblDespesa() {
        return jlblDespesa;
    }

    public JLabel getJlblReceita() {
        return jlblReceita;
    }

    public JLabel getJlblTotal() {
        return jlblTotal;
    }

    /**
     * Enables or disables the new, alter and delete commands together. The constructor passes
     * false, so they stay unusable until something enables them.
     */
    public void habilitaBotoes(boolean habilita) {
        jbtnNovoLancamento.setEnabled(habilita);
        jbtnAlterarLancamento.setEnabled(habilita);
        jbtnDeletarLancamento.setEnabled(habilita);
    }
    
    /**
     * Switches the period selection and the launch button as one group, so the year and month
     * cannot be changed while launching is disabled.
     */
    public void habilitaLancar(boolean habilita) {
        jcmbAno.setEnabled(habilita);
        jcmbMes.setEnabled(habilita);
        jbtnLancar.setEnabled(habilita);        
    }
    /**
     * Builds the whole widget tree. The title panel goes at the top and holds the launch row, the
     * cancel and exit bar goes at the bottom, and the centre panel holds the table, the command
     * column on its right and the totals below. The warning suppression covers the raw JComboBox
     * fields.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jlblGranja = new JLabel();
        jpPainelLancar = new JPanel();
        jlblAno = new JLabel();
        jcmbAno = new JComboBox<>();
        jlblMes = new JLabel();
        jcmbMes = new JComboBox<>();
        jbtnLancar = new JButton();
        jpPainelBotoes = new JPanel();
        jbtnSair = new JButton();
        jbtnCancelar = new JButton();
        jpPainelCentral = new JPanel();
        jpPainelComandos = new JPanel();
        jbtnNovoLancamento = new JButton();
        jbtnAlterarLancamento = new JButton();
        jbtnDeletarLancamento = new JButton();
        jpPainelTabela = new JPanel();
        jspTabela = new JScrollPane();
        jtTabelaFinanceiro = new JTable();
        jpPainelTotais = new JPanel();
        jlblTotalReceita = new JLabel();
        jlblReceita = new JLabel();
        jlblTotadDespesa = new JLabel();
        jlblDespesa = new JLabel();
        jlblTotalGeral = new JLabel();
        jlblTotal = new JLabel();

        // These four flags set the controls on the internal frame's title bar.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Lançamento Financeiro::..");

        jpPainelTitulo.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.PLAIN, 18)); // NOI18N
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        // Icons are scaled when the window is built: 40 pixels for the header, 20 for the buttons.
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("financeiro.png", 40)); // NOI18N
        jlblTitulo.setText("Lancamento Financeiro - Granja: ");
        jlblTitulo.setHorizontalTextPosition(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Both header labels share weightx 50, so spare width is split evenly between the title
        // text and the Granja name.
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.weighty = 50.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        jlblGranja.setFont(new Font("DejaVu Sans", Font.PLAIN, 16)); // NOI18N
        jlblGranja.setForeground(Color.white);
        jlblGranja.setHorizontalAlignment(SwingConstants.LEFT);
        // The name is copied into the label once, when the window is built, so a later change to
        // the Granja does not update the header.
        jlblGranja.setText(granja.getNome());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.weighty = 50.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblGranja, gridBagConstraints);

        // The launch row uses weights 10, 30, 10, 30 and 20, which add up to 100. Spare width
        // therefore goes 30% to each combo, 20% to the button and 10% to each label.
        jpPainelLancar.setLayout(new GridBagLayout());

        jlblAno.setHorizontalAlignment(SwingConstants.RIGHT);
        jlblAno.setText("Ano:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelLancar.add(jlblAno, gridBagConstraints);

        // Both combos start with empty models, so they stay empty until something adds items.
        jcmbAno.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 30.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelLancar.add(jcmbAno, gridBagConstraints);

        jlblMes.setHorizontalAlignment(SwingConstants.RIGHT);
        jlblMes.setText("Mes:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelLancar.add(jlblMes, gridBagConstraints);

        jcmbMes.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 30.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelLancar.add(jcmbMes, gridBagConstraints);

        jbtnLancar.setIcon(manipulaImagens.getScaledImage("cadastro.png", 20)); // NOI18N
        jbtnLancar.setText("Lançar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 20.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelLancar.add(jbtnLancar, gridBagConstraints);

        // Places the launch row in row 1 of the title panel, spanning both header columns, so it
        // sits under the title and the Granja name and spans the full width.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        jpPainelTitulo.add(jpPainelLancar, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelBotoes.setBackground(new Color(204, 216, 238));
        jpPainelBotoes.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnSair.setIcon(manipulaImagens.getScaledImage("sair.png", 20)); // NOI18N
        jbtnSair.setText("Sair");
        gridBagConstraints = new GridBagConstraints();
        // Sair is at gridx 1 and Cancelar at gridx 0, so Cancelar is shown on the left even though
        // it is added second.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnSair, gridBagConstraints);

        jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 20)); // NOI18N
        jbtnCancelar.setText("Cancelar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);

        getContentPane().add(jpPainelBotoes, BorderLayout.PAGE_END);

        jpPainelCentral.setLayout(new BorderLayout());

        jpPainelComandos.setBackground(new Color(198, 241, 178));
        jpPainelComandos.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        jpPainelComandos.setLayout(new GridBagLayout());

        // The three commands are stacked in rows 0 to 2 of the column on the right of the table.
        // Each is anchored north and fills the width, so they are all the same width.
        jbtnNovoLancamento.setIcon(manipulaImagens.getScaledImage("novo.png", 20)); // NOI18N
        jbtnNovoLancamento.setText("Novo Lançamento");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelComandos.add(jbtnNovoLancamento, gridBagConstraints);

        jbtnAlterarLancamento.setIcon(manipulaImagens.getScaledImage("alterar.png", 20)); // NOI18N
        jbtnAlterarLancamento.setText("Altera Lançamento");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelComandos.add(jbtnAlterarLancamento, gridBagConstraints);

        jbtnDeletarLancamento.setIcon(manipulaImagens.getScaledImage("delete.png", 20)); // NOI18N
        // This text is shown on the button exactly as written here.
        jbtnDeletarLancamento.setText("EcluirLancamento");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelComandos.add(jbtnDeletarLancamento, gridBagConstraints);

        jpPainelCentral.add(jpPainelComandos, BorderLayout.LINE_END);

        jpPainelTabela.setBackground(new Color(198, 241, 178));
        jpPainelTabela.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        jpPainelTabela.setLayout(new GridBagLayout());

        // The model has to be set here because inicializaRendererTabela, which runs right after,
        // reads its column count.
        jtTabelaFinanceiro.setModel(new FinanceiroTableModel());
        // With automatic resizing off, columns keep their own widths instead of shrinking to fit
        // the viewport, so the minimum widths set later take effect and the table scrolls
        // sideways.
        jtTabelaFinanceiro.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jtTabelaFinanceiro.setAutoscrolls(false);
        // Column reordering is disabled, so columns always show in model order and column 1 stays
        // the wide one on screen.
        jtTabelaFinanceiro.getTableHeader().setReorderingAllowed(false);
        jspTabela.setViewportView(jtTabelaFinanceiro);

        gridBagConstraints = new GridBagConstraints();
        // The scroll pane is the only cell in this panel. It fills both directions with weight
        // 100, so the table takes all the space the panel gets.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTabela.add(jspTabela, gridBagConstraints);

        jpPainelCentral.add(jpPainelTabela, BorderLayout.CENTER);

        jpPainelTotais.setBackground(new Color(186, 234, 198));
        jpPainelTotais.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jpPainelTotais.setLayout(new GridBagLayout());

        // The first two labels keep the default relative grid position, so they fall into row 0,
        // columns 0 and 1; the next rows are placed explicitly. Weights of 80 and 20 give the
        // captions most of the spare width, and the values stay at the right.
        jlblTotalReceita.setHorizontalAlignment(SwingConstants.RIGHT);
        jlblTotalReceita.setText("Total Receita:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 80.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTotais.add(jlblTotalReceita, gridBagConstraints);

        // Receita is shown in blue and despesa in red. Each value starts as "R$ 0,00" and keeps
        // that text until something changes it through its getter.
        jlblReceita.setForeground(Color.blue);
        jlblReceita.setText("R$ 0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 20.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTotais.add(jlblReceita, gridBagConstraints);

        jlblTotadDespesa.setHorizontalAlignment(SwingConstants.RIGHT);
        jlblTotadDespesa.setText("Total Despesa:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 80.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTotais.add(jlblTotadDespesa, gridBagConstraints);

        jlblDespesa.setForeground(Color.red);
        jlblDespesa.setText("R$ 0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 20.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTotais.add(jlblDespesa, gridBagConstraints);

        jlblTotalGeral.setHorizontalAlignment(SwingConstants.RIGHT);
        jlblTotalGeral.setText("Total Geral:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 80.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTotais.add(jlblTotalGeral, gridBagConstraints);

        // The total keeps the default text colour, unlike the other two values.
        jlblTotal.setText("R$ 0,00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 20.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTotais.add(jlblTotal, gridBagConstraints);

        jpPainelCentral.add(jpPainelTotais, BorderLayout.SOUTH);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        // Opens the frame at the top-left corner of its desktop pane with a size of 687 × 457
        // pixels.
        setBounds(0, 0, 687, 457);
    }
}
