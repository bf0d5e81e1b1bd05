/*
 * Drives the lot screens end to end through the running program: each test resets state, builds
 * records straight through the DAOs, opens FrameLote from the main window's LOTE button, then
 * clicks buttons and answers dialogs. It checks both the Swing widgets and what the DAOs read
 * back. Most widget reads and writes go through noEdt, and each expected dialog answer is
 * registered with responde or clicaEResponde so the dialog's message text can be asserted. The
 * tests cover the lot list and form, lineage creation and removal, the figures computed from
 * events, notes, deletion and the evaluation limit.
 */
package renvodor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.LoteFinalizado;
import renvodor.model.Anotacoes;
import renvodor.model.Arracoamento;
import renvodor.model.Descarte;
import renvodor.model.Evento;
import renvodor.model.Galpao;
import renvodor.model.Linhagem;
import renvodor.model.Lote;
import renvodor.model.Morte;
import renvodor.model.Pesagem;
import renvodor.model.Venda;
import renvodor.view.FrameAnotacoes;
import renvodor.view.FrameCadastroLote;
import renvodor.view.FrameLote;

/** Controle de lotes (FrameLote, FrameCadastroLote) e anotações, aberto pelo botão LOTE da janela principal. */
public class LoteTest {

    private Galpao galpao;
    private Linhagem cobb;
    /**
     * Start date shared by the lots built here; the table shows it as 02/03/2024 in column 2.
     */
    private final Date inicio = data(2, 3, 2024);

    @Before
    public void prepara() throws Exception {
        // Resets the program state before each test; the galpão selected below is the one
        // FrameLote lists lots for and shows in its label.
        recomeca();
        galpao = criaEmpresaGranjaGalpao();
        cobb = criaLinhagem("Cobb");
        seleciona(galpao);
    }

    /** Novo na linhagem: digita o nome no diálogo de entrada e devolve o aviso que se segue. */
    private String novaLinhagem(FrameCadastroLote cadastro, String nome) throws Exception {
        // The answers are registered before the click: the first types the name into the input
        // dialog, the second closes the notice that follows, so the future yields that notice's
        // text.
        CompletableFuture<String> resposta = responde("OK", nome).thenCompose(m -> responde("OK", null));
        clica(cadastro, "NOVO");
        // A dialog that never appears fails the test after 20 seconds instead of hanging it.
        return resposta.get(20, TimeUnit.SECONDS);
    }

