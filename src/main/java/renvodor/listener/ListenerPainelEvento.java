package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import renvodor.controller.ControllerPainelEvento;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener do painel de cadastro de eventos {@link PainelEvento}
 * 
 *
 */
public class ListenerPainelEvento implements ActionListener {

	/* ATRIBUTOS */
	private ControllerPainelEvento controllerPainelEvento;

	/* CONSTRUTORES */
	public ListenerPainelEvento(ControllerPainelEvento controllerPainelEvento) {
		this.controllerPainelEvento = controllerPainelEvento;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {
		// Only button events are handled; all others are ignored.
		if (evento.getSource() instanceof JButton) {
			// NOVO, ALTERAR and EXCLUIR are shared constants; here they map to novoItemEvento,
			// alterarItemEvento and excluirItemEvento.
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.NOVO.getAcao())) {
				this.controllerPainelEvento.novoItemEvento();
			} else if (acao.equals(ConstantesAcoes.ALTERAR.getAcao())) {
				this.controllerPainelEvento.alterarItemEvento();
			} else if (acao.equals(ConstantesAcoes.EXCLUIR.getAcao())) {
				this.controllerPainelEvento.excluirItemEvento();
			}
		}
	}
}
