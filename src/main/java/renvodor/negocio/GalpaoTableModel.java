/*
 * Shows Galpao rows as a read-only six-column table. The first two columns reach through the
 * Galpao's Granja to the farm name and its Empresa name, followed by the Galpao's own name,
 * acronym, description and selection flag.
 */
package renvodor.negocio;

import java.util.List;

import renvodor.model.Galpao;
import renvodor.util.GenericTableModel;

public class GalpaoTableModel extends GenericTableModel {

    public GalpaoTableModel(List<Object> data, String[] columnNames, boolean[] editableColumns) {
        super(data, columnNames, editableColumns);
    }

    public GalpaoTableModel() {
        super(null, new String[]{"Empresa", "Granja", "Nome", "Sigla", "Descrição", "Selecionada"}, new boolean[]{
            false, false, false, false, false, false
        });
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Galpao galpao = (Galpao) super.getValueAt(rowIndex, columnIndex);
        Object dado = null;
        switch (columnIndex) {
            case 0:
                // Every Galpao must carry a Granja that carries an Empresa, since both are
                // dereferenced with no null check.
                dado = galpao.getGranja().getEmpresa().getNome();
                break;
            case 1:
                dado = galpao.getGranja().getNome();
                break;
            case 2:
                dado = galpao.getNome();
                break;
            case 3:
                dado = galpao.getSigla();
                break;
            case 4:
                dado = galpao.getDescricao();
                break;
            case 5:
                // This column returns the selection flag itself rather than text. Indexes past 5
                // fall to default and yield null.
                dado = galpao.isSelecionado();
                break;
            default:
                break;
        }

        return dado;
    }
}