    /** Lista do galpão; lote novo e alterado pelo cadastro; linhagem criada, removida e recusada. */
    @Test
    public void lotesDoGalpaoNovoEAlteradoComLinhagens() throws Exception {
        criaLote(galpao, "Lote A", cobb, inicio);
        Galpao outro = criaGalpao("Galpão 2", "G2", galpao.getGranja());
        // Created only to show the list is per galpão: the table below must show Lote A alone.
        criaLote(outro, "Lote de outro galpão", cobb, inicio);

        FrameLote frame = abre(inicia(), "LOTE", FrameLote.class);
        assertEquals(galpao.toString(), noEdt(() -> frame.getJlblGalpao().getText()));
        JTable tabela = frame.getJtTabelaLote();
        assertEquals("[Lote A]", coluna(tabela, 0).toString());
        assertEquals("[Cobb]", coluna(tabela, 1).toString());
        assertEquals("[02/03/2024]", coluna(tabela, 2).toString());
        // Column 3 is the finished flag, Não for a lot not yet terminated.
        assertEquals("[Não]", coluna(tabela, 3).toString());

        FrameCadastroLote cadastro = abre(frame, "NOVO", FrameCadastroLote.class);
        // An empty form is refused before anything is written.
        assertEquals("Campos Obrigatórios em vermelho não foram Informados!", clicaEResponde(cadastro, "SALVAR", "OK"));
        // With Cobb as the only lineage, removal is refused.
        assertEquals("Você não pode remover todas as linhagens!", clicaEResponde(cadastro, "EXCLUIR", "OK"));
        assertEquals("Linhagem criada com sucesso!", novaLinhagem(cadastro, "Ross"));
        noEdt(() -> cadastro.getJcmbLinhagem().setSelectedItem(cobb));
        // Cobb is used by Lote A, so its removal is refused even though Ross now exists.
        assertEquals("A linhagem escolhida possui relação com lotes e não pode ser removida!",
                clicaEResponde(cadastro, "EXCLUIR", "OK"));
        assertEquals("Linhagem criada com sucesso!", novaLinhagem(cadastro, "Hubbard"));
        // A newly created lineage becomes the combo's selection, so the next EXCLUIR removes
        // Hubbard.
        assertEquals("Hubbard", noEdt(() -> cadastro.getJcmbLinhagem().getSelectedItem().toString()));
        assertEquals("Linhagem removida com sucesso!", clicaEResponde(cadastro, "EXCLUIR", "OK"));
        assertEquals("[Cobb, Ross]", ConnectionFactory.getDaoLinhagem().findLinhagemEntities().toString());
        // Both the DAO and the combo drop Hubbard, leaving Cobb and Ross in that order.
        assertEquals(2, (int) noEdt(() -> cadastro.getJcmbLinhagem().getItemCount()));

        noEdt(() -> {
            cadastro.getJtfDescricao().setText("Lote B");
            // Index 1 is Ross, given the combo order Cobb, Ross checked above.
            cadastro.getJcmbLinhagem().setSelectedIndex(1);
            // Brazilian format, with a dot for thousands and a comma for decimals, read back below
            // as 1234.56.
            cadastro.getJtfPesoInicial().setText("1.234,56");
            cadastro.getJftfDataNascimento().setValue("01/04/2024");
            cadastro.getJftfDataInicio().setValue("03/04/2024");
            cadastro.getJftfHoraLote().setValue("08:30");
            // The male count is left blank, which is stored as null rather than zero.
            cadastro.getJtfQuantidadeFemeas().setText("150");
        });
        assertEquals("Lote salvo com sucesso!", clicaEResponde(cadastro, "SALVAR", "OK"));
        assertEquals("[Lote A, Lote B]", coluna(tabela, 0).toString());
        assertEquals("[Cobb, Ross]", coluna(tabela, 1).toString());
        // Index 1 relies on the DAO list following the table order, Lote A then Lote B.
        Lote novo = ConnectionFactory.getDaoLote().getLoteListByGranjaGalpao(galpao.getGranja(), galpao).get(1);
        assertEquals(1234.56, novo.getPesoInicial(), 0.001);
        assertEquals("08:30", novo.getHora());
        assertEquals(150, (int) novo.getQuantidadeInicialFemea());
        assertEquals(null, novo.getQuantidadeInicialMachos());

        selecionaLote(frame, 1);
        FrameCadastroLote edicao = abre(frame, "ALTERAR", FrameCadastroLote.class);
        assertEquals("Ross", noEdt(() -> edicao.getJcmbLinhagem().getSelectedItem().toString()));
        noEdt(() -> {
            edicao.getJtfDescricao().setText("Lote B final");
            // Marking the lot finished fills the end date with today, compared below against a
            // date taken at run time.
            edicao.getJcmbTerminado().setSelectedItem(LoteFinalizado.SIM);
        });
        String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(hoje, noEdt(() -> edicao.getJftfDataFim().getText()));
        assertEquals("Lote salvo com sucesso!", clicaEResponde(edicao, "SALVAR", "OK"));
        assertEquals("[Lote A, Lote B final]", coluna(tabela, 0).toString());
        assertEquals("[Não, Sim]", coluna(tabela, 3).toString());
        // After saving, the detail fields of FrameLote show the edited lot.
        assertEquals("Lote B final", noEdt(() -> frame.getJtfLote().getText()));
        assertEquals(hoje, noEdt(() -> frame.getJtfDataFimLote().getText()));
        Lote alterado = ConnectionFactory.getDaoLote().getLoteListByGranjaGalpao(galpao.getGranja(), galpao).get(1);
        // Same code: ALTERAR updates the existing row instead of creating another.
        assertEquals(novo.getCodigo(), alterado.getCodigo());
        assertTrue(alterado.getTerminado());

        // Salvo sem mudanças numa máquina em inglês: o peso mostrado volta com o mesmo valor.
        Locale anterior = Locale.getDefault();
        // Under a US default locale the form must read back the peso it displayed itself; the
        // assertion checks that 1234.56 survives an unchanged save.
        Locale.setDefault(Locale.US);
        try {
            selecionaLote(frame, 1);
            clicaEResponde(abre(frame, "ALTERAR", FrameCadastroLote.class), "SALVAR", "OK");
        } finally {
            // Restored in finally so a failure here does not leave later tests running under
            // Locale.US.
            Locale.setDefault(anterior);
        }
        assertEquals(1234.56, ConnectionFactory.getDaoLote().getLoteListByGranjaGalpao(galpao.getGranja(), galpao)
                .get(1).getPesoInicial(), 0.001);

        // Apagado enquanto a alteração está aberta: a falha é avisada e o formulário fica aberto.
        selecionaLote(frame, 1);
        FrameCadastroLote perdido = abre(frame, "ALTERAR", FrameCadastroLote.class);
        // The row is removed behind the open form, so its save has nothing to update.
        ConnectionFactory.getDaoLote().destroy(novo.getCodigo());
        assertEquals("Não foi possível salvar o Lote!", clicaEResponde(perdido, "SALVAR", "OK"));
        // The form stays open after the failure, keeping the user's input.
        assertTrue(perdido.isVisible());
    }

