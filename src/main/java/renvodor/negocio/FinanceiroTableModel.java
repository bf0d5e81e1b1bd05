/*
 * Shows Financeiro entries as a read-only table of date, description, income and expense, turning
 * each cell into display text rather than returning raw values.
 */
package renvodor.negocio;

import java.text.SimpleDateFormat;
import java.util.List;

import renvodor.model.Financeiro;
import renvodor.util.GenericTableModel;

public class FinanceiroTableModel extends GenericTableModel {

    public FinanceiroTableModel(List<Object> data, String[] columnNames, boolean[] editableColumns) {
        super(data, columnNames, editableColumns);
    }

    public FinanceiroTableModel() {
        super(null, new String[]{"Data", "Descrição", "Receita", "Despesa"}, new boolean[]{
            false, false, false, false
        });
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Financeiro financeiro = (Financeiro) super.getValueAt(rowIndex, columnIndex);
        // A new formatter is built on each call, so no SimpleDateFormat instance, which holds
        // mutable state, is shared between calls.
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        Object dado = null;
        switch (columnIndex) {
            case 0:
                dado = formato.format(financeiro.getData());
                break;
            case 1:
                dado = financeiro.getDescricao();
                break;
            case 2:
                // %,.02f groups thousands and keeps two decimals in the default locale, so 1234.5
                // becomes R$ 1.234,50 under a Brazilian locale or R$ 1,234.50 under a US one.
                dado = "R$ " + String.format("%,.02f", financeiro.getReceita());
                break;
            case 3:
                // Expense uses the same currency text as income.
                dado = "R$ " + String.format("%,.02f", financeiro.getDespesa());
                break;
            default:
                break;
        }

        return dado;
    }
}
