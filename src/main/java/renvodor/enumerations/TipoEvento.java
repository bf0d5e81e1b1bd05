package renvodor.enumerations;

import java.util.LinkedList;
import java.util.List;

/**
 * Kinds of event item offered by "Novo" in the day panel. Never stored; toString gives descricao,
 * which is what the user picks from.
 */
public enum TipoEvento {

    PESAGEM("Pesagem"),
    DESCARTE("Descarte"),
    MORTE("Morte"),
    ARRACOAMENTO("Arraçoamento"),
    VACINACAO("Vacinação"),
    VENDA("Venda"),
    MEDICAMENTO("Medicamento");

    private String descricao;

    private TipoEvento(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Builds a new list on each call; never empty, since the chooser preselects element 0.
     */
    public static List<TipoEvento> getTipoEventoList() {

        List<TipoEvento> tipoEventoList = new LinkedList<TipoEvento>();
        tipoEventoList.add(PESAGEM);
        tipoEventoList.add(DESCARTE);
        tipoEventoList.add(MORTE);
        tipoEventoList.add(ARRACOAMENTO);
        tipoEventoList.add(VACINACAO);
        tipoEventoList.add(VENDA);
        tipoEventoList.add(MEDICAMENTO);
        return tipoEventoList;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
