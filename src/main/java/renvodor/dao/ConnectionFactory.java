/*
 * Starts the program's data layer and then its main window, and holds the shared objects that
 * other code reaches through static getters. A splash dialog calls inicializaDaoControllers, which
 * builds each JPA controller in turn while stepping a progress bar, then reads banco.properties
 * and opens one JDBC connection to a Firebird database. If no connection could be made, the user
 * sees an error and the process ends. Otherwise the splash is disposed and the main frame is built
 * on the Swing event thread. All state is static, so every getter returns null until
 * inicializaDaoControllers has run.
 */
package renvodor.dao;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import renvodor.view.FrameRenvodor;

public class ConnectionFactory {

    private static AnotacoesJpaController daoAnotacoes;
    private static ArracoamentoJpaController daoArracoamento;
    private static DescarteJpaController daoDescarte;
    private static EmpresaJpaController daoEmpresa;
    private static EnderecoJpaController daoEndereco;
    private static EventoJpaController daoEvento;
    private static FinanceiroJpaController daoFinanceiro;
    private static GalpaoJpaController daoGalpao;
    private static GranjaJpaController daoGranja;
    private static LoteJpaController daoLote;
    private static MedicamentoJpaController daoMedicamento;
    private static MorteJpaController daoMorte;
    private static PesagemJpaController daoPesagem;
    private static UsuarioJpaController daoUsuario;
    private static VacinacaoJpaController daoVacinacao;
    private static VendaJpaController daoVenda;
    private static LinhagemJpaController daoLinhagem;
    /**
     * The single JDBC connection that the whole program shares through getConexao; only
     * conectaBanco sets it, and nothing in this class resets it.
     */
    private static Connection conexao = null;

    private static final String DRIVER_PADRAO_FIREBIRD = "org.firebirdsql.jdbc.FBDriver";
    /**
     * The database location is fixed here, as a Firebird file on the local machine; only the user
     * and password come from banco.properties.
     */
    private static final String URL_PADRAO_FIREBIRD = "jdbc:firebirdsql:localhost:C:\\Renvodor\\SYSAVES.FDB?defaultResultSetHoldable=True";

    /**
     * Opens the connection at most once; while conexao is set, later calls return at once. On a
     * missing driver or a SQL error the stack trace is printed and conexao stays null.
     */
    private static void conectaBanco(String usuario, String senha) {

        if (conexao == null) {
            try {
                // Loading the class by name registers the Firebird driver with DriverManager
                // before getConnection asks for it.
                Class.forName(DRIVER_PADRAO_FIREBIRD);
                conexao = DriverManager.getConnection(URL_PADRAO_FIREBIRD, usuario, senha);
                System.out.println("Conexão com o bando estabelecida com sucesso!");
            } catch (SQLException ex) {
                ex.printStackTrace();
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Both arguments are dereferenced, so neither may be null. The bar moves by one after each of
     * the first fifteen controllers and once more after connecting, sixteen steps in all; the
     * Usuario and Venda controllers share that last step with the connection.
     */
    public static void inicializaDaoControllers(JDialog frameSplash, JProgressBar jpbBarraProgresso) {

        daoAnotacoes = new AnotacoesJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoArracoamento = new ArracoamentoJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoDescarte = new DescarteJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoEmpresa = new EmpresaJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoEndereco = new EnderecoJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoEvento = new EventoJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoFinanceiro = new FinanceiroJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoGalpao = new GalpaoJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoGranja = new GranjaJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoLote = new LoteJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoMedicamento = new MedicamentoJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoMorte = new MorteJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoPesagem = new PesagemJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoLinhagem = new LinhagemJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoVacinacao = new VacinacaoJpaController();
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        daoUsuario = new UsuarioJpaController();
        daoVenda = new VendaJpaController();
        // Credentials are read only at this point, after every controller exists; a key absent
        // from the file yields null for the user or password.
        Properties banco = getConfiguracaoBanco();
        conectaBanco(banco.getProperty("javax.persistence.jdbc.user"), banco.getProperty("javax.persistence.jdbc.password"));
        jpbBarraProgresso.setValue(jpbBarraProgresso.getValue() + 1);

        // Without a connection nothing can be read or saved, so the program tells the user and ends.
        if (conexao == null) {
            JOptionPane.showMessageDialog(frameSplash, "Não foi possível conectar ao banco de dados!", "Falha na conexão...", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }
        chamaJanelaPrincipal(frameSplash);
    }

    /**
     * The database user and password, read from banco.properties in the folder the program starts
     * in; the same keys are handed to the persistence unit. A missing file gives no user, so the
     * connection fails.
     */
    static Properties getConfiguracaoBanco() {
        Properties banco = new Properties();
        try (FileInputStream arquivo = new FileInputStream("banco.properties")) {
            banco.load(arquivo);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return banco;
    }

    /**
     * Disposes the splash first, then queues the main window's creation with
     * EventQueue.invokeLater, so the frame is built on the event dispatch thread whichever thread
     * called this.
     */
    private static void chamaJanelaPrincipal(JDialog frameSplash) {

        frameSplash.dispose();
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
                FrameRenvodor frame = new FrameRenvodor();
                // Janela principal ocupa 80% da tela, centralizada
                frame.setSize((int) (tela.width * 0.8), (int) (tela.height * 0.8));
                // On a 1920 x 1080 screen the frame is 1536 x 864 and is placed at (192, 108).
                frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
                frame.setVisible(true);
                // The login screen is requested only after the frame is visible.
                frame.mostraTelaLogin();
            }
        });
    }

    /**
     * Each getter returns the instance held in its static field and never creates one, so a call
     * made before inicializaDaoControllers gets null.
     */
    public static AnotacoesJpaController getDaoAnotacoes() {
        return daoAnotacoes;
    }

    public static ArracoamentoJpaController getDaoArracoamento() {
        return daoArracoamento;
    }

    public static DescarteJpaController getDaoDescarte() {
        return daoDescarte;
    }

    public static EmpresaJpaController getDaoEmpresa() {
        return daoEmpresa;
    }

    public static EnderecoJpaController getDaoEndereco() {
        return daoEndereco;
    }

    public static EventoJpaController getDaoEvento() {
        return daoEvento;
    }

    public static FinanceiroJpaController getDaoFinanceiro() {
        return daoFinanceiro;
    }

    public static GalpaoJpaController getDaoGalpao() {
        return daoGalpao;
    }

    public static GranjaJpaController getDaoGranja() {
        return daoGranja;
    }

    public static LoteJpaController getDaoLote() {
        return daoLote;
    }

    public static MedicamentoJpaController getDaoMedicamento() {
        return daoMedicamento;
    }

    public static MorteJpaController getDaoMorte() {
        return daoMorte;
    }

    public static PesagemJpaController getDaoPesagem() {
        return daoPesagem;
    }

    public static UsuarioJpaController getDaoUsuario() {
        return daoUsuario;
    }

    public static VacinacaoJpaController getDaoVacinacao() {
        return daoVacinacao;
    }

    public static VendaJpaController getDaoVenda() {
        return daoVenda;
    }

    /**
     * Every caller gets the same Connection, so closing it affects all of them; conectaBanco would
     * not replace a closed one, because it only checks for null.
     */
    public static Connection getConexao() {
        return conexao;
    }

    public static LinhagemJpaController getDaoLinhagem() {
        return daoLinhagem;
    }
}
