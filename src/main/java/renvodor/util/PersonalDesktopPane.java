/*
 * Desktop pane with a two-band gradient background and an 800x324 centered image, plus a
 * screen-saver mode. iniciaProtecaoTela starts ten Esfera threads and a thread that repaints every
 * 10 ms while protecaoTela is true, and paintComponent draws each sphere on top.
 * finalizaProtecaoTela clears the flag, stops each sphere and drops the list so painting stops
 * drawing spheres.
 */
package renvodor.util;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;

public class PersonalDesktopPane extends JDesktopPane {

    private Image image;
    private int widthImage;
    private int heightImage;
    private int xImage;
    private int yImage;
    private List<Esfera> esferaList;
    /**
     * Volatile because the repaint thread polls it while other threads set it.
     */
    private volatile boolean protecaoTela;

    public PersonalDesktopPane(Image image) {
        this.image = image;
        protecaoTela = false;
    }

    public void iniciaProtecaoTela() {

        protecaoTela = true;

        esferaList = new ArrayList<Esfera>();

        int size;
        Esfera esfera;
        for (int i = 0; i < 10; i++) {

            //Capturando o tamanho da esfera
            size = (int) (Math.random() * 60) + 30;

            //Criando a esfera
            esfera = new Esfera(0, 0, size, this);

            //Inicia o pulamento da esfera
            esfera.start();

            //Coloca a esfera na lista de esferas
            esferaList.add(esfera);
        }

        //Thread de repaint
        new Thread(new Runnable() {

            @Override
            public void run() {

                // The spheres only change positions, so this loop drives the visible motion; it
                // exits once finalizaProtecaoTela clears the flag.
                while (protecaoTela) {

                    //Obriga o repaint, pois as esferas quem executam a movimentacao
                    //ja que usam o metodo sleep
                    repaint();

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(PersonalDesktopPane.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        }).start();
    }

    public void finalizaProtecaoTela() {

        protecaoTela = false;

        //Fazendo a liberacao da memoria utilizada
        if (esferaList != null) {

            Esfera esfera;
            while (!esferaList.isEmpty()) {

                esfera = esferaList.remove(0);
                // Clearing the flag ends the sphere's loop after its current sleep; the thread
                // itself is not interrupted.
                esfera.setMovimentaEsfera(false);
                esfera = null;
            }

            esferaList = null;
        }
    }

    public boolean isProtecaoTela() {
        return protecaoTela;
    }

    @Override
    public void paintComponent(Graphics g) {

        Graphics2D g2d = (Graphics2D) g;

        GradientPaint paint = new GradientPaint(this.getWidth() / 2, 0, Color.LIGHT_GRAY, this.getWidth() / 2, this.getHeight() / 2, Color.WHITE);
        g2d.setPaint(paint);
        // The top half fades from light gray to white toward the middle, and the bottom half
        // mirrors it back to light gray.
        g2d.fillRect(0, 0, this.getWidth(), this.getHeight() / 2);

        paint = new GradientPaint(this.getWidth() / 2, this.getHeight() / 2, Color.WHITE, this.getWidth() / 2, this.getHeight(), Color.LIGHT_GRAY);
        g2d.setPaint(paint);
        g2d.fillRect(0, this.getHeight() / 2, this.getWidth(), this.getHeight());

        widthImage = 800;
        heightImage = 324;

        // Centering example: a 1000x600 pane puts the image at (100,138); a pane narrower than 800
        // gives a negative x, so the image is cut on both sides.
        xImage = (this.getWidth() - widthImage) / 2;
        yImage = (this.getHeight() - heightImage) / 2;

        g.drawImage(image, xImage, yImage, widthImage, heightImage, this);

        if (esferaList != null) {
            for (Esfera esfera : esferaList) {
                esfera.desenhaEsfera(g);
            }
        }
    }
}