    /** Números do lote selecionado pelos eventos, recálculo e exclusão recusada com eventos. */
    @Test
    public void numerosDoLoteSelecionadoERecalculo() throws Exception {
        Lote lote = criaLote(galpao, "Lote A", cobb, inicio);
        // Day 5 events: a discard of 5 females and 5 males, a death of 2 females and 150.5 of
        // feed.
        Evento dia5 = criaEvento(lote, data(5, 3, 2024));
        Descarte descarte = new Descarte();
        descarte.setEvento(dia5);
        descarte.setQuantidadeFemeas(5);
        descarte.setQuantidadeMachos(5);
        descarte.setMotivo(0);
        ConnectionFactory.getDaoDescarte().create(descarte);
        Morte morte = new Morte();
        morte.setEvento(dia5);
        morte.setQuantidadeFemeas(2);
        morte.setQuantidadeMachos(0);
        morte.setCausaMorte(0);
        ConnectionFactory.getDaoMorte().create(morte);
        Arracoamento racao = new Arracoamento();
        racao.setEvento(dia5);
        racao.setQuantidade(150.5);
        ConnectionFactory.getDaoArracoamento().create(racao);
        // Day 20 events: a sale of 10 females and 10 males, 200.0 of feed and a weighing of 0.08.
        Evento dia20 = criaEvento(lote, data(20, 3, 2024));
        Venda venda = new Venda();
        venda.setEvento(dia20);
        venda.setQuantidadeFemeas(10);
        venda.setQuantidadeMachos(10);
        ConnectionFactory.getDaoVenda().create(venda);
        Arracoamento racao2 = new Arracoamento();
        racao2.setEvento(dia20);
        racao2.setQuantidade(200.0);
        ConnectionFactory.getDaoArracoamento().create(racao2);
        Pesagem pesagem = new Pesagem();
        pesagem.setEvento(dia20);
        pesagem.setPeso(0.08);
        ConnectionFactory.getDaoPesagem().create(pesagem);

        FrameLote frame = abre(inicia(), "LOTE", FrameLote.class);
        selecionaLote(frame, 0);
        assertEquals("Lote A", noEdt(() -> frame.getJtfLote().getText()));
        assertEquals("Terceiros", noEdt(() -> frame.getJtfIncubadora().getText()));
        // The figures below are worked from 100 females and 100 males at the start.
        assertEquals("Total: 200 - Femeas: 100 / Machos: 100", noEdt(() -> frame.getJtfTotalInicialAves().getText()));
        // 150.5 + 200.0 = 350.50, formatted with a decimal comma.
        assertEquals("350,50", noEdt(() -> frame.getJtfRacaoAplicada().getText()));
        assertEquals("Femeas: 5 / Machos: 5 - Total: 10", noEdt(() -> frame.getJtfTotalDescartes().getText()));
        // Percentages are of the 200 initial birds: discards 10/200 = 5%, deaths 2/200 = 1%, sales
        // 20/200 = 10%.
        assertEquals("5,00", noEdt(() -> frame.getJtfPorcentagemDescarte().getText()));
        assertEquals("1,00", noEdt(() -> frame.getJtfPorcentagemMorte().getText()));
        assertEquals("10,00", noEdt(() -> frame.getJtfPorcentagemVenda().getText()));
        assertEquals("0,08", noEdt(() -> frame.getJtfPesagemAtual().getText()));
        assertEquals("60,00", noEdt(() -> frame.getJtfGanhoPeso().getText()));
        // Females 100 - 5 - 2 - 10 = 83, males 100 - 5 - 0 - 10 = 85, 168 in all.
        assertEquals("Total: 168 - Femeas: 83 / Machos: 85", noEdt(() -> frame.getJtfTotalFinalAves().getText()));

        Morte outraMorte = new Morte();
        outraMorte.setEvento(dia20);
        outraMorte.setQuantidadeFemeas(0);
        outraMorte.setQuantidadeMachos(4);
        outraMorte.setCausaMorte(0);
        ConnectionFactory.getDaoMorte().create(outraMorte);
        // A death created after the lot was shown leaves the displayed figures unchanged until
        // ATUALIZAR.
        assertEquals("1,00", noEdt(() -> frame.getJtfPorcentagemMorte().getText()));
        assertEquals("Cálculos do Lote Atualizados...", clicaEResponde(frame, "ATUALIZAR", "OK"));
        assertEquals("Femeas: 2 / Machos: 4 - Total: 6", noEdt(() -> frame.getJtfMortes().getText()));
        // Deaths are now 2 females + 4 males = 6, so 6/200 = 3%, and males drop to 85 - 4 = 81,
        // total 164.
        assertEquals("3,00", noEdt(() -> frame.getJtfPorcentagemMorte().getText()));
        assertEquals("Total: 164 - Femeas: 83 / Machos: 81", noEdt(() -> frame.getJtfTotalFinalAves().getText()));

        // Deletion is refused while the lot has events, and the row count below stays at 1.
        assertEquals("O Lote selecionado possui eventos registrados e não pode ser excluido!",
                clicaEResponde(frame, "EXCLUIR", "OK"));
        assertEquals(1, ConnectionFactory.getDaoLote().getLoteListByGalpao(galpao).size());
    }

