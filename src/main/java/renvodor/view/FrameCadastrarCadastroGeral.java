/*
 * Swing internal frame for entering or editing an Empresa, Granja or Galpão with its address. The
 * constructor builds the widgets, sets title and input masks, and only then creates a
 * ControllerFrameCadastroGeral, which gets this frame and reads and writes the fields through the
 * public getters; the Salvar, Cancelar and Fechar buttons send their clicks to that controller,
 * told apart by action command. The Estado input is an editable combo whose editor is the
 * jtfEstado text field, and a document listener keeps the combo's selected item equal to the typed
 * text.
 */
package renvodor.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import renvodor.controller.ControllerCadastroGeral;
import renvodor.controller.ControllerFrameCadastroGeral;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.enumerations.TipoCadastro;
import renvodor.enumerations.TipoEmpresa;
import renvodor.util.ManipulaImagens;
import renvodor.util.MyPanelDegrade;
import renvodor.util.PainelFundo;

/**
 * Formulário de cadastro e alteração de uma Empresa, Granja ou Galpão com o seu endereço. O
 * TipoCadastro escolhe qual registro de ControllerCadastroGeral é lido e gravado.
 */
public class FrameCadastrarCadastroGeral extends JInternalFrame {

    /**
     * Siglas dos estados oferecidas no combo de Estado.
     */
    private static final String[] ESTADOS = {"AC", "AL", "AP", "AM", "BA", "CE", "DF", "ES", "GO",
        "MA", "MT", "MS", "MG", "PA", "PB", "PR", "PE", "PI", "RJ", "RN", "RS", "RO", "RR", "SC",
        "SP", "SE", "TO"};

    private JButton jbtnCancelar;
    private JButton jbtnFechar;
    private JButton jbtnSalvar;
    /**
     * jcmbEstado and jtfEstado form one input: the text field is the combo's editor, not a
     * separate field on the form.
     */
    private JComboBox jcmbEstado;
    private JFormattedTextField jftfCep;
    private JFormattedTextField jftfFax;
    private JFormattedTextField jftfTelefone;
    private JLabel jlblTitulo;
    private JPanel jpPainelBotoes;
    private JPanel jpPainelCentral;
    private JPanel jpPainelDados;
    private JPanel jpPainelEndereco;
    private JPanel jpPainelTitulo;
    private JTextField jtfBairro;
    private JTextField jtfCidade;
    private JTextField jtfDescricao;
    private JTextField jtfEmail;
    private JTextField jtfEstado;
    private JTextField jtfNome;
    private JTextField jtfNumero;
    private JTextField jtfObservacoes;
    private JTextField jtfPaginaWeb;
    private JTextField jtfResponsavel;
    private JTextField jtfRua;
    private JTextField jtfSigla;
    /**
     * Supplies the icons of the title and the three buttons, asked for by file name and size.
     */
    private ManipulaImagens manipulaImagens = new ManipulaImagens();

    /**
     * The controller is built last: its constructor loads the record into the fields at once.
     */
    public FrameCadastrarCadastroGeral(ControllerCadastroGeral controllerCadastroGeral,
            TipoCadastro tipoCadastro, TipoEmpresa tipoEmpresa) {
        // initComponents must run first, since every later step uses the widgets it creates.
        initComponents();
        defineTitulo(tipoCadastro, tipoEmpresa);
        // The masks go in before the controller exists, so the CEP, telefone and fax values it
        // loads are put through them.
        defineMascaras();
        inicializaControles(controllerCadastroGeral, tipoCadastro, tipoEmpresa);
    }

    private void inicializaControles(ControllerCadastroGeral controllerCadastroGeral,
            TipoCadastro tipoCadastro, TipoEmpresa tipoEmpresa) {
        // The controller is kept only through the listener handed to the buttons; this frame holds
        // no field for it.
        ControllerFrameCadastroGeral controller = new ControllerFrameCadastroGeral(this,
                controllerCadastroGeral, tipoCadastro, tipoEmpresa);

        jbtnSalvar.addActionListener(controller.getListenerFrameCadastroGeral());
        // All three buttons share the controller's listener; the action command, read at click
        // time, is what tells Salvar, Cancelar and Fechar apart.
        jbtnSalvar.setActionCommand(ConstantesAcoes.SALVAR.getAcao());

        jbtnCancelar.addActionListener(controller.getListenerFrameCadastroGeral());
        jbtnCancelar.setActionCommand(ConstantesAcoes.CANCELAR.getAcao());

        jbtnFechar.addActionListener(controller.getListenerFrameCadastroGeral());
        jbtnFechar.setActionCommand(ConstantesAcoes.FECHAR.getAcao());
    }

