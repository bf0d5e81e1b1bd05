package renvodor.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Conversions between month numbers 1..12, Calendar months 0..11 and the month names.
 */
public class ManipulaMeses {

    private static final String[] MESES = {
        "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho",
        "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"
    };

    /**
     * Month 1..12 to its name, 1 gives "Janeiro".
     */
    public static String getMesPorExtenso(int mes) {
        return MESES[mes - 1];
    }

    /**
     * Month name to 1..12, "Janeiro" gives 1. An unknown name gives 0.
     */
    public static int getMesNumerico(String mes) {
        for (int i = 0; i < MESES.length; i++) {
            if (MESES[i].equalsIgnoreCase(mes)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Calendar.MONTH value 0..11 to the month 1..12.
     */
    public static int getMesCalendar(int mesCalendar) {
        return mesCalendar + 1;
    }

    /**
     * Month 1..12 to the Calendar.MONTH value 0..11.
     */
    public static int getCalendarMes(int mes) {
        return mes - 1;
    }

    /**
     * Days in month 1..12 of ano, February of a leap year has 29.
     */
    public static int getNumeroDiasMes(int mes, int ano) {
        Calendar calendar = new GregorianCalendar(ano, getCalendarMes(mes), 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
