package renvodor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.util.Date;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import net.sf.jasperreports.view.JasperViewer;
import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Anotacoes;
import renvodor.model.Empresa;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Linhagem;
import renvodor.model.Lote;

/**
 * Seleção (J20), cadastro de Empresa e Granja (J09, J13), anotação de lote (J31) e o diálogo do
 * relatório financeiro (J46), pelas telas que a janela principal abre.
 */
public class SelecaoCadastroAnotacaoRelatorioTest {

    private FrameRenvodor frame;

    @Before
    public void prepara() throws Exception {
        frame = inicia();
        limpaBanco();
        noEdt(() -> {
            for (JInternalFrame f : frame.getJdpPainelPrincipal().getAllFrames()) {
                f.dispose();
            }
            return null;
        });
    }

    private String texto(JLabel label) throws Exception {
        return noEdt(() -> label.getText());
    }

    private void fecha(JInternalFrame quadro) throws Exception {
        noEdt(() -> {
            quadro.dispose();
            return null;
        });
    }

    @Test
    public void selecaoFicaComOPrincipalEGranjaNaoEscolhidaOuLimparADesfazem() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        seleciona(galpao);
        clica(frame, "CADASTRO_GALPAO");
        FrameCadastroGeral galpoes = quadro(FrameCadastroGeral.class);
        assertEquals("Avícola São João / ASJ", texto(galpoes.getJlblEmpresa()));
        assertEquals("Granja Boa Vista / GBV", texto(galpoes.getJlblGranja()));
        assertEquals("Galpão 1 / G1", texto(galpoes.getJlblGalpao()));
        assertEquals(1, (int) noEdt(() -> galpoes.getJtTabelaCadastro().getRowCount()));
        fecha(galpoes);

        // A tela abre com a seleção atual; escolher de novo a Empresa volta a Granja ao aviso, e
        // Alterar então tira a Granja e o Galpão.
        clica(frame, "ALTERAR_SELECAO");
        FrameSelecao selecao = quadro(FrameSelecao.class);
        assertEquals(galpao, noEdt(() -> selecao.getJcmbGalpao().getSelectedItem()));
        noEdt(() -> {
            selecao.getJcmbEmpresa().setSelectedItem(galpao.getGranja().getEmpresa());
            return null;
        });
        assertEquals("Selecione uma Granja...", noEdt(() -> selecao.getJcmbGranja().getSelectedItem()));
        assertEquals("Seleção alterada com sucesso!", clicaEResponde(selecao, "ALTERAR_SELECAO", "OK"));
        assertEquals("Nenhuma granja selecionada!", clicaEResponde(frame, "FINANCEIRO", "OK"));
        clica(frame, "CADASTRO_GRANJA");
        FrameCadastroGeral granjas = quadro(FrameCadastroGeral.class);
        assertEquals("Avícola São João / ASJ", texto(granjas.getJlblEmpresa()));
        fecha(granjas);

