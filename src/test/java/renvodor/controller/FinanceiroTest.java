/*
 * Tests the financial book of the selected Granja, opened from the FINANCEIRO button of the main
 * window. The FrameFinanceiro loads the entries of the chosen year and month through
 * LANCAMENTO_FINANCEIRO. New and edited entries go through FrameLancamentoFinanceiro, after which
 * the table, the totals labels and the DAO rows are checked. The fields hold today's date, so
 * entries land in the month shown by default.
 */
package renvodor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.awt.Color;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import renvodor.dao.ConnectionFactory;
import renvodor.model.Financeiro;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.util.ManipulaMeses;
import renvodor.view.FrameFinanceiro;
import renvodor.view.FrameLancamentoFinanceiro;

/**
 * Lançamentos financeiros da Granja selecionada, pelo botão Financeiro da janela principal.
 */
public class FinanceiroTest {

    /**
     * These fields are computed once per test instance, so each test uses the date at its own
     * start. Calendar months are zero-based, hence the +1 before naming the month.
     */
    private final Calendar hoje = Calendar.getInstance();
    private final int ano = hoje.get(Calendar.YEAR);
    private final String mes = ManipulaMeses.getMesPorExtenso(hoje.get(Calendar.MONTH) + 1);

    @Before
    public void preparaTela() throws Exception {
        recomeca();
    }

    @Test
    public void livroDoMesComTotaisLancamentoNovoEditadoEExcluido() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        Granja granja = galpao.getGranja();
        // An income entry dated on day 1 of the current month, so it shows in the month opened by
        // default.
        criaLancamento(granja, data(1, hoje.get(Calendar.MONTH) + 1, ano), "Venda de esterco", 100d, 0d);
        seleciona(galpao);
        FrameFinanceiro frame = abre(inicia(), "FINANCEIRO", FrameFinanceiro.class);
        // Novo is disabled before any month has been loaded.
        assertFalse(botao(frame, "NOVO").isEnabled());
        clica(frame, "LANCAMENTO_FINANCEIRO");
        assertEquals("[Venda de esterco]", descricoes(frame).toString());
        assertTotais(frame, "R$ 100,00", "R$ 0,00", "R$ 100,00", Color.BLACK);

        FrameLancamentoFinanceiro novo = abre(frame, "NOVO", FrameLancamentoFinanceiro.class);
        // The day combo offers every day of the current month, for example 31 items in a 31-day
        // month.
        assertEquals(hoje.getActualMaximum(Calendar.DAY_OF_MONTH), (int) noEdt(() -> novo.getJcmbDia().getItemCount()));
        noEdt(() -> {
            novo.getJcmbDia().setSelectedItem(5);
            novo.getJtfDescricao().setText("Ração inicial");
            novo.getJtfDespesa().setText("1.150,00");
        });
        assertEquals("Lançamento financeiro realizado com sucesso!", clicaEResponde(novo, "SALVAR", "OK"));
        // After saving, the form is cleared and stays open for another entry, so it is closed
        // explicitly and the close is confirmed with Sim.
        assertEquals("", noEdt(() -> novo.getJtfDescricao().getText()));
        clicaEResponde(novo, "FECHAR", "Sim");
        assertEquals("[Venda de esterco, Ração inicial]", descricoes(frame).toString());
        // Income of 100,00 minus an expense of 1.150,00 gives -1.050,00, shown in red. After the
        // expense is edited to 80,00, the total is 20,00 in black.
        assertTotais(frame, "R$ 100,00", "R$ 1.150,00", "R$ -1.050,00", Color.RED);

        marcaLinha(frame.getJtTabelaFinanceiro(), 1);
        FrameLancamentoFinanceiro edita = abre(frame, "ALTERAR", FrameLancamentoFinanceiro.class);
        assertEquals("1.150,00", noEdt(() -> edita.getJtfDespesa().getText()));
        noEdt(() -> edita.getJtfDespesa().setText("80,00"));
        assertEquals("Lançamento financeiro atualizado com sucesso!", clicaEResponde(edita, "SALVAR", "OK"));
        assertTrue(edita.isClosed());
        assertTotais(frame, "R$ 100,00", "R$ 80,00", "R$ 20,00", Color.BLACK);
        // Row 1 of the DAO list is the edited expense; it keeps day 5 of the current month.
        Financeiro editado = ConnectionFactory.getDaoFinanceiro().getLancamentoGranja(granja).get(1);
        Calendar data = Calendar.getInstance();
        data.setTime(editado.getData());
        assertEquals(80d, editado.getDespesa(), 0.001);
        assertEquals(5, data.get(Calendar.DAY_OF_MONTH));
        assertEquals(hoje.get(Calendar.MONTH), data.get(Calendar.MONTH));

