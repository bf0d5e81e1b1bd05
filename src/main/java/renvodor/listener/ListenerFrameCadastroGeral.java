/*
 * Turns button clicks on the general registration frame into calls on
 * ControllerFrameCadastroGeral, choosing close, save or cancel from the button's action command;
 * events from any other source are ignored.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import renvodor.controller.ControllerFrameCadastroGeral;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da frame {@link FrameCadastroGeral}
 *
 */
public class ListenerFrameCadastroGeral implements ActionListener {

	/* ATRIBUTOS */
	private ControllerFrameCadastroGeral controllerFrameCadastroGeral;

	/* CONSTRUTORES */
	public ListenerFrameCadastroGeral(ControllerFrameCadastroGeral controllerFrameCadastroGeral) {
		this.controllerFrameCadastroGeral = controllerFrameCadastroGeral;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {
		if (evento.getSource() instanceof JButton) {
			// A command matching none of FECHAR, SALVAR or CANCELAR does nothing, so a new button
			// needs both its command and a branch here.
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {
				this.controllerFrameCadastroGeral.sair();
			} else if (acao.equals(ConstantesAcoes.SALVAR.getAcao())) {
				this.controllerFrameCadastroGeral.salvar();
			} else if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {
				this.controllerFrameCadastroGeral.cancelar();
			}
		}

	}

}
