/*
 * Drives the Empresa, Granja and Galpão registers of the main window through their Swing frames,
 * and checks the results against both the tables and the DAOs. Each test starts from recomeca and
 * a cleared selection, builds its data with the ProgramaTeste factories, and opens a
 * FrameCadastroGeral from the button named by its action key. After that it acts only through
 * buttons and answered dialogs. The helpers at the end read the table's model rows as names, pick
 * a row by name, type into the search with a synthetic key release, and run the two-dialog
 * exclusion.
 */
package renvodor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Medicamento;
import renvodor.model.Venda;
import renvodor.util.GenericTableModel;
import renvodor.view.FrameCadastrarCadastroGeral;
import renvodor.view.FrameCadastroGeral;

/**
 * Cadastros de Empresas, Granjas e Galpões pela janela principal: lista, pesquisa, exclusão,
 * seleção e o limite de avaliação de 10 Empresas.
 */
public class CadastroGeralTest {

    /** A seleção fica na memória entre os testes; a tela de seleção a limpa. */
    @Before
    public void preparaTela() throws Exception {
        // Runs before each test, so every test begins from the state recomeca sets up rather than
        // from what the previous test left.
        recomeca();
        limpaSelecao();
    }

    @Test
    public void empresasListadasPorTipoPesquisadasESelecionadasSoAvicola() throws Exception {
        // There are two Avícolas and one Fornecedor, so the table shows only the chosen type:
        // Rações Sul appears only after switching to Fornecedor.
        criaEmpresa("Avícola São João", "ASJ", TipoEmpresa.AVICOLA);
        criaEmpresa("Avícola Bela Vista", "ABV", TipoEmpresa.AVICOLA);
        criaEmpresa("Rações Sul", "RS", TipoEmpresa.FORNECEDOR);
        FrameCadastroGeral frame = abre(inicia(), "CADASTRO_EMPRESA", FrameCadastroGeral.class);
        // Novo starts disabled while no company type has been chosen yet.
        assertFalse(botao(frame, "NOVO").isEnabled());

        assertEquals("Tipo Empresa: Avícola selecionada!", escolheTipo(frame, TipoEmpresa.AVICOLA));
        // Rows come back sorted by name, so Bela Vista is index 0 and São João is index 1; the
        // selection-column asserts below rely on this order.
        assertEquals("[Avícola Bela Vista, Avícola São João]", linhas(frame).toString());
        // Column 2 holds the display text of the row's company type.
        assertEquals("Avícola", noEdt(() -> frame.getJtTabelaCadastro().getModel().getValueAt(0, 2)));
        // The name search matches a substring regardless of case, so "joão" finds "Avícola São
        // João".
        pesquisa(frame, "joão", false);
        assertEquals("[Avícola São João]", linhas(frame).toString());
        // With the Sigla radio set, "bv" matches the acronym ABV, again regardless of case.
        pesquisa(frame, "bv", true);
        assertEquals("[Avícola Bela Vista]", linhas(frame).toString());
        // LIMPAR brings back the full list of the chosen type.
        clica(frame, "LIMPAR");
        assertEquals(2, linhas(frame).size());

        escolheLinha(frame, "Avícola São João");
        // The dialog text has a newline between the heading and the company name.
        assertEquals("Empresa Selecionada: \nAvícola São João", clicaEResponde(frame, "SELECIONAR", "OK"));
        assertEquals("Avícola São João / ASJ", noEdt(() -> frame.getJlblEmpresa().getText()));
        // Column 3 is the selection flag. Row 1 (São João) reads TRUE right after it is selected
        // and FALSE once Bela Vista is selected instead.
        assertEquals(Boolean.TRUE, noEdt(() -> frame.getJtTabelaCadastro().getModel().getValueAt(1, 3)));
        escolheLinha(frame, "Avícola Bela Vista");
        clicaEResponde(frame, "SELECIONAR", "OK");
        assertEquals(Boolean.FALSE, noEdt(() -> frame.getJtTabelaCadastro().getModel().getValueAt(1, 3)));

        escolheTipo(frame, TipoEmpresa.FORNECEDOR);
        assertEquals("[Rações Sul]", linhas(frame).toString());
        escolheLinha(frame, "Rações Sul");
        // Only an Avícola can be selected; the refusal keeps the previous selection, ABV, on the
        // label, as the next assert checks.
        assertEquals("Para selecionar uma empresa, esta deverá ser uma Avícola!",
                clicaEResponde(frame, "SELECIONAR", "OK"));
        assertEquals("Avícola Bela Vista / ABV", noEdt(() -> frame.getJlblEmpresa().getText()));
    }

