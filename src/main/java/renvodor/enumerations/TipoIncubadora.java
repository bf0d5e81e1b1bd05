package renvodor.enumerations;

import java.util.LinkedList;
import java.util.List;

/**
 * Origin of the chicks' incubation. codigo is what Lote.incubadora stores and is also the position
 * in getTipoIncubadoraList (the lote screens select and read by that index), so the list keeps
 * code order. toString gives descricao, shown in the combo.
 */
public enum TipoIncubadora {

    PROPRIA(0, "Própria"),
    TERCEIROS(1, "Terceiros"),
    OUTRA(2, "Outra");

    private Integer codigo;
    private String descricao;

    private TipoIncubadora(Integer codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public Integer getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Builds a new list on each call, in code order.
     */
    public static List<TipoIncubadora> getTipoIncubadoraList() {

        List<TipoIncubadora> tipoIncubadoraList = new LinkedList<TipoIncubadora>();
        tipoIncubadoraList.add(PROPRIA);
        tipoIncubadoraList.add(TERCEIROS);
        tipoIncubadoraList.add(OUTRA);
        return tipoIncubadoraList;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
