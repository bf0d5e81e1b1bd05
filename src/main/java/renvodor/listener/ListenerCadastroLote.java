/*
 * Sends button clicks and one combo box change to ControllerCadastroLote, and turns typing in text
 * fields into money entry with two decimals. Each digit typed is pushed in from the right, and the
 * text is rewritten with pt-BR grouping and a decimal comma.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import renvodor.controller.ControllerCadastroLote;
import renvodor.enumerations.ConstantesAcoes;

public class ListenerCadastroLote implements ActionListener, KeyListener {

    private ControllerCadastroLote controllerCadastroLote;

    public ListenerCadastroLote(ControllerCadastroLote controllerCadastroLote) {
        this.controllerCadastroLote = controllerCadastroLote;
    }

    @Override
    public void actionPerformed(ActionEvent evento) {

        if (evento.getSource() instanceof JButton) {

            String acao = ((JButton) evento.getSource()).getActionCommand();

            if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {
                controllerCadastroLote.sair();
            } else if (acao.equals(ConstantesAcoes.SALVAR.getAcao())) {
                controllerCadastroLote.salvar();
            } else if (acao.equals(ConstantesAcoes.NOVO.getAcao())) {
                controllerCadastroLote.novaLinhagem();
            } else if (acao.equals(ConstantesAcoes.EXCLUIR.getAcao())) {
                controllerCadastroLote.excluirLinhagem();
            }
        } else if (evento.getSource() instanceof JComboBox) {
            // Combos are told apart by component name, and only jcmbFinalizado acts; any combo
            // registered here needs a name set, since equals is called on getName().
            JComboBox combo = ((JComboBox) evento.getSource());
            if (combo.getName().equals("jcmbFinalizado")) {
                controllerCadastroLote.alterarFimLote();
            }
        }
    }

    @Override
    public void keyTyped(KeyEvent evento) {
        if (evento.getComponent() instanceof JTextField) {

            char digito = evento.getKeyChar();

            String valor = ((JTextField) evento.getComponent()).getText();

            // Only digits are appended; any other key leaves the number as it was, though the
            // field is still reformatted.
            if (Character.isDigit(digito)) {
                valor += digito;
            }

            // Descarta a tecla; o campo é reescrito como valor com duas casas decimais
            evento.setKeyChar((char) 0);

            // Example: the field "1.234,56" and the key '7' give "1.234,567", then "1234567" here,
            // then "12345.67" once the last two digits are split off, shown as 12.345,67.
            valor = valor.replace(".", "").replace(",", "");

            // Leading zeros are dropped so the length tests below count significant digits; text
            // made only of zeros becomes empty and so turns into 0.00.
            while (valor.startsWith("0")) {
                valor = valor.substring(1);
            }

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

            // Formatting always uses the pt-BR separators. Parsing fails only if the text held
            // other characters, such as pasted letters, and the field then resets to 0,00.
            try {
                ((JTextField) evento.getComponent()).setText(String.format(new Locale("pt", "BR"), "%,.02f", Double.parseDouble(valor)));
            } catch (NumberFormatException ex) {
                ((JTextField) evento.getComponent()).setText("0,00");
            }
        }
    }

    @Override
    public void keyPressed(KeyEvent ke) {
    }

    @Override
    public void keyReleased(KeyEvent ke) {
    }
}
