package renvodor;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import renvodor.dao.ConnectionFactory;

/**
 * Starts the program: shows the splash with its progress bar and hands both to
 * ConnectionFactory, which builds the DAOs, opens the connection, closes the splash and opens the
 * main window.
 */
public class Renvodor {

    public static void main(String[] args) {
        JDialog splash = new JDialog();
        splash.setTitle("..::RENVODOR - Sistema de Controle Avícola::..");
        // ConnectionFactory moves the bar 16 steps.
        JProgressBar jpbBarraProgresso = new JProgressBar(0, 16);
        jpbBarraProgresso.setStringPainted(true);
        splash.add(jpbBarraProgresso);
        splash.setSize(400, 80);
        splash.setLocationRelativeTo(null);
        splash.setVisible(true);

        // main runs outside the event dispatch thread, so the bar repaints while the DAOs are built.
        ConnectionFactory.inicializaDaoControllers(splash, jpbBarraProgresso);
    }
}
