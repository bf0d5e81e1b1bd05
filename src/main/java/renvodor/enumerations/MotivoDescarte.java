package renvodor.enumerations;

import java.util.LinkedList;
import java.util.List;

/**
 * Reasons for discarding birds. codigo is what Descarte.motivo stores and is also the position in
 * getMotivoDescarteList (the discard screen reselects by that index), so the list keeps code
 * order. toString gives descricao, shown in the combo.
 */
public enum MotivoDescarte {

    REFUGO(0, "Refugo"),
    PROBLEMA_LOCOMOCAO(1, "Problema de Locomoção"),
    DOENCA(2, "Doença"),
    LESAO(3, "Lesão"),
    OUTRO(4, "Outro");

    private Integer codigo;
    private String descricao;

    private MotivoDescarte(Integer codigo, String descricao) {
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
    public static List<MotivoDescarte> getMotivoDescarteList() {

        List<MotivoDescarte> motivoDescarteList = new LinkedList<MotivoDescarte>();
        motivoDescarteList.add(REFUGO);
        motivoDescarteList.add(PROBLEMA_LOCOMOCAO);
        motivoDescarteList.add(DOENCA);
        motivoDescarteList.add(LESAO);
        motivoDescarteList.add(OUTRO);
        return motivoDescarteList;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
