/*
 * Handles the report screens. Menu items launch registry reports or open the financial report
 * frame, the company and granja combos notify the controller of a selection, and buttons print or
 * cancel the financial report. Sources are told apart by class, and combos by component name
 * rather than by action command.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;

import renvodor.controller.ControllerRelatorios;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da frame {@link FrameRelatorios}
 * 
 *
 */
public class ListenerRelatorios implements ActionListener {

	/* ATRIBUTOS */
	private ControllerRelatorios controllerRelatorios;

	/* CONSTRUTORES */
	public ListenerRelatorios(ControllerRelatorios controllerRelatorios) {
		this.controllerRelatorios = controllerRelatorios;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {
		// JMENUITEM
		if (evento.getSource() instanceof JMenuItem) {
			final String acao = ((JMenuItem) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.RELATORIO_EMPRESAS.getAcao())) {
				this.controllerRelatorios.executaRelatorioEmpresa();
			} else if (acao.equals(ConstantesAcoes.RELATORIO_EMPRESAS_TIPO.getAcao())) {
				this.controllerRelatorios.executaRelatorioEmpresaTipo();
			} else if (acao.equals(ConstantesAcoes.RELATORIO_GRANJAS.getAcao())) {
				this.controllerRelatorios.executaRelatorioGranja();
			} else if (acao.equals(ConstantesAcoes.RELATORIO_GALPAO.getAcao())) {
				this.controllerRelatorios.executaRelatorioGalpao();
			} else if (acao.equals(ConstantesAcoes.RELATORIO_FINANCEIRO.getAcao())) {
				// RELATORIO_FINANCEIRO calls chamaFrameRelatorioFinanceiro instead of an executa
				// method; printing waits for the IMPRIMIR_RELATORIO_FINANCEIRO button handled in
				// the JButton branch.
				this.controllerRelatorios.chamaFrameRelatorioFinanceiro();
			}
		// JCOMBOBOX
		} else if (evento.getSource() instanceof JComboBox) {
			// Each combo must be given the name jcmbEmpresa or jcmbGranja with setName; a combo
			// with any other name is ignored.
			final String nomeCombo = ((JComboBox) evento.getSource()).getName();
			if (nomeCombo.equals("jcmbEmpresa")) {
				this.controllerRelatorios.selecionaComboEmpresa();
			} else if (nomeCombo.equals("jcmbGranja")) {
				this.controllerRelatorios.selecionaComboGranja();
			}
		// JBUTTON
		} else if (evento.getSource() instanceof JButton) {
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.IMPRIMIR_RELATORIO_FINANCEIRO.getAcao())) {
				this.controllerRelatorios.imprimirRelatorioFinanceiro();
			} else if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {
				// CANCELAR is mapped to cancelarRelatorioFinanceiro whichever button sent it.
				this.controllerRelatorios.cancelarRelatorioFinanceiro();
			}
		}
	}

}