    /** As anotações do lote selecionado, só as dele, com a data. */
    @Test
    public void anotacoesDoLoteListadas() throws Exception {
        Lote lote = criaLote(galpao, "Lote A", cobb, inicio);
        Lote outro = criaLote(galpao, "Lote B", cobb, inicio);
        // Each row is lot, day of March 2024 and text; the note for Lote B must not be listed.
        Object[][] notas = {{lote, 10, "Vacinar amanhã"}, {outro, 11, "Nota do outro"}, {lote, 12, "Trocar cama"}};
        for (Object[] n : notas) {
            Anotacoes anotacao = new Anotacoes();
            anotacao.setLote((Lote) n[0]);
            anotacao.setData(data((Integer) n[1], 3, 2024));
            anotacao.setAnotacao((String) n[2]);
            ConnectionFactory.getDaoAnotacoes().create(anotacao);
        }

        FrameLote frame = abre(inicia(), "LOTE", FrameLote.class);
        // Without a selected lot, the notes window is refused with a warning.
        assertEquals("Selecione um lote para fazer anotações!", clicaEResponde(frame, "ANOTACOES", "OK"));
        selecionaLote(frame, 0);
        FrameAnotacoes anotacoes = abre(frame, "ANOTACOES", FrameAnotacoes.class);
        assertEquals("Lote A", noEdt(() -> anotacoes.getJlblLote().getText()));
        List<String> textos = noEdt(() -> {
            List<String> t = new ArrayList<String>();
            // Each child of the panel holds one note, whose JLabel carries the date and text as
            // HTML.
            for (java.awt.Component c : anotacoes.getJpPainelTextAreas().getComponents()) {
                t.add(procura((Container) c, JLabel.class, null).getText());
            }
            return t;
        });
        // Only Lote A's notes, in date order, the 10th then the 12th.
        assertEquals("[<html>Em: 10/03/2024<br />Vacinar amanhã</html>, <html>Em: 12/03/2024<br />Trocar cama</html>]",
                textos.toString());
        assertEquals(200, (int) noEdt(() -> anotacoes.getJpPainelTextAreas().getPreferredSize().height));
    }

    /** Exclusão e limite de avaliação: lote sem eventos excluído; o código excluído continua contando e o 5º recusa Novo. */
    @Test
    public void loteExcluidoEQuintoCodigoRecusaNovo() throws Exception {
        // Four lots, one short of the evaluation limit of five checked at the end.
        for (int i = 1; i <= 4; i++) {
            criaLote(galpao, "Lote " + i, cobb, inicio);
        }
        FrameLote frame = abre(inicia(), "LOTE", FrameLote.class);
        // With no lot selected, deletion is refused with a warning.
        assertEquals("Selecione um lote para ser excluido!", clicaEResponde(frame, "EXCLUIR", "OK"));
        selecionaLote(frame, 3);
        // Answers Sim to the confirmation, then OK to the result, joining both messages with " / "
        // so one assertion checks the sequence.
        CompletableFuture<String> respostas = responde("Sim", null)
                .thenCompose(m -> responde("OK", null).thenApply(m2 -> m + " / " + m2));
        clica(frame, "EXCLUIR");
        // The confirmation names the lot, Lote 4, on its second line.
        assertEquals("Tem certeza que deseja excluir o lote?\nLote 4 / Lote excluído com sucesso!",
                respostas.get(20, TimeUnit.SECONDS));
        assertEquals("[Lote 1, Lote 2, Lote 3]", coluna(frame.getJtTabelaLote(), 0).toString());
        // The detail fields are cleared once the selected lot is gone.
        assertEquals("", noEdt(() -> frame.getJtfLote().getText()));
        assertEquals(3, ConnectionFactory.getDaoLote().getLoteListByGalpao(galpao).size());

        // Only four lots exist again, yet Novo is refused: the deleted lot's code still counts,
        // making this one the fifth.
        criaLote(galpao, "Lote 5", cobb, inicio);
        String aviso = clicaEResponde(frame, "NOVO", "OK");
        // Only the opening sentence of the warning is checked.
        assertTrue(aviso.startsWith("A quantidade máxima de Lotes para esta versão de avaliação é de 5 Registros!"));
        // The form is not opened when the limit is reached.
        assertFalse(aberto(FrameCadastroLote.class));
    }
}
