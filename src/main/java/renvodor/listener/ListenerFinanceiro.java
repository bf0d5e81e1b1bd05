/*
 * Routes the financial frame's Swing action events to a ControllerFinanceiro. Button clicks are
 * matched by action command against ConstantesAcoes values, and any combo box event triggers the
 * year-combo selection handler.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;

import renvodor.controller.ControllerFinanceiro;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da frame {@link FrameFinanceiro}
 *
 */
public class ListenerFinanceiro implements ActionListener {

	/* ATRIBUTOS */
	private ControllerFinanceiro controllerFinanceiro;

	/* CONSTRUTORES */
	public ListenerFinanceiro(ControllerFinanceiro controllerFinanceiro) {
		// The controller is stored as given and used by every later event, so it must be ready
		// before the listener is attached to any component.
		this.controllerFinanceiro = controllerFinanceiro;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {
		// BOTOES
		if (evento.getSource() instanceof JButton) {
			// Each button's action command must be set to one of the ConstantesAcoes strings; a
			// command that matches none of them falls through and does nothing.
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.LANCAMENTO_FINANCEIRO.getAcao())) {
				this.controllerFinanceiro.lancar();
			} else if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {
				this.controllerFinanceiro.fechar();
			} else if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {
				this.controllerFinanceiro.cancelar();
			} else if (acao.equals(ConstantesAcoes.NOVO.getAcao())) {
				this.controllerFinanceiro.novoLancamento();
			} else if (acao.equals(ConstantesAcoes.ALTERAR.getAcao())) {
				this.controllerFinanceiro.atualizarLancamento();
			} else if (acao.equals(ConstantesAcoes.EXCLUIR.getAcao())) {
				this.controllerFinanceiro.excluirLancamento();
			}
		// COMBOS
		} else if (evento.getSource() instanceof JComboBox) {
			// The combo is not identified, so every JComboBox wired to this listener is handled as
			// the year combo.
			this.controllerFinanceiro.selecionaComboAno();
		}
	}

}
