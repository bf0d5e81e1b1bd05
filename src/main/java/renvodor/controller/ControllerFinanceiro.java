/*
 * Runs the financial-entries window for one Granja. It fills the year and month combos from the
 * periods that have entries, and lists the chosen period's entries in the table with receipt,
 * expense and balance totals. It also opens the entry form and deletes entries. The frame's combos
 * are the shared state: the table and form methods read the selected year and month name, so
 * inicializaCombos (and selecionaComboAno after a year change) must fill them first. lancar and
 * cancelar switch the window between choosing a period and working on that period's entries.
 */
package renvodor.controller;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.FinanceiroJpaController;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.listener.ListenerFinanceiro;
import renvodor.model.Financeiro;
import renvodor.model.Granja;
import renvodor.negocio.FinanceiroTableModel;
import renvodor.util.ManipulaMeses;
import renvodor.view.FrameFinanceiro;
import renvodor.view.FrameLancamentoFinanceiro;

/**
 * Each instance serves one frame and one granja. It builds its own ListenerFinanceiro bound to
 * itself and takes the DAO from ConnectionFactory, so every query below is scoped to the granja
 * given here.
 */
public class ControllerFinanceiro {
    
    private Granja granja;
    private FrameFinanceiro frameFinanceiro;
    private ListenerFinanceiro listenerFinanceiro;
    private FinanceiroJpaController dao;

    public ControllerFinanceiro(Granja granja, FrameFinanceiro frameFinanceiro) {
        this.granja = granja;
        this.frameFinanceiro = frameFinanceiro;
        this.listenerFinanceiro = new ListenerFinanceiro(this);
        this.dao = ConnectionFactory.getDaoFinanceiro();
    }

    public ListenerFinanceiro getListenerFinanceiro() {
        return listenerFinanceiro;
    }

    /**
     * Fills the year combo with the years that have entries and the month combo with the current
     * year's months that have entries, then selects today's year and month. Example: entries exist
     * in 2022 and 2023 and today is in 2024, so the year list becomes [2024, 2022, 2023], with the
     * current year inserted at index 0 and the rest in DAO order.
     */
    public void inicializaCombos() {
        
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        
        Integer ano = c.get(Calendar.YEAR);
        // Calendar.MONTH counts January as 0, so the raw value goes through
        // ManipulaMeses.getMesCalendar before it is compared with the months the DAO returns.
        Integer mes = ManipulaMeses.getMesCalendar(c.get(Calendar.MONTH));
        
        List<Integer> anoLancamentos = dao.getAnosLancamentoGranja(granja);
        // Months are looked up only for the current year, because that is the year selected at the
        // end of this method.
        List<Integer> mesLancamentos = dao.getMesesLancamentoAnoGranja(granja, ano);
        
        // A null result from the DAO means no entries, so the list holds only the current year and
        // the user can still pick it.
        if(anoLancamentos == null) {
            anoLancamentos = new LinkedList<>();
            anoLancamentos.add(ano);
        }else {
            if(!anoLancamentos.contains(ano)) {   // CERTIFICA-SE DE QUE O ANO ATUAL ESTA JA ELENCADO NA LISTA
                anoLancamentos.add(0, ano);
            }
        }
        
        if(mesLancamentos == null) {
            mesLancamentos = new LinkedList<>();
            mesLancamentos.add(mes);
        }else {
            if(!mesLancamentos.contains(mes)) {                        // CERTIFICA-SE DE QUE O MES ATUAL ESTA JA ELENCADO NA LISTA
                mesLancamentos.add(0, mes);
            }
        }
        
        // The cast needs the frame's combos to use DefaultComboBoxModel; the old items are removed
        // first so repeated calls don't duplicate entries.
        DefaultComboBoxModel modelo = (DefaultComboBoxModel) frameFinanceiro.getJcmbAno().getModel();
        modelo.removeAllElements();
        for (Integer anoLancamento : anoLancamentos) {
            modelo.addElement(anoLancamento);
        }
        
        modelo = (DefaultComboBoxModel) frameFinanceiro.getJcmbMes().getModel();
        modelo.removeAllElements();
        for (Integer mesLancamento : mesLancamentos) {
            // The month combo holds the names from getMesPorExtenso, not numbers, so the other
            // methods convert the selection back with getMesNumerico.
            modelo.addElement(ManipulaMeses.getMesPorExtenso(mesLancamento));
        }
        
        // This selection matches by equals against the Integer items added above, which always
        // include the current year.
        frameFinanceiro.getJcmbAno().setSelectedItem(ano);
        frameFinanceiro.getJcmbMes().setSelectedItem(ManipulaMeses.getMesPorExtenso(mes));
    }

