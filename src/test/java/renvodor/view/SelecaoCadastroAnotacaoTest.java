/*
 * Works the program from its main window, which recomeca returns. Buttons are pressed by action
 * name through abre, clica and clicaEResponde, answering the message or question that appears, and
 * the tests read labels, combos and tables before checking the DAOs. The main window holds the
 * selection of company, granja and galpão, so a change made in the selection frame decides how the
 * registers and the financeiro button behave afterwards. One test covers the selection, one the
 * company and granja forms, and one a lote note with its date checks.
 */
package renvodor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Anotacoes;
import renvodor.model.Empresa;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Lote;

/**
 * Seleção, cadastro de Empresa e Granja e anotação de lote, pelas telas que a janela principal
 * abre.
 */
public class SelecaoCadastroAnotacaoTest {

    /**
     * The main window of the current test, taken from recomeca.
     */
    private FrameRenvodor frame;

    @Before
    public void prepara() throws Exception {
        frame = recomeca();
    }

    private String texto(JLabel label) throws Exception {
        // Reads label text through noEdt, like every Swing access in these tests.
        return noEdt(() -> label.getText());
    }

    @Test
    public void selecaoFicaComOPrincipalEGranjaNaoEscolhidaOuLimparADesfazem() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        // Makes the fixture's galpão the current selection before the register opens.
        seleciona(galpao);
        FrameCadastroGeral galpoes = abre(frame, "CADASTRO_GALPAO", FrameCadastroGeral.class);
        // Each label shows the name and sigla as "Nome / Sigla".
        assertEquals("Avícola São João / ASJ", texto(galpoes.getJlblEmpresa()));
        assertEquals("Granja Boa Vista / GBV", texto(galpoes.getJlblGranja()));
        assertEquals("Galpão 1 / G1", texto(galpoes.getJlblGalpao()));
        // The galpão register lists the single galpão of the selected granja.
        assertEquals(1, (int) noEdt(() -> galpoes.getJtTabelaCadastro().getRowCount()));
        noEdt(galpoes::dispose);

        // A tela abre com a seleção atual; escolher de novo a Empresa volta a Granja ao aviso, e
        // Alterar então tira a Granja e o Galpão.
        FrameSelecao selecao = abre(frame, "ALTERAR_SELECAO", FrameSelecao.class);
        // The selection frame opens with the current galpão already chosen.
        assertEquals(galpao, noEdt(() -> selecao.getJcmbGalpao().getSelectedItem()));
        // Choosing the same company again still resets the granja combo to its prompt.
        noEdt(() -> selecao.getJcmbEmpresa().setSelectedItem(galpao.getGranja().getEmpresa()));
        assertEquals("Selecione uma Granja...", noEdt(() -> selecao.getJcmbGranja().getSelectedItem()));
        // Confirming with no granja drops the granja and the galpão but keeps the company, so the
        // financeiro button refuses while the granja register still opens for that company.
        assertEquals("Seleção alterada com sucesso!", clicaEResponde(selecao, "ALTERAR_SELECAO", "OK"));
        assertEquals("Nenhuma granja selecionada!", clicaEResponde(frame, "FINANCEIRO", "OK"));
        FrameCadastroGeral granjas = abre(frame, "CADASTRO_GRANJA", FrameCadastroGeral.class);
        assertEquals("Avícola São João / ASJ", texto(granjas.getJlblEmpresa()));
        noEdt(granjas::dispose);

