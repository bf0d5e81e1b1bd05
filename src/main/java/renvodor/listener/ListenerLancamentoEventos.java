/*
 * Forwards action events from the event-posting frame to ControllerLancamentoEventos. Buttons post
 * a batch of events or close the frame, and a change in any combo box reloads the combos.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

import renvodor.controller.ControllerLancamentoEventos;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da frame {@link FrameLancamentoEvento}
 *
 */
public class ListenerLancamentoEventos implements ActionListener {

	/* ATRIBUTOS */
	private ControllerLancamentoEventos controllerLancamentoEventos;

	/* CONSTRUTORES */
	public ListenerLancamentoEventos(ControllerLancamentoEventos controllerLancamentoEventos) {
		this.controllerLancamentoEventos = controllerLancamentoEventos;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {
		if (evento.getSource() instanceof JButton) {
			// Buttons are told apart only by action command, so a button whose command matches
			// neither constant below is silently ignored.
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			// LANCAR_EVENTO calls lancarEventosLote and FECHAR calls sair.
			if (acao.equals(ConstantesAcoes.LANCAR_EVENTO.getAcao())) {
				this.controllerLancamentoEventos.lancarEventosLote();
			} else if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {
				this.controllerLancamentoEventos.sair();
			}
		} else if (evento.getSource() instanceof JComboBox) {
			// No combo is distinguished by name, so a change in any registered combo runs the same
			// recarregaCombos call.
			this.controllerLancamentoEventos.recarregaCombos();
		}
	}

}
