/*
 * Drives the form that creates or edits one financial entry for a granja in a month and year fixed
 * at construction. The constructor fills the form either blank or from an existing Financeiro.
 * salvar reads the text fields, turns Brazilian-formatted amounts into doubles, and builds the
 * date from the chosen day plus the stored mes and ano. It then creates or edits through the DAO
 * and asks the parent ControllerFinanceiro to refresh its table. After a create the form resets
 * for another entry; after an edit the window closes.
 */
package renvodor.controller;

import java.util.Calendar;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.FinanceiroJpaController;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.listener.ListenerLancamentoFinanceiro;
import renvodor.model.Financeiro;
import renvodor.model.Granja;
import renvodor.util.ManipulaMeses;
import renvodor.view.FrameLancamentoFinanceiro;

public class ControllerLancamentoFinanceiro {
    
    private ControllerFinanceiro controllerFinanceiro;
    private FrameLancamentoFinanceiro frameLancamentoFinanceiro;
    private ListenerLancamentoFinanceiro listenerLancamentoFinanceiro;
    private FinanceiroJpaController daoFinanceiro;
    /**
     * Entity currently bound to the form; a null codigo means it has not been persisted yet, which
     * is how salvar chooses between create and edit.
     */
    private Financeiro financeiro;
    
    /**
     * Together with ano, fixes the month and year of every saved date; only the day comes from the
     * form.
     */
    private int mes;
    private int ano;
    private Granja granja;

    public ControllerLancamentoFinanceiro(ControllerFinanceiro controllerFinanceiro, FrameLancamentoFinanceiro frameLancamentoFinanceiro, Granja granja, Financeiro financeiro, int mes, int ano) {
        this.controllerFinanceiro = controllerFinanceiro;
        this.frameLancamentoFinanceiro = frameLancamentoFinanceiro;
        this.listenerLancamentoFinanceiro = new ListenerLancamentoFinanceiro(this);
        this.daoFinanceiro = ConnectionFactory.getDaoFinanceiro();
        
        this.mes = mes;
        this.ano = ano;
        this.granja = granja;
        
        inicializaLancamentoFinanceiro(granja, financeiro);
    }
    
    public ListenerLancamentoFinanceiro getListenerLancamentoFinanceiro() {
        return listenerLancamentoFinanceiro;
    }
    
    public void inicializaLancamentoFinanceiro(Granja granja, Financeiro financeiro) {
        // A null entry means a new record: a fresh Financeiro is tied to the granja and the fields
        // are reset to their defaults.
        if(financeiro == null) {
            this.financeiro = new Financeiro();
            this.financeiro.setGranja(granja);
            limparCampos();
        } else {
            this.financeiro = financeiro;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(financeiro.getData());
            int dia = calendar.get(Calendar.DAY_OF_MONTH);
            // The day is boxed to an Integer, so the combo only selects it if its items compare
            // equal to Integers.
            frameLancamentoFinanceiro.getJcmbDia().setSelectedItem(dia);
            frameLancamentoFinanceiro.getJtfDescricao().setText(financeiro.getDescricao());
            // Uses pt-BR grouping and decimal marks, so 1234.5 shows as "1.234,50", the format
            // salvar later converts back.
            frameLancamentoFinanceiro.getJtfDespesa().setText(String.format(new Locale("pt", "BR"), "%,.02f", financeiro.getDespesa()));
            frameLancamentoFinanceiro.getJtfReceita().setText(String.format(new Locale("pt", "BR"), "%,.02f", financeiro.getReceita()));
        }
    }
    
