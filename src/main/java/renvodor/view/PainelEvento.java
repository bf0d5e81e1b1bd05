/*
 * Builds a Swing panel that shows one date on the left, as a large day label, a month label and
 * four stacked year-digit labels, and a list of a lot's events with Novo, Alterar and Excluir
 * buttons on the right. The constructor first creates and lays out every component, then hands the
 * panel and its arguments to ControllerPainelEvento, which fills the date labels, prepares the
 * panel and supplies the listener the buttons use. The getters expose the list and the date labels
 * so code outside this class can change their contents after construction. Each button carries an
 * action command from ConstantesAcoes, so a listener can tell which one was pressed.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import renvodor.controller.ControllerPainelEvento;
import renvodor.dao.EventoJpaController;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.model.Empresa;
import renvodor.model.Granja;
import renvodor.model.Lote;
import renvodor.util.ListRendererEventos;
import renvodor.util.ManipulaImagens;

/**
 * 
 * Classe responsavel por dar suporte a visualizacao da lista de evento no lote e tambem facilitar
 * a escolha da data a ser pesquisada.
 * 
 */
public class PainelEvento extends JPanel
{
	
	private JButton jbtnAlterar;
	private JButton jbtnExcluir;
	private JButton jbtnNovoEvento;
	private JList jlListaEventos;
	private JLabel jlblAnoCentena;
	private JLabel jlblAnoDezena;
	private JLabel jlblAnoMilhar;
	private JLabel jlblAnoUnidade;
	private JLabel jlblDia;
	private JLabel jlblEventos;
	private JLabel jlblMes;
	private JPanel jpPainelAno;
	private JPanel jpPainelBotoes;
	private JPanel jpPainelCentral;
	private JPanel jpPainelData;
	private JPanel jpPainelDia;
	private JPanel jpPainelListaEvento;
	private JPanel jpPainelListaEventos;
	private JPanel jpPainelMes;
	private JScrollPane jspListaEventos;
	/**
	 * Loads the three button icons in initComponents, each scaled with a size argument of 20.
	 */
	private ManipulaImagens manipulaImagens = new ManipulaImagens();
	private EventoJpaController dao;

	/**
	 * Construtor da classe.
	 *
	 */
	public PainelEvento( Date dataEvento, Lote loteEvento, EventoJpaController dao, final JDesktopPane jdpPrincipal, Granja granja, Empresa empresa )
	{
		// Must run before inicializaController: the controller configures the labels and the three
		// buttons receive listeners, and none of those components exist until initComponents has
		// created them.
		initComponents();
		inicializaController( dataEvento, loteEvento, dao, jdpPrincipal, granja, empresa );
	}

	/**
	 * Cria o controller do painel e registra seus listeners nos botoes.
	 */
	private void inicializaController( Date dataEvento, Lote loteEvento, EventoJpaController dao, JDesktopPane jdpPrincipal, Granja granja, Empresa empresa )
	{
		// The controller gets this panel and every constructor argument; it is a local variable,
		// so the panel keeps no field pointing to it.
		ControllerPainelEvento controller = new ControllerPainelEvento( this, dataEvento, loteEvento, dao, jdpPrincipal, granja, empresa );

		// Runs once, after all components exist; configuraLabelsData comes before
		// configuraPainelEvento, matching the order the date labels and the event panel are set up
		// in.
		controller.configuraLabelsData();
		controller.configuraPainelEvento();
		
		// Each button gets the listener returned by getListenerPainelEvento plus its own command
		// string, so the handler can distinguish Novo, Alterar and Excluir by the command rather
		// than by the source component.
		jbtnNovoEvento.addActionListener( controller.getListenerPainelEvento() );
		jbtnNovoEvento.setActionCommand( ConstantesAcoes.NOVO.getAcao() );
		
		jbtnAlterar.addActionListener( controller.getListenerPainelEvento() );
		jbtnAlterar.setActionCommand( ConstantesAcoes.ALTERAR.getAcao() );
		
		jbtnExcluir.addActionListener( controller.getListenerPainelEvento() );
		jbtnExcluir.setActionCommand( ConstantesAcoes.EXCLUIR.getAcao() );
	}

