/*
 * Builds a Swing internal window for entering the data of a Lote under the granja and galpao that
 * a ControllerLote currently holds. The constructor first creates and lays out every component,
 * then swaps in per-field text documents and an hour mask, then writes the selected granja and
 * galpao into the header labels. Last, it hands itself to a new ControllerCadastroLote, which
 * fills and loads the fields before the buttons, the terminado combo and the peso field are wired
 * to that controller's listener. The window stacks a granja strip, a galpao strip, a two-tab form
 * ("Dados" and "Características") and a Salvar/Sair bar; public getters expose the input fields.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import renvodor.controller.ControllerCadastroLote;
import renvodor.controller.ControllerLote;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.model.Lote;
import renvodor.util.FixaQuantidadeCaracteresJTextField;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;

/**
 * Every component field stays null until initComponents assigns it, and every other method here
 * reads those fields, so nothing may touch them before the constructor's first step has run.
 */
public class FrameCadastroLote extends JInternalFrame
{
    // Imagens
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    public FrameCadastroLote(ControllerLote controllerLotes, Lote lote)
    {
        // Must come first because each later step reads the components it creates; manipulaImagens
        // is already set here, since field initializers run before the constructor body.
        initComponents();
        // Must run before the controller loads any values, because replacing a field's document
        // discards whatever text the old document held.
        defineQuantidadeCaracteresTextField();
        // Also has to precede loading, so that the hour is written into a field that already has
        // its mask.
        defineMascaraHora();
        // The header labels need the granja and galpao to be set on controllerLotes already, or
        // the toString calls inside fail.
        configuraGranjaGalpaoSelecionado(controllerLotes);
        // Runs last, once all components, documents and the mask are in place, so the controller
        // works on the final field setup.
        inicializaControllers(controllerLotes, lote);
    }

    /**
     * Replaces the placeholder texts "Granja Selecionada" and "Galpão Selecionado" from
     * initComponents with the toString of each object; a null from either getter throws
     * NullPointerException and aborts construction of the frame.
     */
    private void configuraGranjaGalpaoSelecionado(ControllerLote controllerLotes)
    {
        // Monstra no painel a granja e o galpao selecionado para novo lote.
        jlblGranjaSelecionada.setText(controllerLotes.getGranja().toString());
        jlblGalpaoSelecionado.setText(controllerLotes.getGalpao().toString());
    }

    /**
     * One controller instance serves every control, and the buttons are told apart only by their
     * action commands. Listeners are attached after inicializaCampos and carregaCampos, so filling
     * jcmbTerminado while loading fires no action into the controller.
     */
    private void inicializaControllers(ControllerLote controllerLotes, Lote lote)
    {
        // The controller gets this frame, so it can reach the input fields through the public
        // getters below, plus the parent ControllerLote and the Lote passed to the constructor.
        ControllerCadastroLote controller = new ControllerCadastroLote(this, controllerLotes, lote);

        controller.inicializaCampos();
        controller.carregaCampos();

        jbtnSair.addActionListener(controller.getListenerCadastroLote());
        // Setting the command after adding the listener is fine, since a button reads its action
        // command only when it fires.
        jbtnSair.setActionCommand(ConstantesAcoes.FECHAR.getAcao());

        jbtnSalvar.addActionListener(controller.getListenerCadastroLote());
        jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR.getAcao());

        // No action command is set for this combo, so its events carry JComboBox's default
        // "comboBoxChanged", which differs from the four button commands unless a ConstantesAcoes
        // value happens to equal it.
        jcmbTerminado.addActionListener(controller.getListenerCadastroLote());

        // The same listener object is registered as a KeyListener here and as an ActionListener
        // above, so its type must implement both interfaces.
        jtfPesoInicial.addKeyListener(controller.getListenerCadastroLote());

        jbtnNovaLinhagem.addActionListener(controller.getListenerCadastroLote());
        // FECHAR, SALVAR, NOVO and EXCLUIR are the four commands the shared listener receives from
        // the buttons; changing any of them here requires matching the controller's handling.
        jbtnNovaLinhagem.setActionCommand(ConstantesAcoes.NOVO.getAcao()); // Chama nova linhagem.

