/*
 * Builds the lot-control internal window as a Swing tree: a title strip, a left column with the
 * lot table and a Selecionar button, a right column of command buttons, a central three-tab pane
 * of read-only text fields, and a bottom bar with Sair. The constructor first lays out every
 * component in initComponents, then creates one ControllerLote with this frame and routes all nine
 * buttons to its listener, each tagged with a ConstantesAcoes command string, and finally sets
 * column widths and renderers on the table. Nothing in this class writes the text fields; the
 * getters at the end hand the table, two header labels and every text field to outside code.
 */
package renvodor.view;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import renvodor.controller.ControllerLote;
import renvodor.controller.ControllerRelatorios;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.model.Empresa;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.negocio.LoteTableModel;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelBrancoDegrade;
import renvodor.util.RendererSelecao;
import renvodor.util.RendererZebrado;

/**
 *Descreve a interface do usuário relacionada ao Lote.
 */
public class FrameLote extends JInternalFrame {

    /**
     * Header panel above the table, a MyPanelDegrade whose GridBagLayout stacks the "Lotes
     * Cadastrados" heading, the granja label and the galpão label in rows 0, 1 and 2.
     */
    private javax.swing.JPanel jPanel1;
    /**
     * Nine buttons in all; each one gets the controller's listener and its own action command in
     * inicializaControllers. A button added to the layout without that wiring would show but do
     * nothing when clicked.
     */
    private javax.swing.JButton jbtnAlterar;
    private javax.swing.JButton jbtnAnotacoes;
    private javax.swing.JButton jbtnAtualizarCalculos;
    private javax.swing.JButton jbtnEvento;
    private javax.swing.JButton jbtnExcluir;
    private javax.swing.JButton jbtnNovo;
    private javax.swing.JButton jbtnRelatorio;
    private javax.swing.JButton jbtnSair;
    private javax.swing.JButton jbtnSelecionar;
    /**
     * Captions for the header and the three tabs. Only jlblGranja and jlblGalpao have getters, so
     * no other code can reach the rest after initComponents sets their text.
     */
    private javax.swing.JLabel jlblDataFim;
    private javax.swing.JLabel jlblDataInicio;
    private javax.swing.JLabel jlblDataNascimento;
    private javax.swing.JLabel jlblDescricao;
    private javax.swing.JLabel jlblFinalizado;
    private javax.swing.JLabel jlblGalinha;
    private javax.swing.JLabel jlblGalpao;
    private javax.swing.JLabel jlblGranja;
    private javax.swing.JLabel jlblIncubadora;
    private javax.swing.JLabel jlblLinhagem;
    private javax.swing.JLabel jlblMortes;
    private javax.swing.JLabel jlblNumeroFemeas;
    private javax.swing.JLabel jlblNumeroMachos;
    private javax.swing.JLabel jlblPesagemAtual;
    private javax.swing.JLabel jlblPesagemInicial;
    private javax.swing.JLabel jlblPesoInicial;
    private javax.swing.JLabel jlblPorcentagemDescarte;
    private javax.swing.JLabel jlblPorcentagemGanhoPeso;
    private javax.swing.JLabel jlblPorcentagemMorte;
    private javax.swing.JLabel jlblPorcentagemVendas;
    private javax.swing.JLabel jlblQuantidadeRacao;
    private javax.swing.JLabel jlblReprodutor;
    private javax.swing.JLabel jlblTitulo;
    private javax.swing.JLabel jlblTituloLotes;
    private javax.swing.JLabel jlblTotalDescarte;
    private javax.swing.JLabel jlblTotalFinalAves;
    private javax.swing.JLabel jlblTotalInicial;
    private javax.swing.JLabel jlblVendas;
    private javax.swing.JLabel jlblHoraLote;
    /**
     * Container panels. In initComponents they nest as follows: the main panel holds the title,
     * central panel and button bar; the central panel holds the table column, command column and
     * data panel; the data panel holds the tab pane.
     */
    private javax.swing.JPanel jpPainelBotaoSelecionaLote;
    private javax.swing.JPanel jpPainelBotoes;
    private javax.swing.JPanel jpPainelCalculos;
    private javax.swing.JPanel jpPainelCaracteristicas;
    private javax.swing.JPanel jpPainelCentral;
    private javax.swing.JPanel jpPainelComandosLote;
    private javax.swing.JPanel jpPainelDados;
    private javax.swing.JPanel jpPainelDadosLote;
    private javax.swing.JPanel jpPainelPrincipal;
    private javax.swing.JPanel jpPainelTabela;
    private javax.swing.JPanel jpPainelTabelaLote;
    private javax.swing.JPanel jpPainelTitulo;
    /**
     * Viewport for jtTabelaLote. The table uses AUTO_RESIZE_OFF, so columns wider than the 400 px
     * table column give a horizontal scroll bar here instead of being squeezed to fit.
     */
    private javax.swing.JScrollPane jspTabelaLote;
    /**
     * Lot table whose model is a LoteTableModel set in initComponents; its columns are sized and
     * rendered by inicializaRendererTabela.
     */
    private javax.swing.JTable jtTabelaLote;
    /**
     * Value fields for the three tabs. Every one is made non-editable in initComponents, so the
     * user can select their text but not type into it, and each has a getter for outside code to
     * fill.
     */
    private javax.swing.JTextField jtfDataFimLote;
    private javax.swing.JTextField jtfDataInicio;
    private javax.swing.JTextField jtfDataNascimento;
    private javax.swing.JTextField jtfFemeas;
    private javax.swing.JTextField jtfGanhoPeso;
    private javax.swing.JTextField jtfHoraLote;
    private javax.swing.JTextField jtfIncubadora;
    private javax.swing.JTextField jtfLinhagem;
    private javax.swing.JTextField jtfLote;
    private javax.swing.JTextField jtfLoteFinalizado;
    private javax.swing.JTextField jtfMachos;
    private javax.swing.JTextField jtfMortes;
    private javax.swing.JTextField jtfPesagemAtual;
    private javax.swing.JTextField jtfPeso;
    private javax.swing.JTextField jtfPesoInicialAves;
    private javax.swing.JTextField jtfPorcentagemDescarte;
    private javax.swing.JTextField jtfPorcentagemMorte;
    private javax.swing.JTextField jtfPorcentagemVenda;
    private javax.swing.JTextField jtfRacaoAplicada;
    private javax.swing.JTextField jtfReprodutor;
    private javax.swing.JTextField jtfTotalDescartes;
    private javax.swing.JTextField jtfTotalFinalAves;
    private javax.swing.JTextField jtfTotalInicialAves;
    private javax.swing.JTextField jtfVendas;
    /**
     * Tab pane holding, in insertion order, Dados Lote at index 0, Características Lote at index 1
     * and Calculos Lote at index 2.
     */
    private javax.swing.JTabbedPane jtpLote;
    /**
     * Java runs this field initializer before the constructor body, so the helper already exists
     * when initComponents asks it for the scaled button, title and tab icons.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * Construtor.
     *
     */
    public FrameLote(Granja granja, Galpao galpao, ControllerRelatorios controllerRelatorio, Empresa empresa) {

        // Must run first because it creates every button and the table that the next two calls
        // use. Either call placed before it would dereference null fields and throw
        // NullPointerException.
        initComponents();
        // The controller receives this frame only after all its components exist, so any getter it
        // calls returns a real component.
        inicializaControllers(granja, galpao, controllerRelatorio, empresa);
        // Runs after initComponents has given the table its LoteTableModel, because the loop reads
        // that model's column count and the TableColumn objects built from it.
        inicializaRendererTabela();

    }

