/*
 * Panel painting a diagonal gradient from pale gray-blue at the top-left to cyan at the
 * bottom-right, then two 70-pixel corner images: one at the top-left and one near the
 * bottom-right.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class PainelFundo extends JPanel {

    private Image imagemSuperior = Toolkit.getDefaultToolkit().createImage(getClass().getResource("/renvodor/imagens/fundo_superior.png"));
    private Image imagemInferior = Toolkit.getDefaultToolkit().createImage(getClass().getResource("/renvodor/imagens/fundo_inferior.png"));

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        GradientPaint paint = new GradientPaint(0,0,new Color(228,231,237), this.getWidth(),this.getHeight(), Color.CYAN);
        g2d.setPaint(paint);
        g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
        
        int size = 70;
        
        g.drawImage(imagemSuperior, 0, 0, size, size, this);
        // The lower image starts 50 pixels above the bottom but is 70 tall; e.g. height 400 puts
        // it at y 350, so its last 20 pixels are clipped.
        g.drawImage(imagemInferior, this.getWidth()-size, this.getHeight()-(size-20), size, size, this);
    }
}
