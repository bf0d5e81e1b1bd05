/*
 * Panel that fills itself with a vertical gradient, light gray at the top edge to black at the
 * bottom, covering the whole area instead of the default background.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class MyPanelDegrade extends JPanel {

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;

        GradientPaint paint = new GradientPaint(this.getWidth() / 2, 0, Color.LIGHT_GRAY,
                this.getWidth() / 2, this.getHeight(), Color.BLACK);

        g2d.setPaint(paint);
        g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
    }
}