    /**
     * Inicializa controller.
     */
    public void inicializaControllers(Granja granja, Galpao galpao, ControllerRelatorios controllerRelatorio,
                                      Empresa empresa) {

        // One controller per call. It receives the four constructor arguments plus this frame, and
        // the frame keeps no field for it. addActionListener appends, so calling this public
        // method a second time would build another controller and give each button a second
        // listener, and one click would then fire both.
        ControllerLote controller = new ControllerLote(granja, galpao, this, controllerRelatorio, empresa);

        //Define Listener aos Botões da Tela de Controle de Lotes
        jbtnSair.addActionListener(controller.getListenerLote());
        // The listener gets this string back from ActionEvent.getActionCommand, which is how a
        // listener shared by several buttons can tell Sair from the others. The command is set
        // after the listener is added; that order does not matter, because the command is only
        // read when a click happens.
        jbtnSair.setActionCommand(ConstantesAcoes.FECHAR.getAcao());
        jbtnSelecionar.addActionListener(controller.getListenerLote());
        // SELECIONAR goes on the button in the strip under the table, the only command button
        // outside the right-hand column apart from Sair and Atualizar.
        jbtnSelecionar.setActionCommand(ConstantesAcoes.SELECIONAR.getAcao());
        jbtnNovo.addActionListener(controller.getListenerLote());
        // Novo, Alterar, Anotações, Eventos and Excluir all sit in the right-hand command column
        // built in initComponents.
        jbtnNovo.setActionCommand(ConstantesAcoes.NOVO.getAcao());
        jbtnAlterar.addActionListener(controller.getListenerLote());
        jbtnAlterar.setActionCommand(ConstantesAcoes.ALTERAR.getAcao());
        jbtnAnotacoes.addActionListener(controller.getListenerLote());
        jbtnAnotacoes.setActionCommand(ConstantesAcoes.ANOTACOES.getAcao());
        jbtnEvento.addActionListener(controller.getListenerLote());
        jbtnEvento.setActionCommand(ConstantesAcoes.LANCAR_EVENTO.getAcao());
        jbtnAtualizarCalculos.addActionListener(controller.getListenerLote());
        // ATUALIZAR is bound to the button inside the Calculos Lote tab, so this action is
        // reachable only while that tab is showing.
        jbtnAtualizarCalculos.setActionCommand(ConstantesAcoes.ATUALIZAR.getAcao());
        jbtnExcluir.addActionListener(controller.getListenerLote());
        jbtnExcluir.setActionCommand(ConstantesAcoes.EXCLUIR.getAcao());
        jbtnRelatorio.addActionListener(controller.getListenerLote());
        // RELATORIO_LOTE goes on the Relatório button; the ControllerRelatorios passed to the
        // constructor reaches ControllerLote directly, not through this frame.
        jbtnRelatorio.setActionCommand(ConstantesAcoes.RELATORIO_LOTE.getAcao());

    }

    /**
     * Inicializa o Renderer da tabela.
     */
    public void inicializaRendererTabela() {

        // Walks the columns by model count and fetches each TableColumn by the same index. This
        // lines up because setModel in initComponents rebuilt the column model from
        // LoteTableModel, one TableColumn per model column, in model order. With zero columns the
        // loop does nothing.
        for (int i = 0; i < jtTabelaLote.getModel().getColumnCount(); i++) {
            TableColumn col = jtTabelaLote.getColumnModel().getColumn(i);
            // The first column gets a 200 px minimum. TableColumn.setMinWidth also raises the
            // width and preferred width when they are below the new minimum, so with
            // AUTO_RESIZE_OFF the column actually opens at 200 px rather than the default 75.
            if (i == 0) {
                col.setMinWidth(200);
            } else {
                // Every other column is raised to 80 px. With five columns, for example, the
                // widths are 200 + 4 × 80 = 520 px, wider than the 400 px table column, so the
                // scroll pane shows a horizontal bar.
                col.setMinWidth(80);                
            }
            // Every column except the last gets a RendererZebrado. With five columns, indices 0 to
            // 3 take this branch and index 4 takes the other. With one column, 0 < 0 is false, so
            // that single column gets the 200 px minimum and a RendererSelecao.
            if (i < (jtTabelaLote.getModel().getColumnCount() - 1)) {
                col.setCellRenderer(new RendererZebrado());
            } else {
                // The last column alone gets a RendererSelecao. Header reordering is disabled in
                // initComponents, so this column stays at the right edge.
                col.setCellRenderer(new RendererSelecao());
            }
        }

    }

