/*
 * Handles the login window. logar fetches the user by login through the DAO and checks the typed
 * password against the stored value with CriptografaSenha.confere. On success it shows the user's
 * name in the main frame and closes the login window. cancelar ends the program, and
 * cadastrarUsuario opens the user registration window over the main frame.
 */
package renvodor.controller;

import javax.swing.JOptionPane;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.UsuarioJpaController;
import renvodor.listener.ListenerLogin;
import renvodor.model.Usuario;
import renvodor.util.CriptografaSenha;
import renvodor.view.FrameCadastraUsuario;
import renvodor.view.FrameLogin;
import renvodor.view.FrameRenvodor;

public class ControllerLogin {
    
    private FrameLogin frameLogin;
    private FrameRenvodor frameRenvodor;
    private ListenerLogin listenerLogin;

    public ControllerLogin(FrameLogin frameLogin, FrameRenvodor frameRenvodor) {
        this.frameLogin = frameLogin;
        this.frameRenvodor = frameRenvodor;
        this.listenerLogin = new ListenerLogin(this);
    }
    
    public ListenerLogin getListenerLogin() {
        return listenerLogin;
    }
    
    public void logar() {
        String login = frameLogin.getJtfLogin().getText();
        // getPassword returns a char array, which is turned into a String for the check.
        String senha = new String(frameLogin.getJpfSenha().getPassword());
        
        UsuarioJpaController dao = ConnectionFactory.getDaoUsuario();
        Usuario usuario = dao.getUsuarioByLogin(login);

        // An unknown login and a wrong password take the same branch, so both show the same
        // message.
        if(usuario != null && CriptografaSenha.confere(senha, usuario.getSenha())) {
            frameRenvodor.getJlblUsuarioSistema().setText("Usuário: " + usuario.getNome());
            frameLogin.dispose();
        } else {
            JOptionPane.showMessageDialog(frameLogin,
                    "Usuario e/ou Senha Incorretos!",
                    "Falha no login...",
                    JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void cancelar() {
        // Ends the whole JVM, closing the main frame as well, not just the login window.
        System.exit(0);
    }
    
    public void cadastrarUsuario() {
        new FrameCadastraUsuario(frameRenvodor, true).setVisible(true);
    }
    
}