    public void salvar() {
        try {
            String receita = frameLancamentoFinanceiro.getJtfReceita().getText();
            String despesa = frameLancamentoFinanceiro.getJtfDespesa().getText();
            // Thousands dots must be stripped before the comma becomes a dot: "1.234,50" gives
            // "1234,50" and then "1234.50". Swapping the order would delete the new decimal point.
            receita = receita.replace(".", "").replace(",", ".");
            despesa = despesa.replace(".", "").replace(",", ".");
            
            financeiro.setDescricao(frameLancamentoFinanceiro.getJtfDescricao().getText());
            financeiro.setDespesa(Double.parseDouble(despesa)); // Se despesa ou rceita for letra, ou possuir valores e/ou pontos errados dará erro
            financeiro.setReceita(Double.parseDouble(receita));
            
            Calendar calendar = Calendar.getInstance();
            // Clearing first zeroes the time-of-day fields, so every stored date falls at midnight
            // instead of carrying the current time.
            calendar.clear();
            calendar.set(Calendar.DAY_OF_MONTH, (int) frameLancamentoFinanceiro.getJcmbDia().getSelectedItem());
            // mes goes through ManipulaMeses.getCalendarMes before being used as Calendar.MONTH.
            calendar.set(Calendar.MONTH, ManipulaMeses.getCalendarMes(mes));
            calendar.set(Calendar.YEAR, ano);
            financeiro.setData(calendar.getTime());
            
            if(financeiro.getCodigo() == null) {
                daoFinanceiro.create(financeiro);
                controllerFinanceiro.atualizarTabelaCalculos();
                // Rebinding to a new entity makes the next save insert another record instead of
                // editing the one just created.
                inicializaLancamentoFinanceiro(granja, null);
                JOptionPane.showMessageDialog(frameLancamentoFinanceiro, "Lançamento financeiro realizado com sucesso!", "Lançamento Financeiro...", JOptionPane.INFORMATION_MESSAGE);
            } else {
                try {
                    daoFinanceiro.edit(financeiro);
                    controllerFinanceiro.atualizarTabelaCalculos();
                    JOptionPane.showMessageDialog(frameLancamentoFinanceiro, "Lançamento financeiro atualizado com sucesso!", "Lançamento Financeiro...", JOptionPane.INFORMATION_MESSAGE);
                    frameLancamentoFinanceiro.dispose();
                } catch (NonexistentEntityException ex) {
                    Logger.getLogger(ControllerLancamentoFinanceiro.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(frameLancamentoFinanceiro, "Não foi possível atualizar o lançamento financeiro!", "Lançamento Financeiro...", JOptionPane.ERROR_MESSAGE);
                } catch (Exception ex) {
                    Logger.getLogger(ControllerLancamentoFinanceiro.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(frameLancamentoFinanceiro, "Não foi possível atualizar o lançamento financeiro!", "Lançamento Financeiro...", JOptionPane.ERROR_MESSAGE);
                }
            }
        } catch(NumberFormatException nfe) {
            JOptionPane.showMessageDialog(frameLancamentoFinanceiro,
                                          "Valore informados para Receita e Despesa devem ser numéricos!",
                                          "Valor Numérico requerido...",
                                          JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Resets only the widgets; the bound Financeiro keeps whatever values it already had.
     */
    public void limparCampos() {
        frameLancamentoFinanceiro.getJcmbDia().setSelectedIndex(0);
        frameLancamentoFinanceiro.getJtfDescricao().setText("");
        frameLancamentoFinanceiro.getJtfDespesa().setText("0,00");
        frameLancamentoFinanceiro.getJtfReceita().setText("0,00");
    }
    
    public void cancelar() {
        // An entity being edited stays bound, so a later save still edits it.
        limparCampos();
    }
    
    public void sair() {
        String[] botoes = {"Sim", "Não"};

        int op = JOptionPane.showOptionDialog(frameLancamentoFinanceiro,
                                              "Deseja realmente sair do Lançamento Financeiro?",
                                              "Sair do Lançamento Financeiro...",
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.QUESTION_MESSAGE,
                                              null,
                                              botoes,
                                              botoes[0]);
        // Only the first button, "Sim", maps to YES_OPTION; "Não" or closing the dialog leaves the
        // form open.
        if(op == JOptionPane.YES_OPTION) {
            frameLancamentoFinanceiro.dispose();
        }
    }
    
}
