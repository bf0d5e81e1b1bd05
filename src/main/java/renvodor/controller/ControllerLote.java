/*
 * Drives the lot maintenance screen for one farm and shed. It fills the table with the matching
 * lots, remembers the row the user picks, and shows that lot's fields and totals computed from its
 * events. It also opens internal frames to register, edit, annotate or log events for the lot. The
 * shared state is loteSelecionado. selecionarLote or setLoteSelecionado sets it, and most actions
 * read it, showing a message instead of acting when it is null. configuraCalculosLote gets the
 * totals by passing each event of the lot through the discard, death, sale, feeding and weighing
 * DAOs and writing sums and percentages into the frame.
 */
package renvodor.controller;

import java.awt.Dimension;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;

import renvodor.dao.ArracoamentoJpaController;
import renvodor.dao.ConnectionFactory;
import renvodor.dao.DescarteJpaController;
import renvodor.dao.EventoJpaController;
import renvodor.dao.LinhagemJpaController;
import renvodor.dao.LoteJpaController;
import renvodor.dao.MorteJpaController;
import renvodor.dao.PesagemJpaController;
import renvodor.dao.VendaJpaController;
import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.enumerations.LoteFinalizado;
import renvodor.enumerations.TipoIncubadora;
import renvodor.listener.ListenerLote;
import renvodor.model.Arracoamento;
import renvodor.model.Descarte;
import renvodor.model.Empresa;
import renvodor.model.Evento;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Lote;
import renvodor.model.Morte;
import renvodor.model.Pesagem;
import renvodor.model.Venda;
import renvodor.negocio.LoteTableModel;
import renvodor.view.FrameAnotacoes;
import renvodor.view.FrameCadastroLote;
import renvodor.view.FrameLancamentoEventos;
import renvodor.view.FrameLote;

public class ControllerLote {

    /**
     * Farm and shed that scope the lot list; either may be null, in which case its header label is
     * left untouched.
     */
    private Granja granja;
    private Galpao galpao;
    private Empresa empresa;
    private FrameLote frameLote;
    private ListenerLote listenerLote;
    /**
     * Lot currently highlighted and shown in the detail fields; null until a row is picked and
     * again after a deletion.
     */
    private Lote loteSelecionado;
    /**
     * DAOs are taken from ConnectionFactory once in the constructor and reused for every query
     * this controller makes.
     */
    private LoteJpaController dao;
    private EventoJpaController daoEvento;
    private DescarteJpaController daoDescarte;
    private MorteJpaController daoMorte;
    private ArracoamentoJpaController daoArracoamento;
    private VendaJpaController daoVenda;
    private PesagemJpaController daoPesagem;
    private ControllerRelatorios controllerRelatorio;
    private LinhagemJpaController daoLinhagem;

    /**
     * The order matters: frameLote and the DAOs must be assigned before the last two calls,
     * because they write to the frame's labels and read lots through dao.
     */
    public ControllerLote(Granja granja, Galpao galpao, FrameLote frameLote, ControllerRelatorios controllerRelatorio, Empresa empresa) {
        this.granja = granja;
        this.galpao = galpao;
        this.empresa = empresa;
        this.frameLote = frameLote;
        this.controllerRelatorio = controllerRelatorio;
        // The listener receives this controller so the frame's events can call back into the
        // action methods below.
        this.listenerLote = new ListenerLote(this);
        this.dao = ConnectionFactory.getDaoLote();
        this.daoEvento = ConnectionFactory.getDaoEvento();
        this.daoDescarte = ConnectionFactory.getDaoDescarte();
        this.daoMorte = ConnectionFactory.getDaoMorte();
        this.daoArracoamento = ConnectionFactory.getDaoArracoamento();
        this.daoVenda = ConnectionFactory.getDaoVenda();
        this.daoPesagem = ConnectionFactory.getDaoPesagem();
        this.daoLinhagem = ConnectionFactory.getDaoLinhagem();
        inicializaLabelsGranjaGalpao();
        carregarTabelaLotes();
    }

    public ListenerLote getListenerLote() {
        return listenerLote;
    }