	/**
	 * Retorna a lista de evento do lote.
	 *
	 * @return lista de evento do lote.
	 */
	public JList getJlListaEventos()
	{
		// The returned list was given an empty DefaultListModel and a ListRendererEventos renderer
		// in initComponents, so a caller can cast its model to DefaultListModel to add or remove
		// events.
		return jlListaEventos;
	}

	/**
	 * Configura a lista de evento do lote no painel, para utilizacao externa.
	 *
	 * @param jlListaEventos objeto lista de evento do lote.
	 */
	public void setJlListaEventos( JList jlListaEventos )
	{
		// Only the field is reassigned here; nothing is added to or removed from the layout.
		this.jlListaEventos = jlListaEventos;
	}

	/**
	 * Retorna o numero das centenas do ano do calendario.
	 *
	 * @return numero das centenas do ano do calendario.
	 */
	public JLabel getJlblAnoCentena()
	{
		// The year is shown one digit per label, stacked top to bottom as thousands, hundreds,
		// tens and units; the initial texts "2", "0", "1", "0" read as 2010.
		return jlblAnoCentena;
	}

	/**
	 * Configura o label do numero das centenas do ano do calendario.
	 *
	 * @param jlblAnoCentena numero das centenas do ano do calendario.
	 */
	public void setJlblAnoCentena( JLabel jlblAnoCentena )
	{
		this.jlblAnoCentena = jlblAnoCentena;
	}

	/**
	 * Retorna o numero das dezenas do ano do calendario.
	 *
	 * @return numero das dezenas do ano do calendario.
	 */
	public JLabel getJlblAnoDezena()
	{
		return jlblAnoDezena;
	}

	/**
	 * Configura o label do numero das dezenas do ano do calendario.
	 *
	 * @param jlblAnoDezena numero das dezenas do ano do calendario.
	 */
	public void setJlblAnoDezena( JLabel jlblAnoDezena )
	{
		this.jlblAnoDezena = jlblAnoDezena;
	}

	/**
	 * Retorna o numero dos milhares do ano do calendario.
	 *
	 * @return numero das milhares do ano do calendario.
	 */
	public JLabel getJlblAnoMilhar()
	{
		return jlblAnoMilhar;
	}

	/**
	 * Configura o label do numero dos milhares do ano do calendario.
	 *
	 * @param jlblAnoMilhar numero das milhares do ano do calendario.
	 */
	public void setJlblAnoMilhar( JLabel jlblAnoMilhar )
	{
		this.jlblAnoMilhar = jlblAnoMilhar;
	}

	/**
	 * Retorna o numero das unidades do ano do calendario.
	 *
	 * @return numero das unidades do ano do calendario.
	 */
	public JLabel getJlblAnoUnidade()
	{
		return jlblAnoUnidade;
	}

	/**
	 * Configura o label do numero das unidades do ano do calendario.
	 *
	 * @param jlblAnoUnidade numero das unidades do ano do calendario.
	 */
	public void setJlblAnoUnidade( JLabel jlblAnoUnidade )
	{
		this.jlblAnoUnidade = jlblAnoUnidade;
	}

	/**
	 * Retorna o dia do calendario.
	 *
	 * @return dia do calendario.
	 */
	public JLabel getJlblDia()
	{
		// Starts as "01" in a 48-point bold font, the largest text in the date block.
		return jlblDia;
	}

	/**
	 * Configura o label do dia do calendario.
	 *
	 * @param jlblDia nome do dia do calendario.
	 */
	public void setJlblDia( JLabel jlblDia )
	{
		this.jlblDia = jlblDia;
	}

	/**
	 * Retorna o mes do calendario.
	 *
	 * @return mes do calendario.
	 */
	public JLabel getJlblMes()
	{
		// Starts as "Dezembro" until other code sets the month text.
		return jlblMes;
	}

	/**
	 * Configura o nome do mes do calendario.
	 *
	 * @param jlblMes mes do calendario.
	 */
	public void setJlblMes( JLabel jlblMes )
	{
		this.jlblMes = jlblMes;
	}

