package renvodor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.model.Endereco;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Usuario;
import renvodor.view.FrameLogin;
import renvodor.view.FrameRenvodor;
import renvodor.view.FrameSelecao;

/**
 * Apoio dos testes: inicia o programa pelo seu início real (uma vez por JVM), limpa o banco e
 * opera as telas pelos seus próprios botões, respondendo os diálogos modais de outra thread.
 */
public class ProgramaTeste {

    private static final String[] TABELAS = {"VENDA", "VACINACAO", "MEDICAMENTO", "ARRACOAMENTO", "MORTE",
        "DESCARTE", "PESAGEM", "EVENTO", "ANOTACOES", "LOTE", "LINHAGEM", "FINANCEIRO", "GALPAO", "GRANJA",
        "EMPRESA", "ENDERECO", "USUARIO"};

    private static FrameRenvodor frameRenvodor;

    /** Apaga todas as linhas e recomeça as sequências, para que os códigos voltem a contar de 1. */
    public static void limpaBanco() throws Exception {
        try (Connection c = DriverManager.getConnection(
                "jdbc:firebirdsql:localhost:C:\\Renvodor\\SYSAVES.FDB", "sysdba", "masterkey");
                Statement st = c.createStatement()) {
            for (String tabela : TABELAS) {
                st.executeUpdate("DELETE FROM " + tabela);
                st.executeUpdate("ALTER SEQUENCE GEN_" + tabela + " RESTART WITH 0");
            }
        }
    }

    /** Inicia o programa pelo lançador, entra com um usuário e devolve a janela principal. */
    public static synchronized FrameRenvodor inicia() throws Exception {
        if (frameRenvodor == null) {
            limpaBanco();
            Renvodor.main(new String[0]);
            FrameLogin login = esperaJanela(FrameLogin.class);
            Usuario usuario = new Usuario();
            usuario.setNome("Teste");
            usuario.setLogin("teste");
            usuario.setSenha("123");
            ConnectionFactory.getDaoUsuario().create(usuario);
            noEdt(() -> {
                login.getJtfLogin().setText("teste");
                login.getJpfSenha().setText("123");
                return null;
            });
            clica(login, "LOGAR");
            if (login.isShowing()) {
                throw new AssertionError("Login recusado");
            }
            frameRenvodor = esperaJanela(FrameRenvodor.class);
        }
        return frameRenvodor;
    }

    /** Espera até 20 s por uma janela visível da classe dada. */
    public static <T extends Window> T esperaJanela(Class<T> classe) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (classe.isInstance(w) && w.isShowing()) {
                    return classe.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Janela não apareceu: " + classe.getSimpleName());
    }

