/*
 * Tests the program's start and its login. One test runs main in a separate JVM in an empty
 * temporary folder and expects exit code 1 and the connection message in the captured output. The
 * other tests share the running program that ProgramaTeste.inicia launches. Through it they check
 * the user label on the main window and drive user registration and login with the real buttons.
 * The modal dialogs are answered from another thread.
 */
package renvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.ConstantesAcoes;
import renvodor.view.FrameCadastraUsuario;
import renvodor.view.FrameLogin;
import renvodor.view.FrameRenvodor;

public class InicioTest {

    /** Início de outro processo: responde o primeiro aviso, imprime sua mensagem e segue pelo lançador. */
    public static void main(String[] args) throws Exception {
        // The dialog answer is armed before the launcher runs, so a thread is already polling when
        // the first dialog opens; its message goes to stdout, which the parent test redirects to
        // saida.txt.
        responde("OK", null).thenAccept(System.out::println);
        Renvodor.main(args);
    }

    @Test
    public void semConexaoComOBancoOProgramaAvisaETermina() throws Exception {
        // Numa pasta sem banco.properties não há usuário para o banco.
        File pasta = Files.createTempDirectory("renvodor").toFile();
        File saida = new File(pasta, "saida.txt");
        // Uses the running JVM's java executable and classpath so the child process finds
        // InicioTest and the program classes, with the empty folder as its working directory.
        Process processo = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), InicioTest.class.getName())
                .directory(pasta).redirectErrorStream(true).redirectOutput(saida).start();
        try {
            // waitFor returns false if the child is still running after 60 seconds.
            assertTrue(processo.waitFor(60, TimeUnit.SECONDS));
            assertEquals(1, processo.exitValue());
            assertTrue(new String(Files.readAllBytes(saida.toPath())).contains("conectar ao banco de dados!"));
        } finally {
            // Runs even when an assertion fails, so a child process that hangs does not outlive
            // the test.
            processo.destroyForcibly();
        }
    }

    @Test
    public void lancadorAbreAJanelaPrincipalEOLogin() throws Exception {
        FrameRenvodor frame = inicia();
        assertTrue(frame.isShowing());
        assertTrue(noEdt(() -> frame.getJlblUsuarioSistema().getText()).startsWith("Usuário: "));
    }

    @Test
    public void usuarioCadastradoEntraESenhaErradaOuConfirmacaoDiferenteSaoRecusadas() throws Exception {
        FrameRenvodor frame = inicia();
        // Posted with invokeLater so the test thread is free to poll for the login window.
        SwingUtilities.invokeLater(frame::mostraTelaLogin);
        FrameLogin login = esperaJanela(FrameLogin.class);
        JLabel cadastrar = procura(login, JLabel.class, ConstantesAcoes.CADASTRAR_USUARIO.getAcao());
        // The MOUSE_CLICKED event, with one click of button 1, is dispatched on the EDT. procura
        // finds the label through getName, so the label's name must equal the action string.
        SwingUtilities.invokeLater(() -> cadastrar.dispatchEvent(new MouseEvent(cadastrar, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
        FrameCadastraUsuario cadastro = esperaJanela(FrameCadastraUsuario.class);
        noEdt(() -> {
            cadastro.getJtfNome().setText("Maria Conceição");
            cadastro.getJtfLogin().setText("maria");
            cadastro.getJpfSenha().setText("abc");
            cadastro.getJpfSenhaConfirma().setText("abd");
        });
        // The password abc and its confirmation abd differ, so saving must be refused with this
        // message.
        assertEquals("A senha informada não confere com a sua confirmação",
                clicaEResponde(cadastro, "SALVAR_USUARIO", "OK"));
        noEdt(() -> cadastro.getJpfSenhaConfirma().setText("abc"));
        assertEquals("Usuário cadastrado com sucesso!", clicaEResponde(cadastro, "SALVAR_USUARIO", "OK"));
        // The stored password must differ from the typed abc, which shows that it was transformed
        // before saving.
        assertNotEquals("abc", ConnectionFactory.getDaoUsuario().getUsuarioByLogin("maria").getSenha());

        noEdt(() -> {
            login.getJtfLogin().setText("maria");
            login.getJpfSenha().setText("errada");
        });
        assertEquals("Usuario e/ou Senha Incorretos!", clicaEResponde(login, "LOGAR", "OK"));
        assertTrue(login.isShowing());
        noEdt(() -> login.getJpfSenha().setText("abc"));
        // Plain clica is used here because a successful login is not expected to open a dialog to
        // answer.
        clica(login, "LOGAR");
        assertEquals("Usuário: Maria Conceição", noEdt(() -> frame.getJlblUsuarioSistema().getText()));
    }
}
