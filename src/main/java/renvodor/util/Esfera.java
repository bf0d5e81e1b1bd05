/*
 * Animates one ball image in its own thread. run moves the position by a random step and bounces
 * it off the edges of the parent pane, while desenhaEsfera draws the image wherever the thread
 * last left it. The loop runs until setMovimentaEsfera(false) is called, and the movement only
 * shows when the parent is repainted.
 */
package renvodor.util;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDesktopPane;

public class Esfera extends Thread {

    private int x;
    private int y;
    private int size;
    private JDesktopPane parent;
    private Image imagem;
    /**
     * Read by the animation thread and written by other threads; volatile so that
     * setMovimentaEsfera stops the running loop.
     */
    private volatile boolean movimentaEsfera;

    public Esfera(int x, int y, int size, JDesktopPane parent) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.parent = parent;

        //Carrega a imagem
        imagem = Toolkit.getDefaultToolkit().createImage(getClass().getResource("/renvodor/imagens/esfera.png"));

        //Liga a movimentação da esfera
        movimentaEsfera = true;
    }

    //Desenha a esfera pulando na tela
    public void desenhaEsfera(Graphics g) {
        g.drawImage(imagem, x, y, size, size, parent);
    }

    @Override
    public void run() {

        // A sign of 0 or 1 picks a positive or negative start per axis; steps are 10 to 19 pixels
        // and pauses are 10 to 109 ms.
        int sinalX = (int) (Math.random() * 2);
        int sinalY = (int) (Math.random() * 2);
        int velocidade = (int) (Math.random() * 100) + 10;
        int somaX = 0;
        int somaY = 0;

        if (sinalX == 0) {
            somaX = (int) (Math.random() * 10) + 10;
        } else {
            somaX = -((int) (Math.random() * 10) + 10);
        }

        if (sinalY == 0) {
            somaY = (int) (Math.random() * 10) + 10;
        } else {
            somaY = -((int) (Math.random() * 10) + 10);
        }

        while (movimentaEsfera) {

            x += somaX;
            y += somaY;

            // Touching or passing an edge redraws that axis's step pointing back inside, plus a
            // new pause; e.g. width 500, size 50, x 457: 507 >= 500, so somaX becomes -10 to -19.
            if (x + size >= parent.getWidth()) {
                somaX = -((int) (Math.random() * 10) + 10);
                velocidade = (int) (Math.random() * 100) + 10;
            } else if (x <= 0) {
                somaX = (int) (Math.random() * 10) + 10;
                velocidade = (int) (Math.random() * 100) + 10;
            }

            if (y + size >= parent.getHeight()) {
                somaY = -((int) (Math.random() * 10) + 10);
                velocidade = (int) (Math.random() * 100) + 10;
            } else if (y <= 0) {
                somaY = (int) (Math.random() * 10) + 10;
                velocidade = (int) (Math.random() * 100) + 10;
            }

            // An interrupt is only logged; the loop keeps going until the flag is cleared.
            try {
                Thread.sleep(velocidade);
            } catch (InterruptedException ex) {
                Logger.getLogger(Esfera.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

    }

    public boolean isMovimentaEsfera() {
        return movimentaEsfera;
    }

    public void setMovimentaEsfera(boolean movimentaEsfera) {
        this.movimentaEsfera = movimentaEsfera;
    }
}
