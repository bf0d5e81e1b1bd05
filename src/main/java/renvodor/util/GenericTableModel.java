package renvodor.util;

import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Base of the table models: one object per row. getValueAt returns the whole row object, and the
 * subclasses pick the column value from it.
 */
public class GenericTableModel extends AbstractTableModel {

    private List<Object> data;
    private String[] columnNames;
    private boolean[] editableColumns;

    /**
     * A null data list starts the table empty.
     */
    public GenericTableModel(List<Object> data, String[] columnNames, boolean[] editableColumns) {
        if (data == null) {
            data = new LinkedList<Object>();
        }
        this.data = data;
        this.columnNames = columnNames;
        this.editableColumns = editableColumns;
    }

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return editableColumns[columnIndex];
    }

    /**
     * Returns the row object, whatever the column.
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return data.get(rowIndex);
    }

    public void addRow(Object row) {
        data.add(row);
        fireTableRowsInserted(data.size() - 1, data.size() - 1);
    }

    public Object getRow(int row) {
        return data.get(row);
    }

    /**
     * Replaces the object of row and repaints that row.
     */
    public void updateRow(Object object, int row) {
        data.set(row, object);
        fireTableRowsUpdated(row, row);
    }

    public void clearRows() {
        data.clear();
        fireTableDataChanged();
    }

    /**
     * The list behind the table itself, not a copy.
     */
    public List<Object> getData() {
        return data;
    }
}
