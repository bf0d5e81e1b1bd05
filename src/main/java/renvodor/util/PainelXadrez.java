/*
 * Panel that draws a grid of numQuadrosVert rows by numQuadrosHor columns of gradient cells,
 * alternating the gradient direction to form a checkerboard. It then optionally draws a centered
 * image on top. The grid counts and the image are fixed by the constructor and read on each paint.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

public class PainelXadrez extends JPanel {

    private Image imagem;
    private int numQuadrosVert;
    private int numQuadrosHor;

    /**
     * imagem may be null, which skips the overlay; the two counts set how many cells are painted
     * per column and per row.
     */
    public PainelXadrez(Image imagem, int numQuadrosVert, int numQuadrosHor) {
        this.imagem = imagem;
        this.numQuadrosVert = numQuadrosVert;
        this.numQuadrosHor = numQuadrosHor;
    }

    @Override
    public void paintComponent(Graphics g) {

        Graphics2D g2d = (Graphics2D) g;

        //Larguras e alturas dos quadrados
        int espacoHor = (int) Math.round((double) this.getWidth() / numQuadrosHor);
        int espacoVer = (int) Math.round((double) this.getHeight() / numQuadrosVert);

        int xi; //Posicao de inicio x do quadrado
        int xf; //Posicao final x do quadrado
        int yi; //Posicao de inicio y do quadrado
        int yf; //Posicao final y do quadrado

        GradientPaint paint = null;

        // Cell sizes are rounded; e.g. width 500 with 3 columns gives 500/3 = 166.67, rounded to
        // 167, so cells start at x 0, 167 and 334.
        for (int i = 0; i < numQuadrosVert; i++) {

            yi = i * espacoVer;

            yf = yi + espacoVer;

            for (int j = 0; j < numQuadrosHor; j++) {

                xi = j * espacoHor;

                xf = xi + espacoHor;

                // When i + j is even the cell fades from light gray to white left to right, and
                // when it is odd it fades the other way, giving the checker pattern.
                if (i % 2 == 0) {
                    if (j % 2 == 0) {
                        paint = new GradientPaint(xi, (yf - yi) / 2, Color.LIGHT_GRAY, xf, (yf - yi) / 2, Color.WHITE);
                    } else {
                        paint = new GradientPaint(xi, (yf - yi) / 2, Color.WHITE, xf, (yf - yi) / 2, Color.LIGHT_GRAY);
                    }
                } else {
                    if (j % 2 == 0) {
                        paint = new GradientPaint(xi, (yf - yi) / 2, Color.WHITE, xf, (yf - yi) / 2, Color.LIGHT_GRAY);
                    } else {
                        paint = new GradientPaint(xi, (yf - yi) / 2, Color.LIGHT_GRAY, xf, (yf - yi) / 2, Color.WHITE);
                    }
                }

                g2d.setPaint(paint);
                g2d.fillRect(xi, yi, xf, yf);
            }
        }

        // The image covers 80% of the width and 60% of the height and is centered; e.g. a 500x400
        // panel draws it 400x240 at (50,80).
        if (imagem != null) {
            int width = (int) (this.getWidth() * 0.8);
            int height = (int) (this.getHeight() * 0.6);

            int x = (this.getWidth() - width) / 2;
            int y = (this.getHeight() - height) / 2;

            g.drawImage(imagem, x, y, width, height, this);
        }
    }
}