	/**
	 * Cria e posiciona os componentes do painel.
	 */
	private void initComponents()
	{

		// Every component is created before any is configured, because later steps add children to
		// parents and both must already exist.
		jpPainelCentral = new JPanel();
		jpPainelData = new JPanel();
		jpPainelDia = new JPanel();
		jlblDia = new JLabel();
		jpPainelMes = new JPanel();
		jlblMes = new JLabel();
		jpPainelAno = new JPanel();
		jlblAnoMilhar = new JLabel();
		jlblAnoCentena = new JLabel();
		jlblAnoDezena = new JLabel();
		jlblAnoUnidade = new JLabel();
		jpPainelListaEvento = new JPanel();
		jpPainelListaEventos = new JPanel();
		jspListaEventos = new JScrollPane();
		jlListaEventos = new JList<>();
		jlblEventos = new JLabel();
		jpPainelBotoes = new JPanel();
		jbtnAlterar = new JButton();
		jbtnExcluir = new JButton();
		jbtnNovoEvento = new JButton();
		// Reused for each add, but reassigned to a fresh GridBagConstraints every time, so no
		// setting from one component carries over to the next.
		GridBagConstraints gridBagConstraints;

		// The colour comes from the current look and feel's defaults; UIDefaults.getColor returns
		// null if the key holds no Color, and a null background makes the panel use its parent's.
		setBackground( UIManager.getDefaults().getColor( "Button.shadow" ) );
		// The titled border sits outside and the raised bevel inside it.
		setBorder( BorderFactory.createCompoundBorder( BorderFactory.createTitledBorder( "Evento no Lote" ), BorderFactory.createBevelBorder( BevelBorder.RAISED ) ) );
		setLayout( new GridBagLayout() );

		jpPainelCentral.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED ), new SoftBevelBorder( SoftBevelBorder.RAISED ) ) );
		jpPainelCentral.setLayout( new BorderLayout() );

		jpPainelData.setBackground( new Color( 171, 192, 235 ) );
		jpPainelData.setBorder( new SoftBevelBorder( BevelBorder.LOWERED ) );
		// BorderLayout uses only the preferred width of a LINE_START child and stretches its
		// height, so the 0 height is ignored and the date block stays 190 pixels wide.
		jpPainelData.setPreferredSize( new Dimension( 190, 0 ) );
		jpPainelData.setLayout( new GridBagLayout() );

		jpPainelDia.setBackground( new Color( 225, 187, 78 ) );
		jpPainelDia.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
		jpPainelDia.setLayout( new BorderLayout() );

		// At 48 points, the text "01" sets this label's initial preferred size.
		jlblDia.setFont( new Font( "DejaVu Sans", Font.BOLD, 48 ) ); // NOI18N
		jlblDia.setForeground( Color.blue );
		jlblDia.setHorizontalAlignment( SwingConstants.CENTER );
		jlblDia.setText( "01" );
		jpPainelDia.add( jlblDia, BorderLayout.CENTER );

		// Day sits at column 0, row 0; with the month at row 1 weighted 20, extra height is split
		// 80:20, so 100 spare pixels give the day 80 and the month 20.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 80.0;
		gridBagConstraints.weighty = 80.0;
		// Top and left insets here plus bottom and left on the month frame the day/month column
		// with no gap between the two.
		gridBagConstraints.insets = new Insets( 10, 7, 0, 0 );
		jpPainelData.add( jpPainelDia, gridBagConstraints );

		jpPainelMes.setBackground( new Color( 192, 234, 99 ) );
		jpPainelMes.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
		jpPainelMes.setLayout( new BorderLayout() );

		jlblMes.setFont( new Font( "DejaVu Sans", Font.BOLD | Font.ITALIC, 16 ) ); // NOI18N
		jlblMes.setForeground( Color.red );
		jlblMes.setHorizontalAlignment( SwingConstants.CENTER );
		jlblMes.setText( "Dezembro" );
		jpPainelMes.add( jlblMes, BorderLayout.CENTER );

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 80.0;
		gridBagConstraints.weighty = 20.0;
		gridBagConstraints.insets = new Insets( 0, 7, 10, 0 );
		jpPainelData.add( jpPainelMes, gridBagConstraints );

		jpPainelAno.setBackground( new Color( 122, 199, 206 ) );
		jpPainelAno.setBorder( BorderFactory.createEtchedBorder( EtchedBorder.RAISED ) );
		jpPainelAno.setLayout( new GridBagLayout() );

		// Its gridx and gridy stay RELATIVE, and as the first child of jpPainelAno it lands at
		// column 0, row 0, above the three labels placed at rows 1 to 3.
		jlblAnoMilhar.setFont( new Font( "DejaVu Sans", Font.PLAIN, 18 ) ); // NOI18N
		jlblAnoMilhar.setForeground( Color.gray );
		jlblAnoMilhar.setHorizontalAlignment( SwingConstants.CENTER );
		jlblAnoMilhar.setText( "2" );
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 100.0;
		// All four digit rows carry weighty 25, so extra height is shared equally among them.
		gridBagConstraints.weighty = 25.0;
		// Only the first digit has a top inset and only the last a bottom inset, giving a 5-pixel
		// margin around the whole column.
		gridBagConstraints.insets = new Insets( 5, 5, 0, 5 );
		jpPainelAno.add( jlblAnoMilhar, gridBagConstraints );

		jlblAnoCentena.setFont( new Font( "DejaVu Sans", Font.PLAIN, 18 ) ); // NOI18N
		jlblAnoCentena.setForeground( Color.gray );
		jlblAnoCentena.setHorizontalAlignment( SwingConstants.CENTER );
		jlblAnoCentena.setText( "0" );
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.weighty = 25.0;
		gridBagConstraints.insets = new Insets( 0, 5, 0, 5 );
		jpPainelAno.add( jlblAnoCentena, gridBagConstraints );

		jlblAnoDezena.setFont( new Font( "DejaVu Sans", Font.PLAIN, 18 ) ); // NOI18N
		jlblAnoDezena.setForeground( Color.gray );
		jlblAnoDezena.setHorizontalAlignment( SwingConstants.CENTER );
		jlblAnoDezena.setText( "1" );
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.weighty = 25.0;
		gridBagConstraints.insets = new Insets( 0, 5, 0, 5 );
		jpPainelAno.add( jlblAnoDezena, gridBagConstraints );

		jlblAnoUnidade.setFont( new Font( "DejaVu Sans", Font.PLAIN, 18 ) ); // NOI18N
		jlblAnoUnidade.setForeground( Color.gray );
		jlblAnoUnidade.setHorizontalAlignment( SwingConstants.CENTER );
		jlblAnoUnidade.setText( "0" );
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.weighty = 25.0;
		gridBagConstraints.insets = new Insets( 0, 5, 5, 5 );
		jpPainelAno.add( jlblAnoUnidade, gridBagConstraints );

		// The year panel takes column 1 and spans rows 0 and 1, so its height covers both the day
		// and the month; column weights 80 and 20 split extra width 4:1 in favour of the day/month
		// column.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 20.0;
		gridBagConstraints.weighty = 100.0;
		gridBagConstraints.insets = new Insets( 10, 0, 10, 12 );
		jpPainelData.add( jpPainelAno, gridBagConstraints );

		// Places the date block on the left of the central panel; the event list takes the CENTER
		// region and so gets all remaining width.
		jpPainelCentral.add( jpPainelData, BorderLayout.LINE_START );

		// Same blue as the date block, so both halves of the central panel share a background.
		jpPainelListaEvento.setBackground( new Color( 171, 192, 235 ) );
		jpPainelListaEvento.setBorder( new SoftBevelBorder( BevelBorder.LOWERED ) );
		jpPainelListaEvento.setLayout( new BorderLayout() );

		jpPainelListaEventos.setBorder( BorderFactory.createEtchedBorder() );
		// Transparent, so the blue of jpPainelListaEvento shows around the list; as a CENTER child
		// its preferred height of 120 is not enforced by BorderLayout.
		jpPainelListaEventos.setOpaque( false );
		jpPainelListaEventos.setPreferredSize( new Dimension( 0, 120 ) );
		jpPainelListaEventos.setLayout( new GridBagLayout() );

		// Starts empty; the list shows nothing until events are put into this model.
		jlListaEventos.setModel( new DefaultListModel<>() );
		// At most one event can be selected at a time.
		jlListaEventos.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		jlListaEventos.setAutoscrolls( false );
		jlListaEventos.setCellRenderer( new ListRendererEventos() );
		jlListaEventos.setDoubleBuffered( true );
		jlListaEventos.setSelectionBackground( new Color( 153, 255, 102 ) );
		// Six rows set the list's preferred viewport height inside the scroll pane.
		jlListaEventos.setVisibleRowCount( 6 );
		jspListaEventos.setViewportView( jlListaEventos );

		// The list sits in row 1 under the title label in row 0; weights 90 and 10 give the list
		// nine tenths of any extra height.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.weighty = 90.0;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		jpPainelListaEventos.add( jspListaEventos, gridBagConstraints );

		jlblEventos.setText( "Rela\u00e7\u00e3o de Eventos:" );
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The title fills only horizontally, so it keeps its natural height while the list below
		// grows.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 100.0;
		gridBagConstraints.weighty = 10.0;
		gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
		jpPainelListaEventos.add( jlblEventos, gridBagConstraints );

		jpPainelListaEvento.add( jpPainelListaEventos, BorderLayout.CENTER );

		jpPainelBotoes.setBorder( BorderFactory.createEtchedBorder() );
		jpPainelBotoes.setOpaque( false );
		// In the SOUTH region BorderLayout honours this 45-pixel preferred height and stretches
		// the width.
		jpPainelBotoes.setPreferredSize( new Dimension( 0, 45 ) );
		jpPainelBotoes.setLayout( new GridBagLayout() );

		// Icon files are named by string and scaled by ManipulaImagens with a size argument of 20,
		// the same for all three buttons.
		jbtnAlterar.setIcon( manipulaImagens.getScaledImage( "alterar.png", 20 ) );
			jbtnAlterar.setText( "Alterar" );
			gridBagConstraints = new GridBagConstraints();
			// Screen order comes from gridx, not from the order of add calls: Novo is at column 0,
			// Alterar at 1 and Excluir at 2.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			// Equal weights of 33.33 split extra width evenly, so the three buttons grow to the
			// same width.
			gridBagConstraints.weightx = 33.33;
			gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
			jpPainelBotoes.add( jbtnAlterar, gridBagConstraints );

			jbtnExcluir.setIcon( manipulaImagens.getScaledImage( "delete.png", 20 ) );
			jbtnExcluir.setText( "Excluir" );
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			// With fill HORIZONTAL and weighty left at 0, this NORTH anchor, like the SOUTH one on
			// Novo, moves a button within its row only if that row is taller than the button.
			gridBagConstraints.anchor = GridBagConstraints.NORTH;
			gridBagConstraints.weightx = 33.33;
			gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
			jpPainelBotoes.add( jbtnExcluir, gridBagConstraints );

			jbtnNovoEvento.setIcon( manipulaImagens.getScaledImage( "novo.png", 20 ) );
			jbtnNovoEvento.setText( "Novo" );
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = GridBagConstraints.SOUTH;
			gridBagConstraints.weightx = 33.33;
			gridBagConstraints.insets = new Insets( 5, 5, 5, 5 );
			jpPainelBotoes.add( jbtnNovoEvento, gridBagConstraints );

			jpPainelListaEvento.add( jpPainelBotoes, BorderLayout.SOUTH );

			jpPainelCentral.add( jpPainelListaEvento, BorderLayout.CENTER );

			// The central panel is the only child of this panel; full weights and BOTH fill make
			// it take all space inside an 8-pixel margin.
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 100.0;
			gridBagConstraints.weighty = 100.0;
			gridBagConstraints.insets = new Insets( 8, 8, 8, 8 );
			add( jpPainelCentral, gridBagConstraints );

	}
}
