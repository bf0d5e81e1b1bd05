/*
 * Central dispatcher for the main frame: a button and a menu item that share a ConstantesAcoes
 * command lead to the same ControllerPrincipal method, so a toolbar button and its menu entry
 * behave alike. The button branch and the menu branch repeat the same command-to-method mapping
 * and must be kept in step when an action is added or renamed.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;

import renvodor.controller.ControllerPrincipal;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da frame {@link FramePrincipal}
 * 
 *
 */
public class ListenerPrincipal implements ActionListener {

	/* ATRIBUTOS */
	private ControllerPrincipal controllerPrincipal;

	/* CONSTRUTOR */
	public ListenerPrincipal(ControllerPrincipal controllerPrincipal) {
		this.controllerPrincipal = controllerPrincipal;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {

		// BOTOES
		if (evento.getSource() instanceof JButton) {
			// Buttons are checked first; JButton and JMenuItem are sibling AbstractButton
			// subclasses, so neither instanceof test can capture the other's events.
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.SAIR_SISTEMA.getAcao())) {
				this.controllerPrincipal.fecharSistema();
			} else if (acao.equals(ConstantesAcoes.LANCAR_EVENTO.getAcao())) {
				this.controllerPrincipal.lancarEventoLote();
			} else if (acao.equals(ConstantesAcoes.CADASTRO_EMPRESA.getAcao())) {
				this.controllerPrincipal.cadastroEmpresa();
			} else if (acao.equals(ConstantesAcoes.CADASTRO_GRANJA.getAcao())) {
				this.controllerPrincipal.cadastroGranja();
			} else if (acao.equals(ConstantesAcoes.CADASTRO_GALPAO.getAcao())) {
				this.controllerPrincipal.cadastroGalpao();
			} else if (acao.equals(ConstantesAcoes.ALTERAR_SELECAO.getAcao())) {
				// ALTERAR_SELECAO is the same command string that ListenerSelecao uses for its own
				// confirm button, so both screens depend on one shared constant.
				this.controllerPrincipal.selecao();
			} else if (acao.equals(ConstantesAcoes.FINANCEIRO.getAcao())) {
				this.controllerPrincipal.financeiro();
			} else if (acao.equals(ConstantesAcoes.CALCULADORA.getAcao())) {
				this.controllerPrincipal.calculadora();
			} else if (acao.equals(ConstantesAcoes.LOTE.getAcao())) {
				this.controllerPrincipal.lotes();
			}
		// JMENUITEM 
		} else if (evento.getSource() instanceof JMenuItem) {
			// The menu branch reads the same action command property, so a menu item built with,
			// for example, the LOTE command string opens the batch screen exactly as the LOTE
			// button does.
			final String acao = ((JMenuItem) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.SAIR_SISTEMA.getAcao())) {
				this.controllerPrincipal.fecharSistema();
			} else if (acao.equals(ConstantesAcoes.LANCAR_EVENTO.getAcao())) {
				this.controllerPrincipal.lancarEventoLote();
			} else if (acao.equals(ConstantesAcoes.CADASTRO_EMPRESA.getAcao())) {
				this.controllerPrincipal.cadastroEmpresa();
			} else if (acao.equals(ConstantesAcoes.CADASTRO_GRANJA.getAcao())) {
				this.controllerPrincipal.cadastroGranja();
			} else if (acao.equals(ConstantesAcoes.CADASTRO_GALPAO.getAcao())) {
				this.controllerPrincipal.cadastroGalpao();
			} else if (acao.equals(ConstantesAcoes.ALTERAR_SELECAO.getAcao())) {
				this.controllerPrincipal.selecao();
			} else if (acao.equals(ConstantesAcoes.FINANCEIRO.getAcao())) {
				this.controllerPrincipal.financeiro();
			} else if (acao.equals(ConstantesAcoes.CALCULADORA.getAcao())) {
				this.controllerPrincipal.calculadora();
			} else if (acao.equals(ConstantesAcoes.LOTE.getAcao())) {
				this.controllerPrincipal.lotes();
			} else if (acao.equals(ConstantesAcoes.LOTE.getAcao())) {
				this.controllerPrincipal.lotes();
			}
		}
	}

}
