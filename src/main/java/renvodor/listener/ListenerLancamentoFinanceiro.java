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

import renvodor.controller.ControllerLancamentoFinanceiro;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da frame {@link FrameLancamentoFinanceiro}:
 * 
 *
 */
public class ListenerLancamentoFinanceiro implements ActionListener, KeyListener, FocusListener {

	/* ATRIBUTOS */
	private ControllerLancamentoFinanceiro controllerLancamentoFinanceiro;

	/* CONSTRUTORES */
	public ListenerLancamentoFinanceiro(ControllerLancamentoFinanceiro controllerLancamentoFinanceiro) {
		this.controllerLancamentoFinanceiro = controllerLancamentoFinanceiro;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {
		// BOTOES
		if (evento.getSource() instanceof JButton) {
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.SALVAR.getAcao())) {
				this.controllerLancamentoFinanceiro.salvar();
			} else if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {
				this.controllerLancamentoFinanceiro.cancelar();
			} else if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {
				this.controllerLancamentoFinanceiro.sair();
			}
		}
	}

	/**
	 * O método keyTyped faz a formatação automática do valor monetário, ja colocando
	 * os separadores de milhar e de casas decimais
	 */
	@Override
	public void keyTyped(KeyEvent evento) {
		if (evento.getComponent() instanceof JTextField) {
			char digito = evento.getKeyChar();

			// Captura a string atual do TextField
			String valor = ((JTextField)evento.getComponent()).getText();

			// Se o caractere digitado for um digito, concatena no fim da String
			if (Character.isDigit(digito)) {
				valor = valor + digito;
			}

			// Descarta o caractere digitado; o texto formatado é recolocado abaixo
			evento.setKeyChar((char) KeyEvent.VK_UNDEFINED);

			// Remove todos os pontos e virgula e zeros à esquerda
			valor = valor.replace(".", "").replace(",", "");
			// Example: "0,00" plus a typed 7 gives "0007", then "7", then "0.07".
			while (valor.startsWith("0")) {
				valor = valor.substring(1);
			}

			// Adiciona os zeros de acordo com o tamanho (centavos) e o ponto decimal
			if (valor.length() == 0) {
				valor = "0.00";
			} else if (valor.length() == 1) {
				valor = "0.0" + valor;
			} else if (valor.length() == 2) {
				valor = "0." + valor;
			} else {
				// The last two digits are cents: "12345" becomes "123.45".
				String decimal = valor.substring(valor.length() - 2);
				String inteiro = valor.substring(0, valor.length() - 2);
				// Formatting below uses the pt-BR separators, the dots and commas stripped above.
				valor = inteiro + "." + decimal;
			}

			// recoloca o valor no textField
			try {
				((JTextField)evento.getComponent())
				.setText(String.format(new Locale("pt", "BR"), "%,.02f", Double.parseDouble(valor)));
			} catch (NumberFormatException e) {
				((JTextField)evento.getComponent()).setText("0,00");
			}

		}
	}

	/**
	 * Press, release and focus gain need no handling.
	 */
	@Override
	public void keyPressed(KeyEvent evento) { }

	@Override
	public void keyReleased(KeyEvent evento) { }

	@Override
	public void focusGained(FocusEvent evento) { }

	@Override
	public void focusLost(FocusEvent evento) {
		if (evento.getComponent() instanceof JTextField) {
			String valor = ((JTextField)evento.getComponent()).getText();
			valor = valor.replace(".", "");
			valor = valor.replace(",", ".");
			try {
				// This is only a check, and the result is discarded. "1.234,56" becomes "1234.56";
				// empty or unparseable text resets to "0,00".
				Double.parseDouble(valor);
			} catch (NumberFormatException e) {
				((JTextField)evento.getComponent()).setText("0,00");
			}
		}

	}
}
