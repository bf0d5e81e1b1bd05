/*
 * Panel filled with a horizontal gradient from white at the left edge to blue at the right. The
 * color varies only with x.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class PainelBrancoDegrade extends JPanel{

    @Override
    public void paintComponent(Graphics g){
        Graphics2D g2d = (Graphics2D)g;
        GradientPaint paint = new GradientPaint(0, this.getHeight()/2, Color.WHITE, this.getWidth(),this.getHeight()/2, Color.blue);
        g2d.setPaint(paint);
        g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
    }
}