    /**
     * Inicializa componentes do frame.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every component is created before any is configured or added, so the configuration below
        // may refer to any of them. The title, the button bar and jPanel1 use the custom gradient
        // panel classes instead of a plain JPanel.
        jpPainelPrincipal = new javax.swing.JPanel();
        jpPainelTitulo = new PainelBrancoDegrade();
        jlblTitulo = new javax.swing.JLabel();
        jpPainelBotoes = new MyPanelDegrade();
        jbtnSair = new javax.swing.JButton();
        jpPainelCentral = new javax.swing.JPanel();
        jpPainelTabelaLote = new javax.swing.JPanel();
        jpPainelBotaoSelecionaLote = new javax.swing.JPanel();
        jbtnSelecionar = new javax.swing.JButton();
        jpPainelTabela = new javax.swing.JPanel();
        jspTabelaLote = new javax.swing.JScrollPane();
        jtTabelaLote = new javax.swing.JTable();
        jPanel1 = new MyPanelDegrade();
        jlblTituloLotes = new javax.swing.JLabel();
        jlblGranja = new javax.swing.JLabel();
        jlblGalpao = new javax.swing.JLabel();
        jpPainelComandosLote = new javax.swing.JPanel();
        jbtnNovo = new javax.swing.JButton();
        jbtnAlterar = new javax.swing.JButton();
        jbtnEvento = new javax.swing.JButton();
        jbtnExcluir = new javax.swing.JButton();
        jlblGalinha = new javax.swing.JLabel();
        jbtnAnotacoes = new javax.swing.JButton();
        jbtnRelatorio = new javax.swing.JButton();
        jpPainelDadosLote = new javax.swing.JPanel();
        jtpLote = new javax.swing.JTabbedPane();
        jpPainelDados = new javax.swing.JPanel();
        jlblDescricao = new javax.swing.JLabel();
        jlblLinhagem = new javax.swing.JLabel();
        jlblIncubadora = new javax.swing.JLabel();
        jlblReprodutor = new javax.swing.JLabel();
        jlblDataNascimento = new javax.swing.JLabel();
        jlblDataInicio = new javax.swing.JLabel();
        jtfLote = new javax.swing.JTextField();
        jtfLinhagem = new javax.swing.JTextField();
        jtfIncubadora = new javax.swing.JTextField();
        jtfReprodutor = new javax.swing.JTextField();
        jtfDataNascimento = new javax.swing.JTextField();
        jtfDataInicio = new javax.swing.JTextField();
        jpPainelCaracteristicas = new javax.swing.JPanel();
        jlblPesoInicial = new javax.swing.JLabel();
        jlblNumeroMachos = new javax.swing.JLabel();
        jlblNumeroFemeas = new javax.swing.JLabel();
        jlblFinalizado = new javax.swing.JLabel();
        jlblDataFim = new javax.swing.JLabel();
        jtfPeso = new javax.swing.JTextField();
        jtfMachos = new javax.swing.JTextField();
        jtfFemeas = new javax.swing.JTextField();
        jtfDataFimLote = new javax.swing.JTextField();
        jtfLoteFinalizado = new javax.swing.JTextField();
        jlblHoraLote = new javax.swing.JLabel();
        jtfHoraLote = new javax.swing.JTextField();
        jpPainelCalculos = new javax.swing.JPanel();
        jlblTotalInicial = new javax.swing.JLabel();
        jtfTotalInicialAves = new javax.swing.JTextField();
        jlblPesagemInicial = new javax.swing.JLabel();
        jtfPesoInicialAves = new javax.swing.JTextField();
        jlblTotalDescarte = new javax.swing.JLabel();
        jtfTotalDescartes = new javax.swing.JTextField();
        jlblPorcentagemDescarte = new javax.swing.JLabel();
        jtfPorcentagemDescarte = new javax.swing.JTextField();
        jlblMortes = new javax.swing.JLabel();
        jtfMortes = new javax.swing.JTextField();
        jlblPorcentagemMorte = new javax.swing.JLabel();
        jtfPorcentagemMorte = new javax.swing.JTextField();
        jlblVendas = new javax.swing.JLabel();
        jtfVendas = new javax.swing.JTextField();
        jlblPorcentagemVendas = new javax.swing.JLabel();
        jtfPorcentagemVenda = new javax.swing.JTextField();
        jlblQuantidadeRacao = new javax.swing.JLabel();
        jtfRacaoAplicada = new javax.swing.JTextField();
        jlblPesagemAtual = new javax.swing.JLabel();
        jtfPesagemAtual = new javax.swing.JTextField();
        jlblTotalFinalAves = new javax.swing.JLabel();
        jtfTotalFinalAves = new javax.swing.JTextField();
        jbtnAtualizarCalculos = new javax.swing.JButton();
        jlblPorcentagemGanhoPeso = new javax.swing.JLabel();
        jtfGanhoPeso = new javax.swing.JTextField();

        // Gives the frame close, iconify, maximize and resize decorations. The frame's own close
        // button does not pass through ControllerLote; only jbtnSair sends FECHAR to the
        // controller's listener.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Controle de Lotes::..");
        // BorderLayout places the title at PAGE_START, the Sair bar at PAGE_END and the central
        // panel in CENTER, so the central panel takes all the height the other two leave.
        jpPainelPrincipal.setLayout(new java.awt.BorderLayout());

        // Raised etched border outside a raised bevel, framing the title strip.
        jpPainelTitulo.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED), javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED)));
        jpPainelTitulo.setLayout(new java.awt.GridBagLayout());

        // If DejaVu Sans is not installed, Java substitutes its logical Dialog font, so the layout
        // must tolerate different text widths.
        jlblTitulo.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.BOLD, 24));
        jlblTitulo.setForeground(java.awt.Color.darkGray);
        // The icon comes through manipulaImagens, as do all button and tab icons except the
        // chicken image in the command column, which is loaded directly from the classpath.
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("galinha2.gif", 40)
        );
        jlblTitulo.setText("Controle de Lotes");
        // With fill HORIZONTAL the label spans the whole strip, so the EAST anchor only centres it
        // vertically; text and icon start at the label's default leading edge. weighty 100 hands
        // the label any spare height of the strip.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.weightx = 100.0;
        gridBagConstraints1.weighty = 100.0;
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints1);

        // The title strip goes at the top, where BorderLayout gives it its preferred height and
        // the full width.
        jpPainelPrincipal.add(jpPainelTitulo, java.awt.BorderLayout.PAGE_START);

        // The bottom bar uses the same soft-bevel-plus-etched border as the central panel, so the
        // two look alike.
        jpPainelBotoes.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED), javax.swing.BorderFactory.createEtchedBorder()));
        jpPainelBotoes.setLayout(new java.awt.GridBagLayout());

        jbtnSair.setIcon(manipulaImagens.getScaledImage("sair.png", 20));
        jbtnSair.setText("Sair");
        // A single cell with zero weights: GridBagLayout keeps the button at its preferred size
        // and centres the grid, so Sair stays in the middle of the bar however wide the frame
        // grows.
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnSair, gridBagConstraints5);

        // The bar sits at the bottom at its preferred height.
        jpPainelPrincipal.add(jpPainelBotoes, java.awt.BorderLayout.PAGE_END);

        // The central panel splits its area with BorderLayout into the table column on the left,
        // the command column on the right and the data tabs in the middle.
        jpPainelCentral.setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED), javax.swing.BorderFactory.createEtchedBorder()));
        jpPainelCentral.setLayout(new java.awt.BorderLayout());

        jpPainelTabelaLote.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        // BorderLayout honours the preferred width of a LINE_START child and stretches its height,
        // so the 0 height is ignored and 400 fixes the table column's width. Raising 400 takes the
        // width away from the tab pane in CENTER.
        jpPainelTabelaLote.setPreferredSize(new java.awt.Dimension(400, 0));
        jpPainelTabelaLote.setLayout(new java.awt.BorderLayout());

        // Same colour as jpPainelTabela, so the table area and the Selecionar strip below it read
        // as one block.
        jpPainelBotaoSelecionaLote.setBackground(new java.awt.Color(146, 170, 218));
        jpPainelBotaoSelecionaLote.setLayout(new java.awt.GridBagLayout());

        jbtnSelecionar.setIcon(manipulaImagens.getScaledImage("selecionar.png", 18));
        jbtnSelecionar.setText("Selecionar");
        // The weights are zero, so the column is only as wide as the button and fill HORIZONTAL
        // adds nothing. GridBagLayout centres the grid, which keeps Selecionar centred under the
        // table.
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelBotaoSelecionaLote.add(jbtnSelecionar, gridBagConstraints6);

        // Together with jPanel1 at PAGE_START and jpPainelTabela in CENTER, this stacks heading,
        // table and Selecionar strip top to bottom; the table takes the leftover height.
        jpPainelTabelaLote.add(jpPainelBotaoSelecionaLote, java.awt.BorderLayout.SOUTH);

        jpPainelTabela.setBackground(new java.awt.Color(146, 170, 218));
        jpPainelTabela.setLayout(new java.awt.GridBagLayout());

        // Columns keep their own widths instead of being squeezed to the viewport, which is what
        // lets the minimum widths from inicializaRendererTabela take effect and the scroll pane
        // scroll sideways.
        jtTabelaLote.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Users cannot drag headers, so the column order set by the model, including the
        // RendererSelecao column at the right end, stays fixed.
        jtTabelaLote.getTableHeader().setReorderingAllowed(false);
        // autoCreateColumnsFromModel is true by default, so setModel rebuilds the column model
        // from LoteTableModel here. Setting a different model later would discard the widths and
        // renderers applied by inicializaRendererTabela.
        jtTabelaLote.setModel(new LoteTableModel());
        jspTabelaLote.setViewportView(jtTabelaLote);
        // No gridx or gridy is set, so the only child lands in cell 0,0. fill BOTH and the weights
        // make the scroll pane fill the panel, less 5 px on every side, where the blue background
        // shows as a margin.
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints8.weightx = 100.0;
        gridBagConstraints8.weighty = 100.0;
        gridBagConstraints8.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelTabela.add(jspTabelaLote, gridBagConstraints8);

        jpPainelTabelaLote.add(jpPainelTabela, java.awt.BorderLayout.CENTER);

        // Three rows in one column: heading, granja and galpão. All three use fill HORIZONTAL with
        // weightx 100, so each spans the full width of the panel.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // The label fills the row horizontally, so the CENTER text alignment is what centres the
        // heading over the table.
        jlblTituloLotes.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 18));
        // Red heading text drawn over the MyPanelDegrade background of jPanel1.
        jlblTituloLotes.setForeground(java.awt.Color.red);
        jlblTituloLotes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jlblTituloLotes.setText("Lotes Cadastrados");
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints7.weightx = 100.0;
        gridBagConstraints7.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jlblTituloLotes, gridBagConstraints7);

        // "Granja" is only the starting text; getJlblGranja lets outside code replace it.
        jlblGranja.setForeground(java.awt.Color.orange);
        jlblGranja.setText("Granja");
        java.awt.GridBagConstraints gridBagConstraints88 = new java.awt.GridBagConstraints();
        gridBagConstraints88.gridx = 0;
        gridBagConstraints88.gridy = 1;
        gridBagConstraints88.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints88.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints88.weightx = 100.0;
        gridBagConstraints88.insets = new java.awt.Insets(5, 5, 5, 5);
        // Row 1, directly under the heading, with the same 5 px insets as the other two rows.
        jPanel1.add(jlblGranja, gridBagConstraints88);

        // "Galpao" is likewise a starting text, replaceable through getJlblGalpao; white text on
        // the gradient panel.
        jlblGalpao.setForeground(java.awt.Color.white);
        jlblGalpao.setText("Galpao");
        java.awt.GridBagConstraints gridBagConstraints98 = new java.awt.GridBagConstraints();
        gridBagConstraints98.gridx = 0;
        gridBagConstraints98.gridy = 2;
        gridBagConstraints98.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints98.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints98.weightx = 100.0;
        gridBagConstraints98.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(jlblGalpao, gridBagConstraints98);

        // Placed at the top of the table column, at its preferred height.
        jpPainelTabelaLote.add(jPanel1, java.awt.BorderLayout.PAGE_START);

        // The whole table column sits at the left of the central panel.
        jpPainelCentral.add(jpPainelTabelaLote, java.awt.BorderLayout.LINE_START);

        // White command column with a GridBagLayout of seven rows: six buttons and the chicken
        // image.
        jpPainelComandosLote.setBackground(java.awt.Color.white);
        jpPainelComandosLote.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jpPainelComandosLote.setLayout(new java.awt.GridBagLayout());

        jbtnNovo.setIcon(manipulaImagens.getScaledImage("novo_lote.png", 18));
        jbtnNovo.setText("Novo");
        // No gridx or gridy is set, so both stay RELATIVE. Because Novo is the first component
        // added to this panel it lands in cell 0,0; adding another component before it would shift
        // it.
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints9.weightx = 100.0;
        // Each button row has weighty 10 and the image row 40, so spare height is split
        // 10:10:10:10:10:10:40. Of 200 px extra, each button row gets 20 px and the image row 80
        // px. fill HORIZONTAL alone keeps the buttons at their own height and widens them.
        gridBagConstraints9.weighty = 10.0;
        gridBagConstraints9.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelComandosLote.add(jbtnNovo, gridBagConstraints9);

        jbtnAlterar.setIcon(manipulaImagens.getScaledImage("alterar.png", 18));
        jbtnAlterar.setText("Alterar");
        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.weightx = 100.0;
        gridBagConstraints10.weighty = 10.0;
        gridBagConstraints10.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelComandosLote.add(jbtnAlterar, gridBagConstraints10);

        jbtnEvento.setIcon(manipulaImagens.getScaledImage("evento.png", 18));
        jbtnEvento.setText("Eventos");
        // The names of the constraint objects do not follow grid order (this one is row 2,
        // gridBagConstraints02 is row 4), so read gridx and gridy to find a component's place.
        java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 2;
        gridBagConstraints13.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints13.weightx = 100.0;
        gridBagConstraints13.weighty = 10.0;
        gridBagConstraints13.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelComandosLote.add(jbtnEvento, gridBagConstraints13);

        jbtnExcluir.setIcon(manipulaImagens.getScaledImage("delete.png", 18));
        jbtnExcluir.setText("Ecluir");
        java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 3;
        gridBagConstraints14.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints14.weightx = 100.0;
        gridBagConstraints14.weighty = 10.0;
        gridBagConstraints14.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelComandosLote.add(jbtnExcluir, gridBagConstraints14);

        // Centre alignment keeps the image in the middle of a row that fill HORIZONTAL stretches
        // across the column.
        jlblGalinha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Loaded directly from the classpath. getResource returns null if the file is missing, and
        // ImageIcon(URL) then throws NullPointerException, so the frame cannot be constructed
        // without this resource.
        jlblGalinha.setIcon(new javax.swing.ImageIcon(getClass().getResource("/renvodor/imagens/galinha.gif"))
        );
        java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.gridy = 6;
        gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints15.weightx = 100.0;
        // Row 6, below all six buttons, carrying the weighty 40 that takes most of the column's
        // spare height.
        gridBagConstraints15.weighty = 40.0;
        gridBagConstraints15.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelComandosLote.add(jlblGalinha, gridBagConstraints15);

        jbtnAnotacoes.setIcon(manipulaImagens.getScaledImage("anotacoes.png", 18));
        jbtnAnotacoes.setText("Anotações");
        // Added after the image but placed at row 4; the explicit gridy, not the order of add
        // calls, decides where it appears.
        java.awt.GridBagConstraints gridBagConstraints02 = new java.awt.GridBagConstraints();
        gridBagConstraints02.gridx = 0;
        gridBagConstraints02.gridy = 4;
        gridBagConstraints02.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints02.weightx = 100.0;
        gridBagConstraints02.weighty = 10.0;
        gridBagConstraints02.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelComandosLote.add(jbtnAnotacoes, gridBagConstraints02);

        jbtnRelatorio.setIcon(manipulaImagens.getScaledImage("impressora.png", 18));
        jbtnRelatorio.setText("Relatório");
        // Row 5, between Anotações and the image, with the same weight as the other buttons.
        java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 5;
        gridBagConstraints12.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints12.weightx = 100.0;
        gridBagConstraints12.weighty = 10.0;
        gridBagConstraints12.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelComandosLote.add(jbtnRelatorio, gridBagConstraints12);

        // The command column sits on the right of the central panel at its preferred width.
        jpPainelCentral.add(jpPainelComandosLote, java.awt.BorderLayout.LINE_END);

        // Teal background that shows as a 5 px frame around the tab pane.
        jpPainelDadosLote.setBackground(new java.awt.Color(148, 220, 207));
        jpPainelDadosLote.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jpPainelDadosLote.setLayout(new java.awt.GridBagLayout());

        // With SCROLL_TAB_LAYOUT the three tabs stay on one row and get scroll arrows when they do
        // not fit, instead of wrapping into more rows.
        jtpLote.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
        // First tab: labels on even rows and fields on odd rows, all in column 0, so each caption
        // sits just above its value.
        jpPainelDados.setBackground(new java.awt.Color(204, 195, 145));
        jpPainelDados.setLayout(new java.awt.GridBagLayout());

        jlblDescricao.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblDescricao.setText("Lote:");
        // Labels use a WEST anchor and no fill, so they keep their preferred width and start at
        // the left edge of the column.
        java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 0;
        gridBagConstraints16.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints16.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jlblDescricao, gridBagConstraints16);

        jlblLinhagem.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblLinhagem.setText("Linhagem:");
        java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 2;
        gridBagConstraints17.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints17.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jlblLinhagem, gridBagConstraints17);

        jlblIncubadora.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblIncubadora.setText("Incubadora:");
        java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
        gridBagConstraints18.gridx = 0;
        gridBagConstraints18.gridy = 4;
        gridBagConstraints18.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints18.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jlblIncubadora, gridBagConstraints18);

        jlblReprodutor.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblReprodutor.setText("Reprodutor:");
        java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
        gridBagConstraints19.gridx = 0;
        gridBagConstraints19.gridy = 6;
        gridBagConstraints19.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints19.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jlblReprodutor, gridBagConstraints19);

        jlblDataNascimento.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblDataNascimento.setText("Data Nascimento:");
        java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
        gridBagConstraints20.gridx = 0;
        gridBagConstraints20.gridy = 8;
        gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints20.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jlblDataNascimento, gridBagConstraints20);

        jlblDataInicio.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblDataInicio.setText("DataInicio:");
        java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
        gridBagConstraints21.gridx = 0;
        gridBagConstraints21.gridy = 10;
        gridBagConstraints21.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints21.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jlblDataInicio, gridBagConstraints21);

        // Read-only, as is every text field in the three tabs.
        jtfLote.setEditable(false);
        jtfLote.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        // fill HORIZONTAL with weightx 100 stretches each field across the tab. With no weighty
        // anywhere in this panel, GridBagLayout centres the twelve rows vertically instead of
        // pinning them to the top.
        java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
        gridBagConstraints22.gridx = 0;
        gridBagConstraints22.gridy = 1;
        gridBagConstraints22.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints22.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints22.weightx = 100.0;
        gridBagConstraints22.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jtfLote, gridBagConstraints22);

        jtfLinhagem.setEditable(false);
        jtfLinhagem.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
        gridBagConstraints23.gridx = 0;
        gridBagConstraints23.gridy = 3;
        gridBagConstraints23.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints23.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints23.weightx = 100.0;
        gridBagConstraints23.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jtfLinhagem, gridBagConstraints23);

        jtfIncubadora.setEditable(false);
        jtfIncubadora.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
        gridBagConstraints24.gridx = 0;
        gridBagConstraints24.gridy = 5;
        gridBagConstraints24.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints24.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints24.weightx = 100.0;
        gridBagConstraints24.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jtfIncubadora, gridBagConstraints24);

        jtfReprodutor.setEditable(false);
        jtfReprodutor.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
        gridBagConstraints25.gridx = 0;
        gridBagConstraints25.gridy = 7;
        gridBagConstraints25.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints25.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints25.weightx = 100.0;
        gridBagConstraints25.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jtfReprodutor, gridBagConstraints25);

        jtfDataNascimento.setEditable(false);
        jtfDataNascimento.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
        gridBagConstraints26.gridx = 0;
        gridBagConstraints26.gridy = 9;
        gridBagConstraints26.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints26.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints26.weightx = 100.0;
        gridBagConstraints26.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jtfDataNascimento, gridBagConstraints26);

        jtfDataInicio.setEditable(false);
        jtfDataInicio.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
        gridBagConstraints27.gridx = 0;
        gridBagConstraints27.gridy = 11;
        gridBagConstraints27.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints27.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints27.weightx = 100.0;
        gridBagConstraints27.insets = new java.awt.Insets(2, 2, 2, 2);
        jpPainelDados.add(jtfDataInicio, gridBagConstraints27);

        // Index 0 of the tab pane, so Dados Lote is the tab shown first.
        jtpLote.addTab("Dados Lote", manipulaImagens.getScaledImage("dados.png", 20), jpPainelDados);

        // Second tab, with the same even-label, odd-field pattern as the first but 3 px insets
        // instead of 2 px.
        jpPainelCaracteristicas.setBackground(new java.awt.Color(154, 162, 177));
        jpPainelCaracteristicas.setLayout(new java.awt.GridBagLayout());

        jlblPesoInicial.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblPesoInicial.setText("Peso Inicial (Kg):");
        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 0;
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints11.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jlblPesoInicial, gridBagConstraints11);

        jlblNumeroMachos.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblNumeroMachos.setText("Numero de Machos:");
        java.awt.GridBagConstraints gridBagConstraints28 = new java.awt.GridBagConstraints();
        gridBagConstraints28.gridx = 0;
        gridBagConstraints28.gridy = 2;
        gridBagConstraints28.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints28.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jlblNumeroMachos, gridBagConstraints28);

        jlblNumeroFemeas.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblNumeroFemeas.setText("Numero de Femeas:");
        java.awt.GridBagConstraints gridBagConstraints29 = new java.awt.GridBagConstraints();
        gridBagConstraints29.gridx = 0;
        gridBagConstraints29.gridy = 4;
        gridBagConstraints29.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints29.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jlblNumeroFemeas, gridBagConstraints29);

        // Lote Finalizado takes row 6 and its field row 7, after the male and female counts in
        // rows 2 to 5.
        jlblFinalizado.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblFinalizado.setText("Lote Finalizado:");
        java.awt.GridBagConstraints gridBagConstraints33 = new java.awt.GridBagConstraints();
        gridBagConstraints33.gridx = 0;
        gridBagConstraints33.gridy = 6;
        gridBagConstraints33.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints33.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jlblFinalizado, gridBagConstraints33);

        jlblDataFim.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        jlblDataFim.setText("Data Fim Lote:");
        java.awt.GridBagConstraints gridBagConstraints34 = new java.awt.GridBagConstraints();
        gridBagConstraints34.gridx = 0;
        gridBagConstraints34.gridy = 8;
        gridBagConstraints34.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints34.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jlblDataFim, gridBagConstraints34);

        jtfPeso.setEditable(false);
        jtfPeso.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        java.awt.GridBagConstraints gridBagConstraints35 = new java.awt.GridBagConstraints();
        gridBagConstraints35.gridx = 0;
        gridBagConstraints35.gridy = 1;
        gridBagConstraints35.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints35.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints35.weightx = 100.0;
        gridBagConstraints35.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jtfPeso, gridBagConstraints35);

        jtfMachos.setEditable(false);
        jtfMachos.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        java.awt.GridBagConstraints gridBagConstraints36 = new java.awt.GridBagConstraints();
        gridBagConstraints36.gridx = 0;
        gridBagConstraints36.gridy = 3;
        gridBagConstraints36.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints36.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints36.weightx = 100.0;
        gridBagConstraints36.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jtfMachos, gridBagConstraints36);

        jtfFemeas.setEditable(false);
        jtfFemeas.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12));
        java.awt.GridBagConstraints gridBagConstraints37 = new java.awt.GridBagConstraints();
        gridBagConstraints37.gridx = 0;
        gridBagConstraints37.gridy = 5;
        gridBagConstraints37.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints37.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints37.weightx = 100.0;
        gridBagConstraints37.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jtfFemeas, gridBagConstraints37);

        // Unlike the fields above, this one gets no explicit font, so it uses the look-and-feel
        // default, as do jtfLoteFinalizado and jtfHoraLote.
        jtfDataFimLote.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints38 = new java.awt.GridBagConstraints();
        gridBagConstraints38.gridx = 0;
        gridBagConstraints38.gridy = 9;
        gridBagConstraints38.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints38.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints38.weightx = 100.0;
        gridBagConstraints38.insets = new java.awt.Insets(3, 3, 3, 3);
        // Row 9, under the Data Fim Lote caption on row 8.
        jpPainelCaracteristicas.add(jtfDataFimLote, gridBagConstraints38);

        // Added after the end-date field but placed at row 7, above it, because its gridy is
        // smaller.
        jtfLoteFinalizado.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints39 = new java.awt.GridBagConstraints();
        gridBagConstraints39.gridx = 0;
        gridBagConstraints39.gridy = 7;
        gridBagConstraints39.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints39.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints39.weightx = 100.0;
        gridBagConstraints39.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jtfLoteFinalizado, gridBagConstraints39);

        // Rows 10 and 11, the last pair on this tab.
        jlblHoraLote.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.PLAIN, 12)); // NOI18N
        jlblHoraLote.setText("Hora Criação Lote:");
        java.awt.GridBagConstraints gridBagConstraints40 = new java.awt.GridBagConstraints();
        gridBagConstraints40.gridx = 0;
        gridBagConstraints40.gridy = 10;
        gridBagConstraints40.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints40.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jlblHoraLote, gridBagConstraints40);

        jtfHoraLote.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints41 = new java.awt.GridBagConstraints();
        gridBagConstraints41.gridx = 0;
        gridBagConstraints41.gridy = 11;
        gridBagConstraints41.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints41.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints41.weightx = 100.0;
        gridBagConstraints41.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCaracteristicas.add(jtfHoraLote, gridBagConstraints41);

        // Index 1 of the tab pane.
        jtpLote.addTab("Características Lote", manipulaImagens.getScaledImage("caracteristicas.png", 20), jpPainelCaracteristicas);

        // Third tab, on a four-column grid. Rows 0, 1, 2, 6, 7 and 8 hold one label spanning
        // columns 0-1 and one field spanning 2-3; rows 3, 4 and 5 hold two label-and-field pairs
        // each; row 9 holds the Atualizar button.
        jpPainelCalculos.setBackground(new java.awt.Color(245, 242, 167));
        jpPainelCalculos.setLayout(new java.awt.GridBagLayout());

        // The label is stretched across its cells, so right alignment pushes its text against the
        // value field beside it.
        jlblTotalInicial.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblTotalInicial.setText("Total Inicial Aves (Un):");
        java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
        gridBagConstraints30.gridx = 0;
        gridBagConstraints30.gridy = 0;
        // Spans columns 0 and 1, the same width as a label plus a field on the three paired rows.
        gridBagConstraints30.gridwidth = 2;
        gridBagConstraints30.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints30.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints30.weightx = 30.0;
        gridBagConstraints30.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblTotalInicial, gridBagConstraints30);

        jtfTotalInicialAves.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints42 = new java.awt.GridBagConstraints();
        gridBagConstraints42.gridx = 2;
        gridBagConstraints42.gridy = 0;
        gridBagConstraints42.gridwidth = 2;
        gridBagConstraints42.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints42.anchor = java.awt.GridBagConstraints.WEST;
        // The spanning rows use 30/70 and the paired rows 10/40/10/40, so the field columns get a
        // larger share of extra width than the label columns.
        gridBagConstraints42.weightx = 70.0;
        gridBagConstraints42.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfTotalInicialAves, gridBagConstraints42);

        jlblPesagemInicial.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblPesagemInicial.setText("Peso Inicial Aves (Kg):");
        java.awt.GridBagConstraints gridBagConstraints50 = new java.awt.GridBagConstraints();
        gridBagConstraints50.gridx = 0;
        gridBagConstraints50.gridy = 1;
        gridBagConstraints50.gridwidth = 2;
        gridBagConstraints50.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints50.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints50.weightx = 30.0;
        gridBagConstraints50.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblPesagemInicial, gridBagConstraints50);

        jtfPesoInicialAves.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints52 = new java.awt.GridBagConstraints();
        gridBagConstraints52.gridx = 2;
        gridBagConstraints52.gridy = 1;
        gridBagConstraints52.gridwidth = 2;
        gridBagConstraints52.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints52.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints52.weightx = 70.0;
        gridBagConstraints52.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfPesoInicialAves, gridBagConstraints52);

        jlblTotalDescarte.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblTotalDescarte.setText("Descartes (Un):");
        // Row 3 is the first paired row: count in columns 0-1, percentage in columns 2-3.
        java.awt.GridBagConstraints gridBagConstraints44 = new java.awt.GridBagConstraints();
        gridBagConstraints44.gridx = 0;
        gridBagConstraints44.gridy = 3;
        gridBagConstraints44.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints44.anchor = java.awt.GridBagConstraints.EAST;
        // Label cells weigh 10 and field cells 40, so on widening the two value fields grow and
        // the captions stay narrow.
        gridBagConstraints44.weightx = 10.0;
        gridBagConstraints44.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblTotalDescarte, gridBagConstraints44);

        jtfTotalDescartes.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints45 = new java.awt.GridBagConstraints();
        gridBagConstraints45.gridx = 1;
        gridBagConstraints45.gridy = 3;
        gridBagConstraints45.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints45.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints45.weightx = 40.0;
        gridBagConstraints45.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfTotalDescartes, gridBagConstraints45);

        jlblPorcentagemDescarte.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblPorcentagemDescarte.setText("% Descarte:");
        java.awt.GridBagConstraints gridBagConstraints46 = new java.awt.GridBagConstraints();
        gridBagConstraints46.gridx = 2;
        gridBagConstraints46.gridy = 3;
        gridBagConstraints46.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints46.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints46.weightx = 10.0;
        gridBagConstraints46.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblPorcentagemDescarte, gridBagConstraints46);

        jtfPorcentagemDescarte.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints47 = new java.awt.GridBagConstraints();
        gridBagConstraints47.gridx = 3;
        gridBagConstraints47.gridy = 3;
        gridBagConstraints47.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints47.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints47.weightx = 40.0;
        gridBagConstraints47.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfPorcentagemDescarte, gridBagConstraints47);

        // Row 4 repeats the pattern for deaths and their percentage.
        jlblMortes.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblMortes.setText("Mortes (Un):");
        java.awt.GridBagConstraints gridBagConstraints48 = new java.awt.GridBagConstraints();
        gridBagConstraints48.gridx = 0;
        gridBagConstraints48.gridy = 4;
        gridBagConstraints48.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints48.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints48.weightx = 10.0;
        gridBagConstraints48.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblMortes, gridBagConstraints48);

        jtfMortes.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
        gridBagConstraints31.gridx = 1;
        gridBagConstraints31.gridy = 4;
        gridBagConstraints31.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints31.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints31.weightx = 40.0;
        gridBagConstraints31.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfMortes, gridBagConstraints31);

        jlblPorcentagemMorte.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblPorcentagemMorte.setText("% Morte:");
        java.awt.GridBagConstraints gridBagConstraints49 = new java.awt.GridBagConstraints();
        gridBagConstraints49.gridx = 2;
        gridBagConstraints49.gridy = 4;
        gridBagConstraints49.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints49.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints49.weightx = 10.0;
        gridBagConstraints49.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblPorcentagemMorte, gridBagConstraints49);

        jtfPorcentagemMorte.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints51 = new java.awt.GridBagConstraints();
        gridBagConstraints51.gridx = 3;
        gridBagConstraints51.gridy = 4;
        gridBagConstraints51.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints51.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints51.weightx = 40.0;
        gridBagConstraints51.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfPorcentagemMorte, gridBagConstraints51);

        // Row 5 repeats it for sales.
        jlblVendas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblVendas.setText("Vendas (Un):");
        java.awt.GridBagConstraints gridBagConstraints43 = new java.awt.GridBagConstraints();
        gridBagConstraints43.gridx = 0;
        gridBagConstraints43.gridy = 5;
        gridBagConstraints43.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints43.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints43.weightx = 10.0;
        gridBagConstraints43.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblVendas, gridBagConstraints43);

        jtfVendas.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints53 = new java.awt.GridBagConstraints();
        gridBagConstraints53.gridx = 1;
        gridBagConstraints53.gridy = 5;
        gridBagConstraints53.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints53.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints53.weightx = 40.0;
        gridBagConstraints53.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfVendas, gridBagConstraints53);

        jlblPorcentagemVendas.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblPorcentagemVendas.setText("% Venda:");
        java.awt.GridBagConstraints gridBagConstraints54 = new java.awt.GridBagConstraints();
        gridBagConstraints54.gridx = 2;
        gridBagConstraints54.gridy = 5;
        gridBagConstraints54.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints54.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints54.weightx = 10.0;
        gridBagConstraints54.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblPorcentagemVendas, gridBagConstraints54);

        jtfPorcentagemVenda.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints55 = new java.awt.GridBagConstraints();
        gridBagConstraints55.gridx = 3;
        gridBagConstraints55.gridy = 5;
        gridBagConstraints55.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints55.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints55.weightx = 40.0;
        gridBagConstraints55.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfPorcentagemVenda, gridBagConstraints55);

        // Added after the paired rows but placed at row 2, so on screen it sits between the
        // initial weight and the discards.
        jlblQuantidadeRacao.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblQuantidadeRacao.setText("Ração aplicada (Kg):");
        java.awt.GridBagConstraints gridBagConstraints32 = new java.awt.GridBagConstraints();
        gridBagConstraints32.gridx = 0;
        gridBagConstraints32.gridy = 2;
        gridBagConstraints32.gridwidth = 2;
        gridBagConstraints32.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints32.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints32.weightx = 30.0;
        gridBagConstraints32.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblQuantidadeRacao, gridBagConstraints32);

        jtfRacaoAplicada.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints56 = new java.awt.GridBagConstraints();
        gridBagConstraints56.gridx = 2;
        gridBagConstraints56.gridy = 2;
        gridBagConstraints56.gridwidth = 2;
        gridBagConstraints56.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints56.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints56.weightx = 70.0;
        gridBagConstraints56.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfRacaoAplicada, gridBagConstraints56);

        // Row 6, the first spanning row after the three paired rows.
        jlblPesagemAtual.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblPesagemAtual.setText("Pesagem Atual (Kg):");
        java.awt.GridBagConstraints gridBagConstraints57 = new java.awt.GridBagConstraints();
        gridBagConstraints57.gridx = 0;
        gridBagConstraints57.gridy = 6;
        gridBagConstraints57.gridwidth = 2;
        gridBagConstraints57.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints57.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints57.weightx = 30.0;
        gridBagConstraints57.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblPesagemAtual, gridBagConstraints57);

        jtfPesagemAtual.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints58 = new java.awt.GridBagConstraints();
        gridBagConstraints58.gridx = 2;
        gridBagConstraints58.gridy = 6;
        gridBagConstraints58.gridwidth = 2;
        gridBagConstraints58.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints58.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints58.weightx = 70.0;
        gridBagConstraints58.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfPesagemAtual, gridBagConstraints58);

        // Row 8, just above the button.
        jlblTotalFinalAves.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblTotalFinalAves.setText("Total Final Aves (Un)");
        java.awt.GridBagConstraints gridBagConstraints33a = new java.awt.GridBagConstraints();
        gridBagConstraints33a.gridx = 0;
        gridBagConstraints33a.gridy = 8;
        gridBagConstraints33a.gridwidth = 2;
        gridBagConstraints33a.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints33a.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints33a.weightx = 30.0;
        gridBagConstraints33a.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblTotalFinalAves, gridBagConstraints33a);

        jtfTotalFinalAves.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints34a = new java.awt.GridBagConstraints();
        gridBagConstraints34a.gridx = 2;
        gridBagConstraints34a.gridy = 8;
        gridBagConstraints34a.gridwidth = 2;
        gridBagConstraints34a.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints34a.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints34a.weightx = 70.0;
        gridBagConstraints34a.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfTotalFinalAves, gridBagConstraints34a);

        jbtnAtualizarCalculos.setIcon(manipulaImagens.getScaledImage("atualizar.png", 20));
        jbtnAtualizarCalculos.setText("Atualizar");
        // Spans all four columns in row 9 with no fill, so the button keeps its size and is
        // centred under the values; the 20 px top inset separates it from the fields above.
        java.awt.GridBagConstraints gridBagConstraints35a = new java.awt.GridBagConstraints();
        gridBagConstraints35a.gridx = 0;
        gridBagConstraints35a.gridy = 9;
        gridBagConstraints35a.gridwidth = 4;
        gridBagConstraints35a.insets = new java.awt.Insets(20, 5, 5, 5);
        jpPainelCalculos.add(jbtnAtualizarCalculos, gridBagConstraints35a);

        // Added after the button but placed at row 7, between current weighing and final bird
        // total.
        jlblPorcentagemGanhoPeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jlblPorcentagemGanhoPeso.setText("% Ganho Peso:");
        java.awt.GridBagConstraints gridBagConstraints36a = new java.awt.GridBagConstraints();
        gridBagConstraints36a.gridx = 0;
        gridBagConstraints36a.gridy = 7;
        gridBagConstraints36a.gridwidth = 2;
        gridBagConstraints36a.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints36a.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints36a.weightx = 30.0;
        gridBagConstraints36a.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jlblPorcentagemGanhoPeso, gridBagConstraints36a);

        jtfGanhoPeso.setEditable(false);
        java.awt.GridBagConstraints gridBagConstraints37a = new java.awt.GridBagConstraints();
        gridBagConstraints37a.gridx = 2;
        gridBagConstraints37a.gridy = 7;
        gridBagConstraints37a.gridwidth = 2;
        gridBagConstraints37a.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints37a.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints37a.weightx = 70.0;
        gridBagConstraints37a.insets = new java.awt.Insets(3, 3, 3, 3);
        jpPainelCalculos.add(jtfGanhoPeso, gridBagConstraints37a);

        // Index 2, the last tab.
        jtpLote.addTab("Calculos Lote", manipulaImagens.getScaledImage("calculos.png", 20), jpPainelCalculos);

        // No gridx or gridy is set; as the only child the tab pane takes cell 0,0 and, with fill
        // BOTH and both weights, the whole panel less 5 px insets.
        java.awt.GridBagConstraints gridBagConstraints38a = new java.awt.GridBagConstraints();
        gridBagConstraints38a.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints38a.weightx = 100.0;
        gridBagConstraints38a.weighty = 100.0;
        gridBagConstraints38a.insets = new java.awt.Insets(5, 5, 5, 5);
        jpPainelDadosLote.add(jtpLote, gridBagConstraints38a);

        // The tab pane takes whatever width is left between the 400 px table column and the
        // command column.
        jpPainelCentral.add(jpPainelDadosLote, java.awt.BorderLayout.CENTER);

        // The central panel fills the space between the title strip and the Sair bar.
        jpPainelPrincipal.add(jpPainelCentral, java.awt.BorderLayout.CENTER);

        // The main panel goes into the content pane's CENTER, so it follows the frame's size when
        // resized or maximized.
        getContentPane().add(jpPainelPrincipal, java.awt.BorderLayout.CENTER);

        // The initial bounds are 899 × 563 px at the desktop origin; pack() is never called, so
        // children's preferred sizes do not set this size. After the 400 px table panel, 499 px
        // remain for the command column and the tabs, less borders and insets. The caller that
        // opens the frame (ControllerPrincipal.lotes) resizes and centres it first.
        setBounds(0, 0, 899, 563);
    }//GEN-END:initComponents

    /**
     * The getters hand out the live components, not copies, so text set through them appears at
     * once; only the granja and galpão labels among the labels are exposed.
     */
    public JLabel getJlblGalpao() {
        return jlblGalpao;
    }

