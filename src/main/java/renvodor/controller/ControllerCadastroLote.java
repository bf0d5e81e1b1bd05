/*
 * Creates or edits one lote through the registration form and sends the result back to the parent
 * ControllerLote. The expected order is as follows: inicializaCampos fills the combos and date
 * masks; carregaCampos copies an existing lote into the form, or creates a new lote bound to the
 * parent's galpao and granja; later, salvar checks the required fields, copies the form back with
 * atribuiCampos, and creates or edits the lote through the DAO. The lote field is shared by all of
 * these, and carregaCampos guarantees it is non-null before salvar runs. The linhagem add and
 * remove actions write to the database and reload the combo so it stays in step.
 */
package renvodor.controller;

import java.awt.Color;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.LinhagemJpaController;
import renvodor.dao.LoteJpaController;
import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.enumerations.LoteFinalizado;
import renvodor.enumerations.TipoIncubadora;
import renvodor.listener.ListenerCadastroLote;
import renvodor.model.Linhagem;
import renvodor.model.Lote;
import renvodor.view.FrameCadastroLote;

public class ControllerCadastroLote {

    private FrameCadastroLote frameCadastroLote;
    private ControllerLote controllerLote;
    /**
     * Null means a new lote until carregaCampos replaces it with a fresh Lote; a lote with a null
     * codigo is created on save rather than edited.
     */
    private Lote lote;
    private ListenerCadastroLote listenerCadastroLote;
    private LoteJpaController dao;
    private LinhagemJpaController daoLinhagem;

    public ControllerCadastroLote(FrameCadastroLote frameCadastroLote, ControllerLote controllerLote, Lote lote) {
        this.frameCadastroLote = frameCadastroLote;
        this.controllerLote = controllerLote;
        this.lote = lote;
        this.dao = ConnectionFactory.getDaoLote();
        this.daoLinhagem = ConnectionFactory.getDaoLinhagem();
        this.listenerCadastroLote = new ListenerCadastroLote(this);
    }

    public ListenerCadastroLote getListenerCadastroLote() {
        return listenerCadastroLote;
    }

    /**
     * Clears the model and refills it from the DAO, which drops the current selection;
     * novaLinhagem reselects the new entry after calling this.
     */
    public void carregaComboLinhagem() {
        DefaultComboBoxModel model = null;
        List<Linhagem> linhagemList = daoLinhagem.findLinhagemEntities();
        model = (DefaultComboBoxModel) frameCadastroLote.getJcmbLinhagem().getModel();
        model.removeAllElements();
        for (Linhagem linhagem : linhagemList) {
            model.addElement(linhagem);
        }
    }

