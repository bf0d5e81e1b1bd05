package renvodor;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.TipoEmpresa;
import renvodor.enumerations.TipoEvento;
import renvodor.model.Empresa;
import renvodor.model.Endereco;
import renvodor.model.Evento;
import renvodor.model.Financeiro;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Linhagem;
import renvodor.model.Lote;
import renvodor.model.Usuario;
import renvodor.util.CriptografaSenha;
import renvodor.view.FrameLancamentoEventos;
import renvodor.view.FrameLogin;
import renvodor.view.FrameLote;
import renvodor.view.FrameRenvodor;
import renvodor.view.FrameSelecao;
import renvodor.view.PainelEvento;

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
            criaUsuario("Teste", "teste", "123");
            noEdt(() -> {
                login.getJtfLogin().setText("teste");
                login.getJpfSenha().setText("123");
            });
            clica(login, "LOGAR");
            if (login.isShowing()) {
                throw new AssertionError("Login recusado");
            }
            frameRenvodor = esperaJanela(FrameRenvodor.class);
        }
        return frameRenvodor;
    }

    /** Inicia o programa se preciso, fecha os quadros internos abertos e limpa o banco; devolve a janela principal. */
    public static FrameRenvodor recomeca() throws Exception {
        FrameRenvodor frame = inicia();
        fechaQuadros();
        limpaBanco();
        return frame;
    }

    /** Fecha todos os quadros internos abertos na área de trabalho da janela principal. */
    public static void fechaQuadros() throws Exception {
        noEdt(() -> {
            for (JInternalFrame f : frameRenvodor.getJdpPainelPrincipal().getAllFrames()) {
                f.dispose();
            }
        });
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

    /** Executa a tarefa no EDT e espera que termine. */
    public static void noEdt(Runnable tarefa) throws Exception {
        noEdt(() -> {
            tarefa.run();
            return null;
        });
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
        noEdt(() -> b.doClick());
    }

    /** Clica o botão com o comando dado e devolve o quadro interno da classe dada que ele abre. */
    public static <T extends JInternalFrame> T abre(Container raiz, String comando, Class<T> classe) throws Exception {
        clica(raiz, comando);
        return quadro(classe);
    }

    /**
     * Espera, em outra thread, pelo próximo diálogo com JOptionPane; escolhe o valor dado (numa lista
     * de escolha) ou o digita (num campo de entrada), pressiona o botão com o texto dado e entrega a
     * mensagem do diálogo.
     */
    public static CompletableFuture<String> responde(String textoBotao, Object escolha) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                JOptionPane painel = esperaDialogo(JOptionPane.class);
                AbstractButton b = procuraTexto(painel, textoBotao);
                if (b == null) {
                    throw new AssertionError("Botão do diálogo não encontrado: " + textoBotao);
                }
                SwingUtilities.invokeAndWait(() -> {
                    JComboBox lista = procura(painel, JComboBox.class, null);
                    if (escolha != null && lista != null) {
                        lista.setSelectedItem(escolha);
                    } else if (escolha != null) {
                        procura(painel, JTextField.class, null).setText(escolha.toString());
                    }
                    b.doClick();
                });
                return String.valueOf(painel.getMessage());
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
    }

    /** Espera até 20 s por um diálogo visível com um componente da classe dada e devolve o componente. */
    public static <T extends Component> T esperaDialogo(Class<T> classe) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                T achado = w instanceof JDialog && w.isShowing() ? procura((Container) w, classe, null) : null;
                if (achado != null) {
                    return achado;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Nenhum diálogo apareceu: " + classe.getSimpleName());
    }

    /** Clica o botão e responde o diálogo que a ação abre, devolvendo sua mensagem. */
    public static String clicaEResponde(Container raiz, String comando, String textoBotao) throws Exception {
        return clicaEResponde(raiz, comando, textoBotao, null);
    }

    /** Clica o botão e responde o diálogo que a ação abre com a escolha dada, devolvendo sua mensagem. */
    public static String clicaEResponde(Container raiz, String comando, String textoBotao, Object escolha)
            throws Exception {
        CompletableFuture<String> resposta = responde(textoBotao, escolha);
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

    /** Se há um quadro interno da classe dada aberto na área de trabalho da janela principal. */
    public static boolean aberto(Class<?> classe) throws Exception {
        return noEdt(() -> {
            for (JInternalFrame f : frameRenvodor.getJdpPainelPrincipal().getAllFrames()) {
                if (classe.isInstance(f)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Marca, no EDT, a linha dada da tabela. */
    public static void marcaLinha(JTable tabela, int linha) throws Exception {
        noEdt(() -> tabela.setRowSelectionInterval(linha, linha));
    }

    /** Os valores de uma coluna da tabela, como texto, linha a linha. */
    public static List<String> coluna(JTable tabela, int coluna) throws Exception {
        return noEdt(() -> {
            List<String> valores = new ArrayList<String>();
            for (int i = 0; i < tabela.getRowCount(); i++) {
                valores.add(String.valueOf(tabela.getValueAt(i, coluna)));
            }
            return valores;
        });
    }

    /** Os itens de uma lista ou caixa de escolha, na ordem do modelo. */
    public static List<Object> itens(ListModel<?> modelo) throws Exception {
        return noEdt(() -> {
            List<Object> itens = new ArrayList<Object>();
            for (int i = 0; i < modelo.getSize(); i++) {
                itens.add(modelo.getElementAt(i));
            }
            return itens;
        });
    }

    /** Meia-noite do dia, mês (1 a 12) e ano dados. */
    public static Date data(int dia, int mes, int ano) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ano, mes - 1, dia);
        return c.getTime();
    }

    /** Grava pelos DAOs do programa um usuário. */
    public static Usuario criaUsuario(String nome, String login, String senha) {
        Usuario usuario = new Usuario();
        usuario.setNome(nome);
        usuario.setLogin(login);
        usuario.setSenha(CriptografaSenha.geraHash(senha));
        ConnectionFactory.getDaoUsuario().create(usuario);
        return usuario;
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

    /** Grava pelos DAOs do programa uma Granja da Empresa dada, com endereço. */
    public static Granja criaGranja(String nome, String sigla, Empresa empresa) {
        Granja granja = new Granja();
        granja.setNome(nome);
        granja.setSigla(sigla);
        granja.setEmpresa(empresa);
        granja.setEndereco(criaEndereco());
        ConnectionFactory.getDaoGranja().create(granja);
        return granja;
    }

    /** Grava pelos DAOs do programa um Galpão da Granja dada, com endereço. */
    public static Galpao criaGalpao(String nome, String sigla, Granja granja) {
        Galpao galpao = new Galpao();
        galpao.setNome(nome);
        galpao.setSigla(sigla);
        galpao.setGranja(granja);
        galpao.setEndereco(criaEndereco());
        ConnectionFactory.getDaoGalpao().create(galpao);
        return galpao;
    }

    /** Grava uma Empresa avícola, uma Granja dela e um Galpão dessa Granja; devolve o Galpão. */
    public static Galpao criaEmpresaGranjaGalpao() {
        Empresa empresa = criaEmpresa("Avícola São João", "ASJ", TipoEmpresa.AVICOLA);
        return criaGalpao("Galpão 1", "G1", criaGranja("Granja Boa Vista", "GBV", empresa));
    }

    /** Grava pelos DAOs do programa uma Linhagem. */
    public static Linhagem criaLinhagem(String descricao) {
        Linhagem linhagem = new Linhagem();
        linhagem.setDescricao(descricao);
        ConnectionFactory.getDaoLinhagem().create(linhagem);
        return linhagem;
    }

    /**
     * Grava pelos DAOs do programa um Lote em andamento no Galpão dado, da Linhagem dada (ou nenhuma):
     * incubadora de terceiros, nascido em 01/03/2024, 100 fêmeas e 100 machos de 0,05 kg.
     */
    public static Lote criaLote(Galpao galpao, String descricao, Linhagem linhagem, Date inicio) {
        Lote lote = new Lote();
        lote.setDescricao(descricao);
        lote.setLinhagem(linhagem == null ? null : linhagem.getCodigo());
        lote.setIncubadora(1);
        lote.setDataNascimento(data(1, 3, 2024));
        lote.setDataInicio(inicio);
        lote.setPesoInicial(0.05);
        lote.setQuantidadeInicialFemea(100);
        lote.setQuantidadeInicialMachos(100);
        lote.setTerminado(false);
        lote.setGalpao(galpao);
        lote.setGranja(galpao.getGranja());
        ConnectionFactory.getDaoLote().create(lote);
        return lote;
    }

    /** Grava pelos DAOs do programa o Evento do Lote na data dada. */
    public static Evento criaEvento(Lote lote, Date data) {
        Evento evento = new Evento();
        evento.setLote(lote);
        evento.setData(data);
        ConnectionFactory.getDaoEvento().create(evento);
        return evento;
    }

    /** Grava pelos DAOs do programa um lançamento financeiro da Granja. */
    public static Financeiro criaLancamento(Granja granja, Date data, String descricao, double receita,
            double despesa) {
        Financeiro financeiro = new Financeiro();
        financeiro.setGranja(granja);
        financeiro.setData(data);
        financeiro.setDescricao(descricao);
        financeiro.setReceita(receita);
        financeiro.setDespesa(despesa);
        ConnectionFactory.getDaoFinanceiro().create(financeiro);
        return financeiro;
    }

    /**
     * Escolhe a Empresa, a Granja e o Galpão do galpão dado na tela de seleção (botão Seleção da
     * janela principal), confirma e fecha a tela.
     */
    public static void seleciona(Galpao galpao) throws Exception {
        FrameSelecao selecao = abre(inicia(), "ALTERAR_SELECAO", FrameSelecao.class);
        noEdt(() -> {
            selecao.getJcmbEmpresa().setSelectedItem(galpao.getGranja().getEmpresa());
            selecao.getJcmbGranja().setSelectedItem(galpao.getGranja());
            selecao.getJcmbGalpao().setSelectedItem(galpao);
        });
        clicaEResponde(selecao, "ALTERAR_SELECAO", "OK");
        clicaEResponde(selecao, "FECHAR", "Sim");
    }

    /** Limpa, pela tela de seleção, a seleção de Empresa/Granja/Galpão, que fica na memória entre os testes. */
    public static void limpaSelecao() throws Exception {
        FrameSelecao selecao = abre(inicia(), "ALTERAR_SELECAO", FrameSelecao.class);
        clica(selecao, "LIMPAR");
        clicaEResponde(selecao, "FECHAR", "Sim");
    }

    /** Marca a linha dada na tabela de lotes e pressiona Selecionar. */
    public static void selecionaLote(FrameLote frameLote, int linha) throws Exception {
        marcaLinha(frameLote.getJtTabelaLote(), linha);
        clica(frameLote, "SELECIONAR");
    }

    /** Abre a tela de lotes pela janela principal, seleciona o primeiro lote e abre o seu calendário de eventos. */
    public static FrameLancamentoEventos abreEventosDoLote() throws Exception {
        FrameLote frameLote = abre(inicia(), "LOTE", FrameLote.class);
        selecionaLote(frameLote, 0);
        return abre(frameLote, "LANCAR_EVENTO", FrameLancamentoEventos.class);
    }

    /** Escolhe ano e mês no calendário de eventos, lança os painéis dos dias e os devolve ao fim do lançamento. */
    public static List<PainelEvento> lancaMes(FrameLancamentoEventos eventos, int ano, String mes) throws Exception {
        noEdt(() -> {
            eventos.getJcmbAno().setSelectedItem(ano);
            eventos.getJcmbMes().setSelectedItem(mes);
        });
        clica(eventos, "LANCAR_EVENTO");
        for (int i = 0; i < 200 && !noEdt(() -> eventos.getJbtnLancar().isEnabled()); i++) {
            Thread.sleep(100);
        }
        return noEdt(() -> {
            List<PainelEvento> paineis = new ArrayList<PainelEvento>();
            for (Component c : eventos.getJpPainelComponentesEventos().getComponents()) {
                paineis.add((PainelEvento) c);
            }
            return paineis;
        });
    }

    /**
     * Pressiona Novo no painel do dia, escolhe o tipo de evento e confere a pergunta; com aviso,
     * responde também o aviso que se segue à escolha e devolve sua mensagem.
     */
    public static String novoEvento(PainelEvento painel, TipoEvento tipo, boolean aviso) throws Exception {
        CompletableFuture<String> escolha = responde("OK", tipo);
        CompletableFuture<String> resposta = aviso ? escolha.thenCompose(m -> responde("OK", null))
                : CompletableFuture.completedFuture(null);
        clica(painel, "NOVO");
        assertEquals("Escolha o novo Tipo de evento:", escolha.get(20, TimeUnit.SECONDS));
        return resposta.get(20, TimeUnit.SECONDS);
    }
}