    @Test
    public void empresaExcluidaSoSemRelacionamentoENaoSelecionada() throws Exception {
        // The Empresa from criaEmpresaGranjaGalpao owns a Granja. Each other kind of link is built
        // on its own: a Fornecedor used by a Medicamento and a Cliente used by a Venda. A second
        // Fornecedor with no link is the only deletable company.
        Galpao galpao = criaEmpresaGranjaGalpao();
        Empresa avicolaLivre = criaEmpresa("Avícola Bela Vista", "ABV", TipoEmpresa.AVICOLA);
        Medicamento compra = new Medicamento();
        compra.setFornecedor(criaEmpresa("Rações Sul", "RS", TipoEmpresa.FORNECEDOR));
        ConnectionFactory.getDaoMedicamento().create(compra);
        criaEmpresa("Vacinas Leste", "VL", TipoEmpresa.FORNECEDOR);
        Venda venda = new Venda();
        venda.setComprador(criaEmpresa("Frigorífico Norte", "FN", TipoEmpresa.CLIENTE));
        ConnectionFactory.getDaoVenda().create(venda);
        FrameCadastroGeral frame = abre(inicia(), "CADASTRO_EMPRESA", FrameCadastroGeral.class);
        // This is the shared refusal text for any Empresa still referenced by another record.
        String recusa = "Esta Empresa possui relacionamento com outros lançamentos e não pode ser excluida!";

        escolheTipo(frame, TipoEmpresa.AVICOLA);
        escolheLinha(frame, galpao.getGranja().getEmpresa().getNome());
        assertEquals(recusa, exclui(frame));
        escolheLinha(frame, avicolaLivre.getNome());
        // An Avícola with no links is still refused while it is the selected Empresa.
        clicaEResponde(frame, "SELECIONAR", "OK");
        assertEquals("Empresa que está selecionada não pode ser excluída!", exclui(frame));
        escolheTipo(frame, TipoEmpresa.CLIENTE);
        escolheLinha(frame, "Frigorífico Norte");
        assertEquals(recusa, exclui(frame));
        escolheTipo(frame, TipoEmpresa.FORNECEDOR);
        escolheLinha(frame, "Rações Sul");
        assertEquals(recusa, exclui(frame));
        escolheLinha(frame, "Vacinas Leste");
        // Only Vacinas Leste has no link; after it is deleted, both the table and the DAO show
        // Rações Sul as the sole Fornecedor.
        assertEquals("Registro deletado com sucesso!", exclui(frame));
        assertEquals("[Rações Sul]", linhas(frame).toString());
        assertEquals(1, ConnectionFactory.getDaoEmpresa().getEmpresaListByTipoEmpresa(TipoEmpresa.FORNECEDOR).size());
    }