    public static <T> T noEdt(Callable<T> tarefa) throws Exception {
        AtomicReference<T> resultado = new AtomicReference<T>();
        AtomicReference<Exception> erro = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                resultado.set(tarefa.call());
            } catch (Exception ex) {
                erro.set(ex);
            }
        });
        if (erro.get() != null) {
            throw erro.get();
        }
        return resultado.get();
    }

    /** O botão ou item de menu com o comando de ação dado, procurado em toda a árvore. */
    public static AbstractButton botao(Container raiz, String comando) {
        AbstractButton b = procura(raiz, AbstractButton.class, comando);
        if (b == null) {
            throw new AssertionError("Botão não encontrado: " + comando);
        }
        return b;
    }

    /** O primeiro componente da classe dada cujo comando de ação ou nome é o dado (ou qualquer um, se null). */
    public static <T extends Component> T procura(Container raiz, Class<T> classe, String nome) {
        Component[] filhos = raiz instanceof JMenu ? ((JMenu) raiz).getMenuComponents() : raiz.getComponents();
        for (Component c : filhos) {
            if (classe.isInstance(c) && (nome == null || nome.equals(c.getName())
                    || (c instanceof AbstractButton && nome.equals(((AbstractButton) c).getActionCommand())))) {
                return classe.cast(c);
            }
            if (c instanceof Container) {
                T achado = procura((Container) c, classe, nome);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /** Clica, no EDT, o botão com o comando dado; retorna quando a ação termina. */
    public static void clica(Container raiz, String comando) throws Exception {
        AbstractButton b = botao(raiz, comando);
        noEdt(() -> {
            b.doClick();
            return null;
        });
    }

    /**
     * Espera, em outra thread, pelo próximo diálogo com JOptionPane; escolhe o valor dado (se houver
     * uma lista de escolha), pressiona o botão com o texto dado e entrega a mensagem do diálogo.
     */
    public static CompletableFuture<String> responde(String textoBotao, Object escolha) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                for (int i = 0; i < 200; i++) {
                    for (Window w : Window.getWindows()) {
                        JOptionPane painel = w instanceof JDialog && w.isShowing()
                                ? procura((Container) w, JOptionPane.class, null) : null;
                        if (painel != null) {
                            AbstractButton b = procuraTexto(painel, textoBotao);
                            if (b == null) {
                                throw new AssertionError("Botão do diálogo não encontrado: " + textoBotao);
                            }
                            SwingUtilities.invokeAndWait(() -> {
                                if (escolha != null) {
                                    procura(painel, JComboBox.class, null).setSelectedItem(escolha);
                                }
                                b.doClick();
                            });
                            return String.valueOf(painel.getMessage());
                        }
                    }
                    Thread.sleep(100);
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            throw new AssertionError("Nenhum diálogo apareceu");
        });
    }

    /** Clica o botão e responde o diálogo que a ação abre, devolvendo sua mensagem. */
    public static String clicaEResponde(Container raiz, String comando, String textoBotao) throws Exception {
        CompletableFuture<String> resposta = responde(textoBotao, null);
        clica(raiz, comando);
        return resposta.get(20, TimeUnit.SECONDS);
    }

    private static AbstractButton procuraTexto(Container raiz, String texto) {
        for (Component c : raiz.getComponents()) {
            if (c instanceof AbstractButton && texto.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton achado = procuraTexto((Container) c, texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /** Um quadro interno aberto da classe dada na área de trabalho da janela principal (o da frente, na ordem de empilhamento). */
    public static <T extends JInternalFrame> T quadro(Class<T> classe) throws Exception {
        return noEdt(() -> {
            for (JInternalFrame f : frameRenvodor.getJdpPainelPrincipal().getAllFrames()) {
                if (classe.isInstance(f)) {
                    return classe.cast(f);
                }
            }
            throw new AssertionError("Quadro não aberto: " + classe.getSimpleName());
        });
    }

    /** Grava pelos DAOs do programa um endereço em Campinas/SP. */
    public static Endereco criaEndereco() {
        Endereco endereco = new Endereco();
        endereco.setRua("Rua das Aves");
        endereco.setNumero("10");
        endereco.setCidade("Campinas");
        endereco.setEstado("SP");
        ConnectionFactory.getDaoEndereco().create(endereco);
        return endereco;
    }

    /** Grava pelos DAOs do programa uma Empresa do tipo dado, com endereço. */
    public static Empresa criaEmpresa(String nome, String sigla, TipoEmpresa tipo) {
        Empresa empresa = new Empresa();
        empresa.setNome(nome);
        empresa.setSigla(sigla);
        empresa.setTipoEmpresa(tipo.getCodigo());
        empresa.setEndereco(criaEndereco());
        ConnectionFactory.getDaoEmpresa().create(empresa);
        return empresa;
    }

    /** Grava uma Empresa avícola, uma Granja dela e um Galpão dessa Granja; devolve o Galpão. */
    public static Galpao criaEmpresaGranjaGalpao() {
        Granja granja = new Granja();
        granja.setNome("Granja Boa Vista");
        granja.setSigla("GBV");
        granja.setEmpresa(criaEmpresa("Avícola São João", "ASJ", TipoEmpresa.AVICOLA));
        granja.setEndereco(criaEndereco());
        ConnectionFactory.getDaoGranja().create(granja);
        Galpao galpao = new Galpao();
        galpao.setNome("Galpão 1");
        galpao.setSigla("G1");
        galpao.setGranja(granja);
        galpao.setEndereco(criaEndereco());
        ConnectionFactory.getDaoGalpao().create(galpao);
        return galpao;
    }

    /**
     * Escolhe a Empresa, a Granja e o Galpão do galpão dado na tela de seleção (botão Seleção da
     * janela principal), confirma e fecha a tela.
     */
    public static void seleciona(Galpao galpao) throws Exception {
        clica(inicia(), "ALTERAR_SELECAO");
        FrameSelecao selecao = quadro(FrameSelecao.class);
        noEdt(() -> {
            selecao.getJcmbEmpresa().setSelectedItem(galpao.getGranja().getEmpresa());
            selecao.getJcmbGranja().setSelectedItem(galpao.getGranja());
            selecao.getJcmbGalpao().setSelectedItem(galpao);
            return null;
        });
        clicaEResponde(selecao, "ALTERAR_SELECAO", "OK");
        clicaEResponde(selecao, "FECHAR", "Sim");
    }
}
