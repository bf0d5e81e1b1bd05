package renvodor.enumerations;

import java.util.LinkedList;
import java.util.List;

/**
 * Tipos de empresa do cadastro. codigo is what Empresa.tipoEmpresa stores and is also the
 * position in getTipoEmpresaList (EmpresaTableModel reads the list by that code), so the list
 * keeps code order. toString gives descricao, which the combos and choice dialogs show.
 */
public enum TipoEmpresa {

    AVICOLA(0, "Avícola"),
    FORNECEDOR(1, "Fornecedor"),
    CLIENTE(2, "Cliente"),
    TRANSPORTADORA(3, "Transportadora");

    private Integer codigo;
    private String descricao;

    private TipoEmpresa(Integer codigo, String descricao) {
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
    public static List<TipoEmpresa> getTipoEmpresaList() {

        List<TipoEmpresa> tipoEmpresaList = new LinkedList<TipoEmpresa>();
        tipoEmpresaList.add(AVICOLA);
        tipoEmpresaList.add(FORNECEDOR);
        tipoEmpresaList.add(CLIENTE);
        tipoEmpresaList.add(TRANSPORTADORA);
        return tipoEmpresaList;
    }

    @Override
    public String toString() {
        return descricao;
    }
}
