/*
 * Shows a borderless login dialog, centred on the screen, that asks for a login and a password.
 * The constructor builds the widgets, then passes the parent frame to inicializaControles. That
 * method creates one ControllerLogin and attaches its listener to the Logar and Cancelar buttons,
 * which it tells apart by action command. The same listener goes on the "Ainda não sou cadastrado"
 * label, which it identifies by component name, because mouse events carry no action command. The
 * controller reads the typed values through the two getters.
 */
package renvodor.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

import renvodor.controller.ControllerLogin;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.util.FixaQuantidadeCaracteresJTextField;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;

public class FrameLogin extends JDialog
{

	private JButton jbtnCancelar;
	private JButton jbtnLogar;
	private JLabel jlblCadastroUsuario;
	private JLabel jlblLogin;
	private JLabel jlblNomeLogin;
	private JLabel jlblSenha;
	private JPanel jpPainelBotoes;
	private JPanel jpPainelLogin;
	private JPanel jpPainelTitulo;
	private JPasswordField jpfSenha;
	private JTextField jtfLogin;
	
	private ManipulaImagens manipulaImagens = new ManipulaImagens();

	/**
	 * Creates new form FrameLogin
	 */
	public FrameLogin(Frame parent, boolean modal)
	{
		// When modal is true, making this dialog visible blocks the calling code until the dialog
		// is disposed.
		super(parent, modal);
		// inicializaControles dereferences the button, label and field fields, which are null
		// until this call creates them.
		initComponents();
		// The parent must be a FrameRenvodor; any other Frame type makes this cast throw
		// ClassCastException.
		inicializaControles((FrameRenvodor) parent);
	}
	
	private void inicializaControles(FrameRenvodor renvodor) 
	{
		// Controller de Login
		ControllerLogin controller = new ControllerLogin(this, renvodor);
		
		// Adiciona actionListener, e actionCommand ao botao Logar
		jbtnLogar.addActionListener(controller.getListenerLogin());
		jbtnLogar.setActionCommand(ConstantesAcoes.LOGAR.getAcao());
		
		// Adiciona actionListener, e actionCommand ao botao Cancelar
		jbtnCancelar.addActionListener(controller.getListenerLogin());
		jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
		
		// Adiciona mouseListener, e nome ao rotulo para cadastrar
		// um usuario no sistema
		jlblCadastroUsuario.addMouseListener(controller.getListenerLogin());
		// The label has no action command property, so this name is the only identifier set on it
		// for the shared listener.
		jlblCadastroUsuario.setName(ConstantesAcoes.CADASTRAR_USUARIO.getAcao());
		
		// Restringe a quantidade de caracteres
		jtfLogin.setDocument(new FixaQuantidadeCaracteresJTextField(45));
		// Both documents are replaced while the fields are still empty, so no typed text is
		// dropped. Login gets a document built with 45 and the password field one built with 10.
		jpfSenha.setDocument(new FixaQuantidadeCaracteresJTextField(10));
	}

	/**
	 * Returns the field itself. A JPasswordField gives its content as a char array through
	 * getPassword.
	 */
	public JPasswordField getJpfSenha() 
	{
		return jpfSenha;
	}

	public JTextField getJtfLogin() 
	{
		return jtfLogin;
	}

	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() 
	{

		jpPainelTitulo = new MyPanelDegrade();
		jlblLogin = new JLabel();
		jpPainelLogin = new JPanel();
		jlblNomeLogin = new JLabel();
		jtfLogin = new JTextField();
		jlblSenha = new JLabel();
		jpfSenha = new JPasswordField();
		jlblCadastroUsuario = new JLabel();
		jpPainelBotoes = new JPanel();
		jbtnLogar = new JButton();
		jbtnCancelar = new JButton();

		// setUndecorated is only allowed before the dialog becomes displayable, so it has to run
		// here, before any pack or show. With no title bar there is no window close button, and
		// DISPOSE_ON_CLOSE covers only close requests that arrive in other ways.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setResizable(false);
		setUndecorated(true);

		jpPainelTitulo.setBorder(BorderFactory.createCompoundBorder(
				new LineBorder(new Color(0, 255, 255), 3, true),
				BorderFactory.createBevelBorder(BevelBorder.LOWERED)));
		jpPainelTitulo.setLayout(new GridBagLayout());

		jlblLogin.setFont(new Font("DejaVu Sans", Font.PLAIN, 18)); 
		jlblLogin.setForeground(Color.white);
		jlblLogin.setIcon(manipulaImagens.getScaledImage("login.png", 50));
		jlblLogin.setText("Login do Sistema RENVODOR");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelTitulo.add(jlblLogin, gridBagConstraints);

		getContentPane().add(jpPainelTitulo, java.awt.BorderLayout.PAGE_START);

		jpPainelLogin.setBackground(new Color(180, 187, 200));
		jpPainelLogin
				.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jpPainelLogin.setLayout(new GridBagLayout());

		jlblNomeLogin.setText("Login:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// Weights 10 and 90 split extra width 1:9. For example, 100 spare pixels give 10 to the
		// label column and 90 to the field column.
		gridBagConstraints.weightx = 10.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLogin.add(jlblNomeLogin, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 90.0;
		// The right inset of 20 keeps both input fields away from the panel's right edge.
		gridBagConstraints.insets = new Insets(5, 5, 5, 20);
		jpPainelLogin.add(jtfLogin, gridBagConstraints);

		jlblSenha.setText("Senha:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.weightx = 10.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLogin.add(jlblSenha, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 90.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 20);
		jpPainelLogin.add(jpfSenha, gridBagConstraints);

		jlblCadastroUsuario.setFont(new Font("DejaVu Sans", Font.PLAIN, 18)); 
		jlblCadastroUsuario.setForeground(new Color(33, 54, 191));
		jlblCadastroUsuario.setText("Ainda não sou cadastrado");
		// The hand cursor is the only visual sign that this label reacts to clicks.
		jlblCadastroUsuario.setCursor(new Cursor(Cursor.HAND_CURSOR));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// The label is added before the button panel but goes to gridy 3, below the buttons at
		// gridy 2. Grid position, not the order of adds, sets its place.
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLogin.add(jlblCadastroUsuario, gridBagConstraints);

		// Preferred width 0 and height 30. The actual width comes from the HORIZONTAL fill below.
		// GridLayout(1, 0) puts both buttons in a single row with equal widths.
		jpPainelBotoes.setPreferredSize(new Dimension(0, 30));
		jpPainelBotoes.setLayout(new GridLayout(1, 0));

		jbtnLogar.setIcon(manipulaImagens.getScaledImage("ok.png", 24));
		jbtnLogar.setText("Logar");
		jpPainelBotoes.add(jbtnLogar);

		jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 24));
		jbtnCancelar.setText("Cancelar");
		jpPainelBotoes.add(jbtnCancelar);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.insets = new Insets(15, 30, 15, 30);
		jpPainelLogin.add(jpPainelBotoes, gridBagConstraints);

		getContentPane().add(jpPainelLogin, java.awt.BorderLayout.CENTER);

		// Centres a 478×290 dialog by integer division. On a 1920×1080 screen, x = (1920−478)/2 =
		// 721 and y = (1080−290)/2 = 395.
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((dimension.width - 478) / 2, (dimension.height - 290) / 2, 478, 290);
	}// </editor-fold>//GEN-END:initComponents
}
