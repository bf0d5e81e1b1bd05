/*
 * Sends button clicks to ControllerUsuario: the SALVAR_USUARIO command calls salvarUsuario and
 * CANCELAR calls cancelar, while other commands and non-button sources do nothing.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import renvodor.controller.ControllerUsuario;
import renvodor.enumerations.ConstantesAcoes;

public class ListenerCadastraUsuario implements ActionListener {

    private ControllerUsuario controllerUsuario;

    public ListenerCadastraUsuario(ControllerUsuario controllerUsuario) {
        this.controllerUsuario = controllerUsuario;
    }

    @Override
    public void actionPerformed(ActionEvent evento) {

        if (evento.getSource() instanceof JButton) {

            // The comparison is exact and case-sensitive, so only these two texts have any effect.
            String acao = ((JButton) evento.getSource()).getActionCommand();

            if (acao.equals(ConstantesAcoes.SALVAR_USUARIO.getAcao())) {
                controllerUsuario.salvarUsuario();
            } else if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {
                controllerUsuario.cancelar();
            }
        }
    }
}