        marcaLinha(frame.getJtTabelaFinanceiro(), 0);
        // Deleting row 0, the income, leaves 0,00 - 80,00 = -80,00.
        clicaEResponde(frame, "EXCLUIR", "Sim");
        assertEquals("[Ração inicial]", descricoes(frame).toString());
        assertTotais(frame, "R$ 0,00", "R$ 80,00", "R$ -80,00", Color.RED);
        assertEquals(1, ConnectionFactory.getDaoFinanceiro().getLancamentoGranja(granja).size());

        // Apagado enquanto a alteração está aberta: a falha é avisada.
        marcaLinha(frame.getJtTabelaFinanceiro(), 0);
        FrameLancamentoFinanceiro perdido = abre(frame, "ALTERAR", FrameLancamentoFinanceiro.class);
        // The record is removed through the DAO while the edit form still holds it, so SALVAR must
        // report failure.
        ConnectionFactory.getDaoFinanceiro().destroy(editado.getCodigo());
        assertEquals("Não foi possível atualizar o lançamento financeiro!", clicaEResponde(perdido, "SALVAR", "OK"));
    }

    @Test
    public void anosEMesesComLancamentosENenhumaGranjaRecusada() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        // The only entry is in March of last year. The year combo lists both years, newest first,
        // and the current month stays selected but shows no rows.
        criaLancamento(galpao.getGranja(), data(10, 3, ano - 1), "Vacinas", 0d, 50d);
        seleciona(galpao);
        FrameFinanceiro frame = abre(inicia(), "FINANCEIRO", FrameFinanceiro.class);
        assertEquals("[" + ano + ", " + (ano - 1) + "]", itens(frame.getJcmbAno().getModel()).toString());
        assertEquals(mes, noEdt(() -> frame.getJcmbMes().getSelectedItem()));
        clica(frame, "LANCAMENTO_FINANCEIRO");
        assertEquals(0, descricoes(frame).size());
        clica(frame, "CANCELAR");
        // Choosing last year narrows the months to those that have entries, which is only March
        // here.
        noEdt(() -> frame.getJcmbAno().setSelectedItem(ano - 1));
        assertEquals("[Março]", itens(frame.getJcmbMes().getModel()).toString());
        clica(frame, "LANCAMENTO_FINANCEIRO");
        assertEquals("[Vacinas]", descricoes(frame).toString());
        assertTotais(frame, "R$ 0,00", "R$ 50,00", "R$ -50,00", Color.RED);
        clica(frame, "CANCELAR");
        // CANCELAR resets the three labels to zero; null skips the colour check.
        assertTotais(frame, "R$ 0,00", "R$ 0,00", "R$ 0,00", null);

        limpaSelecao();
        // With no selection, FINANCEIRO refuses to open and shows this message.
        assertEquals("Nenhuma granja selecionada!", clicaEResponde(inicia(), "FINANCEIRO", "OK"));
    }

    private static List<String> descricoes(FrameFinanceiro frame) throws Exception {
        return coluna(frame.getJtTabelaFinanceiro(), 1);
    }

    private static void assertTotais(FrameFinanceiro frame, String receita, String despesa, String total, Color cor)
            throws Exception {
        // The three labels are joined into one string, so a mismatch shows all of them at once.
        assertEquals(receita + " | " + despesa + " | " + total, noEdt(() -> frame.getJlblReceita().getText()
                + " | " + frame.getJlblDespesa().getText() + " | " + frame.getJlblTotal().getText()));
        if (cor != null) {
            assertEquals(cor, noEdt(() -> frame.getJlblTotal().getForeground()));
        }
    }
}
