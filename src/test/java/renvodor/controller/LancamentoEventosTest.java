/*
 * Exercises event entry for a lote, from the lotes screen through the monthly day panels to the
 * item forms. The setup builds Empresa, Granja and Galpão and a lote starting on inicio, selects
 * the Galpão and opens the FrameLancamentoEventos. Each test loads a month with lancaMes and opens
 * an item form on the first day panel, then saves, edits and deletes the item. It checks the
 * financial entry found by granja, description and date, as well as the day list and the Evento
 * row. The helpers wrap list selection and the Alterar and Excluir buttons of a PainelEvento.
 */
package renvodor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.TipoEmpresa;
import renvodor.enumerations.TipoEvento;
import renvodor.model.Empresa;
import renvodor.model.Financeiro;
import renvodor.model.Galpao;
import renvodor.model.Lote;
import renvodor.view.FrameArracoamento;
import renvodor.view.FrameLancamentoEventos;
import renvodor.view.FrameMedicamento;
import renvodor.view.FrameVenda;
import renvodor.view.PainelEvento;

/**
 * Lançamento de eventos de um lote: do botão Eventos da tela de lotes até os painéis dos dias, os
 * itens salvos, alterados e excluídos e seus lançamentos.
 */
public class LancamentoEventosTest {

    /**
     * These fields are rebuilt before each test; eventos is the frame the tests act on.
     */
    private Galpao galpao;
    private Lote lote;
    private FrameLancamentoEventos eventos;
    /**
     * The lote's start date, which is also the date its events and financial entries are filed
     * under.
     */
    private final Date inicio = data(10, 3, 2024);

    /** Empresa/Granja/Galpão selecionados e um lote iniciado em 10/03/2024, nascido em 01/03/2024. */
    @Before
    public void preparaLote() throws Exception {
        recomeca();
        galpao = criaEmpresaGranjaGalpao();
        lote = criaLote(galpao, "Lote Março", criaLinhagem("Cobb"), inicio);
        seleciona(galpao);
        eventos = abreEventosDoLote();
    }

    /** Seleciona o item da lista do dia e pressiona Alterar. */
    private static void altera(PainelEvento painel, int indice) throws Exception {
        marca(painel, indice);
        clica(painel, "ALTERAR");
    }

    /** Seleciona o item da lista do dia, pressiona Excluir e confirma. */
    private static void exclui(PainelEvento painel, int indice) throws Exception {
        marca(painel, indice);
        // Excluir asks for confirmation, which is answered with Sim.
        clicaEResponde(painel, "EXCLUIR", "Sim");
    }

    private static void marca(PainelEvento painel, int indice) throws Exception {
        noEdt(() -> painel.getJlListaEventos().setSelectedIndex(indice));
    }

    private Financeiro lancamento(String descricao) {
        // Finds the financial entry by Granja, description and the lote's start date. The tests
        // expect null once the item behind it is gone.
        return ConnectionFactory.getDaoFinanceiro().getFinanceiroByGranjaDescricaoData(galpao.getGranja(), descricao, inicio);
    }

    private static int itens(PainelEvento painel) throws Exception {
        // Counts the items listed in a day panel.
        return noEdt(() -> painel.getJlListaEventos().getModel().getSize());
    }

