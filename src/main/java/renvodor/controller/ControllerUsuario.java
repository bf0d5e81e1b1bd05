/*
 * Validates the user registration form and saves a new user. salvarUsuario gathers every failed
 * check into one error message, and only when none fail does it build a Usuario with a hashed
 * password, store it through the DAO and close the form. cancelar asks for confirmation before
 * closing without saving.
 */
package renvodor.controller;

import java.util.Date;

import javax.swing.JOptionPane;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.UsuarioJpaController;
import renvodor.listener.ListenerCadastraUsuario;
import renvodor.model.Usuario;
import renvodor.util.CriptografaSenha;
import renvodor.view.FrameCadastraUsuario;

public class ControllerUsuario {
    private FrameCadastraUsuario frameCadastroUsuario;
    private ListenerCadastraUsuario listenerCadastraUsuario;
    
    public ControllerUsuario(FrameCadastraUsuario frameCadastroUsuario) {
        this.frameCadastroUsuario = frameCadastroUsuario;
        // The listener gets this controller so that form buttons can call salvarUsuario and
        // cancelar.
        this.listenerCadastraUsuario = new ListenerCadastraUsuario(this);
    }
    
    public ListenerCadastraUsuario getListenerCadastraUsuario() {
        return listenerCadastraUsuario;
    }
    
    /**
     * Runs the checks in a fixed order (name, login, password, confirmation, match), each failure
     * adding one line to the message. For example, an empty login plus differing passwords yields
     * "Login do Usuário - Preenchimento Obrigatorio" and, on a new line, "A senha informada não
     * confere com a sua confirmação".
     */
    public void salvarUsuario() {
        String problemas = "";
        boolean haProblemas = false;
        String nome = frameCadastroUsuario.getJtfNome().getText();
        
        // Only an exact empty string fails; a name of spaces passes.
        if (nome.equals("")) {
            haProblemas = true;
            problemas = "Nome do Usuário - Preenchimento Obrigatorio";
        }
        
        String login = frameCadastroUsuario.getJtfLogin().getText();
        
        if (login.equals("")) {
            haProblemas = true;
            
            if (problemas.equals("")) {
                problemas = "Login do Usuário - Preenchimento Obrigatorio";
            }
            else {
                problemas += "\nLogin do Usuário - Preenchimento Obrigatorio";
            }
        }
        
        // getPassword returns a char array, which is turned into a String for the empty and match
        // checks.
        String senha = new String(frameCadastroUsuario.getJpfSenha().getPassword());
        
        if (senha.equals("")) {
            haProblemas = true;
            
            if (problemas.equals("")) {
                problemas = "Senha do Usuário - Preenchimento Obrigatorio";
            }
            else {
                problemas += "\nSenha do Usuário - Preenchimento Obrigatorio";
            }
        }
        
        String confirmaSenha = new String(frameCadastroUsuario.getJpfSenhaConfirma().getPassword());
        
        if (confirmaSenha.equals("")) {
            haProblemas = true;
            
            if (problemas.equals("")) {
                problemas = "Confirmação da senha do Usuário - Preenchimento Obrigatorio";
            }
            else {
                problemas += "\nConfirmação da senha do Usuário - Preenchimento Obrigatorio";
            }
        }
        
        // Checked even when a field is empty. "abc" against an empty confirmation reports both the
        // empty confirmation and the mismatch, while two empty fields give no mismatch line.
        if (!senha.equals(confirmaSenha)) {
            haProblemas = true;
            
            if (problemas.equals("")) {
                problemas = "A senha informada não confere com a sua confirmação";
            }
            else {
               problemas += "\nA senha informada não confere com a sua confirmação"; 
            }
        }
        
        if (haProblemas) {
            JOptionPane.showMessageDialog(frameCadastroUsuario, problemas, "Problemas na informação dos campos...", JOptionPane.ERROR_MESSAGE);
        }
        else {
            UsuarioJpaController dao = ConnectionFactory.getDaoUsuario();
            Usuario usuario = new Usuario();
            
            usuario.setNome(nome);
            usuario.setLogin(login);
            // Only the result of CriptografaSenha.geraHash is stored, never the typed password.
            usuario.setSenha(CriptografaSenha.geraHash(senha));
            // The creation date and the last access are both set to the time of saving.
            usuario.setData(new Date());
            usuario.setUltimoAcesso(new Date());
            
            // If create throws, the exception propagates, so the success message and the dispose
            // below are skipped and the form stays open.
            dao.create(usuario);
            
            JOptionPane.showMessageDialog(frameCadastroUsuario, "Usuário cadastrado com sucesso!", "Sucesso cadastro usuario...", JOptionPane.INFORMATION_MESSAGE);
            
            frameCadastroUsuario.dispose();
        }
    }
    
    public void cancelar() {
        String[] botoes = new String[] {"Sim", "Não"};
        
        int op = JOptionPane.showOptionDialog(frameCadastroUsuario, "Tem certeza que deseja cancelar o cadastro do Usuário?", "Cancelar cadastro...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
        
        // As with the other dialogs, "Sim" is index 0, which equals YES_OPTION. Closing the dialog
        // keeps the form open.
        if (op == JOptionPane.YES_OPTION) {
            frameCadastroUsuario.dispose();
        }
    }
}
