/*
 * Checks the JPA controllers obtained from ConnectionFactory against a test database, with
 * recomeca run before each test so that codes start at 1 and lists start empty. Fixtures come from
 * the ProgramaTeste helpers, which create entities through the same controllers. The tests then
 * read the entities back through the controllers' search methods, or in one case through plain SQL
 * on the shared connection. Dates come from the local data helper with the minute fixed at 30, so
 * the searches that match by date are checked against times that are not midnight.
 */
package renvodor.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static renvodor.ProgramaTeste.*;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.model.Evento;
import renvodor.model.Financeiro;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Linhagem;
import renvodor.model.Lote;
import renvodor.model.Pesagem;
import renvodor.model.Venda;

/**
 * Os DAOs do programa como o ConnectionFactory os guarda, contra o banco Firebird de teste.
 */
public class DaoTest {

    @Before
    public void prepara() throws Exception {
        // Every assertion below that expects a first code of 1, a last code of 0 or an empty
        // search result depends on the state this call leaves.
        recomeca();
    }

    /**
     * Builds a local-time Date from a 1-based month with minutes set to 30. For example,
     * data(2024, 5, 20, 0) gives 20 May 2024 at 00:30, because the month becomes 4 for Calendar,
     * which counts January as 0.
     */
    private static Date data(int ano, int mes, int dia, int hora) {
        Calendar c = Calendar.getInstance();
        // Without clear(), getInstance() would carry the current seconds and milliseconds into the
        // result, so two calls with the same arguments could differ and exact-date lookups would
        // miss.
        c.clear();
        c.set(ano, mes - 1, dia, hora, 30);
        return c.getTime();
    }

    /** O que o JPA grava os relatórios leem por SQL, com acentos, e os códigos contam de 1 em 1. */
    @Test
    public void gravadoPeloJpaLidoPorSqlComAcentosECodigosDeUmEmUm() throws Exception {
        // The company made here is the first one, so together with the two below it must receive
        // codes 1, 2 and 3 in creation order; its granja and galpão are also the first of their
        // kind.
        Galpao galpao = criaEmpresaGranjaGalpao();
        Empresa segunda = criaEmpresa("Ração Ávila & Cia", "RAC", TipoEmpresa.FORNECEDOR);
        Empresa terceira = criaEmpresa("Transportes Conceição", "TC", TipoEmpresa.TRANSPORTADORA);
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(galpao.getGranja().getEmpresa().getCodigo(),
                segunda.getCodigo(), terceira.getCodigo()));
        assertEquals(Integer.valueOf(1), galpao.getGranja().getCodigo());
        assertEquals(Integer.valueOf(1), galpao.getCodigo());
        // The 46-character prefix plus 206 copies of ç gives exactly 252 characters, so the round
        // trip checks length together with accented characters that take two bytes each in UTF-8.
        StringBuilder longa = new StringBuilder("Cod 3 - Arraçoamento no Lote: Lote de Inverno ");
        while (longa.length() < 252) {
            longa.append("ç");
        }
        // The last argument is read back below as DESPESA; as the first entry, it gets code 1.
        Financeiro f = criaLancamento(galpao.getGranja(), data(2024, 5, 20, 0), longa.toString(), 0, 123.45);
        assertEquals(Integer.valueOf(1), f.getCodigo());

