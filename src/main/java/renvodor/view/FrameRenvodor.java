/*
 * Builds and runs the program's main window: a toolbar of icon buttons at the top, a status bar at
 * the bottom with the system name, the user and a live clock, a desktop pane in the centre, and
 * three menus. The constructor lays out the widgets, starts a clock thread, wires every button and
 * menu item to a controller listener by action command, then starts an inactivity watcher. The
 * mouse-move handler on the desktop pane and the watcher thread share `timeStamp`. After five
 * minutes without movement the watcher turns on the pane's screen protection, and the next
 * movement turns it off. The constructor's call order matters: images before layout, widgets
 * before wiring, and `timeStamp` before the watcher.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu.Separator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;

import renvodor.controller.ControllerPrincipal;
import renvodor.controller.ControllerRelatorios;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PersonalDesktopPane;

/**
 * Main application frame; other code reaches its user label and central desktop pane through the
 * two public getters near the end.
 */
public class FrameRenvodor extends JFrame {

    /**
     * Supplies every toolbar and menu icon, so it must exist before `initComponents` runs.
     */
    private ManipulaImagens manipulaImagens;
    /**
     * Time of the last mouse movement over the desktop pane. The Swing event thread writes it and
     * the watcher thread reads it once a second; `volatile` makes each new write visible to the
     * watcher without locking.
     */
    private volatile Date timeStamp;

    /**
     * Order is required: `manipulaImagens` is used by `initComponents`, `inicializaControles`
     * needs the widgets to exist, and `timeStamp` must be set before `vigiaProtecaoTela` starts
     * reading it.
     */
    public FrameRenvodor() {
        manipulaImagens = new ManipulaImagens();
        initComponents();
        incializaThreadDataHoraTelaPrincipal();
        inicializaControles();
        // Without this assignment the watcher's first pass would call `getTime` on null and throw
        // a `NullPointerException`; it also starts the five-minute count from construction.
        timeStamp = new Date();
        vigiaProtecaoTela();
    }