        clica(selecao, "LIMPAR");
        assertEquals("Selecione uma Empresa...", noEdt(() -> selecao.getJcmbEmpresa().getSelectedItem()));
        assertTrue(clicaEResponde(frame, "CADASTRO_GRANJA", "Não").startsWith("Para acessar o cadastro de Granjas"));
        clicaEResponde(selecao, "FECHAR", "Sim");
        assertFalse(selecao.isVisible());
    }

    @Test
    public void empresaEGranjaNovasSaoSalvasEAlteradasECampoVazioERecusado() throws Exception {
        clica(frame, "CADASTRO_EMPRESA");
        FrameCadastroGeral empresas = quadro(FrameCadastroGeral.class);
        noEdt(() -> {
            empresas.getJcmbTipoEmpresa().setSelectedItem(TipoEmpresa.AVICOLA);
            return null;
        });
        clicaEResponde(empresas, "SELECIONAR_EMPRESA", "OK");
        clica(empresas, "NOVO");
        FrameCadastrarCadastroGeral form = quadro(FrameCadastrarCadastroGeral.class);
        noEdt(() -> {
            form.getJtfNome().setText("Avícola Serrana");
            form.getJtfSigla().setText("AVS");
            form.getJtfResponsavel().setText("José");
            form.getJtfRua().setText("Rua Um");
            form.getJtfCidade().setText("Lavras");
            form.getJftfCep().setValue("37200-000");
            form.getJftfTelefone().setValue("(35)3821-0000");
            return null;
        });
        assertEquals("Campos Obrigatórios não foram preenchidos:\n- Estado", clicaEResponde(form, "SALVAR", "OK"));
        assertEquals(0, ConnectionFactory.getDaoEmpresa().getUltimoCodigoEmpresaInserido());
        noEdt(() -> {
            form.getJcmbEstado().setSelectedItem("MG");
            return null;
        });
        assertEquals("Registro salvo com sucesso!", clicaEResponde(form, "SALVAR", "OK"));
        fecha(form);
        JTable tabela = empresas.getJtTabelaCadastro();
        assertEquals("Avícola Serrana", noEdt(() -> tabela.getValueAt(0, 0)));
        assertEquals("Avícola", noEdt(() -> tabela.getValueAt(0, 2)));
        Empresa salva = ConnectionFactory.getDaoEmpresa().getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA).get(0);
        assertEquals("MG", salva.getEndereco().getEstado());
        assertEquals("37200-000", salva.getEndereco().getCep());
        assertNull(salva.getEndereco().getFax());

        // Alterar abre o registro carregado e grava por cima dele.
        noEdt(() -> {
            tabela.setRowSelectionInterval(0, 0);
            return null;
        });
        clica(empresas, "ALTERAR");
        FrameCadastrarCadastroGeral edicao = quadro(FrameCadastrarCadastroGeral.class);
        assertEquals("MG", noEdt(() -> edicao.getJtfEstado().getText()));
        noEdt(() -> {
            edicao.getJtfNome().setText("Avícola Serrana Ltda");
            return null;
        });
        assertEquals("Registro salvo com sucesso!", clicaEResponde(edicao, "SALVAR", "OK"));
        fecha(edicao);
        assertEquals(1, (int) noEdt(() -> tabela.getRowCount()));
        assertEquals("Avícola Serrana Ltda", noEdt(() -> tabela.getValueAt(0, 0)));
        assertEquals(1, ConnectionFactory.getDaoEmpresa().getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA).size());

        // Uma Granja da Empresa selecionada, com o Estado digitado.
        noEdt(() -> {
            tabela.setRowSelectionInterval(0, 0);
            return null;
        });
        clicaEResponde(empresas, "SELECIONAR", "OK");
        fecha(empresas);
        clica(frame, "CADASTRO_GRANJA");
        FrameCadastroGeral granjas = quadro(FrameCadastroGeral.class);
        clica(granjas, "NOVO");
        FrameCadastrarCadastroGeral formGranja = quadro(FrameCadastrarCadastroGeral.class);
        noEdt(() -> {
            formGranja.getJtfNome().setText("Granja Alta");
            formGranja.getJtfResponsavel().setText("Ana");
            formGranja.getJtfRua().setText("Estrada 2");
            formGranja.getJtfCidade().setText("Ijaci");
            formGranja.getJtfEstado().setText("MG");
            formGranja.getJftfCep().setValue("37205-000");
            formGranja.getJftfTelefone().setValue("(35)3844-0000");
            return null;
        });
        assertEquals("Registro salvo com sucesso!", clicaEResponde(formGranja, "SALVAR", "OK"));
        assertEquals("Avícola Serrana Ltda", noEdt(() -> granjas.getJtTabelaCadastro().getValueAt(0, 0)));
        assertEquals("Granja Alta", noEdt(() -> granjas.getJtTabelaCadastro().getValueAt(0, 1)));
        Granja granja = ConnectionFactory.getDaoGranja().getGranjaListByEmpresa(salva).get(0);
        assertEquals("MG", granja.getEndereco().getEstado());
    }

    @Test
    public void anotacaoDoLoteESalvaEMostradaEDataInvalidaOuVaziaERecusada() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        Linhagem linhagem = new Linhagem();
        linhagem.setDescricao("Cobb");
        ConnectionFactory.getDaoLinhagem().create(linhagem);
        Lote lote = new Lote();
        lote.setDescricao("Lote 1");
        lote.setLinhagem(linhagem.getCodigo());
        lote.setIncubadora(0);
        lote.setDataNascimento(new Date());
        lote.setDataInicio(new Date());
        lote.setPesoInicial(0.05);
        lote.setQuantidadeInicialFemea(1000);
        lote.setTerminado(false);
        lote.setGalpao(galpao);
        lote.setGranja(galpao.getGranja());
        ConnectionFactory.getDaoLote().create(lote);
        seleciona(galpao);

        clica(frame, "LOTE");
        FrameLote frameLote = quadro(FrameLote.class);
        noEdt(() -> {
            frameLote.getJtTabelaLote().setRowSelectionInterval(0, 0);
            return null;
        });
        clica(frameLote, "SELECIONAR");
        clica(frameLote, "ANOTACOES");
        FrameAnotacoes anotacoes = quadro(FrameAnotacoes.class);
        assertEquals("Lote 1", texto(anotacoes.getJlblLote()));
        clica(anotacoes, "NOVO");
        FrameNovaAnotacao nova = quadro(FrameNovaAnotacao.class);
        assertEquals("Nenhuma anotação ou data foi informada!", clicaEResponde(nova, "SALVAR", "OK"));
        noEdt(() -> {
            nova.getJtaAnotacao().setText("Aves agitadas");
            nova.getJftfData().setValue("31/02/2024");
            return null;
        });
        assertEquals("A data informada é inválida!", clicaEResponde(nova, "SALVAR", "OK"));
        noEdt(() -> {
            nova.getJftfData().setValue("15/03/2024");
            return null;
        });
        assertEquals("Anotação salva com sucesso!", clicaEResponde(nova, "SALVAR", "OK"));
        assertFalse(nova.isVisible());
        JLabel nota = noEdt(() -> procura(anotacoes.getJpPainelTextAreas(), JLabel.class, null));
        assertEquals("<html>Em: 15/03/2024<br />Aves agitadas</html>", texto(nota));
        List<Anotacoes> salvas = ConnectionFactory.getDaoAnotacoes().getAnotacoesByLote(lote);
        assertEquals(1, salvas.size());
    }

    @Test
    public void relatorioFinanceiroHabilitaDatasEImprimirSoComGranjaEValidaAsDatas() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        SwingUtilities.invokeLater(() -> botao(frame, "RELATORIO_FINANCEIRO").doClick());
        FrameRelatorioFinanceiro dialogo = esperaJanela(FrameRelatorioFinanceiro.class);
        assertFalse(noEdt(() -> dialogo.getJbtnImprimir().isEnabled() || dialogo.getJftfDataInicial().isEnabled()));
        noEdt(() -> {
            dialogo.getJcmbEmpresa().setSelectedItem(galpao.getGranja().getEmpresa());
            return null;
        });
        assertFalse(noEdt(() -> dialogo.getJbtnImprimir().isEnabled() || dialogo.getJftfDataFinal().isEnabled()));
        noEdt(() -> {
            dialogo.getJcmbGranja().setSelectedItem(galpao.getGranja());
            return null;
        });
        assertTrue(noEdt(() -> dialogo.getJbtnImprimir().isEnabled() && dialogo.getJftfDataInicial().isEnabled()
                && dialogo.getJftfDataFinal().isEnabled()));

        assertEquals("Informe a Data Inicial e Final do Período de Lançamento!",
                clicaEResponde(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO", "OK"));
        noEdt(() -> {
            dialogo.getJftfDataInicial().setValue("01/02/2024");
            dialogo.getJftfDataFinal().setValue("31/02/2024");
            return null;
        });
        assertEquals("Uma data inválida foi informada!", clicaEResponde(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO", "OK"));
        noEdt(() -> {
            dialogo.getJftfDataFinal().setValue("29/02/2024");
            return null;
        });
        clica(dialogo, "IMPRIMIR_RELATORIO_FINANCEIRO");
        assertFalse(dialogo.isShowing());
        JasperViewer visualizador = esperaJanela(JasperViewer.class);
        noEdt(() -> {
            visualizador.dispose();
            return null;
        });
    }
}
