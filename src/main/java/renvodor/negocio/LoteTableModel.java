/*
 * Shows Lote rows as a read-only table of description, lineage, start date, finished status and
 * selection flag. Lineage and finished status are not read as text from the Lote. The lineage is
 * resolved through the DAO that ConnectionFactory provides, and the finished flag is mapped to a
 * LoteFinalizado description.
 */
package renvodor.negocio;

import java.text.SimpleDateFormat;
import java.util.List;

import renvodor.dao.ConnectionFactory;
import renvodor.enumerations.LoteFinalizado;
import renvodor.model.Lote;
import renvodor.util.GenericTableModel;

public class LoteTableModel extends GenericTableModel {

    public LoteTableModel(List<Object> data, String[] columnNames, boolean[] editableColumns) {
        super(data, columnNames, editableColumns);
    }

    public LoteTableModel() {
        super(
                null, new String[]{
                    "Descrição", "Linhagem", "Data Inicio", "Finalizado", "Seleção"
                },
                new boolean[]{false, false, false, false, false});
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Lote lote = (Lote) super.getValueAt(rowIndex, columnIndex);
        Object dado = null;
        switch (columnIndex) {
            case 0:
                dado = lote.getDescricao();
                break;
            case 1:
                // The lineage lookup runs every time a cell in this column is read; nothing here
                // caches the result.
                dado = ConnectionFactory.getDaoLinhagem().findLinhagem(lote.getLinhagem()).getDescricao();
                break;
            case 2:
                // The start date is shown as day/month/year, with a formatter created for this
                // call only.
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                dado = formato.format(lote.getDataInicio());
                break;
            case 3:
                // The boolean finished flag picks SIM or NAO, and that constant's description is
                // shown.
                if (lote.getTerminado()) {
                    dado = LoteFinalizado.SIM.getDescricao();
                } else {
                    dado = LoteFinalizado.NAO.getDescricao();
                }
                break;
            case 4:
                dado = lote.isSelecionado();
                break;

            default:
                break;
        }
        return dado;
    }
}