    @Test
    public void paineisDoMesComecamNoDiaDeInicioDoLote() throws Exception {
        assertEquals(6, (int) noEdt(() -> eventos.getJcmbAno().getItemCount()));
        // The month combo begins at March, the month the lote starts.
        assertEquals("Março", noEdt(() -> eventos.getJcmbMes().getItemAt(0)));
        // Os painéis entram no quadro só pela thread de eventos do Swing.
        List<Boolean> naThreadDeEventos = new CopyOnWriteArrayList<Boolean>();
        // The listener is added before lancaMes, so every panel insertion is recorded together
        // with the thread that made it.
        eventos.getJpPainelComponentesEventos().addContainerListener(new ContainerAdapter() {
            @Override
            public void componentAdded(ContainerEvent e) {
                naThreadDeEventos.add(SwingUtilities.isEventDispatchThread());
            }
        });
        List<PainelEvento> marco = lancaMes(eventos, 2024, "Março");
        // March panels run from the start day 10 through 31, which is 22 panels. April, a full
        // month, gives 30 panels starting at 01.
        assertEquals(22, marco.size());
        assertEquals("10", noEdt(() -> marco.get(0).getJlblDia().getText()));
        assertEquals("31", noEdt(() -> marco.get(21).getJlblDia().getText()));
        assertEquals("Março", noEdt(() -> marco.get(0).getJlblMes().getText()));
        assertEquals("4", noEdt(() -> marco.get(0).getJlblAnoUnidade().getText()));
        assertEquals(22, naThreadDeEventos.size());
        assertTrue(naThreadDeEventos.stream().allMatch(b -> b));
        List<PainelEvento> abril = lancaMes(eventos, 2024, "Abril");
        assertEquals(30, abril.size());
        assertEquals("01", noEdt(() -> abril.get(0).getJlblDia().getText()));
        // The progress bar's maximum equals the panel count of the last month loaded: 30 for
        // April.
        assertEquals(30, noEdt(() -> eventos.getJpbLancarEventos().getMaximum()).intValue());
    }

    @Test
    public void arracoamentoSalvoAlteradoEExcluidoComSeuLancamentoEOEventoDoDia() throws Exception {
        PainelEvento dia = lancaMes(eventos, 2024, "Março").get(0);
        // Opens the Arraçoamento form for the first day panel.
        novoEvento(dia, TipoEvento.ARRACOAMENTO, false);
        FrameArracoamento frame = quadro(FrameArracoamento.class);
        noEdt(() -> {
            frame.getJtfQuantidade().setText("150,50");
            frame.getJtfPreco().setText("2,40");
        });
        assertEquals("Arraçoamento no lote salva com sucesso!", clicaEResponde(frame, "SALVAR_ARRACOAMENTO", "OK"));
        // The description carries the item code, Cod 1 for the first arraçoamento, followed by the
        // lote name.
        String descricao = "Cod 1 - Arraçoamento no Lote: Lote Março";
        // The expense is quantity times price: 150,50 × 2,40 = 361,20. After the quantity is
        // edited to 100,00, it becomes 240,00.
        assertEquals(361.2, lancamento(descricao).getDespesa(), 0.001);
        assertEquals(1, itens(dia));

        altera(dia, 0);
        FrameArracoamento edita = quadro(FrameArracoamento.class);
        assertEquals("150,50", noEdt(() -> edita.getJtfQuantidade().getText()));
        noEdt(() -> edita.getJtfQuantidade().setText("100,00"));
        clicaEResponde(edita, "SALVAR_ARRACOAMENTO", "OK");
        assertEquals(240.0, lancamento(descricao).getDespesa(), 0.001);
        // The stored item is read back through the day's Evento to confirm the edited quantity.
        assertEquals(100.0, ConnectionFactory.getDaoArracoamento().getArracoamentoListByEvento(
                ConnectionFactory.getDaoEvento().getEventoByDataLote(inicio, lote)).get(0).getQuantidade(), 0.001);

        exclui(dia, 0);
        assertNull(lancamento(descricao));
        assertEquals(0, itens(dia));
        // Deleting the only item removes its financial entry and the day's Evento as well.
        assertNull(ConnectionFactory.getDaoEvento().getEventoByDataLote(inicio, lote));
    }

