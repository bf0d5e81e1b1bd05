package renvodor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.awt.Color;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;

import org.junit.Before;
import org.junit.Test;

import renvodor.dao.ConnectionFactory;
import renvodor.model.Financeiro;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.util.ManipulaMeses;
import renvodor.view.FrameFinanceiro;
import renvodor.view.FrameLancamentoFinanceiro;
import renvodor.view.FrameSelecao;

/**
 * Lançamentos financeiros da Granja selecionada, pelo botão Financeiro da janela principal.
 */
public class FinanceiroTest {

    private final Calendar hoje = Calendar.getInstance();
    private final int ano = hoje.get(Calendar.YEAR);
    private final String mes = ManipulaMeses.getMesPorExtenso(hoje.get(Calendar.MONTH) + 1);

    @Before
    public void preparaTela() throws Exception {
        limpaBanco();
        inicia();
        noEdt(() -> {
            for (JInternalFrame f : inicia().getJdpPainelPrincipal().getAllFrames()) {
                f.dispose();
            }
            return null;
        });
    }

    @Test
    public void livroDoMesComTotaisLancamentoNovoEditadoEExcluido() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        Granja granja = galpao.getGranja();
        lanca(granja, ano, hoje.get(Calendar.MONTH), 1, "Venda de esterco", 100d, 0d);
        seleciona(galpao);
        clica(inicia(), "FINANCEIRO");
        FrameFinanceiro frame = quadro(FrameFinanceiro.class);
        assertFalse(botao(frame, "NOVO").isEnabled());
        clica(frame, "LANCAMENTO_FINANCEIRO");
        assertEquals("[Venda de esterco]", descricoes(frame).toString());
        assertTotais(frame, "R$ 100,00", "R$ 0,00", "R$ 100,00", Color.BLACK);

        clica(frame, "NOVO");
        FrameLancamentoFinanceiro novo = quadro(FrameLancamentoFinanceiro.class);
        assertEquals(hoje.getActualMaximum(Calendar.DAY_OF_MONTH), (int) noEdt(() -> novo.getJcmbDia().getItemCount()));
        noEdt(() -> {
            novo.getJcmbDia().setSelectedItem(5);
            novo.getJtfDescricao().setText("Ração inicial");
            novo.getJtfDespesa().setText("1.150,00");
            return null;
        });
        assertEquals("Lançamento financeiro realizado com sucesso!", clicaEResponde(novo, "SALVAR", "OK"));
        assertEquals("", noEdt(() -> novo.getJtfDescricao().getText()));
        clicaEResponde(novo, "FECHAR", "Sim");
        assertEquals("[Venda de esterco, Ração inicial]", descricoes(frame).toString());
        assertTotais(frame, "R$ 100,00", "R$ 1.150,00", "R$ -1.050,00", Color.RED);

        noEdt(() -> {
            frame.getJtTabelaFinanceiro().setRowSelectionInterval(1, 1);
            return null;
        });
        clica(frame, "ALTERAR");
        FrameLancamentoFinanceiro edita = quadro(FrameLancamentoFinanceiro.class);
        assertEquals("1.150,00", noEdt(() -> edita.getJtfDespesa().getText()));
        noEdt(() -> {
            edita.getJtfDespesa().setText("80,00");
            return null;
        });
        assertEquals("Lançamento financeiro atualizado com sucesso!", clicaEResponde(edita, "SALVAR", "OK"));
        assertTrue(edita.isClosed());
        assertTotais(frame, "R$ 100,00", "R$ 80,00", "R$ 20,00", Color.BLACK);
        Financeiro editado = ConnectionFactory.getDaoFinanceiro().getLancamentoGranja(granja).get(1);
        Calendar data = Calendar.getInstance();
        data.setTime(editado.getData());
        assertEquals(80d, editado.getDespesa(), 0.001);
        assertEquals(5, data.get(Calendar.DAY_OF_MONTH));
        assertEquals(hoje.get(Calendar.MONTH), data.get(Calendar.MONTH));