    public JLabel getJlblGranja() {
        return jlblGranja;
    }

    /**
     * Gives outside code the table itself, and through getModel the LoteTableModel set in
     * initComponents.
     */
    public JTable getJtTabelaLote() {
        return jtTabelaLote;
    }

    /**
     * The getters from here on return the read-only text fields of the three tabs; none of these
     * fields is written anywhere in this class.
     */
    public JTextField getJtfDataFimLote() {
        return jtfDataFimLote;
    }

    public JTextField getJtfDataInicio() {
        return jtfDataInicio;
    }

    public JTextField getJtfDataNascimento() {
        return jtfDataNascimento;
    }

    public JTextField getJtfFemeas() {
        return jtfFemeas;
    }

    public JTextField getJtfIncubadora() {
        return jtfIncubadora;
    }

    public JTextField getJtfLinhagem() {
        return jtfLinhagem;
    }

    /**
     * jtfLote is the first field of the Dados Lote tab.
     */
    public JTextField getJtfLote() {
        return jtfLote;
    }

    public JTextField getJtfLoteFinalizado() {
        return jtfLoteFinalizado;
    }

    public JTextField getJtfMachos() {
        return jtfMachos;
    }

    public JTextField getJtfPeso() {
        return jtfPeso;
    }

    public JTextField getJtfReprodutor() {
        return jtfReprodutor;
    }