    /**
     * Returns true and warns the user when the cap of 5 lots is reached, so callers can abort the
     * insert.
     */
    public boolean verificaAtingiuMaximoLotesInsercao() {
        // The test compares the highest lot code inserted so far, not a row count, so it stays
        // true after lots are deleted; with last code 5 it returns true, with 4 false.
        boolean atingiuMaximo = dao.getUltimoCodigoLoteInserido() >= 5;
        if (atingiuMaximo) {
            String texto = "A quantidade máxima de Lotes para esta versão de avaliação é de 5 Registros!\n"
                    + "Para continuar a usar o programa você deve registrar o mesmo.\n"
                    + "Entre com contato com o desenvolvedor através do Telefone (00) 00000-0000,\n"
                    + "Acesse nosso Site: www.fornecedor.example\n"
                    + "ou através do email: contato@fornecedor.example\n"
                    + "Obrigado por avaliar nosso sistema, temos ótimos preços e condições para atendê-lo!";
            JOptionPane.showMessageDialog(frameLote, texto, "Limite Maximo de Lotes atingido...", JOptionPane.WARNING_MESSAGE);
        }
        return atingiuMaximo;
    }

    /**
     * Labels show the objects' toString text; a null farm or shed leaves its label as the frame
     * set it.
     */
    private void inicializaLabelsGranjaGalpao() {
        if (granja != null) {
            frameLote.getJlblGranja().setText(granja.toString());
        }
        if (galpao != null) {
            frameLote.getJlblGalpao().setText(galpao.toString());
        }
    }

