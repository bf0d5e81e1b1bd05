/*
 * Drives the event-entry form for one lot, offering years and months that begin at the lot's start
 * date. On request it fills a grid with one PainelEvento per day of the chosen month.
 * preencheCombos fills the year combo, and recarregaCombos fills the month combo from the selected
 * year, so a year must be selected before months are reloaded or events launched. Panels are built
 * on a background thread and added to the form on the event dispatch thread, and each one receives
 * the same dao, granja and empresa.
 */
package renvodor.controller;

import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.EventoJpaController;
import renvodor.listener.ListenerLancamentoEventos;
import renvodor.model.Empresa;
import renvodor.model.Granja;
import renvodor.model.Lote;
import renvodor.util.ManipulaMeses;
import renvodor.view.FrameLancamentoEventos;
import renvodor.view.PainelEvento;

public class ControllerLancamentoEventos {

    private Lote lote;
    private FrameLancamentoEventos frameLancamentoEventos;
    private ListenerLancamentoEventos listenerLancamentoEventos;
    /**
     * Obtained once from ConnectionFactory and shared by every PainelEvento that lancarEventosLote
     * builds.
     */
    private EventoJpaController dao;
    private Granja granja;
    private Empresa empresa;

    public ControllerLancamentoEventos(Lote lote, FrameLancamentoEventos frameLancamentoEventos,
            Granja granja, Empresa empresa) {
        this.lote = lote;
        this.frameLancamentoEventos = frameLancamentoEventos;
        this.listenerLancamentoEventos = new ListenerLancamentoEventos(this);
        this.dao = ConnectionFactory.getDaoEvento();
        this.granja = granja;
        this.empresa = empresa;
    }

    public ListenerLancamentoEventos getListenerLancamentoEventos() {
        return listenerLancamentoEventos;
    }

    /**
     * Adds six years, from the lot's start year to five years later; a lot starting in 2021 gives
     * 2021 to 2026. It appends to whatever the model already holds.
     */
    public void preencheCombos() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lote.getDataInicio());
        int anoLote = calendar.get(Calendar.YEAR);
        DefaultComboBoxModel modelAno = (DefaultComboBoxModel) frameLancamentoEventos.getJcmbAno().getModel();
        for (int ano = anoLote; ano <= anoLote + 5; ano++) {
            modelAno.addElement(ano);
        }
    }

    /**
     * Rebuilds the month list for the selected year. For the lot's start year it begins at the
     * lot's month, so a lot starting in March lists March to December; any other year lists all
     * twelve months. The selected year is unboxed from Integer, so a null selection throws
     * NullPointerException.
     */
    public void recarregaCombos() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lote.getDataInicio());
        int anoLote = calendar.get(Calendar.YEAR);
        // Converts the Calendar month to the 1 to 12 range used by the loops below.
        int mesLote = ManipulaMeses.getMesCalendar(calendar.get(Calendar.MONTH));
        DefaultComboBoxModel modelMes = (DefaultComboBoxModel) frameLancamentoEventos.getJcmbMes().getModel();
        modelMes.removeAllElements();
        int anoEscolhido = (Integer) frameLancamentoEventos.getJcmbAno().getSelectedItem();
        int mes;
        if (anoEscolhido == anoLote) {
            for (mes = mesLote; mes <= 12; mes++) {
                modelMes.addElement(ManipulaMeses.getMesPorExtenso(mes));
            }
        } else {
            for (mes = 1; mes <= 12; mes++) {
                modelMes.addElement(ManipulaMeses.getMesPorExtenso(mes));
            }
        }
    }

    /**
     * The button is disabled before the thread starts so a second click cannot launch another run.
     * It is enabled again when the loop ends. The thread builds the day panels; the panel, its
     * layout, the progress bar and the button are changed on the event dispatch thread.
     */
    public void lancarEventosLote() {
        frameLancamentoEventos.getJbtnLancar().setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(lote.getDataInicio());
                final JPanel painel = frameLancamentoEventos.getJpPainelComponentesEventos();
                int ano = (Integer) frameLancamentoEventos.getJcmbAno().getSelectedItem();
                String mesString = (String) frameLancamentoEventos.getJcmbMes().getSelectedItem();
                int mes = ManipulaMeses.getMesNumerico(mesString);
                int anoLote = calendar.get(Calendar.YEAR);
                int mesLote = ManipulaMeses.getMesCalendar(calendar.get(Calendar.MONTH));
                int dia = 1;
                // Only the lot's own start month begins at the lot's start day; every other month
                // starts on day 1.
                if (ano == anoLote) {
                    if (mes == mesLote) {
                        dia = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                }
                // clear() drops the current time and all other fields before the date is rebuilt,
                // so each generated date falls at midnight.
                calendar.clear();
                calendar.set(Calendar.DAY_OF_MONTH, dia);
                calendar.set(Calendar.MONTH, ManipulaMeses.getCalendarMes(mes));
                calendar.set(Calendar.YEAR, ano);
                Date data = calendar.getTime();
                int maxDias = ManipulaMeses.getNumeroDiasMes(mes, ano);
                final GridLayout layout = (GridLayout) painel.getLayout();
                // One grid row per day from dia to the month's end; for example, a 31-day month
                // starting on day 10 gives 22 rows. The same count is the progress bar maximum.
                final int linhas = maxDias - dia + 1;
                int count = 0;
                // invokeLater runs tasks in submission order, so the panel is emptied and resized
                // before any of the adds queued below.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        painel.removeAll();
                        layout.setRows(linhas);
                        frameLancamentoEventos.getJpbLancarEventos().setMaximum(linhas);
                        frameLancamentoEventos.getJpbLancarEventos().setValue(0);
                    }
                });
                for (int i = dia; i <= maxDias; i++) {
                    final PainelEvento painelEvento = new PainelEvento(data, lote, dao, frameLancamentoEventos.getDesktopPane(), granja, empresa);
                    // A fresh final copy per day lets each queued task set the progress reached so
                    // far, and the bar ends at linhas.
                    final int valor = ++count;
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            painel.add(painelEvento);
                            painel.repaint();
                            frameLancamentoEventos.getJpbLancarEventos().setValue(valor);
                        }
                    });
                    // The date moves one day after each panel, and the loop bound keeps it within
                    // the chosen month.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    data = calendar.getTime();
                }
                // Queued after every add, so the button is enabled again only once all panels have
                // been added.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        frameLancamentoEventos.getJbtnLancar().setEnabled(true);
                    }
                });
            }
        }).start();
    }

    /**
     * Disposes the frame only for "Sim", index 0, which equals OK_OPTION; "Não" or closing the
     * dialog keeps the form open.
     */
    public void sair() {
        String[] botoes = {"Sim", "Não"};
        int op = JOptionPane.showOptionDialog(frameLancamentoEventos, "Tem certeza que deseja sair do formulário de Lançamento de Eventos?", "Sair do lançamento de Eventos...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
        if (op == JOptionPane.OK_OPTION) {
            frameLancamentoEventos.dispose();
        }
    }
}
