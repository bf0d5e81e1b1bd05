/*
 * Builds the modal dialog where the user picks an Avícola Empresa, one of its Granjas and a date
 * range before printing the financial-entries report. The constructor lays out the components,
 * installs the dd/MM/yyyy masks, and fills the Empresa combo from the DAO with a prompt String
 * first. Only then does it attach the shared listener from ControllerRelatorios and center the
 * dialog. Both combos and both buttons feed that one listener. The buttons carry action commands,
 * and the combos carry component names. The getters expose the combos, the date fields and
 * Imprimir so the controller can read them and enable them.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import renvodor.controller.ControllerRelatorios;
import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

/**
 * Diálogo modal que pede a Empresa, a Granja e o período do Relatório de Lançamentos Financeiros.
 */
public class FrameRelatorioFinanceiro extends JDialog {

    private JButton jbtnCancelar;
    private JButton jbtnImprimir;
    /**
     * The items are a prompt String at index 0 followed by Empresa objects, so the selected item
     * is not always an Empresa.
     */
    private JComboBox jcmbEmpresa;
    private JComboBox jcmbGranja;
    private JFormattedTextField jftfDataFinal;
    private JFormattedTextField jftfDataInicial;
    private JLabel jlblDataFinal;
    private JLabel jlblDataInicial;
    private JLabel jlblEmpresa;
    private JLabel jlblGranja;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelTitulo;
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * The dialog fills its own Empresa combo; the Granja combo is filled by the controller when an
     * Empresa is chosen. The dates and Imprimir stay disabled until a Granja is chosen.
     */
    public FrameRelatorioFinanceiro(Frame parent, boolean modal, ControllerRelatorios controllerRelatorios) {
        // With modal true, setVisible(true) on this dialog blocks the caller until the dialog is
        // closed.
        super(parent, modal);
        initComponents();
        defineMascaraData();
        // Filling comes before the listeners are attached. When the first item goes into an empty
        // DefaultComboBoxModel it becomes selected, and the combo fires an action event that would
        // otherwise reach the controller.
        inicializaComboEmpresa();
        inicializaControles(controllerRelatorios);
        // Placed last so that centering uses the size set in initComponents; with a null parent
        // the dialog is centered on the screen.
        setLocationRelativeTo(parent);
    }