    /**
     * Rebuilds only the month combo for the year now selected. For the current year, the current
     * month is added at the front if it has no entries, so a new period can always be started.
     * Other years show only months that have entries and are left empty when the DAO returns null.
     */
    public void selecionaComboAno() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        
        Integer ano = c.get(Calendar.YEAR);
        Integer mes = ManipulaMeses.getMesCalendar(c.get(Calendar.MONTH));
        
        DefaultComboBoxModel modelo = (DefaultComboBoxModel) frameFinanceiro.getJcmbMes().getModel();
        modelo.removeAllElements();
        
        Integer anoSelecionado = (Integer) frameFinanceiro.getJcmbAno().getSelectedItem();
        
        // Compares int values, because two Integer objects for the same year are not guaranteed to
        // be the same reference.
        if(anoSelecionado.intValue() == ano.intValue()) {
            List<Integer> mesLancamentos = dao.getMesesLancamentoAnoGranja(granja, anoSelecionado);
            if(mesLancamentos == null) {
                mesLancamentos = new LinkedList<>();
            }
            if(!mesLancamentos.contains(mes)) {
                mesLancamentos.add(0, mes);
                for (Integer mesInsere : mesLancamentos) {
                    modelo.addElement(ManipulaMeses.getMesPorExtenso(mesInsere));
                }
            }else {
                for (Integer mesInsere : mesLancamentos) {
                    modelo.addElement(ManipulaMeses.getMesPorExtenso(mesInsere));
                }
            }
        }else {
            List<Integer> mesLancamentos = dao.getMesesLancamentoAnoGranja(granja, anoSelecionado);
            if(mesLancamentos != null) {
                for (Integer mesInsere : mesLancamentos) {
                    modelo.addElement(ManipulaMeses.getMesPorExtenso(mesInsere));
                }
            }
        }
    }

    /**
     * showOptionDialog returns the index of the chosen button, so "Sim" at index 0 equals
     * YES_OPTION. Closing the dialog returns CLOSED_OPTION, so the frame stays open.
     */
    public void fechar() {
        String[] botoes = {"Sim", "Não"};
        int op = JOptionPane.showOptionDialog(frameFinanceiro, "Deseja realmente fechar o formulário Financeiro?", "Sair do Lançamento Financeiro...", 
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
        if (op == JOptionPane.YES_OPTION) {
            frameFinanceiro.dispose();
        }
    }

    /**
     * Locks the period choice and enables the entry buttons, then loads the selected period into
     * the table.
     */
    public void lancar() {
        frameFinanceiro.habilitaLancar(false);
        frameFinanceiro.habilitaBotoes(true);
        
        atualizarTabelaCalculos();
    }

    /**
     * Sums receipts and expenses over the entries of the selected month and year while adding each
     * one as a table row. Example: receipts 1500.00 and 200.00 against an expense of 2000.00 give
     * a total of -300.00, painted red. The "%,.02f" format uses the default locale's separators.
     */
    public void atualizarTabelaCalculos() {
        int ano = (Integer) frameFinanceiro.getJcmbAno().getSelectedItem();
        String mesString = (String) frameFinanceiro.getJcmbMes().getSelectedItem();
        int mes = ManipulaMeses.getMesNumerico(mesString);
        
        List<Financeiro> financeiroList = dao.getLancamentoPeriodoGranja(granja, mes, ano);
        
        double somaReceita = 0d, somaDespesa = 0d;
        FinanceiroTableModel model = (FinanceiroTableModel) frameFinanceiro.getJtTabelaFinanceiro().getModel();
        model.clearRows();
        
        // When the DAO returns null the rows are cleared, but the labels keep the values from the
        // previous load.
        if(financeiroList != null){
            for (Financeiro financeiro : financeiroList) {
                somaReceita += financeiro.getReceita();
                somaDespesa += financeiro.getDespesa();

                model.addRow(financeiro); 
            }
            frameFinanceiro.getJlblReceita().setText("R$ " + String.format("%,.02f", somaReceita));
            frameFinanceiro.getJlblDespesa().setText("R$ " + String.format("%,.02f", somaDespesa));
            frameFinanceiro.getJlblTotal().setText("R$ "+String.format("%,.02f", somaReceita - somaDespesa));
            
            if( (somaReceita - somaDespesa) < 0) {
                frameFinanceiro.getJlblTotal().setForeground(Color.RED);
            }else {
                frameFinanceiro.getJlblTotal().setForeground(Color.BLACK);
            }
        }
    }

    /**
     * Reverses lancar: the period can be chosen again, the entry buttons are disabled and the
     * table and totals are cleared. The total's colour is left as it was.
     */
    public void cancelar() {
        frameFinanceiro.habilitaLancar(true);
        frameFinanceiro.habilitaBotoes(false);
        
         FinanceiroTableModel model = (FinanceiroTableModel) frameFinanceiro.getJtTabelaFinanceiro().getModel();
         model.clearRows();
         
         frameFinanceiro.getJlblDespesa().setText("R$ 0,00");
         frameFinanceiro.getJlblReceita().setText("R$ 0,00");
         frameFinanceiro.getJlblTotal().setText("R$ 0,00");
        
    }

    /**
     * Opens the entry form with a null Financeiro, for a new entry in the selected period, and
     * passes this controller to the form. The form is sized to 90% of this frame and centred in
     * the desktop pane. Example: an 800x600 frame gives 720x540, which on a 1280x800 desktop is
     * placed at (280, 130).
     */
    public void novoLancamento() {
        
        int ano = (Integer) frameFinanceiro.getJcmbAno().getSelectedItem();
        int mes = ManipulaMeses.getMesNumerico((String) frameFinanceiro.getJcmbMes().getSelectedItem());
        
        JDesktopPane jdpPrincipal = frameFinanceiro.getDesktopPane();
        
        Dimension tela = jdpPrincipal.getSize();
        Dimension framePai = frameFinanceiro.getSize();  // Verifique a diferença entre os tipos de fetch de tamanho de tela e de frame
        
        FrameLancamentoFinanceiro frame = new FrameLancamentoFinanceiro(this, granja, null, mes, ano);
        
        frame.setSize((int)(0.9 * framePai.width), (int)(0.9 * framePai.height) );
        
        frame.setLocation( (tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
                      
        jdpPrincipal.add(frame);
        
        frame.setVisible(true);
    }

    /**
     * getSelectedRow returns -1 when no row is selected, so only a real selection opens the form.
     */
    public void atualizarLancamento() {
        int row = frameFinanceiro.getJtTabelaFinanceiro().getSelectedRow();
        if(row >= 0) {
            
            int ano = (Integer) frameFinanceiro.getJcmbAno().getSelectedItem();
            int mes = ManipulaMeses.getMesNumerico((String) frameFinanceiro.getJcmbMes().getSelectedItem());
        
            // The row index is passed straight to the table model to get the entity that the form
            // will edit.
            Financeiro financeiro = (Financeiro) ( (FinanceiroTableModel) frameFinanceiro.getJtTabelaFinanceiro().getModel()).getRow(row);

            JDesktopPane jdpPrincipal = frameFinanceiro.getDesktopPane();

            Dimension tela = jdpPrincipal.getSize();
            Dimension framePai = frameFinanceiro.getSize();  // Verifique a diferenca entre os tipos de fetch de tamanho de tela e de frame

            // Same sizing and centring as novoLancamento, but the form receives the selected entry
            // instead of null.
            FrameLancamentoFinanceiro frame = new FrameLancamentoFinanceiro(this, granja, financeiro, mes, ano);

            frame.setSize((int)(0.9 * framePai.width), (int)(0.9 * framePai.height));
            
            frame.setLocation( (tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);

            jdpPrincipal.add(frame);

            frame.setVisible(true);
        }else {
            JOptionPane.showMessageDialog(frameFinanceiro, "Escolha uma linha da tabela para alterar o Lançamento Financeiro", "Selecione o Lançamento...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Asks for confirmation with the entry's toString, then deletes it by its codigo through the
     * DAO.
     */
    public void excluirLancamento() {
        int row = frameFinanceiro.getJtTabelaFinanceiro().getSelectedRow();
        if(row >= 0) {
            Financeiro financeiro = (Financeiro) ( (FinanceiroTableModel) frameFinanceiro.getJtTabelaFinanceiro().getModel() ).getRow(row);
            String[] botoes = { "Sim", "Não" };
            int op = JOptionPane.showOptionDialog(frameFinanceiro, "Deseja realmente excluir o Lançamento?\n" + financeiro.toString(), "Sair do Lançamento Financeiro...", 
                                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
            if (op == JOptionPane.YES_OPTION) {
                try {
                    // The table is reloaded after the delete. If the entry no longer exists, the
                    // user is told and the reload drops the stale row.
                    dao.destroy(financeiro.getCodigo());
                    atualizarTabelaCalculos();
                } catch (NonexistentEntityException ex) {
                    // The failure is logged at SEVERE, the user sees an error, and the table is
                    // reloaded in the same way as after a successful delete.
                    Logger.getLogger(ControllerFinanceiro.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(frameFinanceiro, "O Lançamento já não existe!", "Excluir Lançamento...", JOptionPane.ERROR_MESSAGE);
                    atualizarTabelaCalculos();
                }
            }
            
        }else {
            JOptionPane.showMessageDialog(frameFinanceiro, "Escolha uma linha da tabela para deletar o Lançamento Financeiro", "Selecione o Lançamento...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

}
