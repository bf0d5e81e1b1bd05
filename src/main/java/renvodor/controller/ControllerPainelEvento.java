/*
 * Drives the event panel for one batch (Lote) on one date. It shows the date in the panel labels
 * and lists every record of each event kind tied to that day's Evento. It also opens internal
 * frames to insert, alter or delete those records. The Evento for the date and batch is looked up
 * by configuraPainelEvento, created by the first save that finds it missing, and destroyed when
 * its last listed record is deleted. Each event kind has a frame field and an entity field: both
 * are set when a frame opens, read by the matching salvar method, and cleared on save or by
 * cancelarEvento. Saves for feeding, medication, vaccination and sale can also create or update a
 * Financeiro entry, which is found by a generated description.
 */
package renvodor.controller;

import java.awt.Dimension;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import renvodor.dao.ArracoamentoJpaController;
import renvodor.dao.ConnectionFactory;
import renvodor.dao.DescarteJpaController;
import renvodor.dao.EventoJpaController;
import renvodor.dao.FinanceiroJpaController;
import renvodor.dao.MedicamentoJpaController;
import renvodor.dao.MorteJpaController;
import renvodor.dao.PesagemJpaController;
import renvodor.dao.VacinacaoJpaController;
import renvodor.dao.VendaJpaController;
import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.enumerations.MotivoDescarte;
import renvodor.enumerations.TipoCausaMorte;
import renvodor.enumerations.TipoEvento;
import renvodor.enumerations.ViaAplicacaoVacina;
import renvodor.listener.ListenerEventos;
import renvodor.listener.ListenerPainelEvento;
import renvodor.model.Arracoamento;
import renvodor.model.Descarte;
import renvodor.model.Empresa;
import renvodor.model.Evento;
import renvodor.model.Financeiro;
import renvodor.model.Granja;
import renvodor.model.Lote;
import renvodor.model.Medicamento;
import renvodor.model.Morte;
import renvodor.model.Pesagem;
import renvodor.model.Usuario;
import renvodor.model.Vacinacao;
import renvodor.model.Venda;
import renvodor.pdf.GeraRecibo;
import renvodor.util.ManipulaImagens;
import renvodor.util.ManipulaMeses;
import renvodor.util.UIManagerPut;
import renvodor.view.FrameArracoamento;
import renvodor.view.FrameDescarte;
import renvodor.view.FrameMedicamento;
import renvodor.view.FrameMorte;
import renvodor.view.FramePesagem;
import renvodor.view.FrameVacinacao;
import renvodor.view.FrameVenda;
import renvodor.view.PainelEvento;

/**
 *
 * Classe que faz a controller do painel de eventos da interface
 *
 */
public class ControllerPainelEvento {

    /**
     * Panel whose labels and event list this controller fills; list-level dialogs (choose,
     * confirm, not-selected, success) are parented on it.
     */
    private PainelEvento painelEvento;
    /**
     * Day shown by the panel. It is used to find the Evento, as the date of any new Evento and
     * Financeiro row, and in the two-week weighing check.
     */
    private Date dataEvento;
    private Lote loteEvento;
    private Granja granjaEvento;
    private Empresa empresaEvento;
    private ListenerPainelEvento listenerPainelEvento;
    private ListenerEventos listenerEventos;
    /**
     * Evento for dataEvento and loteEvento. It is null while the day has no records. Each salvar
     * method creates and persists it when it is missing. Deleting the last list item destroys it
     * and sets this field back to null.
     */
    private Evento evento;
    /**
     * Persistence for Evento itself, received from the caller; the per-kind DAOs below come from
     * ConnectionFactory instead.
     */
    private EventoJpaController dao;
    private ManipulaImagens manipulaImagens;
    // DAO dos tipos de Eventos...
    private PesagemJpaController daoPesagem;
    private DescarteJpaController daoDescarte;
    private MorteJpaController daoMorte;
    private ArracoamentoJpaController daoArracoamento;
    private MedicamentoJpaController daoMedicamento;
    private VendaJpaController daoVenda;
    private VacinacaoJpaController daoVacinacao;
    private FinanceiroJpaController daoFinanceiro;
    /**
     * Desktop pane that hosts the event frames; its size is read each time a frame is centered.
     */
    private JDesktopPane jdpPrincipal;
    // Frames e Objetos dos Eventos...
    private FramePesagem framePesagem;
    /**
     * Each frame/entity pair holds the open edit window and the record it edits. A record with a
     * null codigo was made by novoItemEvento and is inserted on save. A record taken from the list
     * keeps its codigo and is edited instead.
     */
    private Pesagem pesagemInsercaoAlteracao;
    private FrameDescarte frameDescarte;
    private Descarte descarteInsercaoAlteracao;
    private FrameMorte frameMorte;
    private Morte morteInsercaoAlteracao;
    private FrameArracoamento frameArracoamento;
    private Arracoamento arracoamentoInsercaoAlteracao;
    private FrameVacinacao frameVacinacao;
    private Vacinacao vacinacaoInsercaoAlteracao;
    private FrameVenda frameVenda;
    private Venda vendaInsercaoAlteracao;
    private FrameMedicamento frameMedicamento;
    private Medicamento medicamentoInsercaoAlteracao;

    /**
     * Construtor da classe
     * @param painelEvento PainelEvento que será feita a controller
     * @param dataEvento Data do Evento corrente do Painel de Eventos
     */
    public ControllerPainelEvento(PainelEvento painelEvento, Date dataEvento, Lote loteEvento, EventoJpaController dao,
            JDesktopPane jdpPrincipal, Granja granjaEvento, Empresa empresaEvento) {
        //Atribuições iniciais...
        this.painelEvento = painelEvento;
        this.dataEvento = dataEvento;
        this.loteEvento = loteEvento;
        this.granjaEvento = granjaEvento;
        this.empresaEvento = empresaEvento;
        // Both listeners receive this controller so that panel and frame actions call back into
        // it. They are created once here and handed out unchanged by the getters below.
        this.listenerPainelEvento = new ListenerPainelEvento(this);
        this.listenerEventos = new ListenerEventos(this);
        // DAO main do Sistema
        this.dao = dao;
        // Desktop onde os Frames de Eventos serão adicionados
        this.jdpPrincipal = jdpPrincipal;
        // Manipula Imagens
        this.manipulaImagens = new ManipulaImagens();
        // DAO dos Eventos...
        this.daoPesagem = ConnectionFactory.getDaoPesagem();
        this.daoDescarte = ConnectionFactory.getDaoDescarte();
        this.daoMorte = ConnectionFactory.getDaoMorte();
        this.daoArracoamento = ConnectionFactory.getDaoArracoamento();
        this.daoMedicamento = ConnectionFactory.getDaoMedicamento();
        this.daoVenda = ConnectionFactory.getDaoVenda();
        this.daoVacinacao = ConnectionFactory.getDaoVacinacao();
        this.daoFinanceiro = ConnectionFactory.getDaoFinanceiro();
    }

    /**
     * Retorna o listener do Painel de Eventos
     * @return ListenerPainelEvento Listener do Painel de Eventos
     */
    public ListenerPainelEvento getListenerPainelEvento() {
        return this.listenerPainelEvento;
    }

    /**
     * Retorna o listener dos Diferentes Eventos do PainelEvento
     * @return ListenerEventos Listener dos Eventos
     */
    public ListenerEventos getListenerEventos() {
        return this.listenerEventos;
    }

    /**
     * Retorna a data do Evento corrente sendo exibida no Painel de Eventos
     * @return Date Data do Evento Corrente
     */
    public Date getDataEvento() {
        return dataEvento;
    }

    /**
     * Retorna o Lote relacionado ao Evento sendo visualizado no Painel de Eventos
     * @return Lote Lote do evento no Painel de Eventos
     */
    public Lote getLoteEvento() {
        return loteEvento;
    }

