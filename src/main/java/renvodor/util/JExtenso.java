package renvodor.util;

import java.util.LinkedList;
import java.util.List;

/**
 * Writes an amount in reais by extenso, in Brazilian Portuguese: 1234.56 gives "mil duzentos e
 * trinta e quatro reais e cinquenta e seis centavos". The amount is rounded to centavos.
 */
public class JExtenso {

    private static final String[] UNIDADES = {
        "zero", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove",
        "dez", "onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove"
    };
    private static final String[] DEZENAS = {
        "", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta", "oitenta", "noventa"
    };
    private static final String[] CENTENAS = {
        "", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos",
        "seiscentos", "setecentos", "oitocentos", "novecentos"
    };
    // Names of the groups of three digits, from the thousands up, singular and plural.
    private static final String[] GRUPOS_SINGULAR = {"", "mil", "milhão", "bilhão", "trilhão"};
    private static final String[] GRUPOS_PLURAL = {"", "mil", "milhões", "bilhões", "trilhões"};

    private double valor;

    public JExtenso(double valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        long total = Math.round(valor * 100);
        long reais = total / 100;
        int centavos = (int) (total % 100);

        String texto = "";
        if (reais > 0) {
            texto = numeroPorExtenso(reais);
            // A whole million or more takes "de": "um milhão de reais".
            if (reais >= 1000000 && reais % 1000000 == 0) {
                texto += " de";
            }
            texto += reais == 1 ? " real" : " reais";
        }
        if (centavos > 0) {
            if (reais > 0) {
                texto += " e ";
            }
            texto += numeroPorExtenso(centavos) + (centavos == 1 ? " centavo" : " centavos");
        }
        if (reais == 0 && centavos == 0) {
            texto = "zero reais";
        }
        return texto;
    }

    /**
     * Whole number by extenso, split into groups of three digits: 2001 gives "dois mil e um".
     */
    private String numeroPorExtenso(long numero) {
        List<Integer> grupos = new LinkedList<Integer>();
        while (numero > 0) {
            grupos.add((int) (numero % 1000));
            numero /= 1000;
        }

        // The lowest group that is not zero is joined with "e" when it is below one hundred or a
        // whole hundred: "mil e cem", "mil e dez", but "mil duzentos e dez".
        int ultimo = 0;
        while (grupos.get(ultimo) == 0) {
            ultimo++;
        }

        String texto = "";
        for (int i = grupos.size() - 1; i >= 0; i--) {
            int grupo = grupos.get(i);
            if (grupo == 0) {
                continue;
            }
            String parte;
            if (i == 1 && grupo == 1) {
                // One thousand is just "mil".
                parte = "mil";
            } else {
                parte = grupoPorExtenso(grupo);
                if (i > 0) {
                    parte += " " + (grupo == 1 ? GRUPOS_SINGULAR[i] : GRUPOS_PLURAL[i]);
                }
            }
            if (texto.length() > 0) {
                if (i == ultimo && (grupo < 100 || grupo % 100 == 0)) {
                    texto += " e ";
                } else {
                    texto += " ";
                }
            }
            texto += parte;
        }
        return texto;
    }

    /**
     * Number from 1 to 999 by extenso: 100 is "cem", 101 "cento e um".
     */
    private String grupoPorExtenso(int grupo) {
        if (grupo == 100) {
            return "cem";
        }
        int centena = grupo / 100;
        int resto = grupo % 100;
        String texto = CENTENAS[centena];
        if (resto > 0) {
            if (texto.length() > 0) {
                texto += " e ";
            }
            if (resto < 20) {
                texto += UNIDADES[resto];
            } else {
                texto += DEZENAS[resto / 10];
                if (resto % 10 > 0) {
                    texto += " e " + UNIDADES[resto % 10];
                }
            }
        }
        return texto;
    }
}
