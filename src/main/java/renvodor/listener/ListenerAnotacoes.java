/*
 * Routes button clicks to ControllerAnotacoes, choosing the method by the button's action command:
 * FECHAR, NOVO, SALVAR or CANCELAR. Events from other sources, and any other command, are ignored.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import renvodor.controller.ControllerAnotacoes;
import renvodor.enumerations.ConstantesAcoes;

public class ListenerAnotacoes implements ActionListener {

    private ControllerAnotacoes controllerAnotacoes;

    public ListenerAnotacoes(ControllerAnotacoes controllerAnotacoes) {
        this.controllerAnotacoes = controllerAnotacoes;
    }

    @Override
    public void actionPerformed(ActionEvent evento) {

        if (evento.getSource() instanceof JButton) {

            // The command is read from the clicked button and matched exactly against the
            // ConstantesAcoes texts.
            String acao = ((JButton) evento.getSource()).getActionCommand();

            if (acao.equals(ConstantesAcoes.FECHAR.getAcao())) {

                controllerAnotacoes.fechar();
            } else if (acao.equals(ConstantesAcoes.NOVO.getAcao())) {

                controllerAnotacoes.nova();
            } else if (acao.equals(ConstantesAcoes.SALVAR.getAcao())) {

                controllerAnotacoes.salvar();
            } else if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {

                controllerAnotacoes.cancelar();
            }
        }
    }
}