        // LIMPAR returns the combos to their prompts.
        clica(selecao, "LIMPAR");
        assertEquals("Selecione uma Empresa...", noEdt(() -> selecao.getJcmbEmpresa().getSelectedItem()));
        // With no company selected, the granja register first asks a question, which is answered
        // "Não" here.
        assertTrue(clicaEResponde(frame, "CADASTRO_GRANJA", "Não").startsWith("Para acessar o cadastro de Granjas"));
        // Closing asks for confirmation, and "Sim" hides the window.
        clicaEResponde(selecao, "FECHAR", "Sim");
        assertFalse(selecao.isVisible());
    }

    @Test
    public void empresaEGranjaNovasSaoSalvasEAlteradasECampoVazioERecusado() throws Exception {
        FrameCadastroGeral empresas = abre(frame, "CADASTRO_EMPRESA", FrameCadastroGeral.class);
        // The type is chosen and confirmed before NOVO, and the new company is saved with it,
        // shown as Avícola in the third column.
        noEdt(() -> empresas.getJcmbTipoEmpresa().setSelectedItem(TipoEmpresa.AVICOLA));
        clicaEResponde(empresas, "SELECIONAR_EMPRESA", "OK");
        FrameCadastrarCadastroGeral form = abre(empresas, "NOVO", FrameCadastrarCadastroGeral.class);
        noEdt(() -> {
            form.getJtfNome().setText("Avícola Serrana");
            form.getJtfSigla().setText("AVS");
            form.getJtfResponsavel().setText("José");
            form.getJtfRua().setText("Rua Um");
            form.getJtfCidade().setText("Lavras");
            form.getJftfCep().setValue("37200-000");
            form.getJftfTelefone().setValue("(35)3821-0000");
        });
        // Only Estado is missing, so the save is refused and nothing is written: the last company
        // code is still 0.
        assertEquals("Campos Obrigatórios não foram preenchidos:\n- Estado", clicaEResponde(form, "SALVAR", "OK"));
        assertEquals(0, ConnectionFactory.getDaoEmpresa().getUltimoCodigoEmpresaInserido());
        // In the company form the state comes from a combo; the granja form below takes it as
        // typed text.
        noEdt(() -> form.getJcmbEstado().setSelectedItem("MG"));
        assertEquals("Registro salvo com sucesso!", clicaEResponde(form, "SALVAR", "OK"));
        noEdt(form::dispose);
        JTable tabela = empresas.getJtTabelaCadastro();
        assertEquals("Avícola Serrana", noEdt(() -> tabela.getValueAt(0, 0)));
        assertEquals("Avícola", noEdt(() -> tabela.getValueAt(0, 2)));
        Empresa salva = ConnectionFactory.getDaoEmpresa().getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA).get(0);
        assertEquals("MG", salva.getEndereco().getEstado());
        assertEquals("37200-000", salva.getEndereco().getCep());
        // Fax was never filled in, so it is stored as null.
        assertNull(salva.getEndereco().getFax());

        // Alterar abre o registro carregado e grava por cima dele.
        marcaLinha(tabela, 0);
        // The row marked above opens loaded into the form, with the state shown in the text field.
        FrameCadastrarCadastroGeral edicao = abre(empresas, "ALTERAR", FrameCadastrarCadastroGeral.class);
        assertEquals("MG", noEdt(() -> edicao.getJtfEstado().getText()));
        noEdt(() -> edicao.getJtfNome().setText("Avícola Serrana Ltda"));
        assertEquals("Registro salvo com sucesso!", clicaEResponde(edicao, "SALVAR", "OK"));
        noEdt(edicao::dispose);
        // Saving over the loaded record keeps one row and one company.
        assertEquals(1, (int) noEdt(() -> tabela.getRowCount()));
        assertEquals("Avícola Serrana Ltda", noEdt(() -> tabela.getValueAt(0, 0)));
        assertEquals(1, ConnectionFactory.getDaoEmpresa().getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA).size());

        // Uma Granja da Empresa selecionada, com o Estado digitado.
        marcaLinha(tabela, 0);
        // SELECIONAR makes the marked company the selection, so the granja register then opens for
        // it.
        clicaEResponde(empresas, "SELECIONAR", "OK");
        noEdt(empresas::dispose);
        FrameCadastroGeral granjas = abre(frame, "CADASTRO_GRANJA", FrameCadastroGeral.class);
        FrameCadastrarCadastroGeral formGranja = abre(granjas, "NOVO", FrameCadastrarCadastroGeral.class);
        noEdt(() -> {
            formGranja.getJtfNome().setText("Granja Alta");
            formGranja.getJtfResponsavel().setText("Ana");
            formGranja.getJtfRua().setText("Estrada 2");
            formGranja.getJtfCidade().setText("Ijaci");
            formGranja.getJtfEstado().setText("MG");
            formGranja.getJftfCep().setValue("37205-000");
            formGranja.getJftfTelefone().setValue("(35)3844-0000");
        });
        assertEquals("Registro salvo com sucesso!", clicaEResponde(formGranja, "SALVAR", "OK"));
        // Column 0 holds the owner company and column 1 the granja name.
        assertEquals("Avícola Serrana Ltda", noEdt(() -> granjas.getJtTabelaCadastro().getValueAt(0, 0)));
        assertEquals("Granja Alta", noEdt(() -> granjas.getJtTabelaCadastro().getValueAt(0, 1)));
        Granja granja = ConnectionFactory.getDaoGranja().getGranjaListByEmpresa(salva).get(0);
        assertEquals("MG", granja.getEndereco().getEstado());
    }

    @Test
    public void anotacaoDoLoteESalvaEMostradaEDataInvalidaOuVaziaERecusada() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        Lote lote = criaLote(galpao, "Lote 1", criaLinhagem("Cobb"), new Date());
        seleciona(galpao);

        FrameLote frameLote = abre(frame, "LOTE", FrameLote.class);
        // Row 0 of the lote list must be marked before ANOTACOES can open for it.
        selecionaLote(frameLote, 0);
        FrameAnotacoes anotacoes = abre(frameLote, "ANOTACOES", FrameAnotacoes.class);
        assertEquals("Lote 1", texto(anotacoes.getJlblLote()));
        FrameNovaAnotacao nova = abre(anotacoes, "NOVO", FrameNovaAnotacao.class);
        // An empty form is refused with a single message.
        assertEquals("Nenhuma anotação ou data foi informada!", clicaEResponde(nova, "SALVAR", "OK"));
        noEdt(() -> {
            nova.getJtaAnotacao().setText("Aves agitadas");
            // February has no 31st, so this date is rejected instead of rolling over into March.
            nova.getJftfData().setValue("31/02/2024");
        });
        assertEquals("A data informada é inválida!", clicaEResponde(nova, "SALVAR", "OK"));
        noEdt(() -> nova.getJftfData().setValue("15/03/2024"));
        // A successful save hides the form.
        assertEquals("Anotação salva com sucesso!", clicaEResponde(nova, "SALVAR", "OK"));
        assertFalse(nova.isVisible());
        // The new note appears as a JLabel in the panel, whose HTML puts the date above the text.
        JLabel nota = noEdt(() -> procura(anotacoes.getJpPainelTextAreas(), JLabel.class, null));
        assertEquals("<html>Em: 15/03/2024<br />Aves agitadas</html>", texto(nota));
        List<Anotacoes> salvas = ConnectionFactory.getDaoAnotacoes().getAnotacoesByLote(lote);
        // Only one note is stored, so the refused attempts saved nothing.
        assertEquals(1, salvas.size());
    }
}