    @Test
    public void granjasEGalpoesDoSelecionadoPesquisadosExcluidosESelecionados() throws Exception {
        // Granja Boa Vista holds Galpão 1 and Galpão 2, Granja Ribeirão holds a financial entry,
        // and Granja Santa Luzia holds nothing. Galpão 1 carries a lote, and g1 is selected before
        // any frame opens.
        Galpao g1 = criaEmpresaGranjaGalpao();
        Granja gbv = g1.getGranja();
        Granja gsl = criaGranja("Granja Santa Luzia", "GSL", gbv.getEmpresa());
        Granja gr = criaGranja("Granja Ribeirão", "GR", gbv.getEmpresa());
        criaLancamento(gr, new Date(), "Ração", 0, 10);
        Galpao g2 = criaGalpao("Galpão 2", "G2", gbv);
        criaLote(g1, "Lote 1", null, null);
        seleciona(g1);

        FrameCadastroGeral granjas = abre(inicia(), "CADASTRO_GRANJA", FrameCadastroGeral.class);
        assertEquals("[Granja Boa Vista, Granja Ribeirão, Granja Santa Luzia]", linhas(granjas).toString());
        // Column 4 flags the selected Granja; Granja Boa Vista is row 0 and became selected
        // through g1.
        assertEquals(Boolean.TRUE, noEdt(() -> granjas.getJtTabelaCadastro().getModel().getValueAt(0, 4)));
        pesquisa(granjas, "luzia", false);
        assertEquals("[Granja Santa Luzia]", linhas(granjas).toString());
        pesquisa(granjas, "gr", true);
        assertEquals("[Granja Ribeirão]", linhas(granjas).toString());
        clica(granjas, "LIMPAR");
        String recusa = "Esta Granja possui relacionamento com outros lançamentos e não pode ser excluida!";
        // Boa Vista is refused because of its Galpões, and Ribeirão because of its financial
        // entry.
        escolheLinha(granjas, gbv.getNome());
        assertEquals(recusa, exclui(granjas));
        escolheLinha(granjas, gr.getNome());
        assertEquals(recusa, exclui(granjas));
        escolheLinha(granjas, gsl.getNome());
        // Santa Luzia has no links and is refused only while selected. Re-selecting Boa Vista
        // frees it, and deleting it leaves two rows.
        assertEquals("Granja Selecionada: \nGranja Santa Luzia", clicaEResponde(granjas, "SELECIONAR", "OK"));
        assertEquals("Granja que está selecionada não pode ser excluída!", exclui(granjas));
        escolheLinha(granjas, gbv.getNome());
        clicaEResponde(granjas, "SELECIONAR", "OK");
        assertEquals("Granja Boa Vista / GBV", noEdt(() -> granjas.getJlblGranja().getText()));
        escolheLinha(granjas, gsl.getNome());
        assertEquals("Registro deletado com sucesso!", exclui(granjas));
        assertEquals(2, linhas(granjas).size());
        // FECHAR asks for confirmation, answered with Sim, before the Galpão frame is opened.
        clicaEResponde(granjas, "FECHAR", "Sim");

        // Selecionar a Granja limpou o Galpão: nenhuma linha marcada.
        FrameCadastroGeral galpoes = abre(inicia(), "CADASTRO_GALPAO", FrameCadastroGeral.class);
        assertEquals("[Galpão 1, Galpão 2]", linhas(galpoes).toString());
        // Column 5 is the selection flag of the Galpão table.
        assertEquals(Boolean.FALSE, noEdt(() -> galpoes.getJtTabelaCadastro().getModel().getValueAt(0, 5)));
        pesquisa(galpoes, "2", false);
        assertEquals("[Galpão 2]", linhas(galpoes).toString());
        pesquisa(galpoes, "g1", true);
        assertEquals("[Galpão 1]", linhas(galpoes).toString());
        clica(galpoes, "LIMPAR");
        escolheLinha(galpoes, g1.getNome());
        // Galpão 1 is refused because of its lote. Galpão 2 is refused while selected and is
        // deleted only after the selection moves back to Galpão 1.
        assertEquals("Este Galpão possui relacionamento com outros lançamentos e não pode ser excluido!",
                exclui(galpoes));
        escolheLinha(galpoes, g2.getNome());
        assertEquals("Galpão Selecionado: \nGalpão 2", clicaEResponde(galpoes, "SELECIONAR", "OK"));
        assertEquals("Galpão 2 / G2", noEdt(() -> galpoes.getJlblGalpao().getText()));
        assertEquals("Galpão que está selecionada não pode ser excluído!", exclui(galpoes));
        escolheLinha(galpoes, g1.getNome());
        clicaEResponde(galpoes, "SELECIONAR", "OK");
        escolheLinha(galpoes, g2.getNome());
        assertEquals("Registro deletado com sucesso!", exclui(galpoes));
        // One Galpão remains under Boa Vista in the database.
        assertEquals(1, ConnectionFactory.getDaoGalpao().getGalpaoListByGranja(gbv).size());
    }

