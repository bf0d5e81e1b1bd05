/*
 * Handles the event panel's input. Button clicks go to ControllerPainelEvento, and text fields get
 * the same cents-style money entry as ListenerCadastroLote plus a check when they lose focus. The
 * action command picks the matching save method, cancel, or the sale receipt. keyTyped keeps the
 * field formatted while typing, and focusLost catches text that no longer parses, for example
 * after a paste, and sets it to 0,00. Both act on any JTextField the listener is registered on.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JTextField;

import renvodor.controller.ControllerPainelEvento;
import renvodor.enumerations.ConstantesAcoes;

public class ListenerEventos implements ActionListener, KeyListener, FocusListener {

    private ControllerPainelEvento controllerPainelEvento;

    public ListenerEventos(ControllerPainelEvento controllerPainelEvento) {
        this.controllerPainelEvento = controllerPainelEvento;
    }

    @Override
    public void actionPerformed(ActionEvent evento) {

        if (evento.getSource() instanceof JButton) {

            // Each SALVAR_ command maps to one save method on ControllerPainelEvento, and RECIBO
            // asks for the sale receipt; unknown commands do nothing.
            String acao = ((JButton) evento.getSource()).getActionCommand();

            if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {
                controllerPainelEvento.cancelarEvento();
            } else if (acao.equals(ConstantesAcoes.SALVAR_ARRACOAMENTO.getAcao())) {
                controllerPainelEvento.salvarArracoamento();
            } else if (acao.equals(ConstantesAcoes.SALVAR_DESCARTE.getAcao())) {
                controllerPainelEvento.salvarDescarte();
            } else if (acao.equals(ConstantesAcoes.SALVAR_MEDICAMENTO.getAcao())) {
                controllerPainelEvento.salvarMedicamento();
            } else if (acao.equals(ConstantesAcoes.SALVAR_MORTE.getAcao())) {
                controllerPainelEvento.salvarMorte();
            } else if (acao.equals(ConstantesAcoes.SALVAR_PESAGEM.getAcao())) {
                controllerPainelEvento.salvarPesagem();
            } else if (acao.equals(ConstantesAcoes.SALVAR_VACINACAO.getAcao())) {
                controllerPainelEvento.salvarVacinacao();
            } else if (acao.equals(ConstantesAcoes.SALVAR_VENDA.getAcao())) {
                controllerPainelEvento.salvarVenda();
            } else if (acao.equals(ConstantesAcoes.RECIBO.getAcao())) {
                controllerPainelEvento.gerarReciboVenda();
            }
        }
    }

    /**
     * Same cents-style input as ListenerCadastroLote. With "0,05" in the field, typing '7' gives
     * "0057", then "57" once zeros are stripped, then "0.57", shown as 0,57.
     */
    @Override
    public void keyTyped(KeyEvent evento) {

        if (evento.getComponent() instanceof JTextField) {

            char digito = evento.getKeyChar();

            String valor = ((JTextField) evento.getComponent()).getText();

            if (Character.isDigit(digito)) {
                valor += digito;
            }

            // Descarta a tecla; o campo é reescrito como valor com duas casas decimais
            evento.setKeyChar((char) 0);

            // Removes the pt-BR grouping points and decimal comma so that only digits remain
            // before the decimal point is placed again.
            valor = valor.replace(".", "").replace(",", "");

            while (valor.startsWith("0")) {
                valor = valor.substring(1);
            }

            // Short values are padded to cents, so "3" becomes "0.03" and "45" becomes "0.45";
            // three or more digits get the point before the last two.
            if (valor.length() == 0) {
                valor = "0.00";
            } else if (valor.length() == 1) {
                valor = "0.0" + valor;
            } else if (valor.length() == 2) {
                valor = "0." + valor;
            } else {
                String decimal = valor.substring(valor.length() - 2);
                String inteiro = valor.substring(0, valor.length() - 2);
                valor = inteiro + "." + decimal;
            }

            // Non-digit characters already in the field make parsing fail, and the field then
            // falls back to 0,00.
            try {
                ((JTextField) evento.getComponent()).setText(String.format(new Locale("pt", "BR"), "%,.02f", Double.parseDouble(valor)));
            } catch (NumberFormatException ex) {
                ((JTextField) evento.getComponent()).setText("0,00");
            }
        }
    }

    @Override
    public void keyPressed(KeyEvent evento) {
    }

    @Override
    public void keyReleased(KeyEvent evento) {
    }

    @Override
    public void focusGained(FocusEvent evento) {
    }

    /**
     * Turns pt-BR text into a form Double.parseDouble accepts: "1.234,56" becomes "1234.56", which
     * parses, so the field is left alone. The parsed value is discarded, since this is only a
     * validity test. Empty text fails to parse and also becomes 0,00.
     */
    @Override
    public void focusLost(FocusEvent evento) {
        if (evento.getComponent() instanceof JTextField) {
            String valor = ((JTextField) evento.getComponent()).getText();
            valor = valor.replace(".", "");
            valor = valor.replace(",", ".");

            try {
                Double.parseDouble(valor);
            } catch (NumberFormatException ex) {
                ((JTextField) evento.getComponent()).setText("0,00");
            }
        }
    }
}