    private void defineTitulo(TipoCadastro tipoCadastro, TipoEmpresa tipoEmpresa) {
        // A tipoCadastro outside these three cases leaves both the frame title and the label text
        // unset.
        if (tipoCadastro == TipoCadastro.EMPRESA) {
            setTitle("..::Cadastro de Empresa::..");
            // tipoEmpresa is appended through its toString; with null only the plain title shows.
            jlblTitulo.setText(tipoEmpresa == null ? "Cadastro de Empresa" : "Cadastro de Empresa - " + tipoEmpresa);
        } else if (tipoCadastro == TipoCadastro.GRANJA) {
            setTitle("..::Cadastro de Granja::..");
            jlblTitulo.setText("Cadastro de Granja");
        } else if (tipoCadastro == TipoCadastro.GALPAO) {
            setTitle("..::Cadastro de Galpão::..");
            jlblTitulo.setText("Cadastro de Galpão");
        }
    }

    /**
     * The masks keep their literal characters in the value, so CEP, telefone and fax are stored as
     * shown, e.g. "12345-678" and "(11)1234-5678". An incomplete field has a null value.
     */
    private void defineMascaras() {
        try {
            // ParseException can come only from an invalid pattern here, which is why the block is
            // wrapped.
            MaskFormatter mascaraCep = new MaskFormatter("#####-###");
            // Unfilled positions show as '_', so a half-typed telephone reads "(11)1234-____".
            mascaraCep.setPlaceholderCharacter('_');
            jftfCep.setFormatterFactory(new DefaultFormatterFactory(mascaraCep));

            MaskFormatter mascaraTelefone = new MaskFormatter("(##)####-####");
            mascaraTelefone.setPlaceholderCharacter('_');
            jftfTelefone.setFormatterFactory(new DefaultFormatterFactory(mascaraTelefone));

            // Fax gets its own formatter rather than sharing the telefone one, because a formatter
            // is tied to the field it is installed on.
            MaskFormatter mascaraFax = new MaskFormatter("(##)####-####");
            mascaraFax.setPlaceholderCharacter('_');
            jftfFax.setFormatterFactory(new DefaultFormatterFactory(mascaraFax));
        } catch (ParseException ex) {
            // If a pattern failed, the fields from that one on are left without a mask and the
            // error is only logged.
            Logger.getLogger(FrameCadastrarCadastroGeral.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Empties the form; the record held by ControllerCadastroGeral is not touched.
     */
    public void limparCampos() {
        jtfNome.setText("");
        jtfSigla.setText("");
        jtfResponsavel.setText("");
        jtfDescricao.setText("");
        jtfObservacoes.setText("");
        jtfRua.setText("");
        jtfNumero.setText("");
        jtfBairro.setText("");
        // setValue(null) rather than setText("") clears the value the formatter holds, so the
        // field reads back null until filled again.
        jftfCep.setValue(null);
        jtfCidade.setText("");
        // Order matters: the selection is cleared first, and the empty text set next matches a
        // null selection under copiaTextoEstado, so the selection stays null instead of becoming
        // "".
        jcmbEstado.setSelectedItem(null);
        jtfEstado.setText("");
        jftfTelefone.setValue(null);
        jftfFax.setValue(null);
        jtfEmail.setText("");
        jtfPaginaWeb.setText("");
    }

    public JTextField getJtfNome() {
        return jtfNome;
    }

    public JTextField getJtfSigla() {
        return jtfSigla;
    }

    public JTextField getJtfResponsavel() {
        return jtfResponsavel;
    }

    public JTextField getJtfDescricao() {
        return jtfDescricao;
    }

    public JTextField getJtfObservacoes() {
        return jtfObservacoes;
    }

    public JTextField getJtfRua() {
        return jtfRua;
    }

    public JTextField getJtfNumero() {
        return jtfNumero;
    }

    public JTextField getJtfBairro() {
        return jtfBairro;
    }

    public JFormattedTextField getJftfCep() {
        return jftfCep;
    }

    public JTextField getJtfCidade() {
        return jtfCidade;
    }

    /**
     * The Estado input: an editable combo of String items whose editor is getJtfEstado().
     */
    public JComboBox getJcmbEstado() {
        return jcmbEstado;
    }

    /**
     * The text field inside getJcmbEstado(); its text is always the combo's selected item.
     */
    public JTextField getJtfEstado() {
        return jtfEstado;
    }

    public JFormattedTextField getJftfTelefone() {
        return jftfTelefone;
    }

    public JFormattedTextField getJftfFax() {
        return jftfFax;
    }

    public JTextField getJtfEmail() {
        return jtfEmail;
    }

    public JTextField getJtfPaginaWeb() {
        return jtfPaginaWeb;
    }

    /**
     * Builds the Estado combo around jtfEstado. A state chosen in the list is written into the text
     * field by the combo, and typed text is copied back as the selected item, so the required-field
     * check (text) and the save (selected item) read the same value.
     */
    private void inicializaComboEstado() {
        // Matches the borderless field that BasicComboBoxEditor builds by default when not
        // overridden.
        jtfEstado.setBorder(null);
        jcmbEstado.setModel(new DefaultComboBoxModel<>(ESTADOS));
        // BasicComboBoxEditor calls createEditorComponent from its constructor, so jtfEstado must
        // already exist when this runs; initComponents creates it before calling this method.
        jcmbEstado.setEditor(new BasicComboBoxEditor() {
            @Override
            protected JTextField createEditorComponent() {
                return jtfEstado;
            }
        });
        // Made editable after setEditor, so the combo shows jtfEstado and the user can type any
        // text, not only the listed states.
        jcmbEstado.setEditable(true);
        // A new record starts with no Estado, so an untouched field is refused.
        jcmbEstado.setSelectedItem(null);
        // The listener sees both typing and the text the combo writes into the editor when a state
        // is picked from the list.
        jtfEstado.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                copiaTextoEstado();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                copiaTextoEstado();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                copiaTextoEstado();
            }
        });
    }