    /**
     * Creates every widget field, sets frame properties, and places the toolbar at `PAGE_START`,
     * the status bar at `PAGE_END` and the desktop panel at `CENTER` of the content pane, then
     * builds the menu bar. Listeners other than mouse motion are attached later in
     * `inicializaControles`.
     */
    private void initComponents() {

        jpPainelBarraTarefas = new JPanel();
        jbtnCadastroEmpresas = new JButton();
        jbtnCadastroGranjas = new JButton();
        jbtnCadastroGalpao = new JButton();
        jbtnLote = new JButton();
        jbtnSelecao = new JButton();
        jbtnFinanceiro = new JButton();
        jbtnCalculadora = new JButton();
        jbtnSair = new JButton();
        jpPainelBarraStatus = new MyPanelDegrade();
        jlblSistemaRenvodor = new JLabel();
        jlblDataHora = new JLabel();
        jlblUsuarioSistema = new JLabel();
        jpPainelCentral = new JPanel();
        // The pane is built as a `PersonalDesktopPane` with the background image, which is why the
        // code below can cast the `JDesktopPane` field back to that type.
        jdpPainelPrincipal = new PersonalDesktopPane(getImageJDesktopPane());
        jmbBarraMenus = new JMenuBar();
        jmMenuCadastro = new JMenu();
        jmiCadastroEmpresa = new JMenuItem();
        jmiCadastroGranjas = new JMenuItem();
        jmiCadastroGalpao = new JMenuItem();
        jsSeparadorSair = new Separator();
        jmiSair = new JMenuItem();
        jmMenuLancamentos = new JMenu();
        jmiCalculadora = new JMenuItem();
        jmiFinanceiro = new JMenuItem();
        jmiEventosLote = new JMenuItem();
        jsSeparadorCalculadora = new Separator();
        jmiSelecao = new JMenuItem();
        jmMenuRelatorios = new JMenu();
        jmiRelatorioEmpresas = new JMenuItem();
        jmiRelatorioEmpresasTipo = new JMenuItem();
        jmiRelatorioGranja = new JMenuItem();
        jmiRelatorioGalpao = new JMenuItem();
        jmiRelatorioFinanceiro = new JMenuItem();

        // `EXIT_ON_CLOSE` ends the whole JVM, which is also what stops the two endless background
        // threads started by the constructor.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("..::RENVODOR - Sistema de Controle Avícola::..");
        // The frame opens maximised; the 500 by 500 minimum only limits how small it can be
        // dragged once restored.
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/renvodor/imagens/icone_renvodor.png")));
        setMinimumSize(new Dimension(500, 500));


        jpPainelBarraTarefas.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createBevelBorder(BevelBorder.RAISED),
                new SoftBevelBorder(BevelBorder.LOWERED)));
        jpPainelBarraTarefas.setLayout(new GridBagLayout());

        // Toolbar buttons pass size argument 40 to `getScaledImage`; the menu items below pass 24
        // for the same files.
        jbtnCadastroEmpresas.setIcon(manipulaImagens.getScaledImage("empresa.png", 40));
        jbtnCadastroEmpresas.setText("Empresas");
        jbtnCadastroEmpresas.setToolTipText("Cadastro de Empresas");
        jbtnCadastroEmpresas.setFocusable(false);
        // These two settings place the caption under the icon, but `inicializaControles` later
        // clears every toolbar caption, leaving the icon and tooltip.
        jbtnCadastroEmpresas.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnCadastroEmpresas.setVerticalTextPosition(SwingConstants.BOTTOM);
        // A fresh constraints object per component resets every field to its default, so settings
        // such as `weightx` or `anchor` never carry over from the previous button.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jpPainelBarraTarefas.add(jbtnCadastroEmpresas, gridBagConstraints);

        jbtnCadastroGranjas.setIcon(manipulaImagens.getScaledImage("granja.PNG", 40));
        jbtnCadastroGranjas.setText("Granjas");
        jbtnCadastroGranjas.setToolTipText("Cadastro de Granjas");
        jbtnCadastroGranjas.setFocusable(false);
        jbtnCadastroGranjas.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnCadastroGranjas.setVerticalTextPosition(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jpPainelBarraTarefas.add(jbtnCadastroGranjas, gridBagConstraints);

        jbtnCadastroGalpao.setIcon(manipulaImagens.getScaledImage("galpao.PNG", 40));
        jbtnCadastroGalpao.setText("Galpões");
        jbtnCadastroGalpao.setToolTipText("Cadastro de Galpões");
        jbtnCadastroGalpao.setFocusable(false);
        jbtnCadastroGalpao.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnCadastroGalpao.setVerticalTextPosition(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jpPainelBarraTarefas.add(jbtnCadastroGalpao, gridBagConstraints);

        jbtnLote.setIcon(manipulaImagens.getScaledImage("lote.gif", 40));
        jbtnLote.setText("Lotes");
        jbtnLote.setToolTipText("Controle de Lotes");
        jbtnLote.setFocusable(false);
        jbtnLote.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnLote.setVerticalTextPosition(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jpPainelBarraTarefas.add(jbtnLote, gridBagConstraints);

        jbtnSelecao.setIcon(manipulaImagens.getScaledImage("selecao.png", 40));
        jbtnSelecao.setText("Selecao");
        jbtnSelecao.setToolTipText("Visualizar/Alterar Seleção");
        jbtnSelecao.setFocusable(false);
        jbtnSelecao.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnSelecao.setVerticalTextPosition(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jpPainelBarraTarefas.add(jbtnSelecao, gridBagConstraints);

        jbtnFinanceiro.setIcon(manipulaImagens.getScaledImage("financeiro.png", 40));
        jbtnFinanceiro.setText("Financeiro");
        jbtnFinanceiro.setToolTipText("Lançamentos Financeiros");
        jbtnFinanceiro.setFocusable(false);
        jbtnFinanceiro.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnFinanceiro.setVerticalTextPosition(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jpPainelBarraTarefas.add(jbtnFinanceiro, gridBagConstraints);

        jbtnCalculadora.setIcon(manipulaImagens.getScaledImage("calculadora.png", 40));
        jbtnCalculadora.setText("Calculadora");
        jbtnCalculadora.setToolTipText("Calculadora do Sistema Operacional");
        jbtnCalculadora.setFocusable(false);
        jbtnCalculadora.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnCalculadora.setVerticalTextPosition(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jpPainelBarraTarefas.add(jbtnCalculadora, gridBagConstraints);

        jbtnSair.setIcon(manipulaImagens.getScaledImage("sair.png", 40));
        jbtnSair.setText("Sair");
        jbtnSair.setToolTipText("Sair do sistema");
        jbtnSair.setFocusable(false);
        jbtnSair.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnSair.setVerticalTextPosition(SwingConstants.BOTTOM);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        // Only this last cell has horizontal weight, so all spare toolbar width goes to column 7.
        // `WEST` keeps the Sair button next to the others instead of centring it in that wide
        // cell.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        jpPainelBarraTarefas.add(jbtnSair, gridBagConstraints);

        getContentPane().add(jpPainelBarraTarefas, BorderLayout.PAGE_START);


        jpPainelBarraStatus.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createBevelBorder(BevelBorder.RAISED),
                new SoftBevelBorder(BevelBorder.LOWERED)));
        // `BorderLayout` honours only the preferred height at `PAGE_END` and stretches the width,
        // so the zero width is harmless and the bar stays 30 tall.
        jpPainelBarraStatus.setPreferredSize(new Dimension(0, 30));
        jpPainelBarraStatus.setLayout(new GridBagLayout());

        // If this font family is not installed, Java substitutes a default font rather than
        // failing.
        jlblSistemaRenvodor.setFont(new Font("DejaVu Sans", Font.BOLD, 14));
        jlblSistemaRenvodor.setForeground(Color.white);
        jlblSistemaRenvodor.setHorizontalAlignment(SwingConstants.CENTER);
        jlblSistemaRenvodor.setText("Systema de Controle Avícola - RENVODOR");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The weights 40, 30 and 30 of the three status labels split spare width 40:30:30. This
        // label has default `RELATIVE` placement and comes first; the user label is at column 1
        // and the clock at column 2.
        gridBagConstraints.weightx = 40.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBarraStatus.add(jlblSistemaRenvodor, gridBagConstraints);

        jlblDataHora.setFont(new Font("DejaVu Sans", Font.BOLD, 14));
        jlblDataHora.setForeground(Color.white);
        jlblDataHora.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder shown until the clock thread's first update, in the same shape as its
        // `dd/MM/yyyy HH:mm:ss` output.
        jlblDataHora.setText("00/00/0000 00:00:00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 30.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBarraStatus.add(jlblDataHora, gridBagConstraints);

        jlblUsuarioSistema.setFont(new Font("DejaVu Sans", Font.BOLD, 14));
        jlblUsuarioSistema.setForeground(Color.white);
        jlblUsuarioSistema.setHorizontalAlignment(SwingConstants.CENTER);
        // No text is set here; the label stays empty until other code fills it through
        // `getJlblUsuarioSistema`.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 30.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBarraStatus.add(jlblUsuarioSistema, gridBagConstraints);

        getContentPane().add(jpPainelBarraStatus, BorderLayout.PAGE_END);


        jpPainelCentral.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createBevelBorder(BevelBorder.RAISED),
                new SoftBevelBorder(BevelBorder.LOWERED)));
        jpPainelCentral.setLayout(new GridBagLayout());

        // The outside of the outer compound border is null, so the visible border is a 3-pixel
        // line with rounded corners (last argument true) wrapped around a raised bevel.
        jdpPainelPrincipal.setBorder(BorderFactory.createCompoundBorder(
                null, BorderFactory.createCompoundBorder(
                new LineBorder(new Color(113, 76, 2), 3, true),
                BorderFactory.createBevelBorder(BevelBorder.RAISED))));
        // Only mouse motion delivered to this desktop pane counts as activity; key presses, clicks
        // and movement over the toolbar or menus are not watched.
        jdpPainelPrincipal.addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseMoved(MouseEvent evt) {
                jdpPainelPrincipalMouseMoved(evt);
            }
        });
        // `BOTH` fill with nonzero weights makes the desktop pane take the whole central panel
        // minus the 4-pixel insets.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jpPainelCentral.add(jdpPainelPrincipal, gridBagConstraints);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        jmMenuCadastro.setText("Cadastro");

        // The register and tool items use Ctrl plus a letter, while the report items below use
        // Ctrl+Shift. That lets Ctrl+E and Ctrl+Shift+E, or Ctrl+G and Ctrl+Shift+G, open
        // different actions.
        jmiCadastroEmpresa.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
        jmiCadastroEmpresa.setIcon(manipulaImagens.getScaledImage("empresa.png", 24));
        jmiCadastroEmpresa.setText("Cadastro de Empresas");
        jmMenuCadastro.add(jmiCadastroEmpresa);

        jmiCadastroGranjas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK));
        jmiCadastroGranjas.setIcon(manipulaImagens.getScaledImage("granja.PNG", 24));
        jmiCadastroGranjas.setText("Cadastro de Granjas");
        jmMenuCadastro.add(jmiCadastroGranjas);

        jmiCadastroGalpao.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
        jmiCadastroGalpao.setIcon(manipulaImagens.getScaledImage("galpao.PNG", 24));
        jmiCadastroGalpao.setText("Cadastro de Galpões");
        jmMenuCadastro.add(jmiCadastroGalpao);
        jmMenuCadastro.add(jsSeparadorSair);

        jmiSair.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        jmiSair.setIcon(manipulaImagens.getScaledImage("sair.png", 24));
        jmiSair.setText("Sair");
        jmMenuCadastro.add(jmiSair);

        jmbBarraMenus.add(jmMenuCadastro);

        jmMenuLancamentos.setText("Ferramentas");

        jmiCalculadora.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK));
        jmiCalculadora.setIcon(manipulaImagens.getScaledImage("calculadora.png", 24));
        jmiCalculadora.setText("Calculadora");
        jmMenuLancamentos.add(jmiCalculadora);

        jmiFinanceiro.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK));
        jmiFinanceiro.setIcon(manipulaImagens.getScaledImage("financeiro.png", 24));
        jmiFinanceiro.setText("Lançamentos Financeiros");
        jmMenuLancamentos.add(jmiFinanceiro);

        jmiEventosLote.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
        jmiEventosLote.setIcon(manipulaImagens.getScaledImage("lote.gif", 24));
        jmiEventosLote.setText("Lançar Eventos para o Lote");
        jmMenuLancamentos.add(jmiEventosLote);
        jmMenuLancamentos.add(jsSeparadorCalculadora);

        jmiSelecao.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        jmiSelecao.setIcon(manipulaImagens.getScaledImage("selecao.png", 24));
        jmiSelecao.setText("Visualizar / Alterar Seleção");
        jmMenuLancamentos.add(jmiSelecao);

        jmbBarraMenus.add(jmMenuLancamentos);

        jmMenuRelatorios.setText("Relatórios");

        // `CTRL_MASK` and `SHIFT_MASK` are distinct bits, so adding them equals a bitwise OR of
        // both modifiers.
        jmiRelatorioEmpresas.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        jmiRelatorioEmpresas.setText("Relatório de Empresas Cadastradas");
        jmMenuRelatorios.add(jmiRelatorioEmpresas);

        jmiRelatorioEmpresasTipo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        jmiRelatorioEmpresasTipo.setText("Relatório de Empresas por Tipo");
        jmMenuRelatorios.add(jmiRelatorioEmpresasTipo);

        jmiRelatorioGranja.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        jmiRelatorioGranja.setText("Relatório de Granjas Cadastradas");
        jmMenuRelatorios.add(jmiRelatorioGranja);

        jmiRelatorioGalpao.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        jmiRelatorioGalpao.setText("Relatório de Galpões Cadastrados");
        jmMenuRelatorios.add(jmiRelatorioGalpao);

        jmiRelatorioFinanceiro.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK + ActionEvent.SHIFT_MASK));
        jmiRelatorioFinanceiro.setText("Relatório de Lançamentos Financeiros");
        jmMenuRelatorios.add(jmiRelatorioFinanceiro);

        jmbBarraMenus.add(jmMenuRelatorios);

        setJMenuBar(jmbBarraMenus);

    }

    /**
     * Any movement over the pane restarts the five-minute inactivity count and, if protection is
     * showing, ends it at once.
     */
    private void jdpPainelPrincipalMouseMoved(MouseEvent evt) {
        timeStamp = new Date();
        PersonalDesktopPane desktopPane = (PersonalDesktopPane) jdpPainelPrincipal;
        // The flag check makes the call happen only on the change from protected to normal, not on
        // every mouse move.
        if (desktopPane.isProtecaoTela()) {
            desktopPane.finalizaProtecaoTela();
        }
    }

    /**
     * Creates a login window owned by this frame and shows it; the second constructor argument is
     * passed as true.
     */
    public void mostraTelaLogin() {
        FrameLogin login = new FrameLogin(this, true);
        login.setVisible(true);
    }

    /**
     * Starts a thread that polls once a second for inactivity; each call starts another such
     * thread. The loop never exits on its own and ends only when the JVM does.
     */
    public void vigiaProtecaoTela() {
        Thread protecaoTela = new Thread(new Runnable() {

            @Override
            public void run() {
                // Example: if the last move stamped 600000 ms and now reads 900000 ms, the
                // difference is 300000, equal to 60000 * 5, so protection starts. Because of the
                // one-second sleep, it begins at most about a second after the five minutes pass.
                for (;;) {
                    Date agora = new Date();
                    if ((agora.getTime() - timeStamp.getTime()) >= (60000 * 5)) {//tempo minimo de inatividade antes da proteção de tela, em milissegundos (5 min.)
                        PersonalDesktopPane desktopPane = (PersonalDesktopPane) jdpPainelPrincipal;
                        // Checking the flag keeps `iniciaProtecaoTela` from being called again
                        // every second while the user stays idle.
                        if (!desktopPane.isProtecaoTela()) {
                            desktopPane.iniciaProtecaoTela();
                        }
                    }
                    // An interrupt is only logged; the loop carries on, so interrupting this
                    // thread does not stop it.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(FrameRenvodor.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        });
        protecaoTela.start();
    }

    /**
     * Binds toolbar buttons and the first two menus to the principal controller's listener, and
     * report items to the report controller's listener, tagging each source with a
     * `ConstantesAcoes` command. A button and its matching menu item get the same command, so both
     * trigger the same action.
     */
    private void inicializaControles() {
        // Created first because `ControllerPrincipal` receives it as a constructor argument.
        ControllerRelatorios controllerRelatorios = new ControllerRelatorios(this);
        ControllerPrincipal controller = new ControllerPrincipal(this, controllerRelatorios);
        jbtnSair.addActionListener(controller.getListenerPrincipal());
        jbtnSair.setActionCommand(ConstantesAcoes.SAIR_SISTEMA.getAcao());
        // Clearing the caption leaves icon-only toolbar buttons; the tooltip set in
        // `initComponents` remains the only text. Each button below gets the same treatment.
        jbtnSair.setText("");
        jmiSair.addActionListener(controller.getListenerPrincipal());
        jmiSair.setActionCommand(ConstantesAcoes.SAIR_SISTEMA.getAcao());

        jbtnCadastroEmpresas.addActionListener(controller.getListenerPrincipal());
        jbtnCadastroEmpresas.setActionCommand(ConstantesAcoes.CADASTRO_EMPRESA.getAcao());
        jbtnCadastroEmpresas.setText("");
        jmiCadastroEmpresa.addActionListener(controller.getListenerPrincipal());
        jmiCadastroEmpresa.setActionCommand(ConstantesAcoes.CADASTRO_EMPRESA.getAcao());

        jbtnCadastroGranjas.addActionListener(controller.getListenerPrincipal());
        jbtnCadastroGranjas.setActionCommand(ConstantesAcoes.CADASTRO_GRANJA.getAcao());
        jbtnCadastroGranjas.setText("");
        jmiCadastroGranjas.addActionListener(controller.getListenerPrincipal());
        jmiCadastroGranjas.setActionCommand(ConstantesAcoes.CADASTRO_GRANJA.getAcao());

        jbtnCadastroGalpao.addActionListener(controller.getListenerPrincipal());
        jbtnCadastroGalpao.setActionCommand(ConstantesAcoes.CADASTRO_GALPAO.getAcao());
        jbtnCadastroGalpao.setText("");
        jmiCadastroGalpao.addActionListener(controller.getListenerPrincipal());
        jmiCadastroGalpao.setActionCommand(ConstantesAcoes.CADASTRO_GALPAO.getAcao());

        jbtnSelecao.addActionListener(controller.getListenerPrincipal());
        jbtnSelecao.setActionCommand(ConstantesAcoes.ALTERAR_SELECAO.getAcao());
        jbtnSelecao.setText("");

        jmiSelecao.addActionListener(controller.getListenerPrincipal());
        jmiSelecao.setActionCommand(ConstantesAcoes.ALTERAR_SELECAO.getAcao());

        jbtnFinanceiro.addActionListener(controller.getListenerPrincipal());
        jbtnFinanceiro.setActionCommand(ConstantesAcoes.FINANCEIRO.getAcao());
        jbtnFinanceiro.setText("");
        jmiFinanceiro.addActionListener(controller.getListenerPrincipal());
        jmiFinanceiro.setActionCommand(ConstantesAcoes.FINANCEIRO.getAcao());

        jbtnCalculadora.addActionListener(controller.getListenerPrincipal());
        jbtnCalculadora.setActionCommand(ConstantesAcoes.CALCULADORA.getAcao());
        jbtnCalculadora.setText("");
        jmiCalculadora.addActionListener(controller.getListenerPrincipal());
        jmiCalculadora.setActionCommand(ConstantesAcoes.CALCULADORA.getAcao());

        // `jmiEventosLote` and `jbtnLote` both send `LOTE`, even though their texts differ.
        jmiEventosLote.addActionListener(controller.getListenerPrincipal());
        jmiEventosLote.setActionCommand(ConstantesAcoes.LOTE.getAcao());

        jbtnLote.addActionListener(controller.getListenerPrincipal());
        jbtnLote.setActionCommand(ConstantesAcoes.LOTE.getAcao());
        jbtnLote.setText("");

        // Report items have no toolbar counterpart and go only to the report controller's
        // listener.
        jmiRelatorioEmpresas.addActionListener(controllerRelatorios.getListenerRelatorios());
        jmiRelatorioEmpresas.setActionCommand(ConstantesAcoes.RELATORIO_EMPRESAS.getAcao());

        jmiRelatorioEmpresasTipo.addActionListener(controllerRelatorios.getListenerRelatorios());
        jmiRelatorioEmpresasTipo.setActionCommand(ConstantesAcoes.RELATORIO_EMPRESAS_TIPO.getAcao());

        jmiRelatorioGranja.addActionListener(controllerRelatorios.getListenerRelatorios());
        jmiRelatorioGranja.setActionCommand(ConstantesAcoes.RELATORIO_GRANJAS.getAcao());

        jmiRelatorioGalpao.addActionListener(controllerRelatorios.getListenerRelatorios());
        jmiRelatorioGalpao.setActionCommand(ConstantesAcoes.RELATORIO_GALPAO.getAcao());

        jmiRelatorioFinanceiro.addActionListener(controllerRelatorios.getListenerRelatorios());
        jmiRelatorioFinanceiro.setActionCommand(ConstantesAcoes.RELATORIO_FINANCEIRO.getAcao());
    }

    /**
     * Background image drawn by the desktop pane. It is loaded from the classpath under
     * /renvodor/imagens.
     */
    private Image getImageJDesktopPane() {
        // `Toolkit.createImage` returns immediately and loads pixels on demand, so the pane can
        // show the image only after loading completes.
        Image image = Toolkit.getDefaultToolkit().createImage(getClass().getResource("/renvodor/imagens/Logomarca_Avaliacao.png"));
        return image;
    }

    private void incializaThreadDataHoraTelaPrincipal() {//inicia thread de atualizacao da data e hora do sistema operacional
        // Built once outside the loop and used only by the clock thread. `HH` gives a 24-hour
        // clock, and every field is zero-padded to the placeholder's width.
        final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Thread dataHora = new Thread(new Runnable() {

            @Override
            public void run() {
                for (;;) {
                    try {
                        // The label is rewritten about once a second with the current time, so the
                        // display may lag the true second boundary by up to the sleep length.
                        jlblDataHora.setText(formato.format(new Date()));
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(FrameRenvodor.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        });

        dataHora.start();
    }

    /**
     * Gives outside code the status-bar label that shows the user, which `initComponents` leaves
     * blank.
     */
    public JLabel getJlblUsuarioSistema() {
        return jlblUsuarioSistema;
    }

    /**
     * Returns the central pane, whose runtime type is always the `PersonalDesktopPane` created in
     * `initComponents`.
     */
    public JDesktopPane getJdpPainelPrincipal() {
        return jdpPainelPrincipal;
    }
    /**
     * Widget fields, each assigned only in `initComponents` and later wired in
     * `inicializaControles` or read by the getters and background threads.
     */
    private JButton jbtnCadastroEmpresas;
    private JButton jbtnCadastroGalpao;
    private JButton jbtnCadastroGranjas;
    private JButton jbtnCalculadora;
    private JButton jbtnFinanceiro;
    private JButton jbtnLote;
    private JButton jbtnSair;
    private JButton jbtnSelecao;
    private JDesktopPane jdpPainelPrincipal;
    private JLabel jlblDataHora;
    private JLabel jlblSistemaRenvodor;
    private JLabel jlblUsuarioSistema;
    private JMenu jmMenuCadastro;
    private JMenu jmMenuLancamentos;
    private JMenu jmMenuRelatorios;
    private JMenuBar jmbBarraMenus;
    private JMenuItem jmiCadastroEmpresa;
    private JMenuItem jmiCadastroGalpao;
    private JMenuItem jmiCadastroGranjas;
    private JMenuItem jmiCalculadora;
    private JMenuItem jmiEventosLote;
    private JMenuItem jmiFinanceiro;
    private JMenuItem jmiRelatorioEmpresas;
    private JMenuItem jmiRelatorioEmpresasTipo;
    private JMenuItem jmiRelatorioFinanceiro;
    private JMenuItem jmiRelatorioGalpao;
    private JMenuItem jmiRelatorioGranja;
    private JMenuItem jmiSair;
    private JMenuItem jmiSelecao;
    private JPanel jpPainelBarraStatus;
    private JPanel jpPainelBarraTarefas;
    private JPanel jpPainelCentral;
    private Separator jsSeparadorCalculadora;
    private Separator jsSeparadorSair;
}
