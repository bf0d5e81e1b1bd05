/*
 * Wraps the table's default String renderer and overrides only its background: the selection color
 * when selected, yellow (254,249,124) on even rows, and the table background on odd rows.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class RendererZebrado implements TableCellRenderer{

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
        
        Component comp = table.getDefaultRenderer(String.class).getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, columnIndex);
        
        if(isSelected)
            comp.setBackground(table.getSelectionBackground());
        else{
            // Each branch sets a background, so the shared default component never keeps a color
            // from the previous cell.
            if(rowIndex % 2 == 0)
                comp.setBackground(new Color(254,249,124));
            else
                comp.setBackground(table.getBackground());
        }
        
        return comp;
    }
    
}