    /**
     * Only changes the selection when it differs from the text, so the combo writing the same text
     * back into the editor does not alter the document again.
     */
    private void copiaTextoEstado() {
        String texto = jtfEstado.getText();
        Object selecionado = jcmbEstado.getModel().getSelectedItem();
        // Typing "S" then "P": "S" differs from the null selection, so "S" is selected; then "SP"
        // differs from "S" and replaces it. Any text, listed or not, is accepted, and going
        // through the model rather than JComboBox.setSelectedItem avoids firing the combo's
        // ActionEvent on every keystroke.
        if (!texto.equals(selecionado == null ? "" : selecionado)) {
            jcmbEstado.getModel().setSelectedItem(texto);
        }
    }

    /**
     * Adds a label in column 0 and its field in column 1 of the given row.
     */
    private void adicionaCampo(JPanel painel, String rotulo, JComponent campo, int linha) {
        // The label is anchored east so it sits against its field; the field gets weightx 100 and
        // fills horizontally, so column 1 takes all extra width.
        JLabel jlblRotulo = new JLabel(rotulo);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = linha;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(4, 5, 4, 5);
        painel.add(jlblRotulo, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = linha;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(4, 5, 4, 5);
        painel.add(campo, gridBagConstraints);
    }

    private void initComponents() {

        // Every widget is created before any layout code, since defineTitulo, defineMascaras and
        // inicializaComboEstado reach them through the fields.
        jpPainelTitulo = new MyPanelDegrade();
        jlblTitulo = new JLabel();
        jpPainelCentral = new PainelFundo();
        jpPainelDados = new JPanel();
        jpPainelEndereco = new JPanel();
        jtfNome = new JTextField();
        jtfSigla = new JTextField();
        jtfResponsavel = new JTextField();
        jtfDescricao = new JTextField();
        jtfObservacoes = new JTextField();
        jtfRua = new JTextField();
        jtfNumero = new JTextField();
        jtfBairro = new JTextField();
        jftfCep = new JFormattedTextField();
        jtfCidade = new JTextField();
        jtfEstado = new JTextField();
        jcmbEstado = new JComboBox<>();
        jftfTelefone = new JFormattedTextField();
        jftfFax = new JFormattedTextField();
        jtfEmail = new JTextField();
        jtfPaginaWeb = new JTextField();
        jpPainelBotoes = new JPanel();
        jbtnSalvar = new JButton();
        jbtnCancelar = new JButton();
        jbtnFechar = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        jpPainelTitulo.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelTitulo.setLayout(new GridBagLayout());

        jlblTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 18));
        jlblTitulo.setForeground(Color.white);
        jlblTitulo.setHorizontalAlignment(SwingConstants.LEFT);
        // The title icon is asked for at size 40, the button icons further down at 24.
        jlblTitulo.setIcon(manipulaImagens.getScaledImage("cadastro.png", 40));
        jlblTitulo.setHorizontalTextPosition(SwingConstants.TRAILING);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 100.0;
        gridBagConstraints.insets = new Insets(8, 8, 8, 8);
        jpPainelTitulo.add(jlblTitulo, gridBagConstraints);