    @Test
    public void novoRecusadoQuandoOCodigoDeEmpresaChegaA10() throws Exception {
        // With nine Avícolas, Novo still opens the form, which is then disposed on the event
        // thread without saving.
        for (int i = 1; i <= 9; i++) {
            criaEmpresa("Avícola " + i, "A" + i, TipoEmpresa.AVICOLA);
        }
        FrameCadastroGeral frame = abre(inicia(), "CADASTRO_EMPRESA", FrameCadastroGeral.class);
        escolheTipo(frame, TipoEmpresa.AVICOLA);
        FrameCadastrarCadastroGeral formulario = abre(frame, "NOVO", FrameCadastrarCadastroGeral.class);
        noEdt(formulario::dispose);
        // The tenth Empresa is created straight in the database, after which Novo shows the limit
        // message instead of a form. startsWith allows further text after the message.
        criaEmpresa("Avícola 10", "A10", TipoEmpresa.AVICOLA);
        assertTrue(clicaEResponde(frame, "NOVO", "OK").startsWith(
                "A quantidade máxima de Empresas para esta versão de avaliação é de 10 Registros!"));
        assertFalse(aberto(FrameCadastrarCadastroGeral.class));
    }

    /**
     * Picks the type in the combo, then presses SELECIONAR_EMPRESA and returns the confirmation
     * text after answering it with OK.
     */
    private static String escolheTipo(FrameCadastroGeral frame, TipoEmpresa tipo) throws Exception {
        noEdt(() -> frame.getJcmbTipoEmpresa().setSelectedItem(tipo));
        return clicaEResponde(frame, "SELECIONAR_EMPRESA", "OK");
    }

    /** Digita o texto na pesquisa (por nome ou por sigla) e solta uma tecla. */
    private static void pesquisa(FrameCadastroGeral frame, String texto, boolean porSigla) throws Exception {
        // The radio button chosen here decides whether the text is matched against the name or the
        // sigla.
        noEdt(() -> {
            (porSigla ? frame.getJrbSigla() : frame.getJrbNome()).setSelected(true);
            frame.getJtfPesquisa().setText(texto);
            // Setting the text fires no key event, so a KEY_RELEASED is dispatched on the field
            // for its key listeners. A release event inserts no character, so the searched text is
            // the one set just above.
            frame.getJtfPesquisa().dispatchEvent(new KeyEvent(frame.getJtfPesquisa(), KeyEvent.KEY_RELEASED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        });
    }

    /**
     * Reads the row objects straight from the GenericTableModel's data, so names follow model
     * order. Empresa and Granja rows are recognised by type, and every other row is cast to
     * Galpao.
     */
    private static List<String> linhas(FrameCadastroGeral frame) throws Exception {
        return noEdt(() -> {
            List<String> nomes = new LinkedList<String>();
            for (Object linha : ((GenericTableModel) frame.getJtTabelaCadastro().getModel()).getData()) {
                nomes.add(linha instanceof Empresa ? ((Empresa) linha).getNome()
                        : linha instanceof Granja ? ((Granja) linha).getNome() : ((Galpao) linha).getNome());
            }
            return nomes;
        });
    }

    private static void escolheLinha(FrameCadastroGeral frame, String nome) throws Exception {
        // Looks up the row by name in model order. The assert message is the name itself, so a
        // failure says which row was missing.
        int linha = linhas(frame).indexOf(nome);
        assertTrue(nome, linha >= 0);
        marcaLinha(frame.getJtTabelaCadastro(), linha);
    }

    /** Exclui a linha escolhida confirmando com "Sim"; devolve a mensagem que segue. */
    private static String exclui(FrameCadastroGeral frame) throws Exception {
        // Both answers are chained before the click: Sim answers the confirmation, then OK answers
        // the result dialog, whose text completes the future. get waits at most 20 seconds.
        CompletableFuture<String> mensagem = responde("Sim", null).thenCompose(pergunta -> responde("OK", null));
        clica(frame, "EXCLUIR");
        return mensagem.get(20, TimeUnit.SECONDS);
    }
}
