/*
 * Builds one Swing internal frame that serves three registers, empresas, granjas and galpões,
 * chosen by the TipoCadastro passed to the constructor and kept for the frame's life. That value
 * drives almost every build step: the window title and banner text, which table model the grid
 * gets, which selection bars and the tipo-empresa panel are shown, and whether the search field
 * and the edit buttons start enabled. The constructor first stores the type and the image helper,
 * then builds the widgets, then hands every button and the search field to a single
 * ControllerCadastroGeral. The controller works on the screen through the public getters and the
 * two button-enabling methods.
 */
package renvodor.view;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import renvodor.controller.ControllerCadastroGeral;
import renvodor.controller.ControllerPrincipal;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.enumerations.TipoCadastro;
import renvodor.enumerations.TipoEmpresa;
import renvodor.negocio.EmpresaTableModel;
import renvodor.negocio.GalpaoTableModel;
import renvodor.negocio.GranjaTableModel;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelVerdeDegrade;
import renvodor.util.RendererSelecao;
import renvodor.util.RendererZebrado;

/**
 * Internal frame meant for a desktop pane; it is closable, iconifiable, maximizable and resizable,
 * and starts at 785 by 440 pixels.
 */
public class FrameCadastroGeral extends javax.swing.JInternalFrame {

    /** Creates new form FrameCadastroGeral */
    public FrameCadastroGeral(TipoCadastro tipoCadastro, ControllerPrincipal controllerPrincipal) {
        // Must be assigned before initComponents, which reads tipoCadastro to pick the banner
        // text, the table model and the starting state of the search field and Limpar button.
        this.tipoCadastro = tipoCadastro;
        // Also created before initComponents, because every button icon and the banner icon are
        // loaded through it while the widgets are built.
        manipulaImagens = new ManipulaImagens();
        // Creates every widget; the calls below all touch widgets made here, so none of them can
        // move above it.
        initComponents();
        // Registers listeners only now that the buttons and search field exist.
        inicializaControles(tipoCadastro, controllerPrincipal);
        defineTituloJanela(tipoCadastro);
        // Runs after the layout is built; hiding a bar makes its BorderLayout region collapse, so
        // the rest of the screen takes the space.
        configuraPaineisVisiveis();
        inicializaComboTipoEmpresa();
        // Depends on the table model set in initComponents, since the column count decides which
        // column gets which renderer.
        configuraRendererTabela();
        // Sets the five edit buttons from the register type, so an empresa screen starts with all
        // of them disabled.
        verificaHabilitaBotoes();
    }

   /**
    * Relaciona os eventos das janelas para que o controller possa manipular os mesmos.
    * 
    * @param tipoCadastro o tipo de cadastro para qual os eventos serão roteados
    * @param controllerPrincipal o controlador de eventos geral do sistema
    */
   private void inicializaControles(TipoCadastro tipoCadastro, ControllerPrincipal controllerPrincipal){
        // One controller per frame, bound to this frame and to the register type; every widget
        // wired below reports to the listener it returns.
        ControllerCadastroGeral controller = new ControllerCadastroGeral(this, tipoCadastro, controllerPrincipal);
        // Every button is handed the listener from the same controller call, so the action command
        // set beside it is what tells one button's event apart from another's; changing a command
        // here changes where the click is routed.
        jbtnSair.addActionListener(controller.getListenerCadastroGeral());
        jbtnSair.setActionCommand(ConstantesAcoes.FECHAR.getAcao());
        jbtnSelecionar.addActionListener(controller.getListenerCadastroGeral());
        // The tipo-empresa button sends SELECIONAR_EMPRESA, while the Selecionar button in the
        // bottom bar sends SELECIONAR, so the two are handled as separate actions.
        jbtnSelecionar.setActionCommand(ConstantesAcoes.SELECIONAR_EMPRESA.getAcao());
        jbtnNovo.addActionListener(controller.getListenerCadastroGeral());
        jbtnNovo.setActionCommand(ConstantesAcoes.NOVO.getAcao());
        jbtnSelecao.addActionListener(controller.getListenerCadastroGeral());
        jbtnSelecao.setActionCommand(ConstantesAcoes.SELECIONAR.getAcao());
        jbtnLimpar.addActionListener(controller.getListenerCadastroGeral());
        jbtnLimpar.setActionCommand(ConstantesAcoes.LIMPAR.getAcao());
        jbtnAlterar.addActionListener(controller.getListenerCadastroGeral());
        jbtnAlterar.setActionCommand(ConstantesAcoes.ALTERAR.getAcao());
      jbtnExcluir.addActionListener(controller.getListenerCadastroGeral());
        jbtnExcluir.setActionCommand(ConstantesAcoes.EXCLUIR.getAcao());
        // The search field takes the same listener as a key listener, so the object returned has
        // to be both an ActionListener and a KeyListener.
        jtfPesquisa.addKeyListener(controller.getListenerCadastroGeral());
    }