    @Test
    public void medicamentoRecusadoSemCamposSalvoAlteradoEExcluidoSemApagarOEventoComOutroItem() throws Exception {
        Empresa fornecedor = criaEmpresa("Vet Campinas", "VC", TipoEmpresa.FORNECEDOR);
        PainelEvento dia = lancaMes(eventos, 2024, "Março").get(0);
        novoEvento(dia, TipoEvento.MEDICAMENTO, false);
        FrameMedicamento frame = quadro(FrameMedicamento.class);
        // An empty form lists each missing required field on its own line.
        assertEquals("Campos obrigatórios não foram preenchidos:\nValidade do Medicamento\nTipo Medicamento\nFornecedor",
                clicaEResponde(frame, "SALVAR_MEDICAMENTO", "OK"));
        noEdt(() -> {
            frame.getJspinQuantidade().setValue(1000);
            frame.getJspinQuantidadeDoses().setValue(2);
            frame.getJtfCustoUnitario().setText("0,05");
            frame.getJftfValidadeMedicamento().setValue("31/12/2025");
            frame.getJtfTipoMedicamento().setText("Antibiótico");
            frame.getJcmbFornecedor().setSelectedItem(fornecedor);
        });
        assertEquals("Medicação do lote salva com sucesso!", clicaEResponde(frame, "SALVAR_MEDICAMENTO", "OK"));
        String descricao = "Cod 1 - Aplicação de Medicamentos no Lote: Lote Março";
        // 1000 units at 0,05 with 2 doses gives 100,00; raising the doses to 3 gives 150,00.
        assertEquals(100.0, lancamento(descricao).getDespesa(), 0.001);

        altera(dia, 0);
        FrameMedicamento edita = quadro(FrameMedicamento.class);
        // The edit form comes back filled with the saved validity date and supplier.
        assertEquals("31/12/2025", noEdt(() -> edita.getJftfValidadeMedicamento().getText()));
        assertEquals(fornecedor, noEdt(() -> edita.getJcmbFornecedor().getSelectedItem()));
        noEdt(() -> edita.getJspinQuantidadeDoses().setValue(3));
        clicaEResponde(edita, "SALVAR_MEDICAMENTO", "OK");
        assertEquals(150.0, lancamento(descricao).getDespesa(), 0.001);

        // Um segundo medicamento sem lançamento financeiro.
        novoEvento(dia, TipoEvento.MEDICAMENTO, false);
        FrameMedicamento outro = quadro(FrameMedicamento.class);
        noEdt(() -> {
            outro.getJtfCustoUnitario().setText("1,00");
            outro.getJftfValidadeMedicamento().setValue("01/06/2025");
            outro.getJtfTipoMedicamento().setText("Vitamina");
            outro.getJcmbFornecedor().setSelectedItem(fornecedor);
            // With the financial box unchecked, no Cod 2 entry is created, although the item still
            // appears in the list.
            outro.getJchbLancarFinanceiro().setSelected(false);
        });
        clicaEResponde(outro, "SALVAR_MEDICAMENTO", "OK");
        assertNull(lancamento("Cod 2 - Aplicação de Medicamentos no Lote: Lote Março"));
        assertEquals(2, itens(dia));

        // Deleting item 0 removes only its entry; the Evento stays because the second medicamento
        // still belongs to it.
        exclui(dia, 0);
        assertNull(lancamento(descricao));
        assertEquals(1, itens(dia));
        assertEquals(1, ConnectionFactory.getDaoMedicamento().getMedicamentoListByEvento(
                ConnectionFactory.getDaoEvento().getEventoByDataLote(inicio, lote)).size());
    }

