/*
 * Drives the event calendar of a lote through its Swing frames. Before each test, the fixtures
 * create a company, a granja, a galpão, a supplier and a lote that starts on 1 March 2024, then
 * select the galpão, open the events frame and launch March, which leaves one panel per day in
 * paineis. Each test presses Novo on a day panel, fills in the frame that opens, clicks the save
 * action and reads the resulting message. It then checks what the DAOs return for that day's event
 * and that the day panel lists the same records. The data helper used here takes its arguments as
 * day, month and year.
 */
package renvodor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.MotivoDescarte;
import renvodor.enumerations.TipoCausaMorte;
import renvodor.enumerations.TipoEmpresa;
import renvodor.enumerations.TipoEvento;
import renvodor.enumerations.ViaAplicacaoVacina;
import renvodor.model.Descarte;
import renvodor.model.Empresa;
import renvodor.model.Evento;
import renvodor.model.Financeiro;
import renvodor.model.Galpao;
import renvodor.model.Lote;
import renvodor.model.Morte;
import renvodor.model.Pesagem;
import renvodor.model.Vacinacao;

/**
 * Pesagem, descarte, morte e vacinação lançados pelo painel de um dia do calendário de eventos do
 * lote (FrameLote > Eventos > mês > Novo), como o usuário os lança.
 */
public class EventosTest {

    private Galpao galpao;
    private Lote lote;
    private Empresa fornecedor;
    /**
     * One panel per day of March, with index 0 for the 1st.
     */
    private List<PainelEvento> paineis;

    @Before
    public void preparaLoteEAbreMarco() throws Exception {
        recomeca();
        galpao = criaEmpresaGranjaGalpao();
        fornecedor = criaEmpresa("Vacinas Brasil", "VB", TipoEmpresa.FORNECEDOR);
        // The weighing rule tested below counts from this start date.
        lote = criaLote(galpao, "Lote Março", criaLinhagem("Cobb"), data(1, 3, 2024));
        seleciona(galpao);
        FrameLancamentoEventos eventos = abreEventosDoLote();
        // O lote começou em 01/03/2024: o primeiro mês oferecido é março.
        assertEquals("Março", noEdt(() -> eventos.getJcmbMes().getSelectedItem()));
        paineis = lancaMes(eventos, 2024, "Março");
        // March has 31 days, so index dia - 1 reaches every day.
        assertEquals(31, paineis.size());
    }

    /** Pressiona "Novo" no painel do dia e escolhe o tipo; com aviso, responde e devolve o aviso seguinte. */
    private String novo(int dia, TipoEvento tipo, boolean aviso) throws Exception {
        // dia is 1-based, from 1 to 31.
        return novoEvento(paineis.get(dia - 1), tipo, aviso);
    }

    private List<Object> listaDoDia(int dia) throws Exception {
        // The day panel's list content, compared with DAO results to show that the panel shows the
        // saved records.
        return itens(paineis.get(dia - 1).getJlListaEventos().getModel());
    }

    private Evento eventoDoDia(int dia) {
        // Gives null when the day has no event, which the tests use to show that a refused save
        // created nothing.
        return ConnectionFactory.getDaoEvento().getEventoByDataLote(data(dia, 3, 2024), lote);
    }

    @Test
    public void pesagemRecusadaNasDuasPrimeirasSemanasESalvaAPartirDaTerceira() throws Exception {
        // With the lote starting on 1 March, the 14th (13 days later) is refused and the 15th (14
        // days later) is accepted.
        assertEquals("A pesagem do lote só pode ser executada a partir da segunda semana da data de seu inicio!",
                novo(14, TipoEvento.PESAGEM, true));
        // The refusal opens no weighing frame and leaves no event for that day.
        assertFalse(aberto(FramePesagem.class));
        assertNull(eventoDoDia(14));

        novo(15, TipoEvento.PESAGEM, false);
        FramePesagem frame = quadro(FramePesagem.class);
        noEdt(() -> {
            // Values use a decimal comma and are read back as 2.50 and 4.20.
            frame.getJtfPeso().setText("2,50");
            frame.getJtfPreco().setText("4,20");
            frame.getJspinQuantidade().setValue(30);
            frame.getJftfHorarioPesagem().setValue("08:30");
        });
        // A successful save closes the frame.
        assertEquals("Pesagem salva com sucesso!", clicaEResponde(frame, "SALVAR_PESAGEM", "OK"));
        assertFalse(aberto(FramePesagem.class));

        List<Pesagem> pesagens = ConnectionFactory.getDaoPesagem().getPesagemListByEvento(eventoDoDia(15));
        assertEquals(1, pesagens.size());
        Pesagem pesagem = pesagens.get(0);
        assertEquals(2.50, pesagem.getPeso(), 1e-9);
        assertEquals(4.20, pesagem.getPrecoKilo(), 1e-9);
        assertEquals(Integer.valueOf(30), pesagem.getQuantidadeAves());
        assertEquals("08:30", pesagem.getHorarioPesagem());
        assertEquals(pesagens, listaDoDia(15));

        // Apagada enquanto a alteração está aberta: a falha é avisada e o quadro fica aberto.
        noEdt(() -> paineis.get(14).getJlListaEventos().setSelectedIndex(0));
        // Index 14 is the 15th; its only item is selected first, so ALTERAR opens on that
        // weighing.
        clica(paineis.get(14), "ALTERAR");
        FramePesagem edita = quadro(FramePesagem.class);
        // Deleted directly through the DAO while the edit frame is still open.
        ConnectionFactory.getDaoPesagem().destroy(pesagem.getCodigo());
        assertEquals("Não foi possível salvar a alteração!", clicaEResponde(edita, "SALVAR_PESAGEM", "OK"));
        // After this failed save the frame stays open, unlike after a successful one.
        assertTrue(aberto(FramePesagem.class));
    }