   /**
    * Seta o título da janela de cadastro de acordo com o tipo de cadastro passado
    * @param tipoCadastro
    */
   private void defineTituloJanela(TipoCadastro tipoCadastro){
        // Comparisons use ==, so a null type or any other value matches no branch and the frame
        // keeps the empty title a JInternalFrame starts with.
        if(tipoCadastro == TipoCadastro.EMPRESA)
            setTitle("..::Cadastro de Empresas::..");
        else if(tipoCadastro == TipoCadastro.GRANJA)
            setTitle("..::Cadastro de Granjas::..");
        else if(tipoCadastro == TipoCadastro.GALPAO)
            setTitle("..::Cadastro de Galpões::..");
    }

   /**
    * Habilita(ou Desabilita) os botões da tela de acordo com o tipo de cadastro
    */
   public void verificaHabilitaBotoes(){
        // Each of these five buttons is enabled only for GALPAO or GRANJA; for EMPRESA all five
        // are disabled. Sair and the tipo-empresa button are not touched here or in
        // habilitaBotoes. Being public, the controller can call it to go back to the type-based
        // state after habilitaBotoes has forced another one.
        jbtnAlterar.setEnabled((tipoCadastro == TipoCadastro.GALPAO || tipoCadastro == TipoCadastro.GRANJA));
        jbtnExcluir.setEnabled((tipoCadastro == TipoCadastro.GALPAO || tipoCadastro == TipoCadastro.GRANJA));
        jbtnLimpar.setEnabled((tipoCadastro == TipoCadastro.GALPAO || tipoCadastro == TipoCadastro.GRANJA));
        jbtnNovo.setEnabled((tipoCadastro == TipoCadastro.GALPAO || tipoCadastro == TipoCadastro.GRANJA));
        jbtnSelecao.setEnabled((tipoCadastro == TipoCadastro.GALPAO || tipoCadastro == TipoCadastro.GRANJA));
    }

   /**
    * Habilita os botões de acordo com a flag passada
    * @param habilita
    */
   public void habilitaBotoes(boolean habilita){
        // Switches the same five buttons as verificaHabilitaBotoes but ignores the register type,
        // so passing true enables them even on an empresa screen; the search field and Sair are
        // left as they are.
        jbtnAlterar.setEnabled(habilita);
        jbtnExcluir.setEnabled(habilita);
        jbtnLimpar.setEnabled(habilita);
        jbtnNovo.setEnabled(habilita);
        jbtnSelecao.setEnabled(habilita);
    }

   /**
    * Exibe ou oculta os painéis de acordo com o tipo de cadastro
    */
   private void configuraPaineisVisiveis(){
       // Only the empresa screen shows the type combo; granja shows the granja bar; galpão shows
       // both the granja and galpão bars. The empresa bar is not changed here, so it stays visible
       // for every type.
       jpPainelTipoEmpresa.setVisible(tipoCadastro == TipoCadastro.EMPRESA);
       jpPainelGranjaSelecionada.setVisible((tipoCadastro == TipoCadastro.GRANJA || tipoCadastro == TipoCadastro.GALPAO));
       jpPainelGalapaoSelecionado.setVisible((tipoCadastro == TipoCadastro.GALPAO));
    }

