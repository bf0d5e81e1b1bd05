package renvodor.enumerations;

import java.util.LinkedList;
import java.util.List;

/**
 * Causes of death of the birds. codigo is what Morte.causaMorte stores and is also the position in
 * getTipoCausaMorteList (the death screen reselects by that index), so the list keeps code order.
 * toString gives descricao, shown in the combo.
 */
public enum TipoCausaMorte {

    DOENCA(0, "Doença"),
    CALOR(1, "Calor"),
    AMONTOAMENTO(2, "Amontoamento"),
    PREDADOR(3, "Predador"),
    DESCONHECIDA(4, "Desconhecida"),
    OUTRA(5, "Outra");

    private Integer codigo;
    private String descricao;

    private TipoCausaMorte(Integer codigo, String descricao) {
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
    public static List<TipoCausaMorte> getTipoCausaMorteList() {

        List<TipoCausaMorte> tipoCausaMorteList = new LinkedList<TipoCausaMorte>();
        tipoCausaMorteList.add(DOENCA);
        tipoCausaMorteList.add(CALOR);
        tipoCausaMorteList.add(AMONTOAMENTO);
        tipoCausaMorteList.add(PREDADOR);
        tipoCausaMorteList.add(DESCONHECIDA);
        tipoCausaMorteList.add(OUTRA);
        return tipoCausaMorteList;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
