/*
 * Panel that paints its default background, then stacks the folha image in 80-pixel strips
 * stretched to full width. For example, a height of 200 gives strips at y 0, 80 and 160.
 */
package renvodor.util;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class PainelAnotacoes extends JPanel {
    public Image folha = Toolkit.getDefaultToolkit().createImage(getClass().getResource("/renvodor/imagens/folha.png"));

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
             
        int height = 80;

        // The last strip may extend past the bottom edge and is clipped there.
        for(int y = 0; y < this.getHeight(); y += height){
             g.drawImage(folha, 0, y, this.getWidth(), height, this);
        }
    }
}