   /**
    * Popula o combobox com os tipos de empresa existente na enumeration TipoEmpresa
    */
   private void inicializaComboTipoEmpresa(){
       // The list comes from TipoEmpresa; an empty list leaves the combo with only the prompt
       // entry.
       List<TipoEmpresa> tipoEmpresaList = TipoEmpresa.getTipoEmpresaList();
       // The cast holds because initComponents installs an empty DefaultComboBoxModel on this
       // combo.
       DefaultComboBoxModel model = (DefaultComboBoxModel)jcmbTipoEmpresa.getModel();
       // The prompt is a plain String at index 0, so the model mixes a String with TipoEmpresa
       // values; whoever reads the selection has to tell the prompt apart from a real type, and a
       // type at combo index i is list element i - 1. Example: with two types, index 0 is the
       // prompt, 1 the first type, 2 the second.
       model.addElement("Selecione o Tipo de Empresa para o cadastro");
       // Items are appended in list order, and the combo is filled for every register type even
       // though its panel is shown only for EMPRESA.
       for (TipoEmpresa tipo : tipoEmpresaList)
           model.addElement(tipo);
    }

   /**
    * Configura o renderizador da tabela, assim como a largura mínima das colunas artificialmente
    */
   public void configuraRendererTabela(){
        // Column indices here are view indices; they line up with the model's because the columns
        // are built from the model and the header forbids dragging them. Being public, it can be
        // run again after the table rebuilds its columns, which drops renderers set on the old
        // column objects.
        TableColumn column = null;
        // Loops over the model's column count but fetches each column from the column model, which
        // assumes the two counts agree, as they do when the table builds its columns from the
        // model; a model with zero columns skips the loop.
        for (int i = 0; i < jtTabelaCadastro.getModel().getColumnCount();i++){
            column = jtTabelaCadastro.getColumnModel().getColumn(i);
            // Every column but the last gets the striped renderer and a 250 pixel minimum; the
            // last gets the selection renderer and a 100 pixel minimum. Example: a 3 column model
            // gives columns 0 and 1 at 250 and column 2 at 100, at least 600 pixels, and a
            // narrower viewport then shows a horizontal scroll bar.
            if(i < (jtTabelaCadastro.getModel().getColumnCount()-1)){
                column.setCellRenderer(new RendererZebrado());
                column.setMinWidth(250);
            }else{
                // A one column model sends its only column here, so it gets the selection renderer
                // rather than the striped one.
                column.setCellRenderer(new RendererSelecao());
                column.setMinWidth(100);
            }
        }
    }

   /**
    * @return the jcmbTipoEmpresa
    */
   public JComboBox getJcmbTipoEmpresa() {
       // The returned combo holds the String prompt at index 0 ahead of the TipoEmpresa entries,
       // so getSelectedItem may return that String.
       return jcmbTipoEmpresa;
   }

   /**
    * @return the jlblEmpresa
    */
   public JLabel getJlblEmpresa() {
       // The label starts with placeholder text; its bar is visible on every register type, so
       // text set through it always shows.
       return jlblEmpresa;
   }

   /**
    * @return the jlblGranja
    */
   public JLabel getJlblGranja() {
       // The granja label sits in a bar hidden on the empresa screen, so changes to it show only
       // for granja and galpão.
       return jlblGranja;
   }

   /**
    * @return the jlblGalpao
    */
   public JLabel getJlblGalpao() {
       // Its bar is visible only on the galpão screen.
       return jlblGalpao;
   }

   /**
    * @return the jrbNome
    */
   public JRadioButton getJrbNome() {
       // jrbNome and jrbSigla share one ButtonGroup, so selecting one clears the other; jrbNome
       // starts selected.
       return jrbNome;
   }

   /**
    * @return the jrbSigla
    */
   public JRadioButton getJrbSigla() {
       return jrbSigla;
   }

   /**
    * @return the jtfPesquisa JTextField com o campo de pesquisa inserido por um usuário pelo sistema
    */
   public JTextField getJtfPesquisa() {
       // Key presses in this field reach the controller's key listener, so its text can be read
       // through this getter while the user types.
       return jtfPesquisa;
   }

