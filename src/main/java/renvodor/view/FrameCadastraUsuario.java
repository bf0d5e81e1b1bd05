/*
 * Builds a dialog for registering a user, with name, login, password and password-confirmation
 * fields and Gravar and Cancelar buttons. The constructor must run its three steps in order:
 * initComponents creates every widget, then inicializarControles and
 * defineQuantidadeCaracteresTextFields use those widgets, and would throw NullPointerException if
 * either ran first. Both buttons share a single listener from ControllerUsuario, which tells them
 * apart by action command. That controller receives this dialog and can read the fields through
 * the public getters.
 */
package renvodor.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import renvodor.controller.ControllerUsuario;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.util.FixaQuantidadeCaracteresJTextField;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;

public class FrameCadastraUsuario extends javax.swing.JDialog {

    private JButton jbtnCancelar;
    private JButton jbtnGravar;
    private JLabel jlblLoginUsuario;
    private JLabel jlblNomeUsuario;
    private JLabel jlblSenha;
    private JLabel jlblSenhaConfirma;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTituloCadastro;
    private JPasswordField jpfSenha;
    private JPasswordField jpfSenhaConfirma;
    private JTextField jtfLogin;
    private JTextField jtfNome;

    /**
     * This initializer runs before the constructor body, so the helper already exists when
     * initComponents loads the title and button icons.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * The parent and modal arguments go straight to JDialog. With modal true, setVisible(true)
     * blocks the caller until the dialog closes.
     */
    public FrameCadastraUsuario(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializarControles();
        defineQuantidadeCaracteresTextFields();
    }

    // Método que incializa todas os controles com listeners e demais funções
    private void inicializarControles() {
        // A new controller is built for each dialog and given this instance, so its listener works
        // on these fields. Gravar and Cancelar get the same listener object, and the listener can
        // only tell which button fired from the action command set on each one.
        ControllerUsuario controller = new ControllerUsuario(this);
        jbtnGravar.addActionListener(controller.getListenerCadastraUsuario());
        // The command string comes from the enum, so the controller can compare it with the same
        // constant rather than with the button text.
        jbtnGravar.setActionCommand(ConstantesAcoes.SALVAR_USUARIO.getAcao());
        jbtnCancelar.addActionListener(controller.getListenerCadastraUsuario());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
    }

    // Metodo para definir a quantidade de caracteres que podem ser digitados nos JTextFields
    public void defineQuantidadeCaracteresTextFields() {
        // setDocument replaces each field's model, so any text held in the old document is
        // dropped. This is why it runs once at construction, before the user types. The limits
        // passed are 80 for the name, 45 for the login and 10 for each password field.
        jtfNome.setDocument(new FixaQuantidadeCaracteresJTextField(80));
        jtfLogin.setDocument(new FixaQuantidadeCaracteresJTextField(45));
        jpfSenha.setDocument(new FixaQuantidadeCaracteresJTextField(10));
        jpfSenhaConfirma.setDocument(new FixaQuantidadeCaracteresJTextField(10));
    }

    // Define os getters
    public JPasswordField getJpfSenha() {
        return jpfSenha;
    }
    public JPasswordField getJpfSenhaConfirma() {
        return jpfSenhaConfirma;
    }
    public JTextField getJtfLogin() {
        return jtfLogin;
    }
    public JTextField getJtfNome() {
        return jtfNome;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jpPainelTituloCadastro = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new JPanel();
        jlblNomeUsuario = new JLabel();
        jlblLoginUsuario = new JLabel();
        jlblSenha = new JLabel();
        jlblSenhaConfirma = new JLabel();
        jtfNome = new JTextField();
        jtfLogin = new JTextField();
        jpfSenha = new JPasswordField();
        jpfSenhaConfirma = new JPasswordField();
        jpPainelBotoes = new JPanel();
        jbtnGravar = new JButton();
        jbtnCancelar = new JButton();

        // DISPOSE_ON_CLOSE releases the dialog's window resources when it closes. A later use
        // needs a new instance, which also builds a new controller.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("..::Cadastrar um novo Usuário::..");
        setResizable(false);

        jpPainelTituloCadastro.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("man.png", 40));
        jlblTitulo.setText("Cadastrar um novo Usuário");
        // GridBagLayout copies the constraints when a component is added. Making a fresh
        // GridBagConstraints for each component keeps settings such as fill or anchor from leaking
        // into the next one.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelTituloCadastro.add(jlblTitulo, gridBagConstraints);
        // The dialog's content pane has three regions: the title panel at PAGE_START, the form in
        // CENTER and the buttons in SOUTH.
        getContentPane().add(jpPainelTituloCadastro, java.awt.BorderLayout.PAGE_START);

        // The form is a two-column grid with rows 0 to 3. Labels sit in column 0, anchored EAST so
        // they line up against the fields. Fields sit in column 1, filling horizontally.
        jpPainelCentral.setLayout(new GridBagLayout());

        jlblNomeUsuario.setText("Nome do Usuário:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // Spare width is shared in proportion to weightx. Labels have 10 and fields have 90, so
        // the fields take nine tenths of any extra space.
        gridBagConstraints.weightx = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblNomeUsuario, gridBagConstraints);

        jlblLoginUsuario.setText("Login Usuário:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblLoginUsuario, gridBagConstraints);

        jlblSenha.setText("Senha:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblSenha, gridBagConstraints);

        jlblSenhaConfirma.setText("Confirmação Senha:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 10.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblSenhaConfirma, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 90.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfNome, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 90.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jtfLogin, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 90.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jpfSenha, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 90.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jpfSenhaConfirma, gridBagConstraints);

        getContentPane().add(jpPainelCentral, java.awt.BorderLayout.CENTER);

        // Both buttons have weightx 50 and fill horizontally, so they split the row's width
        // equally. The 20-pixel left and right insets keep them apart from each other and from the
        // edges.
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnGravar.setIcon(manipulaImagens.getScaledImage("ok.png", 20));
        jbtnGravar.setText("Gravar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.insets = new Insets(5, 20, 5, 20);
        jpPainelBotoes.add(jbtnGravar, gridBagConstraints);

        jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 20));
        jbtnCancelar.setText("Cancelar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.insets = new Insets(5, 20, 5, 20);
        jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);

        getContentPane().add(jpPainelBotoes, java.awt.BorderLayout.SOUTH);

        // The dialog gets a fixed 406 by 316 size, and pack is never called. It is centered on the
        // screen: on a 1920 by 1080 screen, x = (1920 - 406) / 2 = 757 and y = (1080 - 316) / 2 =
        // 382. setResizable(false) keeps this size.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-406)/2, (screenSize.height-316)/2, 406, 316);
    }
}
