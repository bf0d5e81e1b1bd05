/*
 * Maps the batch frame's buttons to ControllerLote operations, one action command each: close,
 * select, create, change, notes, events, recalculation, deletion and the batch report. Only
 * JButton sources are handled, and other event sources passed here are ignored.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import renvodor.controller.ControllerLote;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da frame {@link FrameLote}
 *
 */
public class ListenerLote implements ActionListener {

	/* ATRIBUTOS */
	private ControllerLote controllerLote;

	/* CONSTRUTOR */
	public ListenerLote(ControllerLote controllerLote) {
		this.controllerLote = controllerLote;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {

		// BOTOES
		if (evento.getSource() instanceof JButton) {
			// Comparisons run in order and stop at the first match, so two constants sharing a
			// string would only ever reach the earlier branch; a command equal to none of them
			// leaves the frame unchanged.
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {
				this.controllerLote.fechar();
			} else if (acao.equals(ConstantesAcoes.SELECIONAR.getAcao())) {
				this.controllerLote.selecionarLote();
			} else if (acao.equals(ConstantesAcoes.NOVO.getAcao())) {
				this.controllerLote.novoLote();
			} else if (acao.equals(ConstantesAcoes.ALTERAR.getAcao())) {
				this.controllerLote.alterarLote();
			} else if (acao.equals(ConstantesAcoes.ANOTACOES.getAcao())) {
				this.controllerLote.anotacoesLote();
			} else if (acao.equals(ConstantesAcoes.LANCAR_EVENTO.getAcao())) {
				this.controllerLote.eventosLote();
			} else if (acao.equals(ConstantesAcoes.ATUALIZAR.getAcao())) {
				this.controllerLote.atualizaCalculosLote();
			} else if (acao.equals(ConstantesAcoes.EXCLUIR.getAcao())) {
				this.controllerLote.excluirLote();
			} else if (acao.equals(ConstantesAcoes.RELATORIO_LOTE.getAcao())) {
				this.controllerLote.executaRelatorioLote();
			}
		}
	}
}