        // Reads the entry with plain SQL, as a report would. The LEFT JOIN on the address means
        // that a company without one would still produce a row, with CIDADE null.
        try (PreparedStatement ps = ConnectionFactory.getConexao().prepareStatement(
                "SELECT F.CODIGO, F.DATA, F.DESCRICAO, F.DESPESA, G.NOME AS NOMEGRANJA, E.NOME AS NOMEEMPRESA,"
                + " E.TIPOEMPRESA, GA.NOME AS NOMEGALPAO, EN.CIDADE FROM FINANCEIRO F JOIN GRANJA G ON G.CODIGO = F.GRANJA"
                + " JOIN EMPRESA E ON E.CODIGO = G.EMPRESA JOIN GALPAO GA ON GA.GRANJA = G.CODIGO"
                + " LEFT JOIN ENDERECO EN ON EN.CODIGO = E.ENDERECO WHERE F.GRANJA = ?")) {
            ps.setInt(1, galpao.getGranja().getCodigo());
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                assertEquals(1, rs.getInt("CODIGO"));
                // The entry was stored at 00:30 on 20 May; getDate drops the time, so only the day
                // is compared.
                assertEquals("2024-05-20", rs.getDate("DATA").toString());
                assertEquals(longa.toString(), rs.getString("DESCRICAO"));
                assertEquals(123.45, rs.getDouble("DESPESA"), 0.001);
                assertEquals("Granja Boa Vista", rs.getString("NOMEGRANJA"));
                assertEquals("Avícola São João", rs.getString("NOMEEMPRESA"));
                // TIPOEMPRESA holds the enum's numeric code, not its name.
                assertEquals((int) TipoEmpresa.AVICOLA.getCodigo(), rs.getInt("TIPOEMPRESA"));
                assertEquals("Galpão 1", rs.getString("NOMEGALPAO"));
                assertEquals("Campinas", rs.getString("CIDADE"));
                // The granja has a single galpão, so the JOIN on GALPAO yields exactly one row; a
                // second galpão would duplicate the entry and fail this check.
                assertFalse(rs.next());
            }
        }
    }

    /** Create põe o código no objeto; edita, remove, e remover de novo acusa a falta. */
    @Test
    public void criaEditaERemove() throws Exception {
        EmpresaJpaController dao = ConnectionFactory.getDaoEmpresa();
        Empresa empresa = criaEmpresa("Granjeiro Ltda", "GL", TipoEmpresa.CLIENTE);
        // create writes the new code into the object it is given, so this same instance can be
        // edited and destroyed without reloading.
        assertEquals(Integer.valueOf(1), empresa.getCodigo());
        empresa.setNome("Frigorífico Paraná");
        dao.edit(empresa);
        List<Empresa> clientes = dao.getEmpresaListByTipoEmpresa(TipoEmpresa.CLIENTE);
        assertEquals(1, clientes.size());
        assertEquals("Frigorífico Paraná", clientes.get(0).getNome());
        dao.destroy(empresa.getCodigo());
        assertTrue(dao.getEmpresaListByTipoEmpresa(TipoEmpresa.CLIENTE).isEmpty());
        // A second destroy of the same code finds nothing and throws NonexistentEntityException.
        assertThrows(NonexistentEntityException.class, () -> dao.destroy(empresa.getCodigo()));
    }

    /** Cada família de busca, listas vazias e buscas únicas nulas. */
    @Test
    public void buscas() throws Exception {
        Galpao galpao = criaEmpresaGranjaGalpao();
        Granja granja = galpao.getGranja();
        Empresa avicola = granja.getEmpresa();
        Empresa fornecedor = criaEmpresa("Ração Ávila", "RAV", TipoEmpresa.FORNECEDOR);
        criaEmpresa("Vacinas do Sul", "VDS", TipoEmpresa.FORNECEDOR);
        Empresa cliente = criaEmpresa("Frigorífico Paraná", "FPR", TipoEmpresa.CLIENTE);

        EmpresaJpaController empresas = ConnectionFactory.getDaoEmpresa();
        assertEquals(2, empresas.getEmpresaListByTipoEmpresa(TipoEmpresa.FORNECEDOR).size());
        assertEquals(Arrays.asList(avicola), empresas.getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA));
        // Name and sigla searches match any part of the text and ignore case: "ção Á" and "ração"
        // both find Ração Ávila, and "av" finds RAV but not VDS.
        assertEquals(Arrays.asList(fornecedor), empresas.getEmpresaListByTipoNome(TipoEmpresa.FORNECEDOR, "ção Á"));
        assertEquals(Arrays.asList(fornecedor), empresas.getEmpresaListByTipoNome(TipoEmpresa.FORNECEDOR, "ração"));
        // The text matches, but the type filter still leaves the supplier out.
        assertTrue(empresas.getEmpresaListByTipoNome(TipoEmpresa.CLIENTE, "ração").isEmpty());
        assertEquals(Arrays.asList(fornecedor), empresas.getEmpresaListByTipoSigla(TipoEmpresa.FORNECEDOR, "av"));

        GranjaJpaController granjas = ConnectionFactory.getDaoGranja();
        assertEquals(Arrays.asList(granja), granjas.getGranjaListByEmpresa(avicola));
        // A company without granjas gives an empty list, not null.
        assertTrue(granjas.getGranjaListByEmpresa(fornecedor).isEmpty());
        // "boa v" matches Granja Boa Vista regardless of case; "BV" matches as a part of the
        // sigla.
        assertEquals(Arrays.asList(granja), granjas.getGranjaListByEmpresaNome(avicola, "boa v"));
        assertTrue(granjas.getGranjaListByEmpresaNome(avicola, "Serra").isEmpty());
        assertEquals(Arrays.asList(granja), granjas.getGranjaListByEmpresaSigla(avicola, "BV"));
        GalpaoJpaController galpoes = ConnectionFactory.getDaoGalpao();
        assertEquals(Arrays.asList(galpao), galpoes.getGalpaoListByGranja(granja));
        assertEquals(Arrays.asList(galpao), galpoes.getGalpaoListByGranjaNome(granja, "lpão"));
        // "g1" finds sigla G1 regardless of case, while "G2" finds nothing.
        assertEquals(Arrays.asList(galpao), galpoes.getGalpaoListByGranjaSigla(granja, "g1"));
        assertTrue(galpoes.getGalpaoListByGranjaSigla(granja, "G2").isEmpty());

        LoteJpaController lotes = ConnectionFactory.getDaoLote();
        assertTrue(lotes.getLoteListByGalpao(galpao).isEmpty());
        Linhagem linhagem = criaLinhagem("Cobb 500");
        Linhagem outra = criaLinhagem("Ross 308");
        // Only the first linhagem is attached to a lote, which makes existeRelacaoLoteLinhagem
        // true for it and false for the other.
        Lote lote = criaLote(galpao, "Lote de Verão", linhagem, data(2024, 3, 1, 0));
        assertEquals(Arrays.asList(lote), lotes.getLoteListByGranjaGalpao(granja, galpao));
        assertEquals(Arrays.asList(lote), lotes.getLoteListByGalpao(galpao));
        assertTrue(lotes.existeRelacaoLoteLinhagem(linhagem));
        assertFalse(lotes.existeRelacaoLoteLinhagem(outra));
        assertEquals("Cobb 500", ConnectionFactory.getDaoLinhagem().findLinhagem(linhagem.getCodigo()).getDescricao());
        // An unknown code gives null rather than an exception, and so does an unknown login below.
        assertNull(ConnectionFactory.getDaoLinhagem().findLinhagem(99));
        assertNull(ConnectionFactory.getDaoUsuario().getUsuarioByLogin("ninguem"));

        // Eventos por data crescente, não pela ordem de entrada; o peso atual é a última pesagem do último evento.
        EventoJpaController eventos = ConnectionFactory.getDaoEvento();
        assertTrue(eventos.getEventoListByLote(lote).isEmpty());
        // Created in reverse date order, so the list below proves that events are sorted by date
        // and not by code.
        Evento depois = criaEvento(lote, data(2024, 4, 10, 0));
        Evento antes = criaEvento(lote, data(2024, 4, 5, 0));
        assertNotNull(depois.getCodigo());
        assertEquals(Arrays.asList(antes, depois), eventos.getEventoListByLote(lote));
        // The lookup needs the stored date exactly; the 11th has no event and gives null.
        assertEquals(depois, eventos.getEventoByDataLote(data(2024, 4, 10, 0), lote));
        assertNull(eventos.getEventoByDataLote(data(2024, 4, 11, 0), lote));
        PesagemJpaController pesagens = ConnectionFactory.getDaoPesagem();
        assertTrue(pesagens.getPesagemListByEvento(depois).isEmpty());
        assertTrue(ConnectionFactory.getDaoArracoamento().getArracoamentoListByEvento(depois).isEmpty());
        // Two weighings on one event, 1.8 and then 2.1; the list keeps creation order, so its last
        // element is 2.1.
        for (double peso : new double[] {1.8, 2.1}) {
            Pesagem pesagem = new Pesagem();
            pesagem.setEvento(depois);
            pesagem.setPeso(peso);
            pesagem.setQuantidadeAves(10);
            pesagens.create(pesagem);
        }
        List<Pesagem> doDia = pesagens.getPesagemListByEvento(depois);
        assertEquals(2.1, doDia.get(doDia.size() - 1).getPeso(), 0.001);

        // Buscas das verificações antes de remover uma empresa.
        VendaJpaController vendas = ConnectionFactory.getDaoVenda();
        assertTrue(vendas.getVendaListByComprador(cliente).isEmpty());
        Venda venda = new Venda();
        venda.setEvento(depois);
        // The client is set only as buyer, so the transporter search with the same company must
        // come back empty.
        venda.setComprador(cliente);
        venda.setQuantidadeFemeas(5);
        vendas.create(venda);
        assertEquals(Arrays.asList(venda), vendas.getVendaListByComprador(cliente));
        assertTrue(vendas.getVendaListByTransportadora(cliente).isEmpty());
        assertEquals(Arrays.asList(venda), vendas.getVendaListByEvento(depois));
        // No medicine was ever created, so this supplier check finds none.
        assertTrue(ConnectionFactory.getDaoMedicamento().getMedicamentoListByFornecedor(fornecedor).isEmpty());
    }

    /** Anos e meses com lançamentos, o período e o lançamento pela descrição exata. */
    @Test
    public void financeiro() throws Exception {
        Granja granja = criaEmpresaGranjaGalpao().getGranja();
        FinanceiroJpaController dao = ConnectionFactory.getDaoFinanceiro();
        assertTrue(dao.getAnosLancamentoGranja(granja).isEmpty());
        assertTrue(dao.getLancamentoGranja(granja).isEmpty());
        String descricao = "Cod 1 - Vacinação no Lote: Lote de Verão";
        // These entries sit on each side of a year boundary and of a month boundary. Their
        // distinct expenses (10, 20, 40, 80 and 160) make each one identifiable in the results.
        criaLancamento(granja, data(2023, 12, 31, 0), "Ração", 0, 10);
        criaLancamento(granja, data(2024, 1, 1, 0), "Ração", 0, 20);
        criaLancamento(granja, data(2024, 5, 31, 0), "Ração", 0, 40);
        criaLancamento(granja, data(2024, 6, 1, 0), "Ração", 0, 80);
        Financeiro vacina = criaLancamento(granja, data(2024, 5, 2, 0), descricao, 0, 160);

        List<Integer> anos = dao.getAnosLancamentoGranja(granja);
        // Years come in descending order without repeats: 2024 appears once although it has four
        // entries.
        assertEquals(Arrays.asList(2024, 2023), anos);
        // Inserting into the returned lists requires them to be modifiable; a fixed-size list such
        // as one from Arrays.asList would throw UnsupportedOperationException here.
        anos.add(0, 2025);
        List<Integer> meses = dao.getMesesLancamentoAnoGranja(granja, 2024);
        // June, May and January, descending; 31 December counts only for 2023.
        assertEquals(Arrays.asList(6, 5, 1), meses);
        meses.add(0, 7);
        assertEquals(Arrays.asList(12), dao.getMesesLancamentoAnoGranja(granja, 2023));

        // May holds the entries of 2 May and 31 May, sorted by date, so the vaccination comes
        // first even though it was created last.
        List<Financeiro> maio = dao.getLancamentoPeriodoGranja(granja, 5, 2024);
        assertEquals(2, maio.size());
        assertEquals(vacina, maio.get(0));
        assertEquals(40.0, maio.get(1).getDespesa(), 0.001);
        assertEquals(1, dao.getLancamentoPeriodoGranja(granja, 12, 2023).size());

        // Como o painel de eventos: acha pelo dia (a qualquer hora) e pela descrição exata, altera e remove.
        Financeiro achado = dao.getFinanceiroByGranjaDescricaoData(granja, descricao, data(2024, 5, 2, 15));
        // Found with a 15:30 time although it was stored at 00:30, so the lookup compares the day
        // only.
        assertEquals(vacina, achado);
        assertNull(dao.getFinanceiroByGranjaDescricaoData(granja, descricao, data(2024, 5, 3, 0)));
        // A prefix of the description is not enough; the whole text must match.
        assertNull(dao.getFinanceiroByGranjaDescricaoData(granja, "Cod 1 - Vacinação", data(2024, 5, 2, 0)));
        achado.setDespesa(170.0);
        dao.edit(achado);
        assertEquals(170.0, dao.getFinanceiroByGranjaDescricaoData(granja, descricao, data(2024, 5, 2, 0)).getDespesa(), 0.001);
        dao.destroy(achado.getCodigo());
        assertNull(dao.getFinanceiroByGranjaDescricaoData(granja, descricao, data(2024, 5, 2, 0)));
        // Removing the vaccination leaves the four feed entries.
        assertEquals(4, dao.getLancamentoGranja(granja).size());
        assertThrows(NonexistentEntityException.class, () -> dao.destroy(achado.getCodigo()));
    }

    /** Os últimos códigos dados, 0 num banco vazio, e que remover não faz voltar. */
    @Test
    public void ultimosCodigos() throws Exception {
        EmpresaJpaController empresas = ConnectionFactory.getDaoEmpresa();
        LoteJpaController lotes = ConnectionFactory.getDaoLote();
        // An empty database reports 0 as the last code of both tables.
        assertEquals(0, empresas.getUltimoCodigoEmpresaInserido());
        assertEquals(0, lotes.getUltimoCodigoLoteInserido());
        Galpao galpao = criaEmpresaGranjaGalpao();
        Empresa segunda = criaEmpresa("Ração Ávila", "RAV", TipoEmpresa.FORNECEDOR);
        // A lote can be created with a null linhagem.
        criaLote(galpao, "Lote 1", null, data(2024, 3, 1, 0));
        Lote lote2 = criaLote(galpao, "Lote 2", null, data(2024, 3, 1, 0));
        assertEquals(2, empresas.getUltimoCodigoEmpresaInserido());
        assertEquals(2, lotes.getUltimoCodigoLoteInserido());
        empresas.destroy(segunda.getCodigo());
        lotes.destroy(lote2.getCodigo());
        // Deleting the newest company and lote does not lower the reported last code, which stays
        // 2.
        assertEquals(2, empresas.getUltimoCodigoEmpresaInserido());
        assertEquals(2, lotes.getUltimoCodigoLoteInserido());
        // The next lote gets 3, not 2, so a code freed by deletion is not given again.
        assertEquals(Integer.valueOf(3), criaLote(galpao, "Lote 3", null, data(2024, 3, 1, 0)).getCodigo());
        assertEquals(3, lotes.getUltimoCodigoLoteInserido());
    }
}