        jbtnRemoverLinhagem.addActionListener(controller.getListenerCadastroLote());
        jbtnRemoverLinhagem.setActionCommand(ConstantesAcoes.EXCLUIR.getAcao()); 
    }

    /**
     * '#' in a MaskFormatter accepts exactly one digit, so an empty field shows "__:__" and typing
     * 0, 7, 3, 0 gives "07:30"; the mask checks only that the characters are digits, so "99:99"
     * also passes.
     */
    public void defineMascaraHora() 
    {
        try 
        {
            // ParseException is thrown only for a malformed mask pattern, which this constant
            // literal is not, so the catch block is effectively unreachable.
            MaskFormatter mascara = new MaskFormatter("##:##");
            mascara.setPlaceholderCharacter('_');
            jftfHoraLote.setFormatterFactory(new DefaultFormatterFactory(mascara));
        } 
        catch (ParseException ex) 
        {
            // On failure the error is only logged; the field keeps its default formatter and the
            // constructor carries on.
            Logger.getLogger(FrameCadastroLote.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Each field gets its own new document built with the given number (200, 45, 15, 5, 5); a
     * document cannot be shared, and calling this again later would leave all five fields empty.
     */
    public void defineQuantidadeCaracteresTextField()
    {
        jtfDescricao.setDocument(new FixaQuantidadeCaracteresJTextField(200));
        jtfReprodutor.setDocument(new FixaQuantidadeCaracteresJTextField(45));
        jtfPesoInicial.setDocument(new FixaQuantidadeCaracteresJTextField(15));
        jtfQuantidadeFemeas.setDocument(new FixaQuantidadeCaracteresJTextField(5));
        jtfQuantidadeMachos.setDocument(new FixaQuantidadeCaracteresJTextField(5));
    }

    /**
     * These getters return the live components rather than copies, so whatever a caller reads or
     * sets appears directly on screen.
     */
    public JComboBox getJcmbIncubadora() {
        return jcmbIncubadora;
    }

    public JComboBox getJcmbLinhagem() {
        return jcmbLinhagem;
    }

    public JComboBox getJcmbTerminado() {
        return jcmbTerminado;
    }

    public JFormattedTextField getJftfDataFim() {
        return jftfDataFim;
    }

    public JFormattedTextField getJftfDataInicio() {
        return jftfDataInicio;
    }

    public JFormattedTextField getJftfDataNascimento() {
        return jftfDataNascimento;
    }

    public JTextField getJtfDescricao() {
        return jtfDescricao;
    }

    public JTextField getJtfPesoInicial() {
        return jtfPesoInicial;
    }

    public JTextField getJtfQuantidadeFemeas() {
        return jtfQuantidadeFemeas;
    }

    public JTextField getJtfQuantidadeMachos() {
        return jtfQuantidadeMachos;
    }

    public JTextField getJtfReprodutor() {
        return jtfReprodutor;
    }

    public JFormattedTextField getJftfHoraLote() {
        return jftfHoraLote;
    }
    
    /**
     * Panels nest as follows: the main panel holds the granja strip at the top and the central
     * panel below it; the central panel holds the galpao strip at the top, the button bar at the
     * bottom and the tabbed form in the middle.
     */
    private void initComponents()
    {
        this.jpPainelPrincipal = new JPanel();
        this.jpPainelGranja = new JPanel();
        this.jlblGranjaSelecionada = new JLabel();
        this.jpPainelCentral = new JPanel();
        this.jpPainelGalpao = new JPanel();
        this.jlblGalpaoSelecionado = new JLabel();
        this.jpPainelBotoes = new MyPanelDegrade();
        this.jbtnSair = new JButton();
        this.jbtnSalvar = new JButton();
        this.jpPainelDados = new JPanel();
        this.jtpLote = new JTabbedPane();
        this.jpPainelDadosLote = new JPanel();
        this.jlblDescricao = new JLabel();
        this.jtfDescricao = new JTextField();
        this.jlblLinhagem = new JLabel();
        this.jcmbLinhagem = new JComboBox<>();
        this.jlblIncubadora = new JLabel();
        this.jcmbIncubadora = new JComboBox<>();
        this.jlblReprodutor = new JLabel();
        this.jtfReprodutor = new JTextField();
        this.jlblDataNascimento = new JLabel();
        this.jftfDataNascimento = new JFormattedTextField();
        this.jftfDataInicio = new JFormattedTextField();
        this.jlblDataInicio = new JLabel();
        this.jbtnNovaLinhagem = new JButton();
        this.jbtnRemoverLinhagem = new JButton();
        this.jlblHoraLote = new JLabel();
        this.jftfHoraLote = new JFormattedTextField();
        this.jpPainelCaracteristicas = new JPanel();
        this.jlblPesoInicial = new JLabel();
        this.jtfPesoInicial = new JTextField();
        this.jlblQuantMachos = new JLabel();
        this.jtfQuantidadeMachos = new JTextField();
        this.jlblQuantidadeFemeas = new JLabel();
        this.jtfQuantidadeFemeas = new JTextField();
        this.jlblTerminado = new JLabel();
        this.jcmbTerminado = new JComboBox<>();
        this.jlblDataFim = new JLabel();
        this.jftfDataFim = new JFormattedTextField();

        //============================================================================================================
        // Configurando a propria Janele Interna.
        //============================================================================================================
        setClosable(true);
        // The window can be closed, iconified, maximized and resized by the user; no default close
        // operation is set here.
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("..::Cadastro de Lotes::..");

        //============================================================================================================
        // Configurando Painel Principal.
        //============================================================================================================
        this.jpPainelPrincipal.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createBevelBorder(BevelBorder.RAISED), 
            BorderFactory.createBevelBorder(BevelBorder.LOWERED))
        );
        // With BorderLayout, the granja strip keeps its preferred height at PAGE_START while the
        // central panel takes all remaining space.
        this.jpPainelPrincipal.setLayout(new BorderLayout());

        //============================================================================================================
        // Configurando Painel para Imagem de Granja.
        //============================================================================================================
        this.jpPainelGranja.setBackground(new Color(149, 203, 170));
        this.jpPainelGranja.setBorder(BorderFactory.createCompoundBorder(
            new SoftBevelBorder(SoftBevelBorder.LOWERED),   
            BorderFactory.createEtchedBorder(EtchedBorder.RAISED))
        );

        // A one-cell GridBag whose weightx 100 and HORIZONTAL fill let the label stretch across
        // the whole width, with its content held to the west.
        this.jpPainelGranja.setLayout(new GridBagLayout());

        // Prepara o label da granja selecionada com sua imagem.
        this.jlblGranjaSelecionada.setFont(new Font("DejaVu Sans", Font.BOLD | Font.ITALIC, 18)); // NOI18N
        this.jlblGranjaSelecionada.setForeground(new Color(197, 17, 17));
        this.jlblGranjaSelecionada.setHorizontalAlignment(SwingConstants.LEFT);
        // Icons come from ManipulaImagens by file name and a size argument;
        // setHorizontalTextPosition(RIGHT) below puts the text to the right of the icon.
        this.jlblGranjaSelecionada.setIcon(this.manipulaImagens.getScaledImage("granja.PNG", 40));
        this.jlblGranjaSelecionada.setText("Granja Selecionada");
        this.jlblGranjaSelecionada.setHorizontalTextPosition(SwingConstants.RIGHT);

        // A fresh GridBagConstraints for each component resets every field to its default, so
        // gridwidth, weightx or fill from one block cannot carry over into the next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelGranja.add(this.jlblGranjaSelecionada, gridBagConstraints);

        // PAGE_START makes the granja strip the topmost row of the window.
        this.jpPainelPrincipal.add(this.jpPainelGranja, BorderLayout.PAGE_START);

        //============================================================================================================
        // Configura o painel central.
        //============================================================================================================
        this.jpPainelCentral.setLayout(new BorderLayout());

        // Configurando o painel de Galpao.
        this.jpPainelGalpao.setBackground(new Color(174, 231, 179));
        this.jpPainelGalpao.setBorder(BorderFactory.createCompoundBorder(
            new SoftBevelBorder(SoftBevelBorder.LOWERED),   
            BorderFactory.createEtchedBorder(EtchedBorder.RAISED))
        );

        // Same one-cell layout as the granja strip, so the galpao label also fills the width and
        // stays left-aligned.
        this.jpPainelGalpao.setLayout(new GridBagLayout());

        this.jlblGalpaoSelecionado.setFont(new Font("DejaVu Sans", Font.BOLD | Font.ITALIC, 18)); // NOI18N
        this.jlblGalpaoSelecionado.setForeground(new Color(101, 23, 23));
        this.jlblGalpaoSelecionado.setHorizontalAlignment(SwingConstants.LEFT);
        this.jlblGalpaoSelecionado.setIcon(this.manipulaImagens.getScaledImage("galpao.PNG", 40));
        this.jlblGalpaoSelecionado.setText("Galpão Selecionado");

        this.jlblGalpaoSelecionado.setHorizontalTextPosition(SwingConstants.RIGHT);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelGalpao.add(this.jlblGalpaoSelecionado, gridBagConstraints);

        // Putting the galpao strip at the top of the central panel stacks it right under the
        // granja strip.
        this.jpPainelCentral.add(this.jpPainelGalpao, BorderLayout.PAGE_START);

        //============================================================================================================
        // Configura o Painel de Botoes no RODAPE.
        //============================================================================================================
        this.jpPainelBotoes.setBorder(BorderFactory.createCompoundBorder(
            new SoftBevelBorder(SoftBevelBorder.LOWERED),   
            BorderFactory.createEtchedBorder(EtchedBorder.RAISED))
        );

        // No component in this bar has a weight, so GridBag keeps the two buttons grouped in the
        // middle of the bar as it widens.
        this.jpPainelBotoes.setLayout(new GridBagLayout());

        this.jbtnSair.setIcon(this.manipulaImagens.getScaledImage("sair.png", 20));
        this.jbtnSair.setText("Sair");

        gridBagConstraints = new GridBagConstraints();
        // Sair is added first, but position comes from gridx, so Salvar (column 0) is shown to the
        // left of Sair (column 1).
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelBotoes.add(this.jbtnSair, gridBagConstraints);

        this.jbtnSalvar.setIcon(this.manipulaImagens.getScaledImage("salvar.png", 20));
        this.jbtnSalvar.setText("Salvar");

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelBotoes.add(this.jbtnSalvar, gridBagConstraints);

        // PAGE_END keeps the button bar at the bottom whatever the window height.
        this.jpPainelCentral.add(this.jpPainelBotoes, BorderLayout.PAGE_END);

        //============================================================================================================
        // Painel com as abas de dados do Lote.
        //============================================================================================================        
        this.jpPainelDados.setBorder(BorderFactory.createCompoundBorder(
            new SoftBevelBorder(SoftBevelBorder.LOWERED),   
            BorderFactory.createEtchedBorder(EtchedBorder.RAISED))
        );
        // This wrapper exists only to give the tabbed pane an inset and a border; its single cell
        // grows in both directions (see the constraints near the end of this method).
        this.jpPainelDados.setLayout(new GridBagLayout());

        //============================================================================================================
        // Grupo de Campos para Identificação do Lote.
        //============================================================================================================
        this.jpPainelDadosLote.setLayout(new GridBagLayout());

        // The "Dados" tab uses column 0 for right-aligned labels and columns 1 to 3 for inputs,
        // with rows 0 to 6 from Descrição down to the hour.
        this.jlblDescricao.setText("Descrição:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jlblDescricao, gridBagConstraints);

        this.jtfDescricao.setBackground(Color.white);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Spanning three columns lines single-width inputs up with the row 1 set of linhagem combo
        // plus the Nova and Excluir buttons.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jtfDescricao, gridBagConstraints);

        this.jlblLinhagem.setText("Linhagem:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jlblLinhagem, gridBagConstraints);

        this.jcmbLinhagem.setBackground(Color.white);
        this.jcmbLinhagem.setModel(new DefaultComboBoxModel<>());
        this.jcmbLinhagem.setName("jcmbLinhagem");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Weights 60, 20 and 20 on row 1 give the linhagem combo the larger share of extra width
        // and the two buttons smaller, equal shares.
        gridBagConstraints.weightx = 60;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jcmbLinhagem, gridBagConstraints);

        this.jlblIncubadora.setText("Incubadora:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jlblIncubadora, gridBagConstraints);

        this.jcmbIncubadora.setBackground(Color.white);
        this.jcmbIncubadora.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jcmbIncubadora, gridBagConstraints);

        this.jlblReprodutor.setText("Reprodutor:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jlblReprodutor, gridBagConstraints);

        this.jtfReprodutor.setBackground(Color.white);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jtfReprodutor, gridBagConstraints);

        this.jlblDataNascimento.setText("Data Nascimento:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jlblDataNascimento, gridBagConstraints);

        this.jftfDataNascimento.setBackground(Color.white);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jftfDataNascimento, gridBagConstraints);

        // The Data Inicio field is added before its label; add order does not matter here because
        // each cell is fixed by gridx and gridy.
        this.jftfDataInicio.setBackground(Color.white);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jftfDataInicio, gridBagConstraints);

        this.jlblDataInicio.setText("Data Inicio:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jlblDataInicio, gridBagConstraints);

        // Nova and Excluir sit in columns 2 and 3 of the linhagem row, next to the combo they act
        // on.
        this.jbtnNovaLinhagem.setIcon(this.manipulaImagens.getScaledImage("novo.png", 20));
        this.jbtnNovaLinhagem.setText("Nova");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 20;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jbtnNovaLinhagem, gridBagConstraints);

        this.jbtnRemoverLinhagem.setIcon(this.manipulaImagens.getScaledImage("delete.png", 20));
        this.jbtnRemoverLinhagem.setText("Excluir");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 20;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jbtnRemoverLinhagem, gridBagConstraints);

        this.jlblHoraLote.setText("Hora Cadastro Lote:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jlblHoraLote, gridBagConstraints);

        // This field gets no background or text here; its "##:##" mask is installed afterwards by
        // defineMascaraHora in the constructor.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelDadosLote.add(this.jftfHoraLote, gridBagConstraints);

        // The first tab added becomes the selected one, so the window opens on "Dados".
        this.jtpLote.addTab("Dados", this.manipulaImagens.getScaledImage("dados.png", 20), this.jpPainelDadosLote);

        //============================================================================================================
        // Grupo de Campos para Caracteristicas do Lote.
        //============================================================================================================
        this.jpPainelCaracteristicas.setLayout(new GridBagLayout());

        this.jlblPesoInicial.setText("Peso Inicial (Kg):");
        gridBagConstraints = new GridBagConstraints();
        // gridx and gridy are left at RELATIVE for this label and the next field, which places
        // them in row 0 at columns 0 and 1, ahead of rows 1 to 4 set explicitly.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jlblPesoInicial, gridBagConstraints);

        this.jtfPesoInicial.setBackground(Color.white);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jtfPesoInicial, gridBagConstraints);

        this.jlblQuantMachos.setText("Quantidade de Machos:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jlblQuantMachos, gridBagConstraints);

        this.jtfQuantidadeMachos.setBackground(Color.white);
        // Each quantity field routes keyTyped to its own private filter further down; the peso
        // field has no filter here and only gets the controller's key listener.
        this.jtfQuantidadeMachos.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt)
            {
                jtfQuantidadeMachosKeyTyped(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jtfQuantidadeMachos, gridBagConstraints);

        this.jlblQuantidadeFemeas.setText("Quantidade Femeas:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jlblQuantidadeFemeas, gridBagConstraints);

        this.jtfQuantidadeFemeas.setBackground(Color.white);
        this.jtfQuantidadeFemeas.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt)
            {
                jtfQuantidadeFemeasKeyTyped(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jtfQuantidadeFemeas, gridBagConstraints);

        this.jlblTerminado.setText("Lote Terminado:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jlblTerminado, gridBagConstraints);

        this.jcmbTerminado.setBackground(Color.white);
        // The combo starts with an empty model; nothing in this class adds items, so its contents
        // come from outside.
        this.jcmbTerminado.setModel(new DefaultComboBoxModel<>());
        // The component name is "jcmbFinalizado", not the field name jcmbTerminado. Code matching
        // on getName() has to use this string.
        this.jcmbTerminado.setName("jcmbFinalizado");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jcmbTerminado, gridBagConstraints);

        this.jlblDataFim.setText("Data Fim Lote:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jlblDataFim, gridBagConstraints);

        this.jftfDataFim.setBackground(Color.white);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        this.jpPainelCaracteristicas.add(this.jftfDataFim, gridBagConstraints);

        // Second tab, placed after "Dados" in the tab strip.
        this.jtpLote.addTab("Características", this.manipulaImagens.getScaledImage("caracteristicas.png", 20), this.jpPainelCaracteristicas);

        gridBagConstraints = new GridBagConstraints();
        // BOTH fill with weights on both axes makes the tabbed pane take every pixel the wrapper
        // gets when the window is resized.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 100;
        gridBagConstraints.weighty = 100;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jpPainelDados.add(this.jtpLote, gridBagConstraints);

        this.jpPainelCentral.add(this.jpPainelDados, BorderLayout.CENTER);
        this.jpPainelPrincipal.add(this.jpPainelCentral, BorderLayout.CENTER);

        // JInternalFrame's content pane uses BorderLayout, so CENTER lets the main panel fill the
        // frame; nothing here calls pack, setSize or setVisible, leaving size and visibility to
        // the code that creates the frame.
        getContentPane().add(this.jpPainelPrincipal, BorderLayout.CENTER);
    }

    /**
     * Any typed character that is not a digit is replaced by '\0', which the text field does not
     * insert; typing "1a2" leaves "12", and '-' or '.' are dropped the same way. Character.isDigit
     * also accepts non-ASCII Unicode digits.
     */
    private void jtfQuantidadeMachosKeyTyped(KeyEvent evt)
    {
        char digito = evt.getKeyChar();
        if (!Character.isDigit(digito)) {
            evt.setKeyChar('\0');
        }
    }

    /**
     * Same rule as the machos filter, applied to the femeas field.
     */
    private void jtfQuantidadeFemeasKeyTyped(KeyEvent evt)
    {
        char digito = evt.getKeyChar();
        if (!Character.isDigit(digito)) {
            evt.setKeyChar('\0');
        }
    }

    // Variaveis de aplicação da classe.
    private JButton jbtnNovaLinhagem;
    private JButton jbtnRemoverLinhagem;
    private JButton jbtnSair;
    private JButton jbtnSalvar;
    /**
     * The combo fields use the raw JComboBox type even though they are created with a diamond, so
     * any kind of item can be added to them without a type error.
     */
    private JComboBox jcmbIncubadora;
    private JComboBox jcmbLinhagem;
    private JComboBox jcmbTerminado;
    private JFormattedTextField jftfDataFim;
    private JFormattedTextField jftfDataInicio;
    private JFormattedTextField jftfDataNascimento;
    /**
     * The only field given a formatter in this class; the three date fields receive none here.
     */
    private JFormattedTextField jftfHoraLote;
    private JLabel jlblDataFim;
    private JLabel jlblDataInicio;
    private JLabel jlblDataNascimento;
    private JLabel jlblDescricao;
    /**
     * Both header labels are written twice: with placeholder text in initComponents and then with
     * the controller's granja and galpao.
     */
    private JLabel jlblGalpaoSelecionado;
    private JLabel jlblGranjaSelecionada;
    private JLabel jlblHoraLote;
    private JLabel jlblIncubadora;
    private JLabel jlblLinhagem;
    private JLabel jlblPesoInicial;
    private JLabel jlblQuantMachos;
    private JLabel jlblQuantidadeFemeas;
    private JLabel jlblReprodutor;
    private JLabel jlblTerminado;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCaracteristicas;
    private JPanel jpPainelCentral;
    private JPanel jpPainelDados;
    private JPanel jpPainelDadosLote;
    private JPanel jpPainelGalpao;
    private JPanel jpPainelGranja;
    private JPanel jpPainelPrincipal;
    private JTextField jtfDescricao;
    private JTextField jtfPesoInicial;
    private JTextField jtfQuantidadeFemeas;
    private JTextField jtfQuantidadeMachos;
    private JTextField jtfReprodutor;
    /**
     * Holds the two tabs, "Dados" at index 0 and "Características" at index 1.
     */
    private JTabbedPane jtpLote;
}
