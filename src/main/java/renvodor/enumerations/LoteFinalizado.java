package renvodor.enumerations;

import java.util.LinkedList;
import java.util.List;

/**
 * Finished state of a lote. finalizado is the value stored in Lote.terminado and descricao is the
 * display text. NAO comes first in the list, because a new lote is saved with the first item of
 * the combo.
 */
public enum LoteFinalizado {

    NAO(Boolean.FALSE, "Não"),
    SIM(Boolean.TRUE, "Sim");

    private Boolean finalizado;
    private String descricao;

    private LoteFinalizado(Boolean finalizado, String descricao) {
        this.finalizado = finalizado;
        this.descricao = descricao;
    }

    public Boolean getFinalizado() {
        return finalizado;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Builds a new list on each call, NAO first.
     */
    public static List<LoteFinalizado> getLoteFinalizadoList() {

        List<LoteFinalizado> loteFinalizadoList = new LinkedList<LoteFinalizado>();
        loteFinalizadoList.add(NAO);
        loteFinalizadoList.add(SIM);
        return loteFinalizadoList;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
