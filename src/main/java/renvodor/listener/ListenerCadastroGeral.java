/*
 * Links button clicks and typing to ControllerCadastroGeral. A button's action command picks one
 * of seven controller methods, from sair to excluir. Releasing a key in any JTextField that has
 * this listener runs pesquisar, so the search reruns while the user types.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JTextField;

import renvodor.controller.ControllerCadastroGeral;
import renvodor.enumerations.ConstantesAcoes;

public class ListenerCadastroGeral implements ActionListener, KeyListener {

    private ControllerCadastroGeral controllerCadastroGeral;

    public ListenerCadastroGeral(ControllerCadastroGeral controllerCadastroGeral) {
        this.controllerCadastroGeral = controllerCadastroGeral;
    }

    @Override
    public void actionPerformed(ActionEvent evento) {
        if (evento.getSource() instanceof JButton) {

            String acao = ((JButton) evento.getSource()).getActionCommand();

            if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {
                controllerCadastroGeral.sair();
            } else if (acao.equals(ConstantesAcoes.SELECIONAR_EMPRESA.getAcao())) {
                controllerCadastroGeral.selecionarTipoEmpresa();
            } else if (acao.equals(ConstantesAcoes.NOVO.getAcao())) {
                controllerCadastroGeral.novo();
            } else if (acao.equals(ConstantesAcoes.SELECIONAR.getAcao())) {
                controllerCadastroGeral.selecionar();
            } else if (acao.equals(ConstantesAcoes.LIMPAR.getAcao())) {
                controllerCadastroGeral.limparPesquisa();
            } else if (acao.equals(ConstantesAcoes.ALTERAR.getAcao())) {
                controllerCadastroGeral.alterar();
            } else if (acao.equals(ConstantesAcoes.EXCLUIR.getAcao())) {
                controllerCadastroGeral.excluir();
            }
        }
    }

    @Override
    public void keyTyped(KeyEvent evento) {
    }

    @Override
    public void keyPressed(KeyEvent evento) {
    }

    /**
     * This runs on release rather than in keyTyped because by then the field's text already
     * includes the key just typed. Every released key, arrows and Shift included, starts a search.
     */
    @Override
    public void keyReleased(KeyEvent evento) {
        if (evento.getComponent() instanceof JTextField) {
            controllerCadastroGeral.pesquisar();
        }
    }
}