    /**
     * One listener serves all four components. The combos fire with JComboBox's default action
     * command "comboBoxChanged", so only the buttons can be told apart by command.
     */
    private void inicializaControles(ControllerRelatorios controllerRelatorios) {
        // The combos are told apart by their component names "jcmbEmpresa" and "jcmbGranja".
        jcmbEmpresa.addActionListener(controllerRelatorios.getListenerRelatorios());
        jcmbGranja.addActionListener(controllerRelatorios.getListenerRelatorios());

        jbtnImprimir.addActionListener(controllerRelatorios.getListenerRelatorios());
        jbtnImprimir.setActionCommand(ConstantesAcoes.IMPRIMIR_RELATORIO_FINANCEIRO.getAcao());

        jbtnCancelar.addActionListener(controllerRelatorios.getListenerRelatorios());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());
    }

    /**
     * Index 0 is a prompt String, so choosing any Avícola company is a change that the listener
     * sees.
     */
    private void inicializaComboEmpresa() {
        // The cast depends on initComponents having installed a DefaultComboBoxModel; any other
        // model type would throw a ClassCastException here.
        DefaultComboBoxModel model = (DefaultComboBoxModel) jcmbEmpresa.getModel();
        // Only companies of type AVICOLA are listed. An empty list leaves the combo with just the
        // prompt.
        List<Empresa> empresaList = ConnectionFactory.getDaoEmpresa().getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA);

        // The prompt goes in first and becomes the selected item, so the dialog opens with no
        // company chosen.
        model.addElement("Selecione uma empresa...");

        // A null result from the DAO is treated like an empty list: no companies are added and no
        // exception is raised.
        if (empresaList != null) {
            for (Empresa empresa : empresaList) {
                model.addElement(empresa);
            }
        }

        ((DefaultComboBoxModel) jcmbGranja.getModel()).addElement("Selecione uma granja...");
    }

    /**
     * A complete date gives the String "dd/MM/yyyy" as the value; an incomplete one leaves it
     * null.
     */
    private void defineMascaraData() {
        try {
            // Each field gets its own MaskFormatter, because a formatter is installed into one
            // field at a time. The mask accepts any digits, so a day of 31 in February or a month
            // of 13 still passes.
            MaskFormatter mascaraInicial = new MaskFormatter("##/##/####");
            mascaraInicial.setPlaceholderCharacter('_');
            jftfDataInicial.setFormatterFactory(new DefaultFormatterFactory(mascaraInicial));

            MaskFormatter mascaraFinal = new MaskFormatter("##/##/####");
            mascaraFinal.setPlaceholderCharacter('_');
            jftfDataFinal.setFormatterFactory(new DefaultFormatterFactory(mascaraFinal));
        } catch (ParseException ex) {
            Logger.getLogger(FrameRelatorioFinanceiro.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Imprimir is exposed so that it can be enabled once the inputs allow printing.
     */
    public JButton getJbtnImprimir() {
        return jbtnImprimir;
    }

    public JComboBox getJcmbEmpresa() {
        return jcmbEmpresa;
    }

    public JComboBox getJcmbGranja() {
        return jcmbGranja;
    }

    public JFormattedTextField getJftfDataFinal() {
        return jftfDataFinal;
    }

    public JFormattedTextField getJftfDataInicial() {
        return jftfDataInicial;
    }

    /**
     * Row 0 holds the Empresa label and combo, and row 1 the Granja label and combo. Row 2 holds
     * the Data Inicial and Data Final pairs across columns 0 to 3, with the two buttons below
     * them.
     */
    private void initComponents() {

        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jlblEmpresa = new JLabel();
        jcmbEmpresa = new JComboBox<>();
        jlblGranja = new JLabel();
        jcmbGranja = new JComboBox<>();
        jlblDataInicial = new JLabel();
        jftfDataInicial = new JFormattedTextField();
        jlblDataFinal = new JLabel();
        jftfDataFinal = new JFormattedTextField();
        jpPainelBotoes = new JPanel();
        jbtnImprimir = new JButton();
        jbtnCancelar = new JButton();

        // Closing the window disposes the dialog directly; only the Cancelar button goes through
        // the controller's listener.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("..::Relatório de Lançamentos Financeiros::..");

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("financeiro.png", 40));
        jlblTitulo.setText("Relatório de Lançamentos Financeiros");
        jlblTitulo.setHorizontalTextPosition(SwingConstants.TRAILING);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());

        jlblEmpresa.setText("Empresa:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblEmpresa, gridBagConstraints);

        // ListenerRelatorios dispatches on this name.
        jcmbEmpresa.setName("jcmbEmpresa");
        // inicializaComboEmpresa casts this model back to DefaultComboBoxModel, so it has to stay
        // that type.
        jcmbEmpresa.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Spanning columns 1 to 3 makes the combo as wide as both date fields with the Data Final
        // label between them.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jcmbEmpresa, gridBagConstraints);

        jlblGranja.setText("Granja:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblGranja, gridBagConstraints);

        // ListenerRelatorios dispatches on this name.
        jcmbGranja.setName("jcmbGranja");
        jcmbGranja.setModel(new DefaultComboBoxModel<>());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jcmbGranja, gridBagConstraints);

        jlblDataInicial.setText("Data Inicial:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblDataInicial, gridBagConstraints);

        // Ten columns fit the ten characters of "dd/MM/yyyy" exactly.
        jftfDataInicial.setColumns(10);
        jftfDataInicial.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The two date fields have equal weights of 50, so extra width is split evenly between
        // them.
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jftfDataInicial, gridBagConstraints);

        jlblDataFinal.setText("Data Final:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jlblDataFinal, gridBagConstraints);

        jftfDataFinal.setColumns(10);
        jftfDataFinal.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelCentral.add(jftfDataFinal, gridBagConstraints);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        jpPainelBotoes.setBackground(new Color(193, 207, 234));
        jpPainelBotoes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnImprimir.setIcon(manipulaImagens.getScaledImage("impressora.png", 24));
        jbtnImprimir.setText("Imprimir");
        // Imprimir starts disabled, like the two date fields.
        jbtnImprimir.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnImprimir, gridBagConstraints);

        jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 24));
        jbtnCancelar.setText("Cancelar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);

        getContentPane().add(jpPainelBotoes, BorderLayout.PAGE_END);

        // The size is fixed here, before the constructor calls setLocationRelativeTo, so the
        // dialog is centered at 520 by 300.
        setSize(520, 300);
    }
}
