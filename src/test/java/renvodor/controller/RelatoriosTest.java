/*
 * Checks the reports the program produces by clicking report menu items and buttons, answering
 * their prompts, then waiting for the JasperReports viewer window and reading the filled report
 * out of it. textosDoVisualizador pulls the JasperPrint from the viewer, disposes the window and
 * flattens each text element, descending into frames, into an ordered list that the tests search
 * with containsAll and contains. Each test starts from recomeca, and fechaVisualizadores disposes
 * any viewer still open so one test does not leave a window for the next.
 */
package renvodor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.awt.Window;
import java.lang.reflect.Field;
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
import renvodor.model.Galpao;
import renvodor.model.Granja;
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

    /**
     * Main window returned by recomeca; the report menu items and buttons are clicked on it.
     */
    private FrameRenvodor frame;

    @Before
    public void prepara() throws Exception {
        frame = recomeca();
    }

    @After
    public void fechaVisualizadores() throws Exception {
        // Disposes leftover viewers, as when an assertion fails before textosDoVisualizador closes
        // its window.
        noEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JasperViewer) {
                    w.dispose();
                }
            }
        });
    }

    /** Empresas, empresas de um tipo, granjas de uma empresa e galpões de uma granja. */
    @Test
    public void relatoriosDeCadastros() throws Exception {
        // Checked before any company exists, so the Granjas report is refused.
        assertEquals("Não existem empresas Avícloas cadastradas para emitir o Relatório!",
                clicaEResponde(frame, "RELATORIO_GRANJAS", "OK"));

        Galpao galpao = criaEmpresaGranjaGalpao();
        Granja granja = galpao.getGranja();
        Empresa avicola = granja.getEmpresa();
        // One company of each type, so the report by type can be shown to filter.
        criaEmpresa("Rações Forte", "RF", TipoEmpresa.FORNECEDOR);
        criaEmpresa("Mercado Central", "MC", TipoEmpresa.CLIENTE);
        // A second granja with its own galpão: listed in the Granjas report, kept out of the
        // galpão report for Granja Boa Vista.
        criaGalpao("Galpão 2", "G2", criaGranja("Granja Sol", "GS", avicola));

        clica(frame, "RELATORIO_EMPRESAS");
        List<String> textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Relatório de Empresas Cadastradas", "Avícola São João", "Rações Forte",
                "Mercado Central", "Avícola", "Fornecedor", "Cliente", "Campinas")));

        // FORNECEDOR is given as the answer to the type prompt, so only Rações Forte may appear.
        clicaEResponde(frame, "RELATORIO_EMPRESAS_TIPO", "OK", TipoEmpresa.FORNECEDOR);
        textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Tipo: Fornecedor", "Rações Forte")));
        assertFalse(textos.toString(), textos.contains("Avícola São João") || textos.contains("Mercado Central"));

        clicaEResponde(frame, "RELATORIO_GRANJAS", "OK", avicola);
        textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Empresa: Avícola São João", "Granja Boa Vista", "GBV", "Granja Sol")));

        // Two prompts in a row, company then granja, both answered before the click so the chained
        // future covers both.
        CompletableFuture<String> respostas = responde("OK", avicola).thenCompose(m -> responde("OK", granja));
        clica(frame, "RELATORIO_GALPAO");
        // Waits for both answers before reading the viewer.
        respostas.get(20, TimeUnit.SECONDS);
        textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Granja: Granja Boa Vista", "Galpão 1", "G1")));
        assertFalse(textos.toString(), textos.contains("Galpão 2"));
    }

    /**
     * O diálogo habilita as datas e Imprimir só com uma Granja escolhida; datas ausentes ou
     * inválidas são recusadas; o relatório traz os lançamentos da granja no período, com os totais,
     * sem o lançamento fora do período nem o de outra granja.
     */
    @Test
    public void relatorioFinanceiro() throws Exception {
        Granja granja = criaEmpresaGranjaGalpao().getGranja();
        Granja outra = criaGranja("Granja Sol", "GS", granja.getEmpresa());
        criaLancamento(granja, data(5, 3, 2024), "Venda de aves", 1500.0, 0.0);
        criaLancamento(granja, data(20, 3, 2024), "Ração", 0.0, 320.5);
        criaLancamento(granja, data(2, 4, 2024), "Vacinas", 0.0, 99.0);
        criaLancamento(outra, data(10, 3, 2024), "Energia", 0.0, 45.0);

        // The click is queued on the event thread and not awaited, so the test can go on to wait
        // for the dialog window.
        SwingUtilities.invokeLater(() -> botao(frame, "RELATORIO_FINANCEIRO").doClick());
        FrameRelatorioFinanceiro dialogo = esperaJanela(FrameRelatorioFinanceiro.class);
        // Before a company and granja are chosen, Imprimir and the date fields stay disabled;
        // choosing only the company is not enough.
        assertFalse(noEdt(() -> dialogo.getJbtnImprimir().isEnabled() || dialogo.getJftfDataInicial().isEnabled()));
        noEdt(() -> dialogo.getJcmbEmpresa().setSelectedItem(granja.getEmpresa()));
        assertFalse(noEdt(() -> dialogo.getJbtnImprimir().isEnabled() || dialogo.getJftfDataFinal().isEnabled()));
        noEdt(() -> dialogo.getJcmbGranja().setSelectedItem(granja));
        assertTrue(noEdt(() -> dialogo.getJbtnImprimir().isEnabled() && dialogo.getJftfDataInicial().isEnabled()
                && dialogo.getJftfDataFinal().isEnabled()));
        assertEquals("Informe a Data Inicial e Final do Período de Lançamento!",
                clicaEResponde(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO", "OK"));
        noEdt(() -> {
            // 31/02/2024 does not exist, so it is refused whether given as the initial or the
            // final date.
            dialogo.getJftfDataInicial().setValue("31/02/2024");
            dialogo.getJftfDataFinal().setValue("31/03/2024");
        });
        assertEquals("Uma data inválida foi informada!", clicaEResponde(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO", "OK"));
        noEdt(() -> {
            dialogo.getJftfDataInicial().setValue("01/03/2024");
            dialogo.getJftfDataFinal().setValue("31/02/2024");
        });
        assertEquals("Uma data inválida foi informada!", clicaEResponde(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO", "OK"));
        noEdt(() -> dialogo.getJftfDataFinal().setValue("31/03/2024"));
        clica(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO");
        // A successful print closes the dialog.
        assertFalse(dialogo.isShowing());

        List<String> textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Empresa: Avícola São João   Granja: Granja Boa Vista",
                "Período: 01/03/2024 a 31/03/2024", "05/03/2024", "Venda de aves", "1.500,00", "20/03/2024", "Ração",
                "320,50", "Totais")));
        // Vacinas falls on 2 April, outside the period, and Energia belongs to the other granja.
        assertFalse(textos.toString(), textos.contains("Vacinas") || textos.contains("Energia"));
        int totais = textos.indexOf("Totais");
        // The two totals follow the word Totais: 1500.0 + 0.0 in the first amount column and 0.0 +
        // 320.5 in the second.
        assertEquals(List.of("1.500,00", "320,50"), textos.subList(totais + 1, totais + 3));
    }

    /** O relatório do lote escolhido no quadro de lotes, com seus dados e eventos por dia. */
    @Test
    public void relatorioLote() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        Lote lote = criaLote(galpao, "Lote Março", criaLinhagem("Cobb 500"), data(2, 3, 2024));
        Morte morte = new Morte();
        morte.setEvento(criaEvento(lote, data(10, 3, 2024)));
        morte.setQuantidadeFemeas(7);
        morte.setQuantidadeMachos(3);
        // The cause is stored as its code and shown in the report by name, checked below as Calor.
        morte.setCausaMorte(TipoCausaMorte.CALOR.getCodigo());
        morte.setPesoMedio(0.3f);
        ConnectionFactory.getDaoMorte().create(morte);

        seleciona(galpao);
        FrameLote frameLote = abre(frame, "LOTE", FrameLote.class);
        // Asked before any lot is selected, the report is refused.
        assertEquals("Selecione um lote para emitir o relatório de eventos!",
                clicaEResponde(frameLote, "RELATORIO_LOTE", "OK"));
        selecionaLote(frameLote, 0);
        clica(frameLote, "RELATORIO_LOTE");

        List<String> textos = textosDoVisualizador();
        assertTrue(textos.toString(), textos.containsAll(List.of("Relatório do Lote", "Avícola São João", "Granja Boa Vista",
                "Galpão 1", "Lote Março", "Cobb 500", "Eventos por dia", "Dia 10/03/2024", "Morte", "7", "3", "Calor")));
    }

    /**
     * Os textos de todas as páginas do relatório aberto no visualizador, na ordem em que foram
     * impressos; fecha o visualizador.
     */
    private static List<String> textosDoVisualizador() throws Exception {
        // Waits for the viewer window, then finds the JRViewer panel inside it.
        JasperViewer visualizador = esperaJanela(JasperViewer.class);
        JRViewer painel = procura(visualizador, JRViewer.class, null);
        // The JasperPrint is reached through the viewer's viewerContext field, a
        // JRViewerController read by reflection; setAccessible lets the read succeed even if the
        // field is not public.
        Field campo = JRViewer.class.getDeclaredField("viewerContext");
        campo.setAccessible(true);
        JasperPrint impressao = ((JRViewerController) campo.get(painel)).getJasperPrint();
        // The window is disposed first; the JasperPrint already obtained is still read afterwards.
        noEdt(() -> visualizador.dispose());
        // Pages are walked in order, so the list keeps print order, which the Totais lookup in the
        // financial test relies on.
        List<String> textos = new LinkedList<String>();
        for (JRPrintPage pagina : impressao.getPages()) {
            coletaTextos(pagina.getElements(), textos);
        }
        return textos;
    }

    /**
     * Adds each text element's full text, trimmed, and recurses into frames so nested texts keep
     * their place in order; other element kinds and texts whose full text is null are skipped.
     */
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
