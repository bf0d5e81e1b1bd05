/*
 * Shows Granja rows as a read-only five-column table of owning company name, then the farm's name,
 * acronym, description and selection flag.
 */
package renvodor.negocio;

import java.util.List;

import renvodor.model.Granja;
import renvodor.util.GenericTableModel;

public class GranjaTableModel extends GenericTableModel {

    public GranjaTableModel(List<Object> data, String[] columnNames, boolean[] editableColumns) {
        super(data, columnNames, editableColumns);
    }

    /**
     * Names and flags pair up by index; all five flags are false, so no cell can be edited.
     */
    public GranjaTableModel() {
        super(
                null, new String[]{"Empresa", "Nome", "Sigla", "Descrição", "Selecionada"}, new boolean[]{false, false, false, false, false}
        );
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Granja granja = (Granja) super.getValueAt(rowIndex, columnIndex);
        Object dado = null;
        switch (columnIndex) {
            case 0:
                // Each Granja must reference an Empresa, because its name is read with no null
                // check.
                dado = granja.getEmpresa().getNome();
                break;
            case 1:
                dado = granja.getNome();
                break;
            case 2:
                dado = granja.getSigla();
                break;
            case 3:
                dado = granja.getDescricao();
                break;
            case 4:
                dado = granja.isSelecionado();
                break;
            // Indexes beyond 4 return null.
            default:
                break;
        }

        return dado;
    }
}