        // Title along the top, the two data panels in the centre and the buttons along the bottom,
        // on the content pane's BorderLayout.
        getContentPane().add(jpPainelTitulo, BorderLayout.PAGE_START);

        jpPainelCentral.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelCentral.setLayout(new GridBagLayout());

        // Dados do registro
        jpPainelDados.setOpaque(false);
        jpPainelDados.setBorder(BorderFactory.createTitledBorder("Dados"));
        jpPainelDados.setLayout(new GridBagLayout());
        adicionaCampo(jpPainelDados, "Nome:", jtfNome, 0);
        adicionaCampo(jpPainelDados, "Sigla:", jtfSigla, 1);
        adicionaCampo(jpPainelDados, "Responsável:", jtfResponsavel, 2);
        adicionaCampo(jpPainelDados, "Descrição:", jtfDescricao, 3);
        adicionaCampo(jpPainelDados, "Observações:", jtfObservacoes, 4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // weightx 50 on both panels splits extra width evenly between Dados and Endereço, and
        // weighty 100 gives them all extra height.
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 5);
        jpPainelCentral.add(jpPainelDados, gridBagConstraints);

        // Endereço do registro
        inicializaComboEstado();
        // Both inner panels are non-opaque so whatever jpPainelCentral paints shows behind them.
        jpPainelEndereco.setOpaque(false);
        jpPainelEndereco.setBorder(BorderFactory.createTitledBorder("Endereço"));
        jpPainelEndereco.setLayout(new GridBagLayout());
        adicionaCampo(jpPainelEndereco, "Rua:", jtfRua, 0);
        adicionaCampo(jpPainelEndereco, "Número:", jtfNumero, 1);
        adicionaCampo(jpPainelEndereco, "Bairro:", jtfBairro, 2);
        adicionaCampo(jpPainelEndereco, "CEP:", jftfCep, 3);
        adicionaCampo(jpPainelEndereco, "Cidade:", jtfCidade, 4);
        // The combo is added, not jtfEstado, since the text field lives inside the combo as its
        // editor; inicializaComboEstado has already set that up.
        adicionaCampo(jpPainelEndereco, "Estado:", jcmbEstado, 5);
        adicionaCampo(jpPainelEndereco, "Telefone:", jftfTelefone, 6);
        adicionaCampo(jpPainelEndereco, "Fax:", jftfFax, 7);
        adicionaCampo(jpPainelEndereco, "E-mail:", jtfEmail, 8);
        adicionaCampo(jpPainelEndereco, "Página Web:", jtfPaginaWeb, 9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 50.0;
        gridBagConstraints.weighty = 100.0;
        gridBagConstraints.insets = new Insets(10, 5, 10, 10);
        jpPainelCentral.add(jpPainelEndereco, gridBagConstraints);

        getContentPane().add(jpPainelCentral, BorderLayout.CENTER);

        jpPainelBotoes.setBackground(new Color(193, 207, 234));
        jpPainelBotoes.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jpPainelBotoes.setLayout(new GridBagLayout());

        jbtnSalvar.setIcon(manipulaImagens.getScaledImage("salvar.png", 24));
        jbtnSalvar.setText("Salvar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // gridx 0, 1 and 2 place the buttons left to right as Salvar, Cancelar, Fechar.
        jpPainelBotoes.add(jbtnSalvar, gridBagConstraints);

        jbtnCancelar.setIcon(manipulaImagens.getScaledImage("cancelar.png", 24));
        jbtnCancelar.setText("Cancelar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnCancelar, gridBagConstraints);

        jbtnFechar.setIcon(manipulaImagens.getScaledImage("sair.png", 24));
        jbtnFechar.setText("Fechar");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jpPainelBotoes.add(jbtnFechar, gridBagConstraints);

        getContentPane().add(jpPainelBotoes, BorderLayout.PAGE_END);

        // ControllerCadastroGeral sets the final size and place.
        setBounds(0, 0, 800, 480);
    }
}