    @Test
    public void vendaSalvaComReciboEmPdfAlteradaEExcluidaComSuaReceita() throws Exception {
        Empresa comprador = criaEmpresa("Frigorífico Sul", "FS", TipoEmpresa.CLIENTE);
        Empresa transportadora = criaEmpresa("Transportes Rápido", "TR", TipoEmpresa.TRANSPORTADORA);
        criaUsuario("José", "jose", "1");
        PainelEvento dia = lancaMes(eventos, 2024, "Março").get(0);
        novoEvento(dia, TipoEvento.VENDA, false);
        FrameVenda frame = quadro(FrameVenda.class);
        // An age of 9 matches the days from the birth date 01/03 given in the setup comment to the
        // start date 10/03.
        assertEquals("9", noEdt(() -> frame.getJtfIdadeAves().getText()));
        // Only Comprador and Transportadora are reported as missing.
        assertEquals("Campos obrigatórios não foram preenchidos:\nComprador\nTransportadora",
                clicaEResponde(frame, "SALVAR_VENDA", "OK"));
        noEdt(() -> {
            frame.getJspinQuantidadeFemeas().setValue(10);
            frame.getJspinQuantidadeMachos().setValue(20);
            frame.getJtfPesoAves().setText("75,00");
            frame.getJtfValorVenda().setText("1.520,50");
            frame.getJtfPrecoKilo().setText("5,00");
            frame.getJcmbComprador().setSelectedItem(comprador);
            frame.getJcmbTransportadora().setSelectedItem(transportadora);
            frame.getJftfHorarioSaida().setValue("08:30");
        });
        // The chooser gets a path without an extension, and the PDF is later read at that path
        // plus .pdf.
        File pdf = new File("/tmp/recibo-venda-" + System.nanoTime());
        // The click is queued with invokeLater because one save raises a chain of dialogs: a
        // success message, a receipt question, a file chooser and a result message. Each is
        // answered in turn below.
        SwingUtilities.invokeLater(botao(frame, "SALVAR_VENDA")::doClick);
        assertEquals("Venda de Aves do lote salva com sucesso!", responde("OK", null).get(20, TimeUnit.SECONDS));
        assertEquals("Deseja emitir o recibo de venda?", responde("Sim", null).get(20, TimeUnit.SECONDS));
        JFileChooser escolha = esperaDialogo(JFileChooser.class);
        noEdt(() -> {
            escolha.setSelectedFile(pdf);
            escolha.approveSelection();
        });
        assertEquals("Recibo foi gerado com sucesso!", responde("OK", null).get(20, TimeUnit.SECONDS));
        String descricao = "Cod 1 - Venda de Aves do Lote: Lote Março";
        assertEquals(1520.5, lancamento(descricao).getReceita(), 0.001);

        PdfReader leitor = new PdfReader(pdf.getPath() + ".pdf");
        // Whitespace is collapsed so that line breaks in the extracted text don't split the
        // phrases checked below.
        String texto = PdfTextExtractor.getTextFromPage(leitor, 1).replaceAll("\\s+", " ");
        leitor.close();
        // The PDF is deleted before the asserts, so a failing check leaves no file behind.
        new File(pdf.getPath() + ".pdf").delete();
        assertTrue(texto, texto.contains("A empresa Avícola São João , localizada na Rua: Rua das Aves"));
        // The 30 units are the 10 females plus the 20 males; the amount is also spelled out in
        // words.
        assertTrue(texto, texto.contains("recebeu de Frigorífico Sul a importancia de R$ 1.520,50 "
                + "(mil quinhentos e vinte reais e cinquenta centavos), referente a venda de 30 unidades de aves no dia: 10/03/2024."));

        altera(dia, 0);
        FrameVenda edita = quadro(FrameVenda.class);
        assertEquals(comprador, noEdt(() -> edita.getJcmbComprador().getSelectedItem()));
        assertEquals("08:30", noEdt(() -> edita.getJftfHorarioSaida().getText()));
        noEdt(() -> edita.getJtfValorVenda().setText("1.600,00"));
        SwingUtilities.invokeLater(botao(edita, "SALVAR_VENDA")::doClick);
        responde("OK", null).get(20, TimeUnit.SECONDS);
        // Não declines a new receipt for the edited sale.
        responde("Não", null).get(20, TimeUnit.SECONDS);
        // The income is polled for up to 50 × 100 ms, because the update may still be running
        // after the dialogs have been answered.
        for (int i = 0; i < 50 && lancamento(descricao).getReceita() != 1600.0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1600.0, lancamento(descricao).getReceita(), 0.001);

        exclui(dia, 0);
        assertNull(lancamento(descricao));
        // Deleting the sale removes its income entry and the Evento that is now empty.
        assertNull(ConnectionFactory.getDaoEvento().getEventoByDataLote(inicio, lote));
    }
}