    /**
     * From here the getters belong to fields of the Calculos Lote tab, whose values the Atualizar
     * button's ATUALIZAR command relates to.
     */
    public JTextField getJtfGanhoPeso() {
        return jtfGanhoPeso;
    }

    public JTextField getJtfTotalFinalAves() {
        return jtfTotalFinalAves;
    }

    public JTextField getJtfMortes() {
        return jtfMortes;
    }

    public JTextField getJtfPesagemAtual() {
        return jtfPesagemAtual;
    }

    /**
     * jtfPesoInicialAves is on the Calculos Lote tab; jtfPeso, returned above, is the initial
     * weight on the Características Lote tab.
     */
    public JTextField getJtfPesoInicialAves() {
        return jtfPesoInicialAves;
    }

    public JTextField getJtfPorcentagemDescarte() {
        return jtfPorcentagemDescarte;
    }

    public JTextField getJtfPorcentagemMorte() {
        return jtfPorcentagemMorte;
    }

    public JTextField getJtfPorcentagemVenda() {
        return jtfPorcentagemVenda;
    }

    public JTextField getJtfRacaoAplicada() {
        return jtfRacaoAplicada;
    }

    public JTextField getJtfTotalDescartes() {
        return jtfTotalDescartes;
    }

    /**
     * Fills the first row of the Calculos Lote tab.
     */
    public JTextField getJtfTotalInicialAves() {
        return jtfTotalInicialAves;
    }

    public JTextField getJtfVendas() {
        return jtfVendas;
    }

    /**
     * jtfHoraLote is the last field of the Características Lote tab, on row 11 under its caption.
     */
    public JTextField getJtfHoraLote() {
        return jtfHoraLote;
    }
}
