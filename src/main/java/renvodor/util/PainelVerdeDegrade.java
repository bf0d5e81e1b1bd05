/*
 * Panel filled with a diagonal gradient from black at the top-left corner to blue at the
 * bottom-right.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class PainelVerdeDegrade extends JPanel{

    @Override
    public void paintComponent(Graphics g){
        Graphics2D g2d = (Graphics2D)g;
        GradientPaint paint = new GradientPaint(0,0, Color.BLACK, this.getWidth(), this.getHeight(), Color.blue);
        g2d.setPaint(paint);
        g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
    }
}
