/*
 * Drives the selection frame. Buttons apply, close, reset or clear the selection, and the company
 * and granja combos, identified by component name, tell ControllerSelecao which level changed.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

import renvodor.controller.ControllerSelecao;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da frame {@link FrameSelecao}
 * 
 *
 */
public class ListenerSelecao implements ActionListener {

	/* ATRIBUTOS */
	private ControllerSelecao controllerSelecao;

	/* CONSTRUTOR */
	public ListenerSelecao(ControllerSelecao controllerSelecao) {
		this.controllerSelecao = controllerSelecao;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {

		// BOTOES
		if (evento.getSource() instanceof JButton) {
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.ALTERAR_SELECAO.getAcao())) {
				this.controllerSelecao.alterarSelecao();
			} else if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {
				this.controllerSelecao.fechar();
			} else if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {
				// CANCELAR is routed to configuraSelecao rather than to a cancel method, so
				// cancelling goes through that configuration call.
				this.controllerSelecao.configuraSelecao();
			} else if (acao.equals(ConstantesAcoes.LIMPAR.getAcao())) {
				this.controllerSelecao.limparSelecao();
			}
		// COMBOS
		} else if (evento.getSource() instanceof JComboBox) {
			// The combos must be named comboEmpresa and comboGranja, names distinct from those
			// ListenerRelatorios expects; a combo with any other name is ignored.
			final String nomeCombo = ((JComboBox) evento.getSource()).getName();
			if (nomeCombo.equals("comboEmpresa")) {
				this.controllerSelecao.selecionaComboEmpresa();
			} else if (nomeCombo.equals("comboGranja")) {
				this.controllerSelecao.selecionaComboGranja();
			}
		}
	}
}