    /**
     * Only the first button ("Sim") maps to YES_OPTION; "Não" or closing the dialog keeps the
     * frame open.
     */
    public void fechar() {
        String[] botoes = {"Sim", "Não"};
        int op = JOptionPane.showOptionDialog(frameLote, "Deseja realmente fechar o formulário de Manutenção de Lotes?", "Sair do Cadastro de Lotes...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
        if (op == JOptionPane.YES_OPTION) {
            frameLote.dispose();
        }
    }

    /**
     * Rebuilds the table from scratch so it reflects inserts, edits and deletions made since the
     * last load.
     */
    public void carregarTabelaLotes() {
        List<Lote> loteList = dao.getLoteListByGranjaGalpao(granja, galpao);

        LoteTableModel model = (LoteTableModel) frameLote.getJtTabelaLote().getModel();
        // Rows are cleared first; otherwise each reload would append duplicates of every lot.
        model.clearRows();

        if (loteList != null) {
            for (Lote lote : loteList) {
                // Re-marks the previously selected lot by equals so the highlight survives a
                // reload, since the DAO returns fresh instances.
                if (loteSelecionado != null && loteSelecionado.equals(lote)) {
                    lote.setSelecionado(true);
                }
                model.addRow(lote);
            }
        }
    }

    /**
     * Precondition: loteSelecionado is non-null, since every line dereferences it; callers check
     * this or have just set it.
     */
    public void carregaCamposLoteSelecionado() {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        frameLote.getJtfLote().setText(loteSelecionado.getDescricao());
        // The lot stores a lineage key, so the description is looked up through the lineage DAO on
        // each call.
        frameLote.getJtfLinhagem().setText(daoLinhagem.findLinhagem(loteSelecionado.getLinhagem()).getDescricao());
        // The incubator value is used as an index into TipoIncubadora's list, so it must lie
        // within that list's range.
        frameLote.getJtfIncubadora().setText(TipoIncubadora.getTipoIncubadoraList().get(loteSelecionado.getIncubadora()).getDescricao());
        frameLote.getJtfReprodutor().setText(loteSelecionado.getReprodutor() == null ? "" : loteSelecionado.getReprodutor());
        frameLote.getJtfDataNascimento().setText(formato.format(loteSelecionado.getDataNascimento()));
        frameLote.getJtfDataInicio().setText(formato.format(loteSelecionado.getDataInicio()));
        // Shows two decimals with the locale's grouping separator, e.g. 1234.5 becomes "1,234.50"
        // in an English locale.
        frameLote.getJtfPeso().setText(String.format("%,.02f", loteSelecionado.getPesoInicial()));
        // Missing counts display as an empty field rather than "0" or "null".
        frameLote.getJtfFemeas().setText(loteSelecionado.getQuantidadeInicialFemea() == null ? "" : Integer.toString(loteSelecionado.getQuantidadeInicialFemea()));
        frameLote.getJtfMachos().setText(loteSelecionado.getQuantidadeInicialMachos() == null ? "" : Integer.toString(loteSelecionado.getQuantidadeInicialMachos()));

        if (loteSelecionado.getTerminado()) {
            frameLote.getJtfLoteFinalizado().setText(LoteFinalizado.SIM.getDescricao());
        } else {
            frameLote.getJtfLoteFinalizado().setText(LoteFinalizado.NAO.getDescricao());
        }
        if (loteSelecionado.getDataFimLote() != null) {
            frameLote.getJtfDataFimLote().setText(formato.format(loteSelecionado.getDataFimLote()));
        } else {
            frameLote.getJtfDataFimLote().setText("");
        }
        // The time field is only written when the lot has a time, so otherwise it keeps its
        // previous text.
        if (loteSelecionado.getHora() != null) {
            frameLote.getJtfHoraLote().setText(loteSelecionado.getHora());
        }
    }

    /**
     * Keeps at most one row flagged as selected: every row is unflagged, then only the clicked row
     * is flagged and stored.
     */
    public void selecionarLote() {
        int row = frameLote.getJtTabelaLote().getSelectedRow();
        if (row >= 0) {
            LoteTableModel model = (LoteTableModel) frameLote.getJtTabelaLote().getModel();
            List<Object> loteTabelaList = model.getData();
            // updateRow is called for each row so the table redraws the cleared flag, not just the
            // model objects.
            for (int i = 0; i < loteTabelaList.size(); i++) {
                Lote lote = (Lote) loteTabelaList.get(i);
                lote.setSelecionado(false);
                model.updateRow(lote, i);
            }
            // The row index from the JTable is used directly on the model, which assumes the table
            // is not sorted or filtered.
            Lote lote = (Lote) model.getRow(row);
            lote.setSelecionado(true);
            model.updateRow(lote, row);
            loteSelecionado = lote;
            // Fields are filled before the totals; both read the newly stored loteSelecionado.
            carregaCamposLoteSelecionado();
            configuraCalculosLote();
        } else {
            JOptionPane.showMessageDialog(frameLote, "Selecione uma linha da tabela para escolher o Lote!", "Selecionar Lote...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * No selection is needed because a new lot is created; passing null to FrameCadastroLote marks
     * insert mode, while alterarLote passes the selected lot.
     */
    public void novoLote() {
        if (!verificaAtingiuMaximoLotesInsercao()) {
            JDesktopPane jdpPrincipal = frameLote.getDesktopPane();
            Dimension tela = jdpPrincipal.getSize();
            Dimension framePai = frameLote.getSize();

            FrameCadastroLote frame = new FrameCadastroLote(this, null);
            // Sizes the child at 90% by 98% of this frame and centres it in the desktop; a
            // 1000x800 parent in a 1200x900 desktop gives 900x784 at (150, 58).
            frame.setSize((int) (0.9 * framePai.width), (int) (0.98 * framePai.height));
            frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
            jdpPrincipal.add(frame);
            frame.setVisible(true);
        }
    }

    public void alterarLote() {
        if (loteSelecionado != null) {
            JDesktopPane jdpPrincipal = frameLote.getDesktopPane();
            Dimension tela = jdpPrincipal.getSize();
            Dimension framePai = frameLote.getSize();

            FrameCadastroLote frame = new FrameCadastroLote(this, loteSelecionado);
            frame.setSize((int) (0.9 * framePai.width), (int) (0.98 * framePai.height));
            frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
            jdpPrincipal.add(frame);
            frame.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(frameLote, "Selecione um lote para alterar!", "Selecione um lote...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public void anotacoesLote() {
        if (loteSelecionado != null) {
            JDesktopPane jdpPrincipal = frameLote.getDesktopPane();
            Dimension tela = jdpPrincipal.getSize();
            Dimension framePai = frameLote.getSize();

            FrameAnotacoes frame = new FrameAnotacoes(loteSelecionado);
            // Notes frame uses 90% of the parent in both directions, a little shorter than the
            // register frame.
            frame.setSize((int) (0.90 * framePai.width), (int) (0.90 * framePai.height));
            frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);

            jdpPrincipal.add(frame);
            frame.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(frameLote, "Selecione um lote para fazer anotações!", "Selecione um lote...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public void eventosLote() {
        if (loteSelecionado != null) {
            JDesktopPane jdpPrincipal = frameLote.getDesktopPane();
            // Event entry also receives the farm and company, which this controller holds but the
            // lot frame does not pass along elsewhere.
            FrameLancamentoEventos frame = new FrameLancamentoEventos(loteSelecionado, granja, empresa);
            Dimension tela = jdpPrincipal.getSize();
            // Unlike the other child frames, this one is sized from the whole desktop (90% each
            // way), not from the lot frame.
            frame.setSize((int) (0.9 * tela.width), (int) (0.9 * tela.height));
            frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
            jdpPrincipal.add(frame);
            frame.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(frameLote, "Selecione um lote para lançar seus Eventos!", "Selecione um lote...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Lets the user refresh totals after logging events elsewhere; without a selection it does
     * nothing and shows no message.
     */
    public void atualizaCalculosLote() {
        if (loteSelecionado != null) {
            configuraCalculosLote();
            JOptionPane.showMessageDialog(frameLote, "Cálculos do Lote Atualizados...", "Calculos atualizados...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Precondition: loteSelecionado is non-null; both callers ensure this before calling.
     */
    public void configuraCalculosLote() {

        // Null initial counts count as zero, so a lot with only females recorded still totals
        // correctly.
        int totalFemeas = loteSelecionado.getQuantidadeInicialFemea() != null ? loteSelecionado.getQuantidadeInicialFemea() : 0;
        int totalMachos = loteSelecionado.getQuantidadeInicialMachos() != null ? loteSelecionado.getQuantidadeInicialMachos() : 0;
        int totalAves = totalFemeas + totalMachos;
        double pesagemInicial = loteSelecionado.getPesoInicial();
        int totalDescarteFemeas = 0;
        int totalDescarteMachos = 0;
        int totalMorteFemeas = 0;
        int totalMorteMachos = 0;
        int quantidadeVendasFemeas = 0;
        int quantidadeVendasMachos = 0;
        double quilosRacao = 0;
        double pesagemAtual = 0;

        double porcentagemDescarte = 0;
        double porcentagemMorte = 0;
        double porcentagemGanhoPeso = 0;
        double porcentagemLoteVendida = 0;

        List<Evento> eventoList = daoEvento.getEventoListByLote(loteSelecionado);
        if (eventoList != null) {
            // Each event may carry discards, deaths, sales, feedings and weighings; all five are
            // queried per event and summed across events.
            for (Evento evento : eventoList) {

                List<Descarte> descarteList = daoDescarte.getDescarteListByEvento(evento);
                if (descarteList != null) {
                    for (Descarte descarte : descarteList) {
                        totalDescarteFemeas += descarte.getQuantidadeFemeas();
                        totalDescarteMachos += descarte.getQuantidadeMachos();
                    }
                }
                List<Morte> morteList = daoMorte.getMorteListByEvento(evento);
                if (morteList != null) {
                    for (Morte morte : morteList) {
                        totalMorteFemeas += morte.getQuantidadeFemeas();
                        totalMorteMachos += morte.getQuantidadeMachos();
                    }
                }
                List<Venda> vendaList = daoVenda.getVendaListByEvento(evento);
                if (vendaList != null) {
                    for (Venda venda : vendaList) {
                        quantidadeVendasFemeas += venda.getQuantidadeFemeas();
                        quantidadeVendasMachos += venda.getQuantidadeMachos();
                    }
                }
                List<Arracoamento> arracoamentoList = daoArracoamento.getArracoamentoListByEvento(evento);
                for (Arracoamento arracoamento : arracoamentoList) {
                    quilosRacao += arracoamento.getQuantidade();
                }
                List<Pesagem> pesagemList = daoPesagem.getPesagemListByEvento(evento);
                if (pesagemList != null && !pesagemList.isEmpty()) {
                    // Each event with weighings overwrites pesagemAtual with its list's last
                    // weight, so the value comes from the last such event in the order the DAO
                    // returns them.
                    pesagemAtual = pesagemList.get(pesagemList.size() - 1).getPeso(); //pega no ultimo item da lista a pesagem
                }

            }
        }
        // A weight of zero also covers a last weighing whose value is 0; either way the initial
        // weight is shown and weight gain becomes 0%.
        if (pesagemAtual == 0) { //se nao existirem nenhuma pesagem pega o peso inicial do lote como pesagem atual
            pesagemAtual = pesagemInicial;
        }

        // Both divisors must be positive, else every percentage stays 0 instead of dividing by
        // zero.
        if (totalAves > 0 && pesagemInicial > 0) {
            // Example: 200 birds with 6 female and 4 male discards give (10 * 100.0) / 200 =
            // 5.00%.
            porcentagemDescarte = (((totalDescarteFemeas + totalDescarteMachos) * 100.0) / totalAves);
            porcentagemMorte = (((totalMorteFemeas + totalMorteMachos) * 100.0) / totalAves);
            porcentagemLoteVendida = (((quantidadeVendasFemeas + quantidadeVendasMachos) * 100.0) / totalAves);
            // Gain is current weight as a percentage of initial, minus 100: initial 2.0 and
            // current 2.5 give 125 - 100 = 25%; a loss gives a negative value.
            porcentagemGanhoPeso = ((pesagemAtual * 100) / pesagemInicial) - 100;
        }

        int quantidadeMortesDescartes = totalDescarteFemeas + totalDescarteMachos + totalMorteFemeas + totalMorteMachos;
        int quantidadeVendas = quantidadeVendasFemeas + quantidadeVendasMachos;
        // Birds remaining are the initial total minus discards, deaths and sales: 200 - 10 - 5 -
        // 30 = 155.
        int quantidadeFinalAves = totalAves - quantidadeMortesDescartes - quantidadeVendas;

        // Per-sex remainders use the same subtraction per sex; a null initial count shows 0 for
        // that sex, whatever was logged against it.
        int quantidadeFinalAvesFemeas = loteSelecionado.getQuantidadeInicialFemea() != null ? loteSelecionado.getQuantidadeInicialFemea() - (totalDescarteFemeas + totalMorteFemeas + quantidadeVendasFemeas) : 0;
        int quantidadeFinalAvesMachos = loteSelecionado.getQuantidadeInicialMachos() != null ? loteSelecionado.getQuantidadeInicialMachos() - (totalDescarteMachos + totalMorteMachos + quantidadeVendasMachos) : 0;

        frameLote.getJtfTotalInicialAves().setText("Total: " + Integer.toString(totalAves) + " - Femeas: " + Integer.toString(totalFemeas) + " / Machos: " + Integer.toString(totalMachos));
        frameLote.getJtfPesoInicialAves().setText(String.format("%,.02f", pesagemInicial));
        frameLote.getJtfRacaoAplicada().setText(String.format("%,.02f", quilosRacao));
        frameLote.getJtfTotalDescartes().setText("Femeas: " + Integer.toString(totalDescarteFemeas) + " / Machos: " + Integer.toString(totalDescarteMachos) + " - Total: " + Integer.toString(totalDescarteFemeas + totalDescarteMachos));
        frameLote.getJtfPorcentagemDescarte().setText(String.format("%,.02f", porcentagemDescarte));
        frameLote.getJtfMortes().setText("Femeas: " + Integer.toString(totalMorteFemeas) + " / Machos: " + Integer.toString(totalMorteMachos) + " - Total: " + Integer.toString(totalMorteFemeas + totalMorteMachos));
        frameLote.getJtfPorcentagemMorte().setText(String.format("%,.02f", porcentagemMorte));
        frameLote.getJtfVendas().setText("Femeas: " + Integer.toString(quantidadeVendasFemeas) + " / Machos: " + Integer.toString(quantidadeVendasMachos) + " - Total: " + Integer.toString(quantidadeVendas));
        frameLote.getJtfPorcentagemVenda().setText(String.format("%,.02f", porcentagemLoteVendida));
        frameLote.getJtfPesagemAtual().setText(String.format("%,.02f", pesagemAtual));
        frameLote.getJtfGanhoPeso().setText(String.format("%,.02f", porcentagemGanhoPeso));
        frameLote.getJtfTotalFinalAves().setText("Total: " + Integer.toString(quantidadeFinalAves) + " - Femeas: " + Integer.toString(quantidadeFinalAvesFemeas) + " / Machos: " + Integer.toString(quantidadeFinalAvesMachos));
    }

    /**
     * Clears the details and totals after deletion so nothing from the removed lot stays on
     * screen.
     */
    public void limpaCamposDadosLote() {
        frameLote.getJtfLote().setText("");
        frameLote.getJtfLinhagem().setText("");
        frameLote.getJtfIncubadora().setText("");
        frameLote.getJtfReprodutor().setText("");
        frameLote.getJtfDataNascimento().setText("");
        frameLote.getJtfDataInicio().setText("");
        frameLote.getJtfPeso().setText("");
        frameLote.getJtfFemeas().setText("");
        frameLote.getJtfMachos().setText("");
        frameLote.getJtfLoteFinalizado().setText("");
        frameLote.getJtfDataFimLote().setText("");
        frameLote.getJtfTotalInicialAves().setText("");
        frameLote.getJtfPesoInicialAves().setText("");
        frameLote.getJtfRacaoAplicada().setText("");
        frameLote.getJtfTotalDescartes().setText("");
        frameLote.getJtfPorcentagemDescarte().setText("");
        frameLote.getJtfMortes().setText("");
        frameLote.getJtfPorcentagemMorte().setText("");
        frameLote.getJtfVendas().setText("");
        frameLote.getJtfPorcentagemVenda().setText("");
        frameLote.getJtfPesagemAtual().setText("");
        frameLote.getJtfGanhoPeso().setText("");
        frameLote.getJtfHoraLote().setText("");
    }

    /**
     * Only a lot with no events may be deleted; the DAO query is rechecked here, not taken from
     * the table.
     */
    public void excluirLote() {
        if (loteSelecionado != null) {
            List<Evento> eventoList = daoEvento.getEventoListByLote(loteSelecionado);
            if (eventoList != null && !eventoList.isEmpty()) {
                JOptionPane.showMessageDialog(frameLote, "O Lote selecionado possui eventos registrados e não pode ser excluido!", "Lote não pode ser excluido...", JOptionPane.ERROR_MESSAGE);
            } else {
                String[] opcoes = {"Sim", "Não"};
                int op = JOptionPane.showOptionDialog(frameLote, "Tem certeza que deseja excluir o lote?\n" + loteSelecionado.toString(), "Excluir o Lote...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);
                if (op == JOptionPane.YES_OPTION) {
                    try {
                        // After a successful delete, the selection is cleared before the reload so
                        // no row is re-flagged, then the fields are emptied.
                        dao.destroy(loteSelecionado.getCodigo());
                        loteSelecionado = null;
                        carregarTabelaLotes();
                        limpaCamposDadosLote();
                        JOptionPane.showMessageDialog(frameLote, "Lote excluído com sucesso!", "Lote selecionado excluído...", JOptionPane.INFORMATION_MESSAGE);
                    } catch (IllegalOrphanException ex) {
                        Logger.getLogger(ControllerLote.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(frameLote, "Não foi possível excluir o lote!", "Excluir o Lote...", JOptionPane.ERROR_MESSAGE);
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerLote.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(frameLote, "Não foi possível excluir o lote!", "Excluir o Lote...", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        } else {
            JOptionPane.showMessageDialog(frameLote, "Selecione um lote para ser excluido!", "Nenhum lote selecionado...", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * The report is built by the shared reports controller from the farm and selected lot.
     */
    public void executaRelatorioLote() {
        if (loteSelecionado != null) {
            controllerRelatorio.executaRelatorioLote(granja, loteSelecionado);
        } else {
            JOptionPane.showMessageDialog(frameLote, "Selecione um lote para emitir o relatório de eventos!", "Nenhum lote selecionado...", JOptionPane.WARNING_MESSAGE);
        }
    }

    public Galpao getGalpao() {
        return galpao;
    }

    public Granja getGranja() {
        return granja;
    }

    public Lote getLoteSelecionado() {
        return loteSelecionado;
    }

    /**
     * Sets the selection without touching the table flags or fields; callers must refresh those
     * themselves.
     */
    public void setLoteSelecionado(Lote loteSelecionado) {
        this.loteSelecionado = loteSelecionado;
    }
}
