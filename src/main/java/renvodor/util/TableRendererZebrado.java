/*
 * Reuses the table's default String renderer for the content and recolors only the background: the
 * selection color for selected cells, light gray for zero-based even rows and the table's own
 * background for odd rows.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/*TableRendererZebrado eh uma classe usada para aplicar o efeito zebrado
 *nas linhas da tabela
 */

public class TableRendererZebrado implements TableCellRenderer{

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
        
            // The default renderer returns a component shared across cells, so every call must set
            // the background for its own cell.
            Component comp = table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, columnIndex);
            
            if(isSelected)
                comp.setBackground(table.getSelectionBackground());
            else {
                // Row 0 counts as even, so the first row is gray.
                if(rowIndex % 2 ==0){
                    comp.setBackground(Color.LIGHT_GRAY);
                } else {
                    comp.setBackground(table.getBackground());
                }
            }
        
        return comp;
        
    }  
}
