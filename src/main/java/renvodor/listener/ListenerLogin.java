/*
 * Handles the login screen. Button clicks log in or cancel by action command, and a left click on
 * a label whose component name matches CADASTRAR_USUARIO opens user registration through
 * ControllerLogin.
 */
package renvodor.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import renvodor.controller.ControllerLogin;
import renvodor.enumerations.ConstantesAcoes;

/**
 * Listener da tela de login
 * 
 *
 */
public class ListenerLogin implements ActionListener, MouseListener {

	/* ATRIBUTOS */
	private ControllerLogin controllerLogin;

	/* CONSTRUTORES */
	public ListenerLogin(ControllerLogin controllerLogin) {
		this.controllerLogin = controllerLogin;
	}

	/* OVERRIDES */
	@Override
	public void actionPerformed(ActionEvent evento) {
		// BOTOES
		if (evento.getSource() instanceof JButton) {
			final String acao = ((JButton) evento.getSource()).getActionCommand();
			if (acao.equals(ConstantesAcoes.LOGAR.getAcao())) {
				this.controllerLogin.logar();
			} else if (acao.equals(ConstantesAcoes.CANCELAR.getAcao())) {
				this.controllerLogin.cancelar();
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent evento) {
		// LABELS
		if (evento.getComponent() instanceof JLabel && evento.getButton() == MouseEvent.BUTTON1) {
			// Labels carry no action command, so the action key is read from the component name,
			// which must be set with setName; the BUTTON1 check above ignores right and middle
			// clicks.
			final String acao = ((JLabel) evento.getComponent()).getName();
			if (acao.equals(ConstantesAcoes.CADASTRAR_USUARIO.getAcao())) {
				this.controllerLogin.cadastrarUsuario();
			}
		}

	}

	/**
	 * Empty bodies satisfy MouseListener; press, release and hover events have no effect on the
	 * login screen.
	 */
	@Override
	public void mousePressed(MouseEvent me) { }

	@Override
	public void mouseReleased(MouseEvent me) { }

	@Override
	public void mouseEntered(MouseEvent me) { }

	@Override
	public void mouseExited(MouseEvent me) { }
}
