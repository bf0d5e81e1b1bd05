/*
 * Builds an internal window where the user enters one manual financial record (a description, an
 * income amount and an expense amount) for a day picked from a fixed month and year. The
 * constructor first builds and lays out every widget, then gives the description field a new
 * document, fills the day list for the given month and finally creates a
 * ControllerLancamentoFinanceiro. One listener object taken from that controller is attached to
 * the three buttons, which it tells apart by action command, and to the two amount fields for key
 * and focus events. The controller reads what was typed back through the public getters. Month and
 * year are shown in read-only fields, so the user can only choose the day.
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
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import renvodor.controller.ControllerFinanceiro;
import renvodor.controller.ControllerLancamentoFinanceiro;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.model.Financeiro;
import renvodor.model.Granja;
import renvodor.util.FixaQuantidadeCaracteresJTextField;
import renvodor.util.ManipulaImagens;
import renvodor.util.ManipulaMeses;
import renvodor.util.MyPanelDegrade;

public class FrameLancamentoFinanceiro extends JInternalFrame
{

	private JButton jbtnCancelar;
	private JButton jbtnLancar;
	private JButton jbtnSair;
	private JComboBox jcmbDia;
	private JLabel jlblDataLancamento;
	private JLabel jlblDeAno;
	private JLabel jlblDeMes;
	private JLabel jlblDescricao;
	private JLabel jlblDespesa;
	private JLabel jlblReceita;
	private JLabel jlblTitulo;
	private JPanel jpPainelBotoes;
	private JPanel jpPainelDataLancamento;
	private JPanel jpPainelLancamento;
	private JPanel jpPainelLancamentos;
	private JPanel jpPainelTitulo;
	private JTextField jtfAno;
	private JTextField jtfDescricao;
	private JTextField jtfDespesa;
	private JTextField jtfMes;
	private JTextField jtfReceita;
	
	/**
	 * Field initializers run before the constructor body, so this helper already exists when
	 * initComponents asks it for the scaled icons.
	 */
	private ManipulaImagens manipulaImagens = new ManipulaImagens();

	/**
	 * Creates new form FrameLancamentoFinanceiro
	 */
	public FrameLancamentoFinanceiro(ControllerFinanceiro controllerFinanceiro,
			Granja granja, Financeiro financeiro, int mes, int ano) 
	{
		// Must run first: every component field is null until initComponents creates it, and each
		// later step in the constructor dereferences those fields.
		initComponents();
		// Swaps the field's model for a FixaQuantidadeCaracteresJTextField document built with
		// 100. The field holds no text yet, so nothing is lost when the old document is replaced.
		this.jtfDescricao.setDocument(new FixaQuantidadeCaracteresJTextField(100));
		
		// The day list is filled before the controller and its listeners exist, so no listener
		// sees the items being added.
		this.inicializaDataLancamento(mes, ano);
		this.inicializaControllers(controllerFinanceiro, granja, financeiro, mes, ano);
	}

	private void inicializaControllers(
			ControllerFinanceiro controllerFinanceiro, Granja granja,
			Financeiro financeiro, int mes, int ano) 
	{
		// One controller per frame. It receives this frame together with the parent controller,
		// the Granja, the Financeiro and the same mes and ano used to build the day list.
		ControllerLancamentoFinanceiro controllerLancandoFinanceiro = new ControllerLancamentoFinanceiro(
				controllerFinanceiro, this, granja, financeiro, mes, ano);
		
		// All three buttons share one listener instance. The action command set on each button is
		// what lets it tell them apart. Note that Lançar sends SALVAR, Cancelar sends CANCELAR and
		// Sair sends FECHAR.
		jbtnCancelar.addActionListener(controllerLancandoFinanceiro.getListenerLancamentoFinanceiro());
		jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
		
		jbtnLancar.addActionListener(controllerLancandoFinanceiro.getListenerLancamentoFinanceiro());
		jbtnLancar.setActionCommand(ConstantesAcoes.SALVAR.getAcao());
		
		jbtnSair.addActionListener(controllerLancandoFinanceiro.getListenerLancamentoFinanceiro());
		jbtnSair.setActionCommand(ConstantesAcoes.FECHAR.getAcao());
		
		// These calls compile only because the object returned by getListenerLancamentoFinanceiro
		// is also a KeyListener and a FocusListener, besides being the ActionListener used for the
		// buttons.
		jtfDespesa.addKeyListener(controllerLancandoFinanceiro.getListenerLancamentoFinanceiro());
		jtfDespesa.addFocusListener(controllerLancandoFinanceiro.getListenerLancamentoFinanceiro());
		
		jtfReceita.addKeyListener(controllerLancandoFinanceiro.getListenerLancamentoFinanceiro());
		jtfReceita.addFocusListener(controllerLancandoFinanceiro.getListenerLancamentoFinanceiro());
	}

	/**
	 * Appends the days 1 through the month length to the combo model as boxed Integers, then shows
	 * the month name and the year. Items are added to whatever the model already holds. The
	 * constructor calls this once, on the empty model created in initComponents.
	 */
	public void inicializaDataLancamento(int mes, int ano) 
	{
		// The cast holds because initComponents installs a DefaultComboBoxModel on jcmbDia.
		// Installing another model type there would make this line throw ClassCastException.
		DefaultComboBoxModel model = (DefaultComboBoxModel) jcmbDia.getModel();
		
		// Worked example: if this returns 30, the loop adds 1, 2, …, 30. A result of 0 or less
		// skips the loop and leaves the combo empty.
		int maxDias = ManipulaMeses.getNumeroDiasMes(mes, ano);
		
		for(int cont = 1; cont <= maxDias; cont++)
		{
			model.addElement(cont);
		}
		
		// Overwrites the placeholder texts "Janeiro" and "2010" that initComponents puts in these
		// fields.
		jtfMes.setText(ManipulaMeses.getMesPorExtenso(mes));
		jtfAno.setText(Integer.toString(ano));
	}

	/**
	 * The getters return the live components, not copies of their values, so a caller can read
	 * them and also change them.
	 */
	public JComboBox getJcmbDia() 
	{
		return jcmbDia;
	}

	public JTextField getJtfDescricao() 
	{
		return jtfDescricao;
	}

	public JTextField getJtfDespesa() 
	{
		return jtfDespesa;
	}

	public JTextField getJtfReceita() 
	{
		return jtfReceita;
	}
	
	/**
	 * Content pane layout: the gradient title panel goes at PAGE_START. jpPainelLancamento fills
	 * the CENTER and stacks three panels inside it: the date strip on top, the description and
	 * amount grid in the middle, and the button row at the bottom.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() 
	{

		jpPainelTitulo = new MyPanelDegrade();
		jlblTitulo = new JLabel();
		jpPainelLancamento = new JPanel();
		jpPainelDataLancamento = new JPanel();
		jlblDataLancamento = new JLabel();
		jcmbDia = new JComboBox<>();
		jlblDeMes = new JLabel();
		jtfMes = new JTextField();
		jlblDeAno = new JLabel();
		jtfAno = new JTextField();
		jpPainelBotoes = new JPanel();
		jbtnLancar = new JButton();
		jbtnCancelar = new JButton();
		jbtnSair = new JButton();
		jpPainelLancamentos = new JPanel();
		jlblDescricao = new JLabel();
		jlblReceita = new JLabel();
		jlblDespesa = new JLabel();
		jtfDescricao = new JTextField();
		jtfReceita = new JTextField();
		jtfDespesa = new JTextField();

		setClosable(true);
		setIconifiable(true);
		setMaximizable(true);
		setResizable(true);
		setTitle("..::Lançamento Financeiro Manual::..");

		jpPainelTitulo.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createBevelBorder(BevelBorder.LOWERED),
				new SoftBevelBorder(BevelBorder.RAISED)));
		jpPainelTitulo.setLayout(new GridBagLayout());

		jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 24)); 
		jlblTitulo.setForeground(Color.white);
		jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
		jlblTitulo.setIcon(manipulaImagens.getScaledImage("financeiro.png", 40));
		jlblTitulo.setText("Lançamento Financeiro Manual");
		jlblTitulo.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Each add receives a fresh GridBagConstraints. GridBagLayout keeps its own copy of the
		// constraints, so replacing the variable afterwards does not affect components already
		// added.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// With a single column, a weightx of 100 gives the title label all of the panel's extra
		// width.
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

		getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

		jpPainelLancamento.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createBevelBorder(BevelBorder.LOWERED),
				new SoftBevelBorder(BevelBorder.RAISED)));
		jpPainelLancamento.setLayout(new BorderLayout());

		jpPainelDataLancamento.setBackground(new Color(188, 195, 210));
		jpPainelDataLancamento.setBorder(BorderFactory
				.createEtchedBorder(EtchedBorder.RAISED));
		jpPainelDataLancamento.setLayout(new GridBagLayout());

		jlblDataLancamento.setText("Data do Lançamento:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(6, 5, 5, 5);
		jpPainelDataLancamento.add(jlblDataLancamento, gridBagConstraints);

		// This is the model that inicializaDataLancamento later casts and fills.
		jcmbDia.setModel(new DefaultComboBoxModel<>());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Row 1 weights are 30/5/30/5/30 for day, "de", month, "de" and year. For example, 100
		// spare pixels are split 30, 5, 30, 5, 30 pixels.
		gridBagConstraints.weightx = 30.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelDataLancamento.add(jcmbDia, gridBagConstraints);

		jlblDeMes.setText("de");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 5.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelDataLancamento.add(jlblDeMes, gridBagConstraints);

		jtfMes.setBackground(new Color(253, 253, 155));
		// Read-only, so the month and year can only come from the constructor arguments.
		jtfMes.setEditable(false);
		jtfMes.setForeground(Color.red);
		jtfMes.setText("Janeiro");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 30.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelDataLancamento.add(jtfMes, gridBagConstraints);

		jlblDeAno.setText("de");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 5.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelDataLancamento.add(jlblDeAno, gridBagConstraints);

		jtfAno.setBackground(new Color(253, 253, 155));
		jtfAno.setEditable(false);
		jtfAno.setForeground(Color.red);
		jtfAno.setText("2010");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 30.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelDataLancamento.add(jtfAno, gridBagConstraints);

		jpPainelLancamento.add(jpPainelDataLancamento,
				java.awt.BorderLayout.PAGE_START);

		jpPainelBotoes.setBackground(new Color(148, 179, 242));
		jpPainelBotoes
				.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		jpPainelBotoes.setLayout(new GridBagLayout());

		// No weights are set in this row, so the three buttons keep their preferred sizes and are
		// centred together in columns 0 to 2.
		jbtnLancar.setIcon(manipulaImagens.getScaledImage("salvar.png", 20));
		jbtnLancar.setText("Lançar");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelBotoes.add(jbtnLancar, gridBagConstraints);

		jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 20));
		jbtnCancelar.setText("Cancelar");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);

		jbtnSair.setIcon(manipulaImagens.getScaledImage("sair.png", 20));
		jbtnSair.setText("Sair");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelBotoes.add(jbtnSair, gridBagConstraints);

		jpPainelLancamento
				.add(jpPainelBotoes, java.awt.BorderLayout.PAGE_END);

		// Labels sit in column 0 aligned EAST, and the fields in column 1 (weightx 100) take all
		// the extra width, so the labels stay right-aligned against their fields.
		jpPainelLancamentos.setBackground(new Color(152, 169, 204));
		jpPainelLancamentos
				.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		jpPainelLancamentos.setLayout(new GridBagLayout());

		jlblDescricao.setText("Descrição:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLancamentos.add(jlblDescricao, gridBagConstraints);

		jlblReceita.setText("Receita R$:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLancamentos.add(jlblReceita, gridBagConstraints);

		jlblDespesa.setText("Despesa R$:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLancamentos.add(jlblDespesa, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLancamentos.add(jtfDescricao, gridBagConstraints);

		jtfReceita.setForeground(Color.blue);
		jtfReceita.setHorizontalAlignment(JTextField.RIGHT);
		// Both amount fields start as "0,00", written with a comma as the decimal separator, and
		// are right-aligned. Income is shown in blue and expense in red.
		jtfReceita.setText("0,00");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLancamentos.add(jtfReceita, gridBagConstraints);

		jtfDespesa.setForeground(Color.red);
		jtfDespesa.setHorizontalAlignment(JTextField.RIGHT);
		jtfDespesa.setText("0,00");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		jpPainelLancamentos.add(jtfDespesa, gridBagConstraints);

		jpPainelLancamento.add(jpPainelLancamentos,
				java.awt.BorderLayout.CENTER);

		getContentPane().add(jpPainelLancamento, java.awt.BorderLayout.CENTER);

		// Places the frame at the top-left of whatever container holds it, at 571×383 pixels.
		setBounds(0, 0, 571, 383);
	}// </editor-fold>//GEN-END:initComponents

}