    @Test
    public void descarteSalvoNoEventoDoDia() throws Exception {
        novo(3, TipoEvento.DESCARTE, false);
        FrameDescarte frame = quadro(FrameDescarte.class);
        noEdt(() -> {
            frame.getJspinQuantidadeFemeas().setValue(2);
            frame.getJspinQuantidadeMachos().setValue(1);
            frame.getJcmbMotivoDescarte().setSelectedItem(MotivoDescarte.LESAO);
        });
        assertEquals("Descarte salvo com sucesso!", clicaEResponde(frame, "SALVAR_DESCARTE", "OK"));

        List<Descarte> descartes = ConnectionFactory.getDaoDescarte().getDescarteListByEvento(eventoDoDia(3));
        assertEquals(1, descartes.size());
        assertEquals(Integer.valueOf(2), descartes.get(0).getQuantidadeFemeas());
        assertEquals(Integer.valueOf(1), descartes.get(0).getQuantidadeMachos());
        // The motive is stored as the enum's code.
        assertEquals(MotivoDescarte.LESAO.getCodigo(), descartes.get(0).getMotivo());
        assertEquals(descartes, listaDoDia(3));
    }

    @Test
    public void morteSalvaNoEventoDoDia() throws Exception {
        novo(4, TipoEvento.MORTE, false);
        FrameMorte frame = quadro(FrameMorte.class);
        noEdt(() -> {
            frame.getJspinQuantidadeFemeas().setValue(1);
            frame.getJspinQuantidadeMachos().setValue(1);
            frame.getJcmbMotivoMorte().setSelectedItem(TipoCausaMorte.CALOR);
            frame.getJtfPesoMedio().setText("0,35");
        });
        assertEquals("Mortalidade do lote salva com sucesso!", clicaEResponde(frame, "SALVAR_MORTE", "OK"));

        List<Morte> mortes = ConnectionFactory.getDaoMorte().getMorteListByEvento(eventoDoDia(4));
        assertEquals(1, mortes.size());
        assertEquals(Integer.valueOf(1), mortes.get(0).getQuantidadeFemeas());
        assertEquals(Integer.valueOf(1), mortes.get(0).getQuantidadeMachos());
        // The cause of death is stored as the enum code, and "0,35" is read back as the float
        // 0.35.
        assertEquals(TipoCausaMorte.CALOR.getCodigo(), mortes.get(0).getCausaMorte());
        assertEquals(0.35f, mortes.get(0).getPesoMedio(), 1e-6);
        assertEquals(mortes, listaDoDia(4));
    }

    @Test
    public void vacinacaoSemValidadeRecusadaEComFinanceiroLancaADespesaNaGranja() throws Exception {
        novo(10, TipoEvento.VACINACAO, false);
        FrameVacinacao frame = quadro(FrameVacinacao.class);
        noEdt(() -> {
            frame.getJspinQuantidade().setValue(500);
            frame.getJspinQuantidadeDoses().setValue(2);
            frame.getJtfCustoUnitario().setText("0,30");
            frame.getJtfNomeVacina().setText("Gumboro");
            frame.getJcmbViaAplicacao().setSelectedItem(ViaAplicacaoVacina.getViaAplicacaoByCodigo(4));
            frame.getJcmbFornecedor().setSelectedItem(fornecedor);
        });
        // The test never touches this box, so launching the expense is on by default.
        assertTrue(frame.getJchbLancarFinanceiro().isSelected());
        // The message names the missing validity date; the frame stays open and no event is
        // created.
        assertEquals("Campos obrigatórios não foram preenchidos:\nValidade Vacina",
                clicaEResponde(frame, "SALVAR_VACINACAO", "OK"));
        assertTrue(aberto(FrameVacinacao.class));
        assertNull(eventoDoDia(10));

        noEdt(() -> frame.getJftfValidadeVacina().setValue("31/12/2024"));
        assertEquals("Vacinação no lote salva com sucesso!", clicaEResponde(frame, "SALVAR_VACINACAO", "OK"));

        List<Vacinacao> vacinacoes = ConnectionFactory.getDaoVacinacao().getVacinacaoListByEvento(eventoDoDia(10));
        assertEquals(1, vacinacoes.size());
        Vacinacao vacinacao = vacinacoes.get(0);
        assertEquals(fornecedor, vacinacao.getFornecedor());
        // Via 4 chosen above is stored as aplicacaoVia 4.
        assertEquals(Integer.valueOf(4), vacinacao.getAplicacaoVia());
        assertEquals("Gumboro", vacinacao.getNomeVacina());
        Calendar validade = Calendar.getInstance();
        validade.setTime(vacinacao.getValidadeVacina());
        assertEquals(31, validade.get(Calendar.DAY_OF_MONTH));
        assertEquals(vacinacoes, listaDoDia(10));

        List<Financeiro> lancamentos = ConnectionFactory.getDaoFinanceiro().getLancamentoGranja(galpao.getGranja());
        assertEquals(1, lancamentos.size());
        Financeiro despesa = lancamentos.get(0);
        // The description holds the vaccination's own code and the lote name.
        assertEquals("Cod " + vacinacao.getCodigo() + " - Vacinação no Lote: Lote Março", despesa.getDescricao());
        // The expected 300 equals 500 birds × 2 doses × 0,30 unit cost; the income stays 0.
        assertEquals(300.0, despesa.getDespesa(), 1e-9);
        assertEquals(0.0, despesa.getReceita(), 1e-9);
        // The entry is dated on the event's day, the 10th.
        assertEquals(data(10, 3, 2024), despesa.getData());
    }
}
