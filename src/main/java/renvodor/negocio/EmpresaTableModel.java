/*
 * Presents Empresa rows as a read-only four-column table of name, acronym, type description and
 * selection flag. Each cell casts the base model's cell value to Empresa and picks the field for
 * the column index.
 */
package renvodor.negocio;

import java.util.List;

import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.util.GenericTableModel;

public class EmpresaTableModel extends GenericTableModel {

    public EmpresaTableModel(List<Object> data, String[] columnNames, boolean[] editableColumns) {
        super(data, columnNames, editableColumns);
    }

    /**
     * Names and editable flags pair up by index; all four flags are false, so no cell can be
     * edited.
     */
    public EmpresaTableModel() {
        super(
                null, new String[]{"Nome", "Sigla", "Tipo", "Selecionada"}, new boolean[]{false, false, false, false}
        );
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Empresa empresa = (Empresa) super.getValueAt(rowIndex, columnIndex);
        Object dado = null;
        switch (columnIndex) {
            case 0:
                dado = empresa.getNome();
                break;
            case 1:
                dado = empresa.getSigla();
                break;
            case 2:
                // The stored type value is looked up in the TipoEmpresa list, and that entry's
                // description is shown.
                dado = TipoEmpresa.getTipoEmpresaList().get(empresa.getTipoEmpresa()).getDescricao();
                break;
            case 3:
                dado = empresa.isSelecionado();
                break;
            // Any column index outside 0 to 3 yields null.
            default:
                break;
        }
        return dado;
    }
}