   /**
    * @return the jtTabelaCadastro
    */
   public JTable getJtTabelaCadastro() {
       // The table's model is EmpresaTableModel, GranjaTableModel or GalpaoTableModel by register
       // type, so a caller casting getModel has to match the type.
       return jtTabelaCadastro;
   }

   /**
    * @return the jbtnLimpar
    */
   public JButton getJbtnLimpar() {
       // Limpar lives in the radio row rather than the bottom button bar, yet both enabling
       // methods switch it together with the edit buttons.
       return jbtnLimpar;
   }

   /**
    * This method is called from within the constructor to initialize the form.
    * WARNING: Do NOT modify this code. The content of this method is always
    * regenerated by the Form Editor.
    */
   @SuppressWarnings("unchecked")
   // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
   private void initComponents() {

       // The ButtonGroup has no visual part; it only makes the two search radios mutually
       // exclusive.
       bgGrupoPesquisa = new javax.swing.ButtonGroup();
       jpPainelPrincipal = new javax.swing.JPanel();
       jpPainelTitulo = new javax.swing.JPanel();
       jpPainelTipoEmpresa = new javax.swing.JPanel();
       jbtnSelecionar = new javax.swing.JButton();
       jcmbTipoEmpresa = new javax.swing.JComboBox<>();
       jlblTipoEmpresa = new javax.swing.JLabel();
       // The banner and the bottom button bar use the custom PainelVerdeDegrade and MyPanelDegrade
       // classes rather than a plain JPanel.
       jpPainelTituloCadastro = new PainelVerdeDegrade();
       jlblTipoCadastro = new javax.swing.JLabel();
       jpPainelEmpresaGranjaGalpao = new javax.swing.JPanel();
       jpPainelEmpresaSelecionada = new javax.swing.JPanel();
       jlblEmpresaSelecionada = new javax.swing.JLabel();
       jlblEmpresa = new javax.swing.JLabel();
       jpPainelEmpresaGranja = new javax.swing.JPanel();
       jpPainelGranjaSelecionada = new javax.swing.JPanel();
       jlblGranjaSelecionada = new javax.swing.JLabel();
       jlblGranja = new javax.swing.JLabel();
       jpPainelEmpresa = new javax.swing.JPanel();
       jpPainelGalapaoSelecionado = new javax.swing.JPanel();
       jlblGalpaoSelecionado = new javax.swing.JLabel();
       jlblGalpao = new javax.swing.JLabel();
       jpPainelBotoes = new MyPanelDegrade();
       jbtnNovo = new javax.swing.JButton();
       jbtnAlterar = new javax.swing.JButton();
       jbtnExcluir = new javax.swing.JButton();
       jbtnSelecao = new javax.swing.JButton();
       jbtnSair = new javax.swing.JButton();
       jpPainelTabelaPesquisa = new javax.swing.JPanel();
       jpPainelFiltroTabela = new javax.swing.JPanel();
       jpPainelCampoPesquisa = new javax.swing.JPanel();
       jlblPesquisa = new javax.swing.JLabel();
       jtfPesquisa = new javax.swing.JTextField();
       jpPainelRadio = new javax.swing.JPanel();
       jrbNome = new javax.swing.JRadioButton();
       jrbSigla = new javax.swing.JRadioButton();
       jbtnLimpar = new javax.swing.JButton();
       jpPainelTabela = new javax.swing.JPanel();
       jspTabela = new javax.swing.JScrollPane();
       jtTabelaCadastro = new javax.swing.JTable();

       // These four flags give the frame its close, iconify, maximize and resize controls inside
       // the desktop pane.
       setClosable(true);
       setIconifiable(true);
       setMaximizable(true);
       setResizable(true);

       jpPainelPrincipal.setLayout(new java.awt.BorderLayout());

       jpPainelTitulo.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
       jpPainelTitulo.setLayout(new java.awt.BorderLayout());

       jpPainelTipoEmpresa.setLayout(new java.awt.GridBagLayout());

       // Icons are scaled through ManipulaImagens by file name, 20 for buttons and 40 for the
       // banner, which is why that helper must exist before this method runs.
       jbtnSelecionar.setIcon(manipulaImagens.getScaledImage("documento.png", 20));
       jbtnSelecionar.setText("Selecionar Tipo Empresa");
       // One constraints variable is reused, but each component gets a new object so fields set
       // for the previous component do not carry over; GridBagLayout copies the constraints when
       // the component is added.
       java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 2;
       gridBagConstraints.gridy = 0;
       // Weights 10, 80 and 10 across the label, combo and button split extra row width so the
       // combo's cell gets most of it: 100 extra pixels go 10 to the label cell, 80 to the combo
       // and 10 to the button cell.
       gridBagConstraints.weightx = 10.0;
       gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
       jpPainelTipoEmpresa.add(jbtnSelecionar, gridBagConstraints);

       // Starts empty; inicializaComboTipoEmpresa fills it after initComponents returns and relies
       // on it being a DefaultComboBoxModel.
       jcmbTipoEmpresa.setModel(new javax.swing.DefaultComboBoxModel<>());
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 1;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 80.0;
       gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
       jpPainelTipoEmpresa.add(jcmbTipoEmpresa, gridBagConstraints);

       jlblTipoEmpresa.setText("Tipo de Empresa:");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.weightx = 10.0;
       gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
       jpPainelTipoEmpresa.add(jlblTipoEmpresa, gridBagConstraints);

       jpPainelTitulo.add(jpPainelTipoEmpresa, java.awt.BorderLayout.CENTER);

       jpPainelTituloCadastro.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED, java.awt.Color.darkGray, java.awt.Color.orange));
       jpPainelTituloCadastro.setLayout(new java.awt.GridBagLayout());

       jlblTipoCadastro.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.BOLD | java.awt.Font.ITALIC, 18));
       jlblTipoCadastro.setForeground(new java.awt.Color(204, 223, 230));
       jlblTipoCadastro.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       jlblTipoCadastro.setIcon(manipulaImagens.getScaledImage("cadastro.png", 40));
       // Any type other than EMPRESA or GRANJA, null included, falls through to the galpão text.
       jlblTipoCadastro.setText((tipoCadastro == TipoCadastro.EMPRESA ?"Relação de Empresas Cadastradas" : tipoCadastro == TipoCadastro.GRANJA ?"Relação de Granjas Cadastradas":"Relação de Galpões Cadastrados"));
       jlblTipoCadastro.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
       gridBagConstraints.weightx = 100.0;
       gridBagConstraints.weighty = 100.0;
       gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
       jpPainelTituloCadastro.add(jlblTipoCadastro, gridBagConstraints);

       // The banner goes at PAGE_START of the title panel and the tipo-empresa row in its CENTER,
       // so hiding that row leaves only the banner.
       jpPainelTitulo.add(jpPainelTituloCadastro, java.awt.BorderLayout.PAGE_START);

       jpPainelPrincipal.add(jpPainelTitulo, java.awt.BorderLayout.PAGE_START);

       // The screen nests BorderLayout panels: each level puts one selection bar at PAGE_START and
       // the next level in CENTER, empresa bar outermost, then granja, then galpão with the button
       // bar and table inside, so a hidden bar gives its height back to the table.
       jpPainelEmpresaGranjaGalpao.setLayout(new java.awt.BorderLayout());

       jpPainelEmpresaSelecionada.setBackground(new java.awt.Color(67, 98, 155));
       jpPainelEmpresaSelecionada.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
       jpPainelEmpresaSelecionada.setLayout(new java.awt.GridBagLayout());

       jlblEmpresaSelecionada.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
       jlblEmpresaSelecionada.setText("Empresa Selecionada:");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
       gridBagConstraints.weightx = 10.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelEmpresaSelecionada.add(jlblEmpresaSelecionada, gridBagConstraints);

       // The same font is used for the granja and galpão labels below.
       jlblEmpresa.setFont(new java.awt.Font("DejaVu Serif", java.awt.Font.BOLD, 14));
       jlblEmpresa.setForeground(java.awt.Color.orange);
       jlblEmpresa.setText("Nenhuma empresa selecionada...");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 1;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 90.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelEmpresaSelecionada.add(jlblEmpresa, gridBagConstraints);

       jpPainelEmpresaGranjaGalpao.add(jpPainelEmpresaSelecionada, java.awt.BorderLayout.PAGE_START);

       jpPainelEmpresaGranja.setLayout(new java.awt.BorderLayout());

       jpPainelGranjaSelecionada.setBackground(new java.awt.Color(95, 141, 142));
       jpPainelGranjaSelecionada.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
       jpPainelGranjaSelecionada.setLayout(new java.awt.GridBagLayout());

       jlblGranjaSelecionada.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
       jlblGranjaSelecionada.setText("Granja Selecionada:");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
       gridBagConstraints.weightx = 10.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelGranjaSelecionada.add(jlblGranjaSelecionada, gridBagConstraints);

       jlblGranja.setFont(new java.awt.Font("DejaVu Serif", java.awt.Font.BOLD, 14));
       jlblGranja.setForeground(new java.awt.Color(55, 253, 192));
       jlblGranja.setText("Nenhuma granja selecionada...");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 1;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 90.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelGranjaSelecionada.add(jlblGranja, gridBagConstraints);

       jpPainelEmpresaGranja.add(jpPainelGranjaSelecionada, java.awt.BorderLayout.PAGE_START);

       jpPainelEmpresa.setLayout(new java.awt.BorderLayout());

       jpPainelGalapaoSelecionado.setBackground(new java.awt.Color(208, 219, 194));
       jpPainelGalapaoSelecionado.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
       jpPainelGalapaoSelecionado.setLayout(new java.awt.GridBagLayout());

       jlblGalpaoSelecionado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
       jlblGalpaoSelecionado.setText("Galpão Selecionado:");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
       gridBagConstraints.weightx = 10.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelGalapaoSelecionado.add(jlblGalpaoSelecionado, gridBagConstraints);

       jlblGalpao.setFont(new java.awt.Font("DejaVu Serif", java.awt.Font.BOLD, 14));
       jlblGalpao.setForeground(new java.awt.Color(89, 88, 32));
       jlblGalpao.setText("Nenhum galpão selecionado...");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 1;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
       gridBagConstraints.weightx = 90.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelGalapaoSelecionado.add(jlblGalpao, gridBagConstraints);

       jpPainelEmpresa.add(jpPainelGalapaoSelecionado, java.awt.BorderLayout.PAGE_START);

       jpPainelBotoes.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
       jpPainelBotoes.setLayout(new java.awt.GridBagLayout());

       jbtnNovo.setIcon(manipulaImagens.getScaledImage("novo.png", 20));
       jbtnNovo.setText("Novo");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 20.0;
       // The first button has a 60 pixel left inset and Sair below has a 60 pixel right inset,
       // padding both ends of the row; all five buttons weigh 20, so extra width is shared
       // equally.
       gridBagConstraints.insets = new java.awt.Insets(5, 60, 5, 5);
       jpPainelBotoes.add(jbtnNovo, gridBagConstraints);

       jbtnAlterar.setIcon(manipulaImagens.getScaledImage("alterar.png", 20));
       jbtnAlterar.setText("Alterar");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 1;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 20.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelBotoes.add(jbtnAlterar, gridBagConstraints);

       jbtnExcluir.setIcon(manipulaImagens.getScaledImage("delete.png", 20));
       jbtnExcluir.setText("Excluir");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 2;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 20.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelBotoes.add(jbtnExcluir, gridBagConstraints);

       jbtnSelecao.setIcon(manipulaImagens.getScaledImage("selecionar.png", 20));
       jbtnSelecao.setText("Selecionar");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 3;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 20.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelBotoes.add(jbtnSelecao, gridBagConstraints);

       jbtnSair.setIcon(manipulaImagens.getScaledImage("sair.png", 20));
       jbtnSair.setText("Sair");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 4;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 20.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 60);
       jpPainelBotoes.add(jbtnSair, gridBagConstraints);

       jpPainelEmpresa.add(jpPainelBotoes, java.awt.BorderLayout.PAGE_END);

       jpPainelTabelaPesquisa.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
       jpPainelTabelaPesquisa.setLayout(new java.awt.BorderLayout());

       jpPainelFiltroTabela.setBackground(new java.awt.Color(218, 233, 164));
       jpPainelFiltroTabela.setLayout(new java.awt.GridBagLayout());

       jpPainelCampoPesquisa.setBackground(new java.awt.Color(218, 233, 164));
       // Preferred width 0 leaves the width to the GridBag weight, 80 against the radio panel's
       // 20, while the height is held at 40.
       jpPainelCampoPesquisa.setPreferredSize(new java.awt.Dimension(0, 40));
       jpPainelCampoPesquisa.setLayout(new java.awt.GridBagLayout());

       jlblPesquisa.setText("Pesquisa:");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.weightx = 20.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelCampoPesquisa.add(jlblPesquisa, gridBagConstraints);

       // Enabled only for GRANJA or GALPAO; unlike the five buttons, neither enabling method
       // resets it later.
       jtfPesquisa.setEnabled((tipoCadastro == TipoCadastro.GRANJA || tipoCadastro == TipoCadastro.GALPAO));
       jtfPesquisa.setPreferredSize(new java.awt.Dimension(100, 25));
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 1;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 80.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelCampoPesquisa.add(jtfPesquisa, gridBagConstraints);

       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
       gridBagConstraints.weightx = 80.0;
       gridBagConstraints.weighty = 100.0;
       gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
       jpPainelFiltroTabela.add(jpPainelCampoPesquisa, gridBagConstraints);

       jpPainelRadio.setBackground(new java.awt.Color(218, 233, 164));
       jpPainelRadio.setLayout(new java.awt.GridBagLayout());

       jrbNome.setBackground(new java.awt.Color(218, 233, 164));
       bgGrupoPesquisa.add(jrbNome);
       // Name search is the default, so a search mode is selected from the start.
       jrbNome.setSelected(true);
       jrbNome.setText("Busca pelo Nome");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 0;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 40.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelRadio.add(jrbNome, gridBagConstraints);

       jrbSigla.setBackground(new java.awt.Color(218, 233, 164));
       bgGrupoPesquisa.add(jrbSigla);
       jrbSigla.setText("Busca pela Sigla");
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 1;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 40.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelRadio.add(jrbSigla, gridBagConstraints);

       jbtnLimpar.setIcon(manipulaImagens.getScaledImage("limpar.png", 20));
       jbtnLimpar.setText("Limpar");
       // Same rule as the search field; verificaHabilitaBotoes applies the same result again after
       // construction, so the two agree.
       jbtnLimpar.setEnabled((tipoCadastro == TipoCadastro.GRANJA || tipoCadastro == TipoCadastro.GALPAO));
       // No gridx or gridy is set, so both stay RELATIVE and Limpar is placed right after
       // jrbSigla, the previous component added to this panel.
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 20.0;
       gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
       jpPainelRadio.add(jbtnLimpar, gridBagConstraints);

       // The radio panel is column 1 of the filter row, next to the search field panel in column
       // 0, taking 20 of the 100 weight.
       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.gridx = 1;
       gridBagConstraints.gridy = 0;
       gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
       gridBagConstraints.weightx = 20.0;
       gridBagConstraints.weighty = 100.0;
       gridBagConstraints.insets = new java.awt.Insets(1, 1, 1, 1);
       jpPainelFiltroTabela.add(jpPainelRadio, gridBagConstraints);

       jpPainelTabelaPesquisa.add(jpPainelFiltroTabela, java.awt.BorderLayout.PAGE_START);

       jpPainelTabela.setBackground(new java.awt.Color(218, 233, 164));
       jpPainelTabela.setLayout(new java.awt.GridBagLayout());

       // The model follows the same choice as the banner text: EMPRESA and GRANJA get their own
       // models and anything else gets GalpaoTableModel.
       jtTabelaCadastro.setModel(tipoCadastro == TipoCadastro.EMPRESA ? new EmpresaTableModel() : ((tipoCadastro == TipoCadastro.GRANJA ? new GranjaTableModel() : new GalpaoTableModel())));
       // With auto resize off, columns keep their own widths, at least the minimums from
       // configuraRendererTabela, and the scroll pane scrolls sideways instead of squeezing them.
       jtTabelaCadastro.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
       // Blocking header drags keeps view column order equal to model order, which the last-column
       // check in configuraRendererTabela counts on.
       jtTabelaCadastro.getTableHeader().setReorderingAllowed(false);
       jspTabela.setViewportView(jtTabelaCadastro);

       gridBagConstraints = new java.awt.GridBagConstraints();
       gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
       gridBagConstraints.weightx = 100.0;
       gridBagConstraints.weighty = 100.0;
       gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
       jpPainelTabela.add(jspTabela, gridBagConstraints);

       jpPainelTabelaPesquisa.add(jpPainelTabela, java.awt.BorderLayout.CENTER);

       jpPainelEmpresa.add(jpPainelTabelaPesquisa, java.awt.BorderLayout.CENTER);

       jpPainelEmpresaGranja.add(jpPainelEmpresa, java.awt.BorderLayout.CENTER);

       jpPainelEmpresaGranjaGalpao.add(jpPainelEmpresaGranja, java.awt.BorderLayout.CENTER);

       jpPainelPrincipal.add(jpPainelEmpresaGranjaGalpao, java.awt.BorderLayout.CENTER);

       getContentPane().add(jpPainelPrincipal, java.awt.BorderLayout.CENTER);

       // Starting size, 785 by 440, at the top left of the parent.
       setBounds(0, 0, 785, 440);
   }// </editor-fold>//GEN-END:initComponents


    /**
     * Set once in the constructor and read by initComponents and by the enabling and visibility
     * methods.
     */
    private TipoCadastro tipoCadastro;

    /**
     * Image helper, used only while initComponents loads icons.
     */
    private ManipulaImagens manipulaImagens;
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgGrupoPesquisa;
    private javax.swing.JButton jbtnAlterar;
    private javax.swing.JButton jbtnExcluir;
    private javax.swing.JButton jbtnLimpar;
    private javax.swing.JButton jbtnNovo;
    private javax.swing.JButton jbtnSair;
    private javax.swing.JButton jbtnSelecao;
    private javax.swing.JButton jbtnSelecionar;
    /**
     * Raw type; its items are the String prompt and the TipoEmpresa values.
     */
    private javax.swing.JComboBox jcmbTipoEmpresa;
    private javax.swing.JLabel jlblEmpresa;
    private javax.swing.JLabel jlblEmpresaSelecionada;
    private javax.swing.JLabel jlblGalpao;
    private javax.swing.JLabel jlblGalpaoSelecionado;
    private javax.swing.JLabel jlblGranja;
    private javax.swing.JLabel jlblGranjaSelecionada;
    private javax.swing.JLabel jlblPesquisa;
    private javax.swing.JLabel jlblTipoCadastro;
    private javax.swing.JLabel jlblTipoEmpresa;
    private javax.swing.JPanel jpPainelBotoes;
    private javax.swing.JPanel jpPainelCampoPesquisa;
    private javax.swing.JPanel jpPainelEmpresa;
    private javax.swing.JPanel jpPainelEmpresaGranja;
    private javax.swing.JPanel jpPainelEmpresaGranjaGalpao;
    private javax.swing.JPanel jpPainelEmpresaSelecionada;
    private javax.swing.JPanel jpPainelFiltroTabela;
    private javax.swing.JPanel jpPainelGalapaoSelecionado;
    private javax.swing.JPanel jpPainelGranjaSelecionada;
    private javax.swing.JPanel jpPainelPrincipal;
    private javax.swing.JPanel jpPainelRadio;
    private javax.swing.JPanel jpPainelTabela;
    private javax.swing.JPanel jpPainelTabelaPesquisa;
    private javax.swing.JPanel jpPainelTipoEmpresa;
    private javax.swing.JPanel jpPainelTitulo;
    private javax.swing.JPanel jpPainelTituloCadastro;
    private javax.swing.JRadioButton jrbNome;
    private javax.swing.JRadioButton jrbSigla;
    private javax.swing.JScrollPane jspTabela;
    private javax.swing.JTable jtTabelaCadastro;
    private javax.swing.JTextField jtfPesquisa;
    // End of variables declaration//GEN-END:variables

}
