/*
 * Renders each list cell as one reused label that shows an event's text next to a 20-pixel icon
 * chosen by the value's model type. Rows are zebra-striped unless selected.
 * getListCellRendererComponent sets the background first, then loads a fresh scaled icon through
 * getImage on every call.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import renvodor.model.Arracoamento;
import renvodor.model.Descarte;
import renvodor.model.Medicamento;
import renvodor.model.Morte;
import renvodor.model.Pesagem;
import renvodor.model.Vacinacao;
import renvodor.model.Venda;

public class ListRendererEventos extends JLabel implements ListCellRenderer {

 /**
  * Classpath resource paths, resolved by getImage through getClass().getResource.
  */
 private final String imagemPesagem   = "/renvodor/imagens/pesagem.png";
 private final String imagemDescarte  = "/renvodor/imagens/descarte.png";
 private final String imagemMorte     = "/renvodor/imagens/morte.png";
 private final String imagemArracoamento      = "/renvodor/imagens/arracoamento.png";
 private final String imagemMedicamento  = "/renvodor/imagens/medicamento.png";
 private final String imagemVenda             = "/renvodor/imagens/venda.png";
 private final String  imagemVacinacao        = "/renvodor/imagens/vacinacao.png";


    public ListRendererEventos() {
        setOpaque(true);
        setHorizontalAlignment(LEFT);
        setHorizontalTextPosition(RIGHT);
        setVerticalAlignment(CENTER);
        // The font and color are set once here, because the same label is returned for every cell.
        setFont(new Font("Arial", Font.BOLD, 16));
        setForeground(Color.BLUE);
    }

    /**
     * Loads and scales the image on every call, so each painted cell creates a new 20x20 image.
     */
    private ImageIcon getImage(String imagem) {
        Image icone = Toolkit.getDefaultToolkit().createImage(getClass().getResource(imagem));
        icone = icone.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
        return new ImageIcon(icone);
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int row, boolean isSelected, boolean hasFocus) {

        if (isSelected) {
            setBackground(list.getSelectionBackground());
        } else {
            // Rows are zero-based, so row 0 and every other row after it get the gray
            // (177,177,177) and the rest take the list's own background.
            if (row % 2 == 0) {
                setBackground(new Color(177, 177, 177));
            } else {
                setBackground(list.getBackground());
            }
        }

        if(value != null){
            // The first matching branch wins, so a value that is an instance of more than one of
            // these types gets the earlier icon.
            if(value instanceof Pesagem){
                setIcon(getImage(imagemPesagem));
                setText(value.toString());
            } else if(value instanceof Descarte){
                setIcon(getImage(imagemDescarte));
                setText(value.toString());
            } else if(value instanceof Morte){
                setIcon(getImage(imagemMorte));
                setText(value.toString());
            } else if(value instanceof Medicamento){
                setIcon(getImage(imagemMedicamento));
               setText(value.toString());
            } else if(value instanceof Arracoamento){
                setIcon(getImage(imagemArracoamento));
                setText(value.toString());
            } else if(value instanceof Vacinacao){
                setIcon(getImage(imagemVacinacao));
                setText(value.toString());
            } else if(value instanceof Venda){
                 setIcon(getImage(imagemVenda));
                 setText(value.toString());
            }
        }
        
        return this;
    }
}
