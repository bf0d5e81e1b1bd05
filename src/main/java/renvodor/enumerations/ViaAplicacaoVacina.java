/*
 * Lists the routes by which a vaccine can be given, each with a numeric code and a label for
 * display. getViaAplicacaoByCodigo maps a code back to its constant, and getViaAplicacaoVacinaList
 * supplies all six in display order.
 */
package renvodor.enumerations;

import java.util.LinkedList;
import java.util.List;

public enum ViaAplicacaoVacina {

    ORAL(0, "Via Oral"),
    INTRA_MUSCULAR(1, "Via Intra-Muscular"),
    INTRA_VENOSA(2, "Via Intra-Venosa"),
    ANAL(3, "Via Anal"),
    SUB_CUTANEA(4, "Via Sub-Cutânea"),
    OUTRA(5, "Outra");

    private Integer codigo;
    private String descricao;

    private ViaAplicacaoVacina(Integer codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Maps 0 to 5 to their constants, for example 4 to SUB_CUTANEA; any other code gives null, and
     * a null argument throws NullPointerException when the switch unboxes it.
     */
    public static ViaAplicacaoVacina getViaAplicacaoByCodigo(Integer codigo) {

        switch (codigo) {
            case 0:
                return ORAL;
            case 1:
                return INTRA_MUSCULAR;
            case 2:
                return INTRA_VENOSA;
            case 3:
                return ANAL;
            case 4:
                return SUB_CUTANEA;
            case 5:
                return OUTRA;
            default:
                return null;
        }
    }

    /**
     * Builds a fresh list on each call, so callers may change it. Its order is not code order: the
     * fourth entry is SUB_CUTANEA, whose code is 4, and ANAL comes after it, so a list index
     * cannot stand in for a code.
     */
    public static List<ViaAplicacaoVacina> getViaAplicacaoVacinaList() {

        List<ViaAplicacaoVacina> viaAplicacaoVacinaList = new LinkedList<ViaAplicacaoVacina>();
        viaAplicacaoVacinaList.add(ORAL);
        viaAplicacaoVacinaList.add(INTRA_MUSCULAR);
        viaAplicacaoVacinaList.add(INTRA_VENOSA);
        viaAplicacaoVacinaList.add(SUB_CUTANEA);
        viaAplicacaoVacinaList.add(ANAL);
        viaAplicacaoVacinaList.add(OUTRA);
        return viaAplicacaoVacinaList;
    }
}