        noEdt(() -> {
            frame.getJtTabelaFinanceiro().setRowSelectionInterval(0, 0);
            return null;
        });
        clicaEResponde(frame, "EXCLUIR", "Sim");
        assertEquals("[Ração inicial]", descricoes(frame).toString());
        assertTotais(frame, "R$ 0,00", "R$ 80,00", "R$ -80,00", Color.RED);
        assertEquals(1, ConnectionFactory.getDaoFinanceiro().getLancamentoGranja(granja).size());
    }

    @Test
    public void anosEMesesComLancamentosENenhumaGranjaRecusada() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        lanca(galpao.getGranja(), ano - 1, Calendar.MARCH, 10, "Vacinas", 0d, 50d);
        seleciona(galpao);
        clica(inicia(), "FINANCEIRO");
        FrameFinanceiro frame = quadro(FrameFinanceiro.class);
        assertEquals("[" + ano + ", " + (ano - 1) + "]", itens(frame.getJcmbAno()).toString());
        assertEquals(mes, noEdt(() -> frame.getJcmbMes().getSelectedItem()));
        clica(frame, "LANCAMENTO_FINANCEIRO");
        assertEquals(0, descricoes(frame).size());
        clica(frame, "CANCELAR");
        noEdt(() -> {
            frame.getJcmbAno().setSelectedItem(ano - 1);
            return null;
        });
        assertEquals("[Março]", itens(frame.getJcmbMes()).toString());
        clica(frame, "LANCAMENTO_FINANCEIRO");
        assertEquals("[Vacinas]", descricoes(frame).toString());
        assertTotais(frame, "R$ 0,00", "R$ 50,00", "R$ -50,00", Color.RED);
        clica(frame, "CANCELAR");
        assertTotais(frame, "R$ 0,00", "R$ 0,00", "R$ 0,00", null);

        clica(inicia(), "ALTERAR_SELECAO");
        FrameSelecao selecao = quadro(FrameSelecao.class);
        clica(selecao, "LIMPAR");
        clicaEResponde(selecao, "FECHAR", "Sim");
        assertEquals("Nenhuma granja selecionada!", clicaEResponde(inicia(), "FINANCEIRO", "OK"));
    }

    private static void lanca(Granja granja, int ano, int mesCalendar, int dia, String descricao, double receita,
            double despesa) {
        Calendar data = Calendar.getInstance();
        data.clear();
        data.set(ano, mesCalendar, dia);
        Financeiro financeiro = new Financeiro();
        financeiro.setGranja(granja);
        financeiro.setData(data.getTime());
        financeiro.setDescricao(descricao);
        financeiro.setReceita(receita);
        financeiro.setDespesa(despesa);
        ConnectionFactory.getDaoFinanceiro().create(financeiro);
    }

    private static List<String> descricoes(FrameFinanceiro frame) throws Exception {
        return noEdt(() -> {
            List<String> linhas = new LinkedList<String>();
            for (int i = 0; i < frame.getJtTabelaFinanceiro().getRowCount(); i++) {
                linhas.add((String) frame.getJtTabelaFinanceiro().getModel().getValueAt(i, 1));
            }
            return linhas;
        });
    }

    private static List<Object> itens(JComboBox combo) throws Exception {
        return noEdt(() -> {
            List<Object> itens = new LinkedList<Object>();
            for (int i = 0; i < combo.getItemCount(); i++) {
                itens.add(combo.getItemAt(i));
            }
            return itens;
        });
    }

    private static void assertTotais(FrameFinanceiro frame, String receita, String despesa, String total, Color cor)
            throws Exception {
        assertEquals(receita + " | " + despesa + " | " + total, noEdt(() -> frame.getJlblReceita().getText()
                + " | " + frame.getJlblDespesa().getText() + " | " + frame.getJlblTotal().getText()));
        if (cor != null) {
            assertEquals(cor, noEdt(() -> frame.getJlblTotal().getForeground()));
        }
    }
}
