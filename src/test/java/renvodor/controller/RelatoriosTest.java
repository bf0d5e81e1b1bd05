package renvodor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.awt.Window;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.TipoCausaMorte;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.model.Evento;
import renvodor.model.Financeiro;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Linhagem;
import renvodor.model.Lote;
import renvodor.model.Morte;
import renvodor.view.FrameLote;
import renvodor.view.FrameRelatorioFinanceiro;
import renvodor.view.FrameRenvodor;

/**
 * Os relatórios do menu Relatórios e o do lote, emitidos pelos menus e botões do programa; confere
 * o texto do relatório preenchido na janela do visualizador.
 */
public class RelatoriosTest {

    private FrameRenvodor frame;

    @Before
    public void prepara() throws Exception {
        frame = inicia();
        limpaBanco();
    }

    @After
    public void fechaVisualizadores() throws Exception {
        noEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JasperViewer) {
                    w.dispose();
                }
            }
            return null;
        });
    }

    /** J42-J45: empresas, empresas de um tipo, granjas de uma empresa e galpões de uma granja. */
    @Test
    public void relatoriosDeCadastros() throws Exception {
        assertEquals("Não existem empresas Avícloas cadastradas para emitir o Relatório!",
                clicaEResponde(frame, "RELATORIO_GRANJAS", "OK"));

        Galpao galpao = criaEmpresaGranjaGalpao();
        Granja granja = galpao.getGranja();
        Empresa avicola = granja.getEmpresa();
        criaEmpresa("Rações Forte", "RF", TipoEmpresa.FORNECEDOR);
        criaEmpresa("Mercado Central", "MC", TipoEmpresa.CLIENTE);
        Granja outra = criaGranja("Granja Sol", avicola);
        Galpao galpao2 = new Galpao();
        galpao2.setNome("Galpão 2");
        galpao2.setSigla("G2");
        galpao2.setGranja(outra);
        galpao2.setEndereco(criaEndereco());
        ConnectionFactory.getDaoGalpao().create(galpao2);

        clica(frame, "RELATORIO_EMPRESAS");
        List<String> textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Relatório de Empresas Cadastradas", "Avícola São João", "Rações Forte",
                "Mercado Central", "Avícola", "Fornecedor", "Cliente", "Campinas")));

        CompletableFuture<String> resposta = responde("OK", TipoEmpresa.FORNECEDOR);
        clica(frame, "RELATORIO_EMPRESAS_TIPO");
        resposta.get(20, TimeUnit.SECONDS);
        textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Tipo: Fornecedor", "Rações Forte")));
        assertFalse(textos.toString(), textos.contains("Avícola São João") || textos.contains("Mercado Central"));

        resposta = responde("OK", avicola);
        clica(frame, "RELATORIO_GRANJAS");
        resposta.get(20, TimeUnit.SECONDS);
        textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Empresa: Avícola São João", "Granja Boa Vista", "GBV", "Granja Sol")));

        CompletableFuture<String> respostas = CompletableFuture.supplyAsync(() -> {
            try {
                responde("OK", avicola).get(20, TimeUnit.SECONDS);
                return responde("OK", granja).get(20, TimeUnit.SECONDS);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        clica(frame, "RELATORIO_GALPAO");
        respostas.get(20, TimeUnit.SECONDS);
        textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Granja: Granja Boa Vista", "Galpão 1", "G1")));
        assertFalse(textos.toString(), textos.contains("Galpão 2"));
    }

    /**
     * J46: lançamentos de uma granja num período, com os totais; um lançamento fora do período e um
     * de outra granja ficam fora; datas ausentes ou inválidas são recusadas.
     */
    @Test
    public void relatorioFinanceiro() throws Exception {
        Granja granja = criaEmpresaGranjaGalpao().getGranja();
        Granja outra = criaGranja("Granja Sol", granja.getEmpresa());
        criaLancamento(granja, "05/03/2024", "Venda de aves", 1500.0, 0.0);
        criaLancamento(granja, "20/03/2024", "Ração", 0.0, 320.5);
        criaLancamento(granja, "02/04/2024", "Vacinas", 0.0, 99.0);
        criaLancamento(outra, "10/03/2024", "Energia", 0.0, 45.0);

        SwingUtilities.invokeLater(() -> botao(frame, "RELATORIO_FINANCEIRO").doClick());
        FrameRelatorioFinanceiro dialogo = esperaJanela(FrameRelatorioFinanceiro.class);
        noEdt(() -> {
            dialogo.getJcmbEmpresa().setSelectedItem(granja.getEmpresa());
            dialogo.getJcmbGranja().setSelectedItem(granja);
            return null;
        });
        assertEquals("Informe a Data Inicial e Final do Período de Lançamento!",
                clicaEResponde(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO", "OK"));
        noEdt(() -> {
            dialogo.getJftfDataInicial().setValue("31/02/2024");
            dialogo.getJftfDataFinal().setValue("31/03/2024");
            return null;
        });
        assertEquals("Uma data inválida foi informada!", clicaEResponde(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO", "OK"));
        noEdt(() -> {
            dialogo.getJftfDataInicial().setValue("01/03/2024");
            return null;
        });
        clica(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO");

        List<String> textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Empresa: Avícola São João   Granja: Granja Boa Vista",
                "Período: 01/03/2024 a 31/03/2024", "05/03/2024", "Venda de aves", "1.500,00", "20/03/2024", "Ração",
                "320,50", "Totais")));
        assertFalse(textos.toString(), textos.contains("Vacinas") || textos.contains("Energia"));
        int totais = textos.indexOf("Totais");
        assertEquals(List.of("1.500,00", "320,50"), textos.subList(totais + 1, totais + 3));
    }

    /** J30: o relatório do lote escolhido no quadro de lotes, com seus dados e eventos por dia. */
    @Test
    public void relatorioLote() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        Linhagem linhagem = new Linhagem();
        linhagem.setDescricao("Cobb 500");
        ConnectionFactory.getDaoLinhagem().create(linhagem);
        Lote lote = new Lote();
        lote.setDescricao("Lote Março");
        lote.setLinhagem(linhagem.getCodigo());
        lote.setIncubadora(0);
        lote.setDataNascimento(data("01/03/2024"));
        lote.setDataInicio(data("02/03/2024"));
        lote.setPesoInicial(0.05);
        lote.setQuantidadeInicialFemea(1000);
        lote.setQuantidadeInicialMachos(900);
        lote.setTerminado(false);
        lote.setGalpao(galpao);
        lote.setGranja(galpao.getGranja());
        ConnectionFactory.getDaoLote().create(lote);
        Evento evento = new Evento();
        evento.setData(data("10/03/2024"));
        evento.setLote(lote);
        ConnectionFactory.getDaoEvento().create(evento);
        Morte morte = new Morte();
        morte.setEvento(evento);
        morte.setQuantidadeFemeas(7);
        morte.setQuantidadeMachos(3);
        morte.setCausaMorte(TipoCausaMorte.CALOR.getCodigo());
        morte.setPesoMedio(0.3f);
        ConnectionFactory.getDaoMorte().create(morte);

        seleciona(galpao);
        clica(frame, "LOTE");
        FrameLote frameLote = quadro(FrameLote.class);
        assertEquals("Selecione um lote para emitir o relatório de eventos!",
                clicaEResponde(frameLote, "RELATORIO_LOTE", "OK"));
        noEdt(() -> {
            frameLote.getJtTabelaLote().setRowSelectionInterval(0, 0);
            return null;
        });
        clica(frameLote, "SELECIONAR");
        clica(frameLote, "RELATORIO_LOTE");

        List<String> textos = textosDoVisualizador();
        noEdt(() -> {
            frameLote.dispose();
            return null;
        });
        assertTrue(textos.toString(), textos.containsAll(List.of("Relatório do Lote", "Avícola São João", "Granja Boa Vista",
                "Galpão 1", "Lote Março", "Cobb 500", "Eventos por dia", "Dia 10/03/2024", "Morte", "7", "3", "Calor")));
    }

    private static Granja criaGranja(String nome, Empresa empresa) {
        Granja granja = new Granja();
        granja.setNome(nome);
        granja.setSigla("GS");
        granja.setEmpresa(empresa);
        granja.setEndereco(criaEndereco());
        ConnectionFactory.getDaoGranja().create(granja);
        return granja;
    }

    private static void criaLancamento(Granja granja, String data, String descricao, double receita, double despesa)
            throws Exception {
        Financeiro financeiro = new Financeiro();
        financeiro.setGranja(granja);
        financeiro.setData(data(data));
        financeiro.setDescricao(descricao);
        financeiro.setReceita(receita);
        financeiro.setDespesa(despesa);
        ConnectionFactory.getDaoFinanceiro().create(financeiro);
    }

    private static java.util.Date data(String texto) throws Exception {
        return new SimpleDateFormat("dd/MM/yyyy").parse(texto);
    }

    /**
     * Os textos de todas as páginas do relatório aberto no visualizador, na ordem em que foram
     * impressos; fecha o visualizador.
     */
    private static List<String> textosDoVisualizador() throws Exception {
        JasperViewer visualizador = esperaJanela(JasperViewer.class);
        JRViewer painel = procura(visualizador, JRViewer.class, null);
        Field campo = JRViewer.class.getDeclaredField("viewerContext");
        campo.setAccessible(true);
        JasperPrint impressao = ((JRViewerController) campo.get(painel)).getJasperPrint();
        noEdt(() -> {
            visualizador.dispose();
            return null;
        });
        List<String> textos = new LinkedList<String>();
        for (JRPrintPage pagina : impressao.getPages()) {
            coletaTextos(pagina.getElements(), textos);
        }
        return textos;
    }

    private static void coletaTextos(List<JRPrintElement> elementos, List<String> textos) {
        for (JRPrintElement elemento : elementos) {
            if (elemento instanceof JRPrintText && ((JRPrintText) elemento).getFullText() != null) {
                textos.add(((JRPrintText) elemento).getFullText().trim());
            } else if (elemento instanceof JRPrintFrame) {
                coletaTextos(((JRPrintFrame) elemento).getElements(), textos);
            }
        }
    }
}
