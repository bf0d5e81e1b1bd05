/*
 * Table cell renderer that shows only a centered icon for a Boolean column: a 10-pixel
 * selecionar.png when the value is true and nothing otherwise. Unselected rows are zebra-striped
 * in yellow.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class RendererSelecao extends JLabel implements TableCellRenderer {

    public RendererSelecao() {
        setOpaque(true);
        setHorizontalAlignment(CENTER);
        setVerticalAlignment(CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {

        if (isSelected) {
            setBackground(table.getSelectionBackground());
        } else {
            if (rowIndex % 2 == 0) {
                // Zero-based even rows get yellow (254,249,124); odd rows use the table's
                // background.
                setBackground(new Color(254, 249, 124));
            } else {
                setBackground(table.getBackground());
            }
        }

        // A null value shows no icon. Any other non-Boolean value makes the cast throw.
        if (value != null) {

            Boolean selecao = (Boolean) value;

            // Unboxes the Boolean, and the icon is loaded and scaled anew on every cell paint.
            if (selecao) {
                setIcon(new ManipulaImagens().getScaledImage("selecionar.png", 10));
            } else {
                setIcon(null);
            }
        } else {
            setIcon(null);
        }

        return this;
    }
}