    /**
     * Configura as informações de dia, mes e ano da data do evento
     */
    public void configuraLabelsData() {
        // Splits dataEvento into day, month and year for the panel labels. The day is zero-padded
        // by "%02d", so 5 is shown as "05".
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dataEvento);
        int dia = calendar.get(Calendar.DAY_OF_MONTH);
        // The Calendar month value goes through ManipulaMeses before it is turned into the month
        // name shown on the label.
        int mes = ManipulaMeses.getMesCalendar(calendar.get(Calendar.MONTH));
        int ano = calendar.get(Calendar.YEAR);
        this.painelEvento.getJlblDia().setText(String.format("%02d", dia));
        this.painelEvento.getJlblMes().setText(ManipulaMeses.getMesPorExtenso(mes));
        // The year is shown one digit per label, thousands first. The four fixed indexes expect
        // exactly four characters in the year's decimal text.
        char[] digitosAno = Integer.toString(ano).toCharArray();
        this.painelEvento.getJlblAnoMilhar().setText(String.valueOf(digitosAno[0]));
        this.painelEvento.getJlblAnoCentena().setText(String.valueOf(digitosAno[1]));
        this.painelEvento.getJlblAnoDezena().setText(String.valueOf(digitosAno[2]));
        this.painelEvento.getJlblAnoUnidade().setText(String.valueOf(digitosAno[3]));
    }

    /**
     * Configura as informações do painel de eventos com o evento corrente
     */
    public void configuraPainelEvento() {
        // Looks up the day's Evento by date and batch. When none exists, the field stays null and
        // the list is not reloaded, so the first save on this panel will create the Evento.
        this.evento = dao.getEventoByDataLote(this.dataEvento, this.loteEvento);
        if (this.evento != null) {
            this.carregaListEventos();
        }
    }

    /**
     * Carrega a lista de eventos que ocorreram na data corrente
     */
    public void carregaListEventos() {
        // Rebuilds the list from scratch: it clears the model, then appends the current Evento's
        // records kind by kind. The order is feeding, discard, medication, death, weighing,
        // vaccination, then sale. excluirItemEvento removes rows by selected index, so the model
        // must mirror exactly what was loaded here. The cast requires the JList to use a
        // DefaultListModel.
        DefaultListModel model = (DefaultListModel) this.painelEvento.getJlListaEventos().getModel();
        model.removeAllElements();
        List<Arracoamento> arracoamentoList = this.daoArracoamento.getArracoamentoListByEvento(this.evento);
        // A null list from a DAO means nothing of that kind to show and is simply skipped; an
        // empty list adds nothing either.
        if (arracoamentoList != null) {
            for (Arracoamento arracoamento : arracoamentoList) {
                model.addElement(arracoamento);
            }
        }
        List<Descarte> descarteList = this.daoDescarte.getDescarteListByEvento(this.evento);
        if (descarteList != null) {
            for (Descarte descarte : descarteList) {
                model.addElement(descarte);
            }
        }
        List<Medicamento> medicamentoList = this.daoMedicamento.getMedicamentoListByEvento(this.evento);
        if (medicamentoList != null) {
            for (Medicamento medicamento : medicamentoList) {
                model.addElement(medicamento);
            }
        }
        List<Morte> morteList = this.daoMorte.getMorteListByEvento(this.evento);
        if (morteList != null) {
            for (Morte morte : morteList) {
                model.addElement(morte);
            }
        }
        List<Pesagem> pesagemList = this.daoPesagem.getPesagemListByEvento(this.evento);
        if (pesagemList != null) {
            for (Pesagem pesagem : pesagemList) {
                model.addElement(pesagem);
            }
        }
        List<Vacinacao> vacinacaoList = this.daoVacinacao.getVacinacaoListByEvento(this.evento);
        if (vacinacaoList != null) {
            for (Vacinacao vacinacao : vacinacaoList) {
                model.addElement(vacinacao);
            }
        }
        List<Venda> vendaList = this.daoVenda.getVendaListByEvento(this.evento);
        if (vendaList != null) {
            for (Venda venda : vendaList) {
                model.addElement(venda);
            }
        }
    }

    /**
     * Abre uma nova tela de inserção de um novo evento
     */
    public void novoItemEvento() {
        // Copies the enum list into an array for showInputDialog. The array's first entry is the
        // preselected choice, so the list must hold at least one type.
        List<TipoEvento> tipoEventoList = TipoEvento.getTipoEventoList();
        TipoEvento[] tipoEventoArray = new TipoEvento[tipoEventoList.size()];
        for (int i = 0; i < tipoEventoList.size(); i++) {
            tipoEventoArray[i] = tipoEventoList.get(i);
        }
        // The dialog returns the chosen TipoEvento, or null when the user cancels or closes it; in
        // that case no frame opens and no state changes.
        TipoEvento tipoEvento = (TipoEvento) JOptionPane.showInputDialog(this.painelEvento,
                "Escolha o novo Tipo de evento:", "Novo Evento...", JOptionPane.QUESTION_MESSAGE,
                this.manipulaImagens.getScaledImage("evento.png", 40), tipoEventoArray, tipoEventoArray[0]);
        // Faz a criação dos Frames dos Eventos caso algum tenha sido selecionado!
        if (tipoEvento != null) {
            // Each branch below creates a blank entity, opens its frame and centers it in the
            // desktop. For a 1000x700 desktop and a 400x300 frame the location is ((1000-400)/2,
            // (700-300)/2) = (300, 200).
            Dimension tela = jdpPrincipal.getSize();
            // Weighing is the only kind with a date rule. If the panel date is earlier than two
            // weeks after the batch start, a warning is shown and no frame or entity is created.
            if (tipoEvento == TipoEvento.PESAGEM) {
                // Tratamento exclusivo para Pesagem
                if (this.verificaPesagemSegundaSemana()) { // Primeira verificação de conferencia de data...
                    this.pesagemInsercaoAlteracao = new Pesagem();
                    this.framePesagem = new FramePesagem(this);
                    this.framePesagem.setLocation((tela.width - this.framePesagem.getWidth()) / 2, (tela.height - this.framePesagem.getHeight()) / 2);
                    this.jdpPrincipal.add(this.framePesagem);
                    this.framePesagem.setVisible(true);
                } else {
                    JOptionPane.showMessageDialog(this.painelEvento, "A pesagem do lote só pode ser executada a partir da segunda semana da data de seu inicio!",
                            "Pesagem não permitida...", JOptionPane.WARNING_MESSAGE);
                }
            } else if (tipoEvento == TipoEvento.DESCARTE) {
                // Tratamento exclusivo para Descarte...
                this.descarteInsercaoAlteracao = new Descarte();
                // Opening a frame overwrites the controller's field for that kind, so a second
                // frame of the same kind replaces the reference that the save and cancel methods
                // use.
                this.frameDescarte = new FrameDescarte(this);
                this.frameDescarte.setLocation((tela.width - this.frameDescarte.getWidth()) / 2, (tela.height - this.frameDescarte.getHeight()) / 2);
                this.jdpPrincipal.add(this.frameDescarte);
                this.frameDescarte.setVisible(true);
            } else if (tipoEvento == TipoEvento.MORTE) {
                // Tratamento exclusivo para Morte...
                this.morteInsercaoAlteracao = new Morte();
                // Death, feeding, vaccination, sale and medication follow the same pattern: a
                // fresh entity with no codigo, so the later save inserts it.
                this.frameMorte = new FrameMorte(this);
                this.frameMorte.setLocation((tela.width - this.frameMorte.getWidth()) / 2, (tela.height - this.frameMorte.getHeight()) / 2);
                this.jdpPrincipal.add(this.frameMorte);
                this.frameMorte.setVisible(true);
            } else if (tipoEvento == TipoEvento.ARRACOAMENTO) {
                // Tratamento exclusivo para Arraçoamento...
                this.arracoamentoInsercaoAlteracao = new Arracoamento();
                this.frameArracoamento = new FrameArracoamento(this);
                this.frameArracoamento.setLocation((tela.width - this.frameArracoamento.getWidth()) / 2, (tela.height - this.frameArracoamento.getHeight()) / 2);
                this.jdpPrincipal.add(this.frameArracoamento);
                this.frameArracoamento.setVisible(true);
            } else if (tipoEvento == TipoEvento.VACINACAO) {
                // Tratamento exclusivo para Vacinação...
                this.vacinacaoInsercaoAlteracao = new Vacinacao();
                this.frameVacinacao = new FrameVacinacao(this);
                this.frameVacinacao.setLocation((tela.width - this.frameVacinacao.getWidth()) / 2, (tela.height - this.frameVacinacao.getHeight()) / 2);
                this.jdpPrincipal.add(this.frameVacinacao);
                this.frameVacinacao.setVisible(true);
            } else if (tipoEvento == TipoEvento.VENDA) {
                // Tratamento exclusivo para Venda...
                this.vendaInsercaoAlteracao = new Venda();
                // The new sale frame is opened without setting the receipt button visible; only
                // the alter path does that.
                this.frameVenda = new FrameVenda(this);
                this.frameVenda.setLocation((tela.width - this.frameVenda.getWidth()) / 2, (tela.height - this.frameVenda.getHeight()) / 2);
                this.jdpPrincipal.add(this.frameVenda);
                this.frameVenda.setVisible(true);
            } else if (tipoEvento == TipoEvento.MEDICAMENTO) {
                // Tratamento exclusivo para Medicamento...
                this.medicamentoInsercaoAlteracao = new Medicamento();
                this.frameMedicamento = new FrameMedicamento(this);
                this.frameMedicamento.setLocation((tela.width - this.frameMedicamento.getWidth()) / 2, (tela.height - this.frameMedicamento.getHeight()) / 2);
                this.jdpPrincipal.add(this.frameMedicamento);
                this.frameMedicamento.setVisible(true);
            }
        }
    }

    /**
     * Abre uma tela para alterar o evento selecionado
     */
    public void alterarItemEvento() {
        // Uses the selected list entry to decide which frame to open. The entity found in the list
        // is reused as is, so its codigo makes the later save an edit rather than an insert.
        int row = this.painelEvento.getJlListaEventos().getSelectedIndex();
        if (row >= 0) {
            Object eventoSelecionado = this.painelEvento.getJlListaEventos().getSelectedValue();
            Dimension tela = this.jdpPrincipal.getSize();
            if (eventoSelecionado instanceof Arracoamento) {
                this.arracoamentoInsercaoAlteracao = (Arracoamento) eventoSelecionado;
                // Tratamento exclusivo para Arraçoamento...
                this.frameArracoamento = new FrameArracoamento(this);
                this.frameArracoamento.setLocation((tela.width - this.frameArracoamento.getWidth()) / 2, (tela.height - this.frameArracoamento.getHeight()) / 2);
                // Fields are filled with "%,.02f" in pt-BR and read back by stripping '.' and
                // turning ',' into '.': 1234.5 is shown as "1.234,50" and saved back as 1234.50.
                // The unit cost is held as a String and must parse as a plain decimal number.
                this.frameArracoamento.getJtfPreco().setText(String.format(new Locale("pt", "BR"), "%,.02f", Double.parseDouble(this.arracoamentoInsercaoAlteracao.getCustoUnitario())));
                // Quantity is a double and goes through the same pt-BR format; for example, 12.5
                // shows as "12,50".
                this.frameArracoamento.getJtfQuantidade().setText(String.format(new Locale("pt", "BR"), "%,.02f", this.arracoamentoInsercaoAlteracao.getQuantidade()));
                this.jdpPrincipal.add(this.frameArracoamento);
                this.frameArracoamento.setVisible(true);
            } else if (eventoSelecionado instanceof Descarte) {
                this.descarteInsercaoAlteracao = (Descarte) eventoSelecionado;
                // Tratamento Exclusivo para Descarte...
                this.frameDescarte = new FrameDescarte(this);
                this.frameDescarte.setLocation((tela.width - this.frameDescarte.getWidth()) / 2, (tela.height - this.frameDescarte.getHeight()) / 2);
                // Spinners and fields are loaded before the frame is shown, so the user sees the
                // stored values when it appears.
                this.frameDescarte.getJspinQuantidadeFemeas().setValue(this.descarteInsercaoAlteracao.getQuantidadeFemeas());
                this.frameDescarte.getJspinQuantidadeMachos().setValue(this.descarteInsercaoAlteracao.getQuantidadeMachos());
                // The stored motive code is used directly as the combo index, while salvarDescarte
                // stores the selected MotivoDescarte's codigo. Codes and combo order must line up
                // for a round trip to keep the same motive.
                this.frameDescarte.getJcmbMotivoDescarte().setSelectedIndex(this.descarteInsercaoAlteracao.getMotivo());
                this.jdpPrincipal.add(this.frameDescarte);
                this.frameDescarte.setVisible(true);
            } else if (eventoSelecionado instanceof Medicamento) {
                // Dates are shown as dd/MM/yyyy, the same pattern that salvarMedicamento parses
                // back with lenient parsing off.
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                this.medicamentoInsercaoAlteracao = (Medicamento) eventoSelecionado;
                // Tratamento Exclusivo para Medicamento...
                this.frameMedicamento = new FrameMedicamento(this);
                this.frameMedicamento.setLocation((tela.width - this.frameMedicamento.getWidth()) / 2, (tela.height - this.frameMedicamento.getHeight()) / 2);
                this.frameMedicamento.getJspinQuantidade().setValue(this.medicamentoInsercaoAlteracao.getQuantidadeAves());
                this.frameMedicamento.getJspinQuantidadeDoses().setValue(this.medicamentoInsercaoAlteracao.getNumeroDoses());
                // Unit cost is formatted in pt-BR, so 0.05 shows as "0,05", which
                // salvarMedicamento turns back into 0.05.
                this.frameMedicamento.getJtfCustoUnitario().setText(String.format(new Locale("pt", "BR"), "%,.02f", this.medicamentoInsercaoAlteracao.getCustoUnitario()));
                // The medication expiry is held as epoch milliseconds and wrapped in a Date only
                // so it can be formatted for the field.
                Date validade = new Date(this.medicamentoInsercaoAlteracao.getValidadeMedicamento());
                if (validade != null) {
                    this.frameMedicamento.getJftfValidadeMedicamento().setValue(formato.format(validade));
                }
                this.frameMedicamento.getJtaObservacoes().setText(this.medicamentoInsercaoAlteracao.getObservacoes());
                this.frameMedicamento.getJtfTipoMedicamento().setText(this.medicamentoInsercaoAlteracao.getTipo());
                // Supplier and prescription are copied into the frame only when present; otherwise
                // the frame keeps its own initial values.
                Empresa fornecedor = this.medicamentoInsercaoAlteracao.getFornecedor();
                if (fornecedor != null) {
                    this.frameMedicamento.getJcmbFornecedor().setSelectedItem(fornecedor);
                }
                if (this.medicamentoInsercaoAlteracao.getPrescricao() != null) {
                    this.frameMedicamento.getJtfPrescricao().setText(this.medicamentoInsercaoAlteracao.getPrescricao());
                }
                this.jdpPrincipal.add(this.frameMedicamento);
                this.frameMedicamento.setVisible(true);
            } else if (eventoSelecionado instanceof Morte) {
                this.morteInsercaoAlteracao = (Morte) eventoSelecionado;
                // Tratamento Exclusivo para Morte...
                this.frameMorte = new FrameMorte(this);
                this.frameMorte.setLocation((tela.width - this.frameMorte.getWidth()) / 2, (tela.height - this.frameMorte.getHeight()) / 2);
                this.frameMorte.getJspinQuantidadeFemeas().setValue(this.morteInsercaoAlteracao.getQuantidadeFemeas());
                this.frameMorte.getJspinQuantidadeMachos().setValue(this.morteInsercaoAlteracao.getQuantidadeMachos());
                // As with discard, the stored cause code serves as the combo index for the
                // TipoCausaMorte list.
                this.frameMorte.getJcmbMotivoMorte().setSelectedIndex(this.morteInsercaoAlteracao.getCausaMorte());
                // Average weight may be absent on a stored death and is formatted only when set.
                // salvarMorte always parses this field, so it must hold a number before the death
                // is saved again.
                if (this.morteInsercaoAlteracao.getPesoMedio() != null) {
                    this.frameMorte.getJtfPesoMedio().setText(String.format(new Locale("pt", "BR"), "%,.02f",
                            this.morteInsercaoAlteracao.getPesoMedio()));
                }
                this.jdpPrincipal.add(this.frameMorte);
                this.frameMorte.setVisible(true);
            } else if (eventoSelecionado instanceof Pesagem) {
                this.pesagemInsercaoAlteracao = (Pesagem) eventoSelecionado;
                // Tratamento exclusivo para Pesagem...
                this.framePesagem = new FramePesagem(this);
                this.framePesagem.setLocation((tela.width - this.framePesagem.getWidth()) / 2, (tela.height - this.framePesagem.getHeight()) / 2);
                // Weight and price per kilo use the pt-BR "%,.02f" form that salvarPesagem parses
                // back; for example, 2.375 shows as "2,38".
                this.framePesagem.getJtfPeso().setText(String.format(new Locale("pt", "BR"), "%,.02f", this.pesagemInsercaoAlteracao.getPeso()));
                this.framePesagem.getJtfPreco().setText(String.format(new Locale("pt", "BR"), "%,.02f", this.pesagemInsercaoAlteracao.getPrecoKilo()));
                this.framePesagem.getJspinQuantidade().setValue(this.pesagemInsercaoAlteracao.getQuantidadeAves());
                // The weighing time is stored as its HH:mm text and put straight back into the
                // formatted field.
                if (this.pesagemInsercaoAlteracao.getHorarioPesagem() != null) {
                    this.framePesagem.getJftfHorarioPesagem().setValue(this.pesagemInsercaoAlteracao.getHorarioPesagem());
                }
                this.jdpPrincipal.add(this.framePesagem);
                this.framePesagem.setVisible(true);
            } else if (eventoSelecionado instanceof Vacinacao) {
                // Same dd/MM/yyyy pattern as salvarVacinacao uses when parsing the expiry back.
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                this.vacinacaoInsercaoAlteracao = (Vacinacao) eventoSelecionado;
                // Tratamento Exclusivo para Vacinação...
                this.frameVacinacao = new FrameVacinacao(this);
                this.frameVacinacao.setLocation((tela.width - this.frameVacinacao.getWidth()) / 2, (tela.height - this.frameVacinacao.getHeight()) / 2);
                this.frameVacinacao.getJspinQuantidade().setValue(this.vacinacaoInsercaoAlteracao.getQuantidadeAves());
                this.frameVacinacao.getJspinQuantidadeDoses().setValue(this.vacinacaoInsercaoAlteracao.getNumeroDoses());
                this.frameVacinacao.getJtfCustoUnitario().setText(String.format(new Locale("pt", "BR"), "%,.02f", this.vacinacaoInsercaoAlteracao.getCustoUnitario()));
                // Unlike medication, the vaccine expiry is held as a Date, so it is formatted
                // directly.
                Date validade = this.vacinacaoInsercaoAlteracao.getValidadeVacina();
                if (validade != null) {
                    this.frameVacinacao.getJftfValidadeVacina().setValue(formato.format(validade));
                }
                this.frameVacinacao.getJtaObservacoes().setText(this.vacinacaoInsercaoAlteracao.getObservacoes());
                Empresa fornecedor = this.vacinacaoInsercaoAlteracao.getFornecedor();
                if (fornecedor != null) {
                    this.frameVacinacao.getJcmbFornecedor().setSelectedItem(fornecedor);
                }
                // Maker, vaccine name, batch number and prescription are each copied only when not
                // null, so absent values leave the fields at their initial state.
                if (this.vacinacaoInsercaoAlteracao.getFabricante() != null) {
                    this.frameVacinacao.getJtfFabricante().setText(this.vacinacaoInsercaoAlteracao.getFabricante());
                }
                if (this.vacinacaoInsercaoAlteracao.getNomeVacina() != null) {
                    this.frameVacinacao.getJtfNomeVacina().setText(this.vacinacaoInsercaoAlteracao.getNomeVacina());
                }
                if (this.vacinacaoInsercaoAlteracao.getNumeroLoteVacina() != null) {
                    this.frameVacinacao.getJtfNumeroLote().setText(this.vacinacaoInsercaoAlteracao.getNumeroLoteVacina());
                }
                if (this.vacinacaoInsercaoAlteracao.getPrescricao() != null) {
                    this.frameVacinacao.getJtfPrescricao().setText(this.vacinacaoInsercaoAlteracao.getPrescricao());
                }
                // The route is stored as a code and mapped back to its ViaAplicacaoVacina so the
                // combo can select the enum value.
                if (this.vacinacaoInsercaoAlteracao.getAplicacaoVia() != null) {
                    ViaAplicacaoVacina via = ViaAplicacaoVacina.getViaAplicacaoByCodigo(this.vacinacaoInsercaoAlteracao.getAplicacaoVia());
                    this.frameVacinacao.getJcmbViaAplicacao().setSelectedItem(via);
                }
                this.jdpPrincipal.add(this.frameVacinacao);
                this.frameVacinacao.setVisible(true);
            } else if (eventoSelecionado instanceof Venda) {
                // Tratamento exclusivo para Venda...
                this.vendaInsercaoAlteracao = (Venda) eventoSelecionado;
                this.frameVenda = new FrameVenda(this);
                // The receipt button is made visible only on this path, for a sale that already
                // has its stored data.
                this.frameVenda.getJbtnRecibo().setVisible(true);
                this.frameVenda.setLocation((tela.width - this.frameVenda.getWidth()) / 2, (tela.height - this.frameVenda.getHeight()) / 2);
                this.frameVenda.getJspinQuantidadeFemeas().setValue(this.vendaInsercaoAlteracao.getQuantidadeFemeas());
                this.frameVenda.getJspinQuantidadeMachos().setValue(this.vendaInsercaoAlteracao.getQuantidadeMachos());
                this.frameVenda.getJtfPesoAves().setText(String.format(new Locale("pt", "BR"), "%,.02f", this.vendaInsercaoAlteracao.getPeso()));
                this.frameVenda.getJtfValorVenda().setText(String.format(new Locale("pt", "BR"), "%,.02f", this.vendaInsercaoAlteracao.getValorTotal()));
                // Buyer and carrier are stored as Empresa objects and are selected in their combos
                // directly.
                this.frameVenda.getJcmbComprador().setSelectedItem(this.vendaInsercaoAlteracao.getComprador());
                this.frameVenda.getJcmbTransportadora().setSelectedItem(this.vendaInsercaoAlteracao.getTransportadora());
                if (this.vendaInsercaoAlteracao.getHoraSaida() != null) {
                    this.frameVenda.getJftfHorarioSaida().setValue(this.vendaInsercaoAlteracao.getHoraSaida());
                }
                if (this.vendaInsercaoAlteracao.getPrecoKilo() != null) {
                    this.frameVenda.getJtfPrecoKilo().setText(String.format(new Locale("pt", "BR"), "%,.02f", this.vendaInsercaoAlteracao.getPrecoKilo()));
                }
                // The catching employee is stored only as a user codigo, so the Usuario is fetched
                // by that codigo to select it in the combo.
                if (this.vendaInsercaoAlteracao.getFuncionarioApanha() != null) {
                    Usuario usuario = ConnectionFactory.getDaoUsuario().findUsuario(this.vendaInsercaoAlteracao.getFuncionarioApanha());
                    this.frameVenda.getJcmbFuncionarioApanha().setSelectedItem(usuario);
                }
                this.jdpPrincipal.add(this.frameVenda);
                this.frameVenda.setVisible(true);
            }
        } else {
            // Selected index -1 means nothing is chosen: the user is told to pick an entry and no
            // frame opens.
            JOptionPane.showMessageDialog(this.painelEvento, "Escolha um evento para alterar!",
                    "Evento não selecionado...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Exclui o item de evento selecionado
     */
    public void excluirItemEvento() {
        // Deletes the selected record after a Yes/No confirmation. For kinds whose save may write
        // a Financeiro entry (feeding, medication, vaccination, sale), that entry is found by the
        // description the save would write and destroyed first. Then the record itself is
        // destroyed. The row is removed by index without reloading the list.
        int row = this.painelEvento.getJlListaEventos().getSelectedIndex();
        if (row >= 0) { // Verifica se realmente existe algum item selecionado
            Object eventoSelecionado = this.painelEvento.getJlListaEventos().getSelectedValue();
            String[] botoes = new String[]{"Sim", "Não"};
            // The confirmation shows the record's toString. Any answer other than Yes, including
            // closing the dialog, leaves everything unchanged.
            int op = JOptionPane.showOptionDialog(this.painelEvento, "Tem certeza que deseja deletar o evento: \n" + eventoSelecionado.toString(),
                    "Excluir Evento...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
            if (op == JOptionPane.YES_OPTION) {
                if (eventoSelecionado instanceof Arracoamento) {
                    try {
                        this.arracoamentoInsercaoAlteracao = (Arracoamento) eventoSelecionado;
                        // Consulta o finaceiro nessa data e verifica se possui o lançamento do financeiro do arraçoamento
                        // Exclui o lançamento referente!!!
                        String descricao = this.geraDescricaoFinanceiroArracoamento(this.arracoamentoInsercaoAlteracao);
                        // The Financeiro is matched by granja, the regenerated description and the
                        // panel date. If the batch description changed after saving, the text
                        // differs, no entry is found, and only the record is deleted.
                        Financeiro financeiro = this.daoFinanceiro.getFinanceiroByGranjaDescricaoData(this.granjaEvento, descricao, this.dataEvento);
                        if (financeiro != null) {
                            this.daoFinanceiro.destroy(financeiro.getCodigo());
                        }
                        // Exclui o arraçoamento...
                        this.daoArracoamento.destroy(this.arracoamentoInsercaoAlteracao.getCodigo());
                        this.arracoamentoInsercaoAlteracao = null;
                        ((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).removeElementAt(row);
                        // When this was the last row, the day's Evento has no records left and is
                        // destroyed. evento is set to null so that the next save creates a fresh
                        // one.
                        if (((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).isEmpty()) {
                            // Remove Evento pois não há outro vinculado
                            try {
                                this.dao.destroy(this.evento.getCodigo());
                                this.evento = null;
                            } catch (IllegalOrphanException ex) {
                                // An IllegalOrphanException from the Evento destroy is only
                                // logged, and the field keeps pointing at that Evento.
                                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (NonexistentEntityException ex) {
                        // A NonexistentEntityException from any destroy is logged and ends the
                        // branch. If it comes from the record's own destroy, the list row stays,
                        // because removal only follows a successful destroy.
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    }

                } else if (eventoSelecionado instanceof Descarte) {
                    try {
                        // Discard, death and weighing saves never write a Financeiro entry, so
                        // these branches only destroy the record and then apply the same
                        // empty-list check.
                        this.daoDescarte.destroy(((Descarte) eventoSelecionado).getCodigo());
                        ((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).removeElementAt(row);
                        if (((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).isEmpty()) {
                            // Remove Evento pois não há outro vinculado
                            try {
                                this.dao.destroy(this.evento.getCodigo());
                                this.evento = null;
                            } catch (IllegalOrphanException ex) {
                                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else if (eventoSelecionado instanceof Medicamento) {
                    try {
                        this.medicamentoInsercaoAlteracao = (Medicamento) eventoSelecionado;
                        // Consulta o finaceiro nessa data e verifica se possui o lançamento do financeiro da Medicação
                        // Exclui o lançamento referente!!!
                        String descricao = this.geraDescricaoFinanceiroMedicacao(this.medicamentoInsercaoAlteracao);
                        // Medication entries use their own description text, so the lookup only
                        // finds entries written by salvarMedicamento for this codigo and batch.
                        Financeiro financeiro = this.daoFinanceiro.getFinanceiroByGranjaDescricaoData(this.granjaEvento, descricao, this.dataEvento);
                        if (financeiro != null) {
                            this.daoFinanceiro.destroy(financeiro.getCodigo());
                        }
                        // Exclui o medicamento...
                        this.medicamentoInsercaoAlteracao = null;
                        // The record is destroyed through the selected object's codigo, because
                        // the entity field was cleared just before.
                        this.daoMedicamento.destroy(((Medicamento) eventoSelecionado).getCodigo());
                        ((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).removeElementAt(row);
                        if (((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).isEmpty()) {
                            // Remove Evento pois não há outro vinculado
                            try {
                                this.dao.destroy(this.evento.getCodigo());
                                this.evento = null;
                            } catch (IllegalOrphanException ex) {
                                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else if (eventoSelecionado instanceof Morte) {
                    try {
                        this.daoMorte.destroy(((Morte) eventoSelecionado).getCodigo());
                        ((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).removeElementAt(row);
                        if (((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).isEmpty()) {
                            // Remove Evento pois não há outro vinculado
                            try {
                                this.dao.destroy(this.evento.getCodigo());
                                this.evento = null;
                            } catch (IllegalOrphanException ex) {
                                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else if (eventoSelecionado instanceof Pesagem) {
                    try {
                        this.daoPesagem.destroy(((Pesagem) eventoSelecionado).getCodigo());
                        ((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).removeElementAt(row);
                        if (((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).isEmpty()) {
                            // Remove Evento pois não há outro vinculado
                            try {
                                this.dao.destroy(this.evento.getCodigo());
                                this.evento = null;
                            } catch (IllegalOrphanException ex) {
                                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else if (eventoSelecionado instanceof Vacinacao) {
                    try {
                        vacinacaoInsercaoAlteracao = (Vacinacao) eventoSelecionado;
                        // Consulta o finaceiro nessa data e verifica se possui o lançamento do financeiro da Vacinação
                        // Exclui o lançamento referente!!!
                        String descricao = this.geraDescricaoFinanceiroVacinacao(this.vacinacaoInsercaoAlteracao);
                        // The vaccination branch follows the same order: the Financeiro entry
                        // first, then the record, then the list row, then the empty-list check.
                        Financeiro financeiro = this.daoFinanceiro.getFinanceiroByGranjaDescricaoData(this.granjaEvento, descricao, this.dataEvento);
                        if (financeiro != null) {
                            this.daoFinanceiro.destroy(financeiro.getCodigo());
                        }
                        // exclui a vacinação...
                        this.daoVacinacao.destroy(((Vacinacao) eventoSelecionado).getCodigo());
                        ((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).removeElementAt(row);
                        if (((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).isEmpty()) {
                            // Remove Evento pois não há outro vinculado
                            try {
                                this.dao.destroy(this.evento.getCodigo());
                                this.evento = null;
                            } catch (IllegalOrphanException ex) {
                                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else if (eventoSelecionado instanceof Venda) {
                    try {
                        vendaInsercaoAlteracao = (Venda) eventoSelecionado;
                        // Consulta o finaceiro nessa data e verifica se possui o lançamento do financeiro da venda
                        // Exclui o lançamento referente!!!
                        String descricao = this.geraDescricaoFinanceiroVenda(this.vendaInsercaoAlteracao);
                        // For a sale the matched entry holds revenue rather than expense, but it
                        // is found and destroyed the same way.
                        Financeiro financeiro = this.daoFinanceiro.getFinanceiroByGranjaDescricaoData(this.granjaEvento, descricao, this.dataEvento);
                        if (financeiro != null) {
                            this.daoFinanceiro.destroy(financeiro.getCodigo());
                        }
                        // Exclui a venda...
                        this.daoVenda.destroy(this.vendaInsercaoAlteracao.getCodigo());
                        this.vendaInsercaoAlteracao = null;
                        ((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).removeElementAt(row);
                        if (((DefaultListModel) this.painelEvento.getJlListaEventos().getModel()).isEmpty()) {
                            // Remove Evento pois não há outro vinculado
                            try {
                                this.dao.destroy(this.evento.getCodigo());
                                this.evento = null;
                            } catch (IllegalOrphanException ex) {
                                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        } else {
            // No selection: the user is told to pick an entry to delete, and nothing is destroyed.
            JOptionPane.showMessageDialog(this.painelEvento, "Escolha um evento para deletar!",
                    "Evento não selecionado...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Verifica se a data do evento passado é pelo menos duas semanas após a data do inicio do lote
     * @return boolean
     */
    private boolean verificaPesagemSegundaSemana() {
        // Weighing is allowed from the batch start plus two weeks onward. Adding 2 to
        // WEEK_OF_MONTH moves the date by 14 days, so a batch that started on day 0 allows
        // weighing from day 14, and an event on day 13 returns false.
        Date dataInicioLote = this.loteEvento.getDataInicio();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dataInicioLote);
        calendar.add(Calendar.WEEK_OF_MONTH, 2);
        Date dataPermitidaPesagem = calendar.getTime();
        // The comparison is in milliseconds, so the time of day held in both Dates counts as well
        // as the calendar date.
        if (this.dataEvento.getTime() >= dataPermitidaPesagem.getTime()) {
            return (true);
        } else {
            return (false);
        }
    }

    /**
     * Gera a descrição do financeiro relacionado a um arraçoamento
     * @param arracoamento Arraçoamento referente ao lançamento do financeiro
     * @return String com a descrição gerada a partir de um arraçoamento no lote atual
     */
    public String geraDescricaoFinanceiroArracoamento(Arracoamento arracoamento) {
        // This description is the lookup key for the feeding's Financeiro entry. For codigo 12 it
        // is "Cod 12 - Arraçoamento no Lote: " followed by the batch description. Save and delete
        // both rebuild it, so any change to this text loses the link to entries written before.
        return ("Cod " + arracoamento.getCodigo() + " - Arraçoamento no Lote: " + this.loteEvento.getDescricao());
    }

    /**
     * Gera a descrição do financeiro relacionado a uma vacinação
     * @param vacinacao Vacinação referente ao lançamento do financeiro
     * @return String com a descrição gerada a partir de uma vacinação no lote atual
     */
    public String geraDescricaoFinanceiroVacinacao(Vacinacao vacinacao) {
        // Key for a vaccination's expense entry; it differs from the other kinds only in its
        // middle text, so the codigo plus this wording keeps kinds apart.
        return ("Cod " + vacinacao.getCodigo() + " - Vacinação no Lote: " + this.loteEvento.getDescricao());
    }

    /**
     * Gera a descrição do financeiro relacionado a uma Venda
     * @param venda Venda referente ao lançamento do financeiro
     * @return String com a descrição gerada a partir de uma venda no lote atual
     */
    public String geraDescricaoFinanceiroVenda(Venda venda) {
        // Key for a sale's revenue entry, built the same way: "Cod " plus codigo, the sale
        // wording, then the batch description.
        return ("Cod " + venda.getCodigo() + " - Venda de Aves do Lote: " + this.loteEvento.getDescricao());
    }

    /**
     * Gera a descrição do financeiro relacionado a uma Medicação
     * @param medicacao Medicação referente ao lançamento do financeiro
     * @return String com a descrição gerada a partir de uma medicação no lote atual
     */
    public String geraDescricaoFinanceiroMedicacao(Medicamento medicacao) {
        // Key for a medication's expense entry; both salvarMedicamento and excluirItemEvento
        // depend on it matching exactly.
        return ("Cod " + medicacao.getCodigo() + " - Aplicação de Medicamentos no Lote: " + this.loteEvento.getDescricao());
    }

    /**
     * Faz a persistencia dos dados da pesagem
     */
    public void salvarPesagem() {
        // Saves the weighing from the frame. The day's Evento is created first if it is missing,
        // so the record can point to it. Then the time is checked, the numbers are parsed from
        // pt-BR text, and the record is inserted or edited. On success the list reloads and the
        // frame closes; on a bad time the error shows and the frame stays open.
        try {
            if (this.evento == null) {
                // Cria um novo evento e salva para a associação...
                this.evento = new Evento();
                evento.setData(this.dataEvento);
                evento.setLote(this.loteEvento);
                dao.create(this.evento);
            }
            // A strict HH:mm parser is used only to validate the text: with lenient parsing off,
            // "25:10" throws ParseException. The parsed Date is discarded, and the original text
            // is what gets stored.
            DateFormat formato = new SimpleDateFormat("HH:mm");
            formato.setLenient(false);
            String horario = (String) this.framePesagem.getJftfHorarioPesagem().getValue();
            formato.parse(horario);
            this.pesagemInsercaoAlteracao.setEvento(this.evento);
            // Thousands dots are removed before the decimal comma becomes a dot, so "1.085,75"
            // gives 1085.75. In the opposite order the comma would turn into a dot and then be
            // deleted with the others.
            this.pesagemInsercaoAlteracao.setPeso(Double.parseDouble(this.framePesagem.getJtfPeso().getText().replace(".", "").replace(",", ".")));
            this.pesagemInsercaoAlteracao.setQuantidadeAves((Integer) this.framePesagem.getJspinQuantidade().getValue());
            this.pesagemInsercaoAlteracao.setPrecoKilo(Double.parseDouble(this.framePesagem.getJtfPreco().getText().replace(".", "").replace(",", ".")));
            this.pesagemInsercaoAlteracao.setHorarioPesagem(horario);
            // A null codigo marks a record opened by novoItemEvento, so it is inserted; otherwise
            // the stored record is edited. Only the edit path has its own error handling.
            if (this.pesagemInsercaoAlteracao.getCodigo() == null) {
                this.daoPesagem.create(this.pesagemInsercaoAlteracao);
            } else {
                try {
                    this.daoPesagem.edit(this.pesagemInsercaoAlteracao);
                } catch (NonexistentEntityException ex) {
                    // A failed edit shows an error and leaves the frame open, with no success dialog.
                    Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this.framePesagem, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                    return;
                } catch (Exception ex) {
                    Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this.framePesagem, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            // The list reloads before the frame is disposed, so the panel shows the saved record.
            // The fields are then cleared, so cancelarEvento no longer sees this frame.
            this.carregaListEventos();
            JOptionPane.showMessageDialog(this.painelEvento, "Pesagem salva com sucesso!", "Sucesso pesagem...", JOptionPane.INFORMATION_MESSAGE);
            this.framePesagem.dispose();
            this.framePesagem = null;
            this.pesagemInsercaoAlteracao = null;
        } catch (ParseException ex) {
            // Only the time check leads here. The frame and entity stay set so the user can fix
            // the time and save again.
            JOptionPane.showMessageDialog(this.framePesagem, "O Horário informado para a pesagem é inválido!", "Horário Inválido...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Faz a persistencia dos dados do descarte
     */
    public void salvarDescarte() {
        // Same flow as the weighing save, without a format check: counts come from the spinners
        // and the motive from the selected MotivoDescarte's codigo.
        if (this.evento == null) {
            // Cria um novo evento e salva para a associação...
            this.evento = new Evento();
            evento.setData(this.dataEvento);
            evento.setLote(this.loteEvento);
            dao.create(this.evento);
        }
        this.descarteInsercaoAlteracao.setEvento(this.evento);
        this.descarteInsercaoAlteracao.setQuantidadeFemeas((Integer) this.frameDescarte.getJspinQuantidadeFemeas().getValue());
        this.descarteInsercaoAlteracao.setQuantidadeMachos((Integer) this.frameDescarte.getJspinQuantidadeMachos().getValue());
        // The combo selection must be a MotivoDescarte. Its codigo, not the object, is stored, and
        // alterarItemEvento later uses that codigo as the combo index.
        this.descarteInsercaoAlteracao.setMotivo(((MotivoDescarte)
                this.frameDescarte.getJcmbMotivoDescarte().getSelectedItem()).getCodigo());
        if (this.descarteInsercaoAlteracao.getCodigo() == null) {
            this.daoDescarte.create(this.descarteInsercaoAlteracao);
        } else {
            try {
                this.daoDescarte.edit(this.descarteInsercaoAlteracao);
            } catch (NonexistentEntityException ex) {
                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                // A failed edit reports the error on the discard frame and returns, so the frame
                // stays open for another attempt and the list is not reloaded.
                JOptionPane.showMessageDialog(this.frameDescarte, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                return;
            } catch (Exception ex) {
                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.frameDescarte, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        this.carregaListEventos();
        JOptionPane.showMessageDialog(this.painelEvento, "Descarte salvo com sucesso!", "Sucesso descarte...", JOptionPane.INFORMATION_MESSAGE);
        this.frameDescarte.dispose();
        this.frameDescarte = null;
        this.descarteInsercaoAlteracao = null;
    }

    /**
     * Faz a persistencia dos dados do óbito
     */
    public void salvarMorte() {
        if (this.evento == null) {
            // Cria um novo evento e salva para a associação...
            this.evento = new Evento();
            evento.setData(this.dataEvento);
            evento.setLote(this.loteEvento);
            dao.create(this.evento);
        }
        this.morteInsercaoAlteracao.setEvento(this.evento);
        this.morteInsercaoAlteracao.setQuantidadeFemeas((Integer) this.frameMorte.getJspinQuantidadeFemeas().getValue());
        this.morteInsercaoAlteracao.setQuantidadeMachos((Integer) this.frameMorte.getJspinQuantidadeMachos().getValue());
        this.morteInsercaoAlteracao.setCausaMorte(((TipoCausaMorte)
                this.frameMorte.getJcmbMotivoMorte().getSelectedItem()).getCodigo());
        // Average weight is parsed as a float from pt-BR text, for example "2,40" to 2.4. An empty
        // field does not parse, so the frame must hold a number to save.
        this.morteInsercaoAlteracao.setPesoMedio(Float.parseFloat(this.frameMorte.getJtfPesoMedio().getText().replace(".", "").replace(",", ".")));
        if (this.morteInsercaoAlteracao.getCodigo() == null) {
            this.daoMorte.create(this.morteInsercaoAlteracao);
        } else {
            try {
                this.daoMorte.edit(this.morteInsercaoAlteracao);
            } catch (NonexistentEntityException ex) {
                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.frameMorte, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                return;
            } catch (Exception ex) {
                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.frameMorte, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        this.carregaListEventos();
        JOptionPane.showMessageDialog(this.painelEvento, "Mortalidade do lote salva com sucesso!",
                "Sucesso cadastro morte...", JOptionPane.INFORMATION_MESSAGE);
        this.frameMorte.dispose();
        this.frameMorte = null;
        this.morteInsercaoAlteracao = null;
    }

    /**
     * Faz a persistencia dos dados do arraçoamento
     */
    public void salvarArracoamento() {
        // Saves the feeding and, when the financeiro checkbox is ticked, records its cost as an
        // expense. The Financeiro step runs after create or edit, and its description uses the
        // record's codigo.
        if (this.evento == null) {
            // Cria um novo evento e salva para a associação...
            this.evento = new Evento();
            evento.setData(this.dataEvento);
            evento.setLote(this.loteEvento);
            dao.create(this.evento);
        }
        this.arracoamentoInsercaoAlteracao.setEvento(this.evento);
        // Quantity goes through the same dot-then-comma replacement as every pt-BR field here; for
        // example, "1.250,00" becomes 1250.0.
        this.arracoamentoInsercaoAlteracao.setQuantidade(Double.parseDouble(this.frameArracoamento.getJtfQuantidade().getText().replace(".", "").replace(",", ".")));
        // The unit cost is stored as normalized decimal text, so "1.234,50" is kept as "1234.50"
        // rather than a number. It is parsed back when the expense is computed and when the frame
        // is reopened.
        this.arracoamentoInsercaoAlteracao.setCustoUnitario(this.frameArracoamento.getJtfPreco().getText().replace(".", "").replace(",", "."));
        if (this.arracoamentoInsercaoAlteracao.getCodigo() == null) {
            this.daoArracoamento.create(this.arracoamentoInsercaoAlteracao);
        } else {
            try {
                this.daoArracoamento.edit(this.arracoamentoInsercaoAlteracao);
            } catch (NonexistentEntityException ex) {
                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.frameArracoamento, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                return;
            } catch (Exception ex) {
                Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.frameArracoamento, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // With the box unticked nothing is written, and any entry from an earlier save of this
        // feeding keeps its old amount.
        if (this.frameArracoamento.getJchbLancarFinanceiro().isSelected()) {
            // Descrição padrão para as despesas do arraçoamento eventuais da granja
            String descricao = this.geraDescricaoFinanceiroArracoamento(this.arracoamentoInsercaoAlteracao);
            // Expense is quantity times unit cost; for example, 250 × 1.40 = 350.0.
            Double despesa = this.arracoamentoInsercaoAlteracao.getQuantidade()
                    * Double.parseDouble(this.arracoamentoInsercaoAlteracao.getCustoUnitario());
            // An entry with the same granja, description and date is updated in place, so saving
            // an edit again does not add a second entry. Otherwise a new expense-only entry with
            // receita 0 is created.
            Financeiro financeiro = this.daoFinanceiro.getFinanceiroByGranjaDescricaoData(this.granjaEvento, descricao, this.dataEvento);
            if (financeiro != null) {
                // atualiza...
                financeiro.setDespesa(despesa);
                try {
                    this.daoFinanceiro.edit(financeiro);
                } catch (NonexistentEntityException ex) {
                    Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this.frameArracoamento, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                    // A failed Financeiro edit returns with the feeding already stored; the frame
                    // stays open and the list is not reloaded.
                    return;
                } catch (Exception ex) {
                    Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this.frameArracoamento, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            } else {
                // Cria um Financeiro novo
                financeiro = new Financeiro();
                financeiro.setGranja(this.granjaEvento);
                financeiro.setData(this.dataEvento);
                financeiro.setDescricao(descricao);
                financeiro.setDespesa(despesa);
                financeiro.setReceita(0d);
                this.daoFinanceiro.create(financeiro);
            }
        }
        this.carregaListEventos();
        JOptionPane.showMessageDialog(this.painelEvento, "Arraçoamento no lote salva com sucesso!",
                "Sucesso cadastro arraçoamento...", JOptionPane.INFORMATION_MESSAGE);
        this.frameArracoamento.dispose();
        this.frameArracoamento = null;
        this.arracoamentoInsercaoAlteracao = null;
    }

    /**
     * Faz a persistencia dos dados da medicação
     */
    public void salvarMedicamento() {
        // Required fields are checked first. If any is missing, a warning lists them and nothing
        // is saved, not even the Evento.
        if (this.verificaCamposMedicamento()) { // Verifica os campos obrigatórios preenchidos...
            try {
                if (this.evento == null) {
                    // Cria um novo evento e salva para a associação...
                    this.evento = new Evento();
                    evento.setData(this.dataEvento);
                    evento.setLote(this.loteEvento);
                    dao.create(this.evento);
                }
                // The expiry is parsed strictly as dd/MM/yyyy, so a day or month outside its range
                // raises ParseException and the error at the end of the method.
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                formato.setLenient(false);
                this.medicamentoInsercaoAlteracao.setEvento(this.evento);
                this.medicamentoInsercaoAlteracao.setQuantidadeAves((Integer) this.frameMedicamento.getJspinQuantidade().getValue());
                this.medicamentoInsercaoAlteracao.setNumeroDoses((Integer) this.frameMedicamento.getJspinQuantidadeDoses().getValue());
                this.medicamentoInsercaoAlteracao.setCustoUnitario(
                        Double.parseDouble(this.frameMedicamento.getJtfCustoUnitario().getText().replace(".", "").replace(",", ".")));
                // Expiry is stored as epoch milliseconds, the form that alterarItemEvento wraps
                // back into a Date.
                this.medicamentoInsercaoAlteracao.setValidadeMedicamento(
                        formato.parse(this.frameMedicamento.getJftfValidadeMedicamento().getText()).getTime());
                this.medicamentoInsercaoAlteracao.setObservacoes(this.frameMedicamento.getJtaObservacoes().getText());
                this.medicamentoInsercaoAlteracao.setTipo(this.frameMedicamento.getJtfTipoMedicamento().getText());
                this.medicamentoInsercaoAlteracao.setPrescricao(this.frameMedicamento.getJtfPrescricao().getText());
                // The supplier is only set when the combo holds an Empresa;
                // verificaCamposMedicamento has already required that for this save to get here.
                Object fornecedor = this.frameMedicamento.getJcmbFornecedor().getSelectedItem();
                if (fornecedor instanceof Empresa) {
                    this.medicamentoInsercaoAlteracao.setFornecedor((Empresa) fornecedor);
                }
                if (this.medicamentoInsercaoAlteracao.getCodigo() == null) {
                    this.daoMedicamento.create(this.medicamentoInsercaoAlteracao);
                } else {
                    try {
                        this.daoMedicamento.edit(this.medicamentoInsercaoAlteracao);
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(this.frameMedicamento, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                        return;
                    } catch (Exception ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(this.frameMedicamento, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (this.frameMedicamento.getJchbLancarFinanceiro().isSelected()) {
                    String descricao = this.geraDescricaoFinanceiroMedicacao(this.medicamentoInsercaoAlteracao);
                    // Expense is birds × doses × unit cost; for example, 1000 × 2 × 0.05 = 100.0.
                    // The first product is int arithmetic before the cost is applied, so it must
                    // stay within int range.
                    Double despesa = (this.medicamentoInsercaoAlteracao.getQuantidadeAves()
                            * this.medicamentoInsercaoAlteracao.getNumeroDoses()) * this.medicamentoInsercaoAlteracao.getCustoUnitario();
                    Financeiro financeiro = this.daoFinanceiro.getFinanceiroByGranjaDescricaoData(this.granjaEvento, descricao, this.dataEvento);
                    // As with feeding, an existing entry for this description and date has only
                    // its despesa replaced, and a new one is created with receita 0.
                    if (financeiro != null) {
                        // atualiza...
                        financeiro.setDespesa(despesa);
                        try {
                            this.daoFinanceiro.edit(financeiro);
                        } catch (NonexistentEntityException ex) {
                            Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            JOptionPane.showMessageDialog(this.frameMedicamento, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                            return;
                        } catch (Exception ex) {
                            Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            JOptionPane.showMessageDialog(this.frameMedicamento, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                    } else {
                        // Cria um Financeiro novo
                        financeiro = new Financeiro();
                        financeiro.setGranja(this.granjaEvento);
                        financeiro.setData(this.dataEvento);
                        financeiro.setDescricao(descricao);
                        financeiro.setDespesa(despesa);
                        financeiro.setReceita(0d);
                        this.daoFinanceiro.create(financeiro);
                    }
                }
                // The reload, message, dispose and field clearing run only after both the record
                // and the optional entry were stored; every earlier failure returns before this
                // point.
                this.carregaListEventos();
                JOptionPane.showMessageDialog(this.painelEvento, "Medicação do lote salva com sucesso!",
                        "Sucesso cadastro medicação...", JOptionPane.INFORMATION_MESSAGE);
                this.frameMedicamento.dispose();
                this.frameMedicamento = null;
                this.medicamentoInsercaoAlteracao = null;
            } catch (ParseException ex) {
                JOptionPane.showMessageDialog(this.frameMedicamento, "A data de validade do Medicamento é inválida!",
                        "Data Inválida...", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Método que verifica se os campos obrigatórios do evento Medicação foram devidamente preenchidos
     * @return boolean true se foram preenchidos corretamente e false se não foram
     */
    public boolean verificaCamposMedicamento() {
        // Collects the names of missing required fields, one per line. With no expiry and no type,
        // the message lists "Validade do Medicamento" and then "Tipo Medicamento". It returns
        // false whenever at least one field is missing.
        boolean verifica = true;
        String campos = "";
        // Expiry counts as missing when the formatted field has no value, regardless of what text
        // it shows.
        if (this.frameMedicamento.getJftfValidadeMedicamento().getValue() == null) {
            verifica = false;
            campos = "Validade do Medicamento";
        }
        // The medication type must be non-empty text; a field holding only spaces still passes
        // this check.
        if (this.frameMedicamento.getJtfTipoMedicamento().getText().equals("")) {
            verifica = false;
            if (campos.equals("")) {
                campos = "Tipo Medicamento";
            } else {
                campos = campos + "\nTipo Medicamento";
            }
        }
        // Only an Empresa selection counts as a supplier; any other selection, including null,
        // fails the check.
        if (!(this.frameMedicamento.getJcmbFornecedor().getSelectedItem() instanceof Empresa)) {
            verifica = false;
            if (campos.equals("")) {
                campos = "Fornecedor";
            } else {
                campos = campos + "\nFornecedor";
            }
        }
        if (!verifica) {
            JOptionPane.showMessageDialog(this.frameMedicamento, "Campos obrigatórios não foram preenchidos:\n" + campos,
                    "Informte campos obrigatórios...", JOptionPane.WARNING_MESSAGE);
        }
        return (verifica);
    }

    /**
     * Faz a persistencia dos dados da venda
     */
    public void salvarVenda() {
        // Saves the sale. Buyer and carrier are validated first, then the time, numbers and
        // employee are read. After the sale is stored, the sale total can be recorded as revenue
        // and a receipt is offered.
        if (this.verificaCamposVenda()) {
            try {
                if (this.evento == null) {
                    // Cria um novo evento e salva para a associação...
                    this.evento = new Evento();
                    evento.setData(this.dataEvento);
                    evento.setLote(this.loteEvento);
                    this.dao.create(this.evento);
                }
                DateFormat formato = new SimpleDateFormat("HH:mm");
                formato.setLenient(false);
                // The departure time is validated with the same strict HH:mm parse as the
                // weighing, and the original text is stored.
                String hora = (String) this.frameVenda.getJftfHorarioSaida().getValue();
                formato.parse(hora);
                this.vendaInsercaoAlteracao.setHoraSaida(hora);
                this.vendaInsercaoAlteracao.setEvento(this.evento);
                this.vendaInsercaoAlteracao.setQuantidadeFemeas((Integer) this.frameVenda.getJspinQuantidadeFemeas().getValue());
                this.vendaInsercaoAlteracao.setQuantidadeMachos((Integer) this.frameVenda.getJspinQuantidadeMachos().getValue());
                this.vendaInsercaoAlteracao.setPeso(Double.parseDouble(this.frameVenda.getJtfPesoAves().getText().replace(".", "").replace(",", ".")));
                // Age in days is read as a plain integer with no pt-BR separator handling, so "42"
                // works.
                this.vendaInsercaoAlteracao.setIdadeDias(Integer.parseInt(this.frameVenda.getJtfIdadeAves().getText()));
                this.vendaInsercaoAlteracao.setValorTotal(Double.parseDouble(this.frameVenda.getJtfValorVenda().getText().replace(".", "").replace(",", ".")));
                this.vendaInsercaoAlteracao.setComprador((Empresa) this.frameVenda.getJcmbComprador().getSelectedItem());
                this.vendaInsercaoAlteracao.setTransportadora((Empresa) this.frameVenda.getJcmbTransportadora().getSelectedItem());
                // Price per kilo is parsed as a float, while the weight and the total are doubles.
                this.vendaInsercaoAlteracao.setPrecoKilo(Float.parseFloat(this.frameVenda.getJtfPrecoKilo().getText().replace(".", "").replace(",", ".")));
                // The catching employee combo must hold a Usuario, since the selection is cast and
                // dereferenced. Only its codigo is stored, and alterarItemEvento uses that codigo
                // to look the user up again.
                this.vendaInsercaoAlteracao.setFuncionarioApanha(((Usuario)
                        this.frameVenda.getJcmbFuncionarioApanha().getSelectedItem()).getCodigo());
                if (this.vendaInsercaoAlteracao.getCodigo() == null) {
                    this.daoVenda.create(this.vendaInsercaoAlteracao);
                } else {
                    try {
                        this.daoVenda.edit(this.vendaInsercaoAlteracao);
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(this.frameVenda, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                        return;
                    } catch (Exception ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(this.frameVenda, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (this.frameVenda.getJchbLancarFinanceiro().isSelected()) {
                    // Descrição padrão para as receitas da venda de aves da granja
                    String descricao = this.geraDescricaoFinanceiroVenda(this.vendaInsercaoAlteracao);
                    // Revenue is the sale total as entered. A new entry gets despesa 0; an
                    // existing entry only has its receita replaced.
                    Double receita = this.vendaInsercaoAlteracao.getValorTotal();
                    Financeiro financeiro = this.daoFinanceiro.getFinanceiroByGranjaDescricaoData(this.granjaEvento, descricao, this.dataEvento);
                    if (financeiro != null) {
                        // atualiza...
                        financeiro.setReceita(receita);
                        try {
                            this.daoFinanceiro.edit(financeiro);
                        } catch (NonexistentEntityException ex) {
                            Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            JOptionPane.showMessageDialog(this.frameVenda, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                            return;
                        } catch (Exception ex) {
                            Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            JOptionPane.showMessageDialog(this.frameVenda, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                    } else {
                        // Cria um Financeiro novo
                        financeiro = new Financeiro();
                        financeiro.setGranja(this.granjaEvento);
                        financeiro.setData(this.dataEvento);
                        financeiro.setDescricao(descricao);
                        financeiro.setDespesa(0d);
                        financeiro.setReceita(receita);
                        this.daoFinanceiro.create(financeiro);
                    }
                }
                this.carregaListEventos();
                JOptionPane.showMessageDialog(this.painelEvento, "Venda de Aves do lote salva com sucesso!",
                        "Sucesso cadastro venda...", JOptionPane.INFORMATION_MESSAGE);
                // The receipt is offered after the success message and before the frame is
                // disposed, because gerarReciboVenda reads vendaInsercaoAlteracao and uses
                // frameVenda as dialog parent, and both are nulled right after.
                String[] opcoes = new String[]{"Sim", "Não"};
                int op = JOptionPane.showOptionDialog(this.frameVenda, "Deseja emitir o recibo de venda?",
                        "Emitir recibo...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                        null, opcoes, opcoes[0]);
                if (op == JOptionPane.YES_OPTION) {
                    this.gerarReciboVenda();
                }
                this.frameVenda.dispose();
                this.frameVenda = null;
                this.vendaInsercaoAlteracao = null;
            } catch (ParseException ex) {
                // Only the departure-time check leads here; the sale frame stays open with its
                // entity so the time can be corrected.
                JOptionPane.showMessageDialog(this.frameVenda, "A hora informada para a venda é inválida",
                        "Hora Inválida...", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Método que verifica se os campos obrigatórios do evento Venda foram devidamente preenchidos
     * @return boolean true se foram preenchidos corretamente e false se não foram
     */
    public boolean verificaCamposVenda() {
        // Both the buyer and the carrier must be Empresa selections. With neither selected, the
        // warning lists "Comprador" and then "Transportadora".
        boolean verifica = true;
        String campos = "";
        if (!(this.frameVenda.getJcmbComprador().getSelectedItem() instanceof Empresa)) {
            verifica = false;
            campos = "Comprador";
        }
        if (!(this.frameVenda.getJcmbTransportadora().getSelectedItem() instanceof Empresa)) {
            verifica = false;
            if (campos.equals("")) {
                campos = "Transportadora";
            } else {
                campos = campos + "\nTransportadora";
            }
        }
        if (!verifica) {
            JOptionPane.showMessageDialog(this.frameVenda, "Campos obrigatórios não foram preenchidos:\n" + campos,
                    "Informte campos obrigatórios...", JOptionPane.WARNING_MESSAGE);
        }
        return (verifica);
    }

    /**
     * Método que gera e salva o Recibo de Venda dos animais da Granja
     */
    public void gerarReciboVenda() {
        // Runs UIManagerPut's setup before building the chooser; the updateUI call below makes the
        // chooser re-read its look-and-feel defaults from UIManager.
        new UIManagerPut().CsUIManagerPut();
        JFileChooser jfcRecibo = new JFileChooser();
        jfcRecibo.setDialogTitle("Escolha o local e o arquivo para salvar o Recibo");
        jfcRecibo.setAcceptAllFileFilterUsed(false);
        jfcRecibo.setFileSelectionMode(JFileChooser.FILES_ONLY);
        jfcRecibo.setMultiSelectionEnabled(false);
        // Directories must pass the filter so the user can browse into them. Among files, only
        // names ending in .pdf, in any letter case, are listed.
        jfcRecibo.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return (file.isDirectory() || file.getName().toLowerCase().endsWith(".pdf"));
            }

            @Override
            public String getDescription() {
                return ("Arquivos PDF para geração do Recibo [.pdf]");
            }
        });
        jfcRecibo.updateUI();
        // The save dialog is parented on frameVenda. Cancelling or closing it skips generation and
        // shows no message.
        int op = jfcRecibo.showSaveDialog(this.frameVenda);
        if (op == JFileChooser.APPROVE_OPTION) {
            File file = jfcRecibo.getSelectedFile();
            // A name without the .pdf ending gets it appended, so "recibo" becomes "recibo.pdf",
            // while "Recibo.PDF" is kept as typed.
            if (!file.getName().toLowerCase().endsWith(".pdf")) {
                file = new File(file.getAbsolutePath() + ".pdf");
            }
            // The receipt is built from empresaEvento, the sale's buyer, the target file and the
            // sale itself, so vendaInsercaoAlteracao must still be set when this runs.
            GeraRecibo geraRecibo = new GeraRecibo(empresaEvento,
                    this.vendaInsercaoAlteracao.getComprador(), file, this.vendaInsercaoAlteracao);
            geraRecibo.geraRecibo();
            JOptionPane.showMessageDialog(this.painelEvento, "Recibo foi gerado com sucesso!",
                    "Sucesso Geração Recibo...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Faz a persistencia dos dados da vacinação
     */
    public void salvarVacinacao() {
        // Same flow as salvarMedicamento, with extra text fields and a route code. Nothing is
        // saved unless the expiry and the supplier are present.
        if (this.verificaCamposVacinacao()) { // Verifica os campos obrigatórios preenchidos...
            try {
                if (this.evento == null) {
                    // Cria um novo evento e salva para a associação...
                    this.evento = new Evento();
                    evento.setData(this.dataEvento);
                    evento.setLote(this.loteEvento);
                    this.dao.create(this.evento);
                }
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                formato.setLenient(false);
                this.vacinacaoInsercaoAlteracao.setEvento(this.evento);
                this.vacinacaoInsercaoAlteracao.setQuantidadeAves((Integer) this.frameVacinacao.getJspinQuantidade().getValue());
                this.vacinacaoInsercaoAlteracao.setNumeroDoses((Integer) this.frameVacinacao.getJspinQuantidadeDoses().getValue());
                this.vacinacaoInsercaoAlteracao.setCustoUnitario(
                        Double.parseDouble(this.frameVacinacao.getJtfCustoUnitario().getText().replace(".", "").replace(",", ".")));
                // Unlike medication, the parsed expiry is kept as a Date rather than epoch
                // milliseconds.
                this.vacinacaoInsercaoAlteracao.setValidadeVacina(
                        new Date(formato.parse(this.frameVacinacao.getJftfValidadeVacina().getText()).getTime()));
                this.vacinacaoInsercaoAlteracao.setObservacoes(this.frameVacinacao.getJtaObservacoes().getText());
                // Maker, batch number, name and prescription are stored as typed, so empty text is
                // saved as empty text.
                this.vacinacaoInsercaoAlteracao.setFabricante(this.frameVacinacao.getJtfFabricante().getText());
                this.vacinacaoInsercaoAlteracao.setNumeroLoteVacina(this.frameVacinacao.getJtfNumeroLote().getText());
                this.vacinacaoInsercaoAlteracao.setNomeVacina(this.frameVacinacao.getJtfNomeVacina().getText());
                this.vacinacaoInsercaoAlteracao.setPrescricao(this.frameVacinacao.getJtfPrescricao().getText());
                // The route combo selection must be a ViaAplicacaoVacina; its codigo is stored and
                // mapped back by getViaAplicacaoByCodigo when the vaccination is reopened.
                this.vacinacaoInsercaoAlteracao.setAplicacaoVia(((ViaAplicacaoVacina)
                        this.frameVacinacao.getJcmbViaAplicacao().getSelectedItem()).getCodigo());
                Object fornecedor = this.frameVacinacao.getJcmbFornecedor().getSelectedItem();
                if (fornecedor instanceof Empresa) {
                    this.vacinacaoInsercaoAlteracao.setFornecedor((Empresa) fornecedor);
                }
                if (this.vacinacaoInsercaoAlteracao.getCodigo() == null) {
                    this.daoVacinacao.create(this.vacinacaoInsercaoAlteracao);
                } else {
                    try {
                        this.daoVacinacao.edit(this.vacinacaoInsercaoAlteracao);
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(this.frameVacinacao, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                        return;
                    } catch (Exception ex) {
                        Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(this.frameVacinacao, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                if (this.frameVacinacao.getJchbLancarFinanceiro().isSelected()) {
                    // Descrição padrão para as despesas da vacinação eventuais da granja
                    String descricao = this.geraDescricaoFinanceiroVacinacao(this.vacinacaoInsercaoAlteracao);
                    // Expense is birds × doses × unit cost, with the counts unboxed and multiplied
                    // as int first; for example, 500 × 1 × 0.10 = 50.0.
                    Double despesa = (this.vacinacaoInsercaoAlteracao.getQuantidadeAves().intValue()
                            * this.vacinacaoInsercaoAlteracao.getNumeroDoses().intValue())
                            * this.vacinacaoInsercaoAlteracao.getCustoUnitario();
                    Financeiro financeiro = this.daoFinanceiro.getFinanceiroByGranjaDescricaoData(this.granjaEvento, descricao, this.dataEvento);
                    if (financeiro != null) {
                        // atualiza...
                        financeiro.setDespesa(despesa);
                        try {
                            this.daoFinanceiro.edit(financeiro);
                        } catch (NonexistentEntityException ex) {
                            Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            JOptionPane.showMessageDialog(this.frameVacinacao, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                            return;
                        } catch (Exception ex) {
                            Logger.getLogger(ControllerPainelEvento.class.getName()).log(Level.SEVERE, null, ex);
                            JOptionPane.showMessageDialog(this.frameVacinacao, "Não foi possível salvar a alteração!", "Falha ao salvar...", JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                    } else {
                        // Cria um Financeiro novo
                        financeiro = new Financeiro();
                        financeiro.setGranja(this.granjaEvento);
                        financeiro.setData(this.dataEvento);
                        financeiro.setDescricao(descricao);
                        financeiro.setDespesa(despesa);
                        financeiro.setReceita(0d);
                        this.daoFinanceiro.create(financeiro);
                    }
                }
                // Reload, message and cleanup happen only when every persistence step above
                // succeeded; a failed edit returns earlier with the frame still open.
                this.carregaListEventos();
                JOptionPane.showMessageDialog(this.painelEvento, "Vacinação no lote salva com sucesso!",
                        "Sucesso cadastro vacinação...", JOptionPane.INFORMATION_MESSAGE);
                this.frameVacinacao.dispose();
                this.frameVacinacao = null;
                this.vacinacaoInsercaoAlteracao = null;
            } catch (ParseException ex) {
                JOptionPane.showMessageDialog(this.frameVacinacao, "A data de validade da Vacina é inválida!",
                        "Data Inválida...", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Método que verifica se os campos obrigatórios do evento Vacinação foram devidamente preenchidos
     * @return boolean true se foram preenchidos corretamente e false se não foram
     */
    public boolean verificaCamposVacinacao() {
        boolean verifica = true;
        String campos = "";
        // Only expiry and supplier are required for a vaccination; the vaccine name, maker and
        // batch number may be left empty.
        if (this.frameVacinacao.getJftfValidadeVacina().getValue() == null) {
            verifica = false;
            campos = "Validade Vacina";
        }
        if (!(this.frameVacinacao.getJcmbFornecedor().getSelectedItem() instanceof Empresa)) {
            verifica = false;
            if (campos.equals("")) {
                campos = "Fornecedor";
            } else {
                campos = campos + "\nFornecedor";
            }
        }
        if (!verifica) {
            JOptionPane.showMessageDialog(this.frameVacinacao, "Campos obrigatórios não foram preenchidos:\n" + campos,
                    "Informte campos obrigatórios...", JOptionPane.WARNING_MESSAGE);
        }
        return (verifica);
    }

    /**
     * Cancela a instância de evento que está sendo editada ou criada
     */
    public void cancelarEvento() {
        // Closes the first open frame found in this order: weighing, discard, death, feeding,
        // vaccination, sale, medication. Its entity is dropped with no persistence call. Only one
        // frame is closed per call, and the day's Evento is left untouched.
        if (this.framePesagem != null) {
            this.framePesagem.dispose();
            this.framePesagem = null;
            this.pesagemInsercaoAlteracao = null;
        } else if (this.frameDescarte != null) {
            this.frameDescarte.dispose();
            this.frameDescarte = null;
            this.descarteInsercaoAlteracao = null;
        } else if (this.frameMorte != null) {
            this.frameMorte.dispose();
            this.frameMorte = null;
            this.morteInsercaoAlteracao = null;
        } else if (this.frameArracoamento != null) {
            this.frameArracoamento.dispose();
            this.frameArracoamento = null;
            this.arracoamentoInsercaoAlteracao = null;
        } else if (this.frameVacinacao != null) {
            this.frameVacinacao.dispose();
            this.frameVacinacao = null;
            this.vacinacaoInsercaoAlteracao = null;
        } else if (this.frameVenda != null) {
            this.frameVenda.dispose();
            this.frameVenda = null;
            this.vendaInsercaoAlteracao = null;
        } else if (this.frameMedicamento != null) {
            this.frameMedicamento.dispose();
            this.frameMedicamento = null;
            this.medicamentoInsercaoAlteracao = null;
        }
    }
}