    /**
     * Unlike the linhagem combo, the incubadora and terminado models are appended to without being
     * cleared first.
     */
    public void inicializaCampos() {
        try {
            DefaultComboBoxModel model = null;
            carregaComboLinhagem();
            List<TipoIncubadora> incubadoraList = TipoIncubadora.getTipoIncubadoraList();
            model = (DefaultComboBoxModel) frameCadastroLote.getJcmbIncubadora().getModel();
            for (TipoIncubadora incubadora : incubadoraList) {
                model.addElement(incubadora);
            }
            List<LoteFinalizado> loteFinalizadoList = LoteFinalizado.getLoteFinalizadoList();
            model = (DefaultComboBoxModel) frameCadastroLote.getJcmbTerminado().getModel();
            for (LoteFinalizado finalizado : loteFinalizadoList) {
                model.addElement(finalizado);
            }
            // Digits only, with '_' for unfilled positions. The constructor throws ParseException
            // only for a malformed mask, which the catch below logs.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            mascara.setPlaceholderCharacter('_');
            frameCadastroLote.getJftfDataFim().setFormatterFactory(new DefaultFormatterFactory(mascara));
            frameCadastroLote.getJftfDataInicio().setFormatterFactory(new DefaultFormatterFactory(mascara));
            frameCadastroLote.getJftfDataNascimento().setFormatterFactory(new DefaultFormatterFactory(mascara));
        } catch (ParseException ex) {
            Logger.getLogger(ControllerCadastroLote.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void carregaCampos() {
        if (lote != null) {
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
            frameCadastroLote.getJtfDescricao().setText(lote.getDescricao());
            // Looks up the Linhagem entity by the codigo stored on the lote so that the combo can
            // select it.
            frameCadastroLote.getJcmbLinhagem().setSelectedItem(daoLinhagem.findLinhagem(lote.getLinhagem()));
            // The stored incubadora code is used directly as the combo index, so codes must match
            // the positions of the entries added in inicializaCampos: code 0 selects the first
            // entry.
            frameCadastroLote.getJcmbIncubadora().setSelectedIndex(lote.getIncubadora());
            frameCadastroLote.getJtfReprodutor().setText(lote.getReprodutor() == null ? "" : lote.getReprodutor());
            frameCadastroLote.getJftfDataNascimento().setValue(formato.format(lote.getDataNascimento()));
            frameCadastroLote.getJftfDataInicio().setValue(formato.format(lote.getDataInicio()));
            // Always in pt-BR, whatever the machine's locale: 1234.5 shows as "1.234,50", which
            // atribuiCampos turns back into 1234.5.
            frameCadastroLote.getJtfPesoInicial().setText(String.format(new Locale("pt", "BR"), "%,.02f", lote.getPesoInicial()));
            frameCadastroLote.getJtfQuantidadeMachos().setText(lote.getQuantidadeInicialMachos() == null ? "" : Integer.toString(lote.getQuantidadeInicialMachos()));
            frameCadastroLote.getJtfQuantidadeFemeas().setText(lote.getQuantidadeInicialFemea() == null ? "" : Integer.toString(lote.getQuantidadeInicialFemea()));
            if (lote.getTerminado()) {
                frameCadastroLote.getJcmbTerminado().setSelectedItem(LoteFinalizado.SIM);
            } else {
                frameCadastroLote.getJcmbTerminado().setSelectedItem(LoteFinalizado.NAO);
            }
            if (lote.getDataFimLote() != null) {
                // The end date is filled only when the lote has one; otherwise the field is
                // cleared so it holds no value.
                frameCadastroLote.getJftfDataFim().setValue(formato.format(lote.getDataFimLote()));
            } else {
                frameCadastroLote.getJftfDataFim().setValue(null);
            }
            // A null hora leaves whatever the hour field already holds.
            if (lote.getHora() != null) {
                frameCadastroLote.getJftfHoraLote().setValue(lote.getHora());
            }
        } else {
            // A new Lote starts with a null codigo, which makes salvar take the create branch, and
            // inherits its galpao and granja from the parent controller.
            this.lote = new Lote();
            lote.setGalpao(controllerLote.getGalpao());
            lote.setGranja(controllerLote.getGranja());
        }
    }

    /**
     * Copies the form into lote and returns false when any field is invalid, after showing a
     * message. Fields are written to lote as they parse, so a failure partway leaves the earlier
     * fields changed on the lote object.
     */
    public boolean atribuiCampos() {
        boolean sucesso = true;
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm");
        formato.setLenient(false);
        formatoHora.setLenient(false);
        try {
            // The parse only validates the hour in strict mode, rejecting a value such as 25:00;
            // its result is discarded and the raw text is stored.
            formatoHora.parse(frameCadastroLote.getJftfHoraLote().getText());
            lote.setHora(frameCadastroLote.getJftfHoraLote().getText());
            try {
                String camposNumericos = "";
                lote.setDescricao(frameCadastroLote.getJtfDescricao().getText());
                lote.setLinhagem(((Linhagem) frameCadastroLote.getJcmbLinhagem().getSelectedItem()).getCodigo());
                lote.setIncubadora(((TipoIncubadora) frameCadastroLote.getJcmbIncubadora().getSelectedItem()).getCodigo());
                lote.setReprodutor(frameCadastroLote.getJtfReprodutor().getText());
                String dataNascimento = frameCadastroLote.getJftfDataNascimento().getText();
                lote.setDataNascimento(new Date(formato.parse(dataNascimento).getTime()));
                String dataInicio = frameCadastroLote.getJftfDataInicio().getText();
                lote.setDataInicio(new Date(formato.parse(dataInicio).getTime()));
                try {
                    // Reverses the pt-BR format used by carregaCampos, treating every dot as a
                    // grouping separator: "1.234,50" becomes "1234,50", then "1234.50", which
                    // parses to 1234.5.
                    lote.setPesoInicial(Double.parseDouble(frameCadastroLote.getJtfPesoInicial().getText().replace(".", "").replace(",", ".")));
                } catch (NumberFormatException e) {
                    frameCadastroLote.getJtfPesoInicial().setText("");
                    camposNumericos = "Peso Inicial.";
                    sucesso = false;
                }
                String quantidadeMachos = frameCadastroLote.getJtfQuantidadeMachos().getText();
                String quantidadeFemeas = frameCadastroLote.getJtfQuantidadeFemeas().getText();
                // Empty counts are stored as null. An invalid count clears its field and is added
                // to the list; with a bad weight and a bad male count, the list reads "Peso
                // Inicial., Quantidade de Machos".
                if (!quantidadeMachos.equals("")) {
                    try {
                        lote.setQuantidadeInicialMachos(Integer.parseInt(quantidadeMachos));
                    } catch (NumberFormatException e) {
                        frameCadastroLote.getJtfQuantidadeMachos().setText("");
                        if (camposNumericos.equals("")) {
                            camposNumericos = "Quantidade de Machos";
                        } else {
                            camposNumericos += ", Quantidade de Machos";
                        }
                        sucesso = false;
                    }
                } else {
                    lote.setQuantidadeInicialMachos(null);
                }
                if (!quantidadeFemeas.equals("")) {
                    try {
                        lote.setQuantidadeInicialFemea(Integer.parseInt(quantidadeFemeas));
                    } catch (NumberFormatException e) {
                        frameCadastroLote.getJtfQuantidadeFemeas().setText("");
                        if (camposNumericos.equals("")) {
                            camposNumericos = "Quantidade de Femeas";
                        } else {
                            camposNumericos += ", Quantidade de Femeas";
                        }
                        sucesso = false;
                    }
                } else {
                    lote.setQuantidadeInicialFemea(null);
                }
                Boolean finalizado = ((LoteFinalizado) frameCadastroLote.getJcmbTerminado().getSelectedItem()).getFinalizado();
                lote.setTerminado(finalizado);
                // The end date is read only when the field holds a value. alterarFimLote clears it
                // when the lote is marked as not finished.
                if (frameCadastroLote.getJftfDataFim().getValue() != null) {
                    lote.setDataFimLote(new Date(formato.parse(frameCadastroLote.getJftfDataFim().getText()).getTime()));
                } else {
                    lote.setDataFimLote(null);
                }
                // All numeric problems are reported together in one dialog after every field has
                // been tried.
                if (!camposNumericos.equals("")) {
                    JOptionPane.showMessageDialog(frameCadastroLote, "O(s) seguinte(s) campo(s) deve(m) ser numérico(s):\n" + camposNumericos, "Campos devem ser numéricos...", JOptionPane.INFORMATION_MESSAGE);
                }
            } catch (java.text.ParseException ex) {
                // Unlike the numeric fields, the first invalid date stops the copy, so the fields
                // after it are left unchanged on the lote.
                JOptionPane.showMessageDialog(frameCadastroLote, "Você informou uma data Inválida!", "Data Inválida...", JOptionPane.ERROR_MESSAGE);
                sucesso = false;
            }
        } catch (java.text.ParseException ex) {
            JOptionPane.showMessageDialog(frameCadastroLote, "Você informou uma Hora Inválida para o cadastro do lote!", "Hora Inválida...", JOptionPane.ERROR_MESSAGE);
            sucesso = false;
        }
        return sucesso;
    }

    public void novaLinhagem() {
        String linhagem = JOptionPane.showInputDialog(frameCadastroLote, "Informe o nome da nova Linhagem:", "Nova Linhagem...", JOptionPane.QUESTION_MESSAGE);
        // Cancelling the dialog returns null, and both null and an empty name create nothing.
        if (linhagem != null && !linhagem.equals("")) {
            Linhagem novaLinhagem = new Linhagem();
            novaLinhagem.setDescricao(linhagem);
            daoLinhagem.create(novaLinhagem);
            carregaComboLinhagem();
            // The combo is reloaded first so the new entry is in the model when it is selected.
            frameCadastroLote.getJcmbLinhagem().setSelectedItem(novaLinhagem);
            JOptionPane.showMessageDialog(frameCadastroLote, "Linhagem criada com sucesso!", "Nova linhagem criada...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * An empty combo does nothing. Removal is refused when only one linhagem remains, or when any
     * lote refers to the selected one according to the lote DAO.
     */
    public void excluirLinhagem() {
        DefaultComboBoxModel model = (DefaultComboBoxModel) frameCadastroLote.getJcmbLinhagem().getModel();
        if (model.getSize() > 0) {
            Linhagem linhagem = (Linhagem) frameCadastroLote.getJcmbLinhagem().getSelectedItem();
            if (model.getSize() > 1) {
                if (!dao.existeRelacaoLoteLinhagem(linhagem)) {
                    try {
                        daoLinhagem.destroy(linhagem.getCodigo());
                        carregaComboLinhagem();
                        JOptionPane.showMessageDialog(frameCadastroLote, "Linhagem removida com sucesso!", "Linhagem Removida...", JOptionPane.INFORMATION_MESSAGE);
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerCadastroLote.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    JOptionPane.showMessageDialog(frameCadastroLote, "A linhagem escolhida possui relação com lotes e não pode ser removida!", "Linhagem não pode ser removida..", JOptionPane.INFORMATION_MESSAGE);
                }
            } else {
                JOptionPane.showMessageDialog(frameCadastroLote, "Você não pode remover todas as linhagens!", "Linhagem não pode ser removida..", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Checks all four fields without stopping at the first empty one. Empty fields are painted red
     * and filled ones are reset to white, so red marks from an earlier attempt clear once a field
     * is filled.
     */
    public boolean verificaCamposObrigatorios() {
        boolean camposObrigatoriosPreenchidos = true;
        if (frameCadastroLote.getJtfDescricao().getText().equals("")) {
            camposObrigatoriosPreenchidos = false;
            frameCadastroLote.getJtfDescricao().setBackground(new Color(245, 129, 126));
        } else {
            frameCadastroLote.getJtfDescricao().setBackground(Color.WHITE);
        }
        if (frameCadastroLote.getJtfPesoInicial().getText().equals("")) {
            camposObrigatoriosPreenchidos = false;
            frameCadastroLote.getJtfPesoInicial().setBackground(new Color(245, 129, 126));
        } else {
            frameCadastroLote.getJtfPesoInicial().setBackground(Color.WHITE);
        }
        // The dates are checked by their committed value rather than their text, because with the
        // '_' placeholder the text of a blank masked field is not empty.
        String dataInicioLote = (String) frameCadastroLote.getJftfDataInicio().getValue();
        if (dataInicioLote == null) {
            camposObrigatoriosPreenchidos = false;
            frameCadastroLote.getJftfDataInicio().setBackground(new Color(245, 129, 126));
        } else {
            frameCadastroLote.getJftfDataInicio().setBackground(Color.WHITE);
        }
        String dataNascimentoLote = (String) frameCadastroLote.getJftfDataNascimento().getValue();
        if (dataNascimentoLote == null) {
            camposObrigatoriosPreenchidos = false;
            frameCadastroLote.getJftfDataNascimento().setBackground(new Color(245, 129, 126));
        } else {
            frameCadastroLote.getJftfDataNascimento().setBackground(Color.WHITE);
        }
        return camposObrigatoriosPreenchidos;
    }

    /**
     * A null codigo means a new lote, which is created. Otherwise the lote is edited and the
     * parent's selection refreshed; a failed edit shows an error and leaves the form open. The
     * table reload, message and dispose run after either branch succeeds.
     */
    public void salvar() {
        if (verificaCamposObrigatorios()) {
            if (atribuiCampos()) {
                if (lote.getCodigo() == null) {
                    // Creating a lote does not change the parent's selected lote; only the table
                    // reload below reaches the parent.
                    dao.create(lote);
                } else {
                    try {
                        dao.edit(lote);
                        // The parent's selection is replaced before its fields are reloaded, so it
                        // shows the edited values.
                        controllerLote.setLoteSelecionado(lote);
                        controllerLote.carregaCamposLoteSelecionado();
                    } catch (IllegalOrphanException ex) {
                        Logger.getLogger(ControllerCadastroLote.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(frameCadastroLote, "Não foi possível salvar o Lote!", "Falha ao salvar o lote...", JOptionPane.ERROR_MESSAGE);
                        return;
                    } catch (NonexistentEntityException ex) {
                        Logger.getLogger(ControllerCadastroLote.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(frameCadastroLote, "Não foi possível salvar o Lote!", "Falha ao salvar o lote...", JOptionPane.ERROR_MESSAGE);
                        return;
                    } catch (Exception ex) {
                        Logger.getLogger(ControllerCadastroLote.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(frameCadastroLote, "Não foi possível salvar o Lote!", "Falha ao salvar o lote...", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                // Runs only after a create or a successful edit, because every failed edit returns
                // before this point.
                controllerLote.carregarTabelaLotes();
                JOptionPane.showMessageDialog(frameCadastroLote, "Lote salvo com sucesso!", "Lote salvo...", JOptionPane.INFORMATION_MESSAGE);
                frameCadastroLote.dispose();
            }

        } else {
            JOptionPane.showMessageDialog(frameCadastroLote, "Campos Obrigatórios em vermelho não foram Informados!", "Campos obrigatórios não preenchidos...", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Driven by the terminado combo: NAO clears the end date, and any other choice fills it with
     * today's date in the format that atribuiCampos parses back.
     */
    public void alterarFimLote() {
        LoteFinalizado loteFinalizado = (LoteFinalizado) frameCadastroLote.getJcmbTerminado().getSelectedItem();
        if (loteFinalizado == LoteFinalizado.NAO) {
            frameCadastroLote.getJftfDataFim().setValue(null);
        } else {
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
            frameCadastroLote.getJftfDataFim().setValue(formato.format(new Date()));
        }
    }

    public void sair() {
        String[] botoes = new String[2];
        botoes[0] = "Sim";
        botoes[1] = "Não";
        int op = JOptionPane.showOptionDialog(frameCadastroLote, "Deseja realmente sair do Cadastro de Lotes?", "Sair do Lançamento de Lotes...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
        // Only "Sim" closes the form; unsaved changes are discarded without being written to lote.
        if (op == JOptionPane.YES_OPTION) {
            frameCadastroLote.dispose();
        }
    }
}
