/*
 * Binds the general registration form to one of three record kinds, company, farm or shed, chosen
 * by tipoCadastro. On construction it creates the form's listener. If the record held by
 * controllerCadastroGeral already has a codigo, it also copies that record and its address into
 * the form fields. Saving runs the required-field check first, then copies the fields back into
 * the same record and address objects and asks controllerCadastroGeral to persist them. Exit asks
 * for confirmation before disposing the frame, and cancel hands clearing over to the frame.
 */
package renvodor.controller;

import java.awt.Color;

import javax.swing.JOptionPane;

import renvodor.enumerations.TipoCadastro;
import renvodor.enumerations.TipoEmpresa;
import renvodor.listener.ListenerFrameCadastroGeral;
import renvodor.model.Empresa;
import renvodor.model.Endereco;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.view.FrameCadastrarCadastroGeral;

public class ControllerFrameCadastroGeral {

    private FrameCadastrarCadastroGeral frameCadastrarCadastroGeral;
    /**
     * Selects which branch carregaCampos, sair and salvar take. A value matching none of EMPRESA,
     * GRANJA or GALPAO leaves the form unfilled and shows an empty exit prompt. It also makes
     * salvar persist without copying any field.
     */
    private TipoCadastro tipoCadastro;
    private TipoEmpresa tipoEmpresa;
    /**
     * Holds the record and address objects that this class reads into the form and writes back
     * from it; salvar reaches persistence only through its salvarCadastro.
     */
    private ControllerCadastroGeral controllerCadastroGeral;
    private ListenerFrameCadastroGeral listenerFrameCadastroGeral;

    public ControllerFrameCadastroGeral(FrameCadastrarCadastroGeral frameCadastrarCadastroGeral,
            ControllerCadastroGeral controllerCadastroGeral, TipoCadastro tipoCadastro, TipoEmpresa tipoEmpresa) {
        this.frameCadastrarCadastroGeral = frameCadastrarCadastroGeral;
        this.tipoCadastro = tipoCadastro;
        this.tipoEmpresa = tipoEmpresa;
        this.controllerCadastroGeral = controllerCadastroGeral;
        // The listener is given this controller and built before carregaCampos runs, so it already
        // exists when the frame asks for it through getListenerFrameCadastroGeral.
        this.listenerFrameCadastroGeral = new ListenerFrameCadastroGeral(this);
        // Filling happens in the constructor, so an existing record appears in the form as soon as
        // the controller exists.
        carregaCampos();
    }

    public ListenerFrameCadastroGeral getListenerFrameCadastroGeral() {
        return listenerFrameCadastroGeral;
    }

    /**
     * Picks the record of the current kind and writes its fields and the address fields into the
     * form only when its codigo is non-null. A record with a null codigo leaves the form fields as
     * they are. The address comes from getEnderecoCadastro whichever kind is active.
     */
    public void carregaCampos() {
        if (tipoCadastro == TipoCadastro.EMPRESA) {
            Empresa empresa = controllerCadastroGeral.getEmpresaCadastro();
            Endereco endereco = controllerCadastroGeral.getEnderecoCadastro();
            if (empresa.getCodigo() != null) {
                frameCadastrarCadastroGeral.getJtfNome().setText(empresa.getNome());
                frameCadastrarCadastroGeral.getJtfSigla().setText(empresa.getSigla());
                frameCadastrarCadastroGeral.getJtfResponsavel().setText(empresa.getResponsavel());
                frameCadastrarCadastroGeral.getJtfDescricao().setText(empresa.getDescricao());
                frameCadastrarCadastroGeral.getJtfObservacoes().setText(empresa.getObservacoes());
                frameCadastrarCadastroGeral.getJtfRua().setText(endereco.getRua());
                frameCadastrarCadastroGeral.getJtfNumero().setText(endereco.getNumero());
                frameCadastrarCadastroGeral.getJtfBairro().setText(endereco.getBairro());
                // CEP, telephone and fax are set with setValue on formatted fields, so the field's
                // formatter decides how the stored string is displayed.
                frameCadastrarCadastroGeral.getJftfCep().setValue(endereco.getCep());
                frameCadastrarCadastroGeral.getJtfCidade().setText(endereco.getCidade());
                frameCadastrarCadastroGeral.getJcmbEstado().setSelectedItem(endereco.getEstado());
                frameCadastrarCadastroGeral.getJftfTelefone().setValue(endereco.getTelefone());
                frameCadastrarCadastroGeral.getJftfFax().setValue(endereco.getFax());
                frameCadastrarCadastroGeral.getJtfEmail().setText(endereco.getEmail());
                frameCadastrarCadastroGeral.getJtfPaginaWeb().setText(endereco.getPaginaEletronica());
            }
        } else if (tipoCadastro == TipoCadastro.GRANJA) {
            Granja granja = controllerCadastroGeral.getGranjaCadastro();
            Endereco endereco = controllerCadastroGeral.getEnderecoCadastro();
            if (granja.getCodigo() != null) {
                frameCadastrarCadastroGeral.getJtfNome().setText(granja.getNome());
                frameCadastrarCadastroGeral.getJtfSigla().setText(granja.getSigla());
                frameCadastrarCadastroGeral.getJtfResponsavel().setText(granja.getResponsavel());
                frameCadastrarCadastroGeral.getJtfDescricao().setText(granja.getDescricao());
                frameCadastrarCadastroGeral.getJtfObservacoes().setText(granja.getObservacoes());
                frameCadastrarCadastroGeral.getJtfRua().setText(endereco.getRua());
                frameCadastrarCadastroGeral.getJtfNumero().setText(endereco.getNumero());
                frameCadastrarCadastroGeral.getJtfBairro().setText(endereco.getBairro());
                frameCadastrarCadastroGeral.getJftfCep().setValue(endereco.getCep());
                frameCadastrarCadastroGeral.getJtfCidade().setText(endereco.getCidade());
                frameCadastrarCadastroGeral.getJcmbEstado().setSelectedItem(endereco.getEstado());
                frameCadastrarCadastroGeral.getJftfTelefone().setValue(endereco.getTelefone());
                frameCadastrarCadastroGeral.getJftfFax().setValue(endereco.getFax());
                frameCadastrarCadastroGeral.getJtfEmail().setText(endereco.getEmail());
                frameCadastrarCadastroGeral.getJtfPaginaWeb().setText(endereco.getPaginaEletronica());
            }
        } else if (tipoCadastro == TipoCadastro.GALPAO) {
            Galpao galpao = controllerCadastroGeral.getGalpaoCadastro();
            Endereco endereco = controllerCadastroGeral.getEnderecoCadastro();
            if (galpao.getCodigo() != null) {
                frameCadastrarCadastroGeral.getJtfNome().setText(galpao.getNome());
                frameCadastrarCadastroGeral.getJtfSigla().setText(galpao.getSigla());
                frameCadastrarCadastroGeral.getJtfResponsavel().setText(galpao.getResponsavel());
                frameCadastrarCadastroGeral.getJtfDescricao().setText(galpao.getDescricao());
                frameCadastrarCadastroGeral.getJtfObservacoes().setText(galpao.getObservacoes());
                frameCadastrarCadastroGeral.getJtfRua().setText(endereco.getRua());
                frameCadastrarCadastroGeral.getJtfNumero().setText(endereco.getNumero());
                frameCadastrarCadastroGeral.getJtfBairro().setText(endereco.getBairro());
                frameCadastrarCadastroGeral.getJftfCep().setValue(endereco.getCep());
                frameCadastrarCadastroGeral.getJtfCidade().setText(endereco.getCidade());
                frameCadastrarCadastroGeral.getJcmbEstado().setSelectedItem(endereco.getEstado());
                frameCadastrarCadastroGeral.getJftfTelefone().setValue(endereco.getTelefone());
                frameCadastrarCadastroGeral.getJftfFax().setValue(endereco.getFax());
                frameCadastrarCadastroGeral.getJtfEmail().setText(endereco.getEmail());
                frameCadastrarCadastroGeral.getJtfPaginaWeb().setText(endereco.getPaginaEletronica());
            }
        }
    }

    /**
     * Builds the prompt for the current kind and disposes the frame only when the first button is
     * chosen. showOptionDialog returns the index of the chosen button, so "Sim" gives 0, which
     * equals OK_OPTION. "Não" gives 1 and closing the dialog gives CLOSED_OPTION, and both keep
     * the form open.
     */
    public void sair() {
        String[] botoes = {"Sim", "Não"};
        String textoCadastro = "";
        if (tipoCadastro == TipoCadastro.EMPRESA) {
            textoCadastro = "Tem certeza que deseja sair do formulário de cadastro de Empresas?";
        } else if (tipoCadastro == TipoCadastro.GRANJA) {
            textoCadastro = "Tem certeza que deseja sair do formulário de cadastro de Granjas?";
        } else if (tipoCadastro == TipoCadastro.GALPAO) {
            textoCadastro = "Tem certeza que deseja sair do formulário de cadastro de Galpões?";
        }
        int op = JOptionPane.showOptionDialog(frameCadastrarCadastroGeral, textoCadastro, "Sair do cadastro...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
        if (op == JOptionPane.OK_OPTION) {
            frameCadastrarCadastroGeral.dispose();
        }
    }

    /**
     * Clearing is left to the frame; nothing is validated or persisted here.
     */
    public void cancelar() {
        frameCadastrarCadastroGeral.limparCampos();
    }

    /**
     * Does nothing unless verificaCamposObrigatorios passes; that method also shows the warning
     * and highlights the empty fields itself. On success it overwrites each field of the current
     * record and of the address with the form's contents, then persists. The copy comes first so
     * the objects held by controllerCadastroGeral carry the form's values when salvarCadastro is
     * called.
     */
    public void salvar() {
        if (verificaCamposObrigatorios()) {
            if (tipoCadastro == TipoCadastro.EMPRESA) {
                Empresa empresa = controllerCadastroGeral.getEmpresaCadastro();
                Endereco endereco = controllerCadastroGeral.getEnderecoCadastro();
                empresa.setNome(frameCadastrarCadastroGeral.getJtfNome().getText());
                empresa.setSigla(frameCadastrarCadastroGeral.getJtfSigla().getText());
                empresa.setResponsavel(frameCadastrarCadastroGeral.getJtfResponsavel().getText());
                empresa.setDescricao(frameCadastrarCadastroGeral.getJtfDescricao().getText());
                empresa.setObservacoes(frameCadastrarCadastroGeral.getJtfObservacoes().getText());
                endereco.setRua(frameCadastrarCadastroGeral.getJtfRua().getText());
                endereco.setNumero(frameCadastrarCadastroGeral.getJtfNumero().getText());
                endereco.setBairro(frameCadastrarCadastroGeral.getJtfBairro().getText());
                // CEP and telephone are read with getText and need no null guard, because
                // verificaCamposObrigatorios has already rejected a null value in either field.
                endereco.setCep(frameCadastrarCadastroGeral.getJftfCep().getText());
                endereco.setCidade(frameCadastrarCadastroGeral.getJtfCidade().getText());
                // The selected combo item is cast to String, so the combo must hold strings; a
                // null selection stores null.
                endereco.setEstado((String) frameCadastrarCadastroGeral.getJcmbEstado().getSelectedItem());
                endereco.setTelefone(frameCadastrarCadastroGeral.getJftfTelefone().getText());
                // Fax is optional: when the formatted field has no committed value, the address
                // stores null instead of the field's text.
                endereco.setFax(frameCadastrarCadastroGeral.getJftfFax().getValue() == null ? null : frameCadastrarCadastroGeral.getJftfFax().getText());
                endereco.setEmail(frameCadastrarCadastroGeral.getJtfEmail().getText());
                endereco.setPaginaEletronica(frameCadastrarCadastroGeral.getJtfPaginaWeb().getText());
            } else if (tipoCadastro == TipoCadastro.GRANJA) {
                Granja granja = controllerCadastroGeral.getGranjaCadastro();
                Endereco endereco = controllerCadastroGeral.getEnderecoCadastro();
                granja.setNome(frameCadastrarCadastroGeral.getJtfNome().getText());
                granja.setSigla(frameCadastrarCadastroGeral.getJtfSigla().getText());
                granja.setResponsavel(frameCadastrarCadastroGeral.getJtfResponsavel().getText());
                granja.setDescricao(frameCadastrarCadastroGeral.getJtfDescricao().getText());
                granja.setObservacoes(frameCadastrarCadastroGeral.getJtfObservacoes().getText());
                endereco.setRua(frameCadastrarCadastroGeral.getJtfRua().getText());
                endereco.setNumero(frameCadastrarCadastroGeral.getJtfNumero().getText());
                endereco.setBairro(frameCadastrarCadastroGeral.getJtfBairro().getText());
                endereco.setCep(frameCadastrarCadastroGeral.getJftfCep().getText());
                endereco.setCidade(frameCadastrarCadastroGeral.getJtfCidade().getText());
                endereco.setEstado((String) frameCadastrarCadastroGeral.getJcmbEstado().getSelectedItem());
                endereco.setTelefone(frameCadastrarCadastroGeral.getJftfTelefone().getText());
                endereco.setFax(frameCadastrarCadastroGeral.getJftfFax().getValue() == null ? null : frameCadastrarCadastroGeral.getJftfFax().getText());
                endereco.setEmail(frameCadastrarCadastroGeral.getJtfEmail().getText());
                endereco.setPaginaEletronica(frameCadastrarCadastroGeral.getJtfPaginaWeb().getText());
            } else if (tipoCadastro == TipoCadastro.GALPAO) {
                Galpao galpao = controllerCadastroGeral.getGalpaoCadastro();
                Endereco endereco = controllerCadastroGeral.getEnderecoCadastro();
                galpao.setNome(frameCadastrarCadastroGeral.getJtfNome().getText());
                galpao.setSigla(frameCadastrarCadastroGeral.getJtfSigla().getText());
                galpao.setResponsavel(frameCadastrarCadastroGeral.getJtfResponsavel().getText());
                galpao.setDescricao(frameCadastrarCadastroGeral.getJtfDescricao().getText());
                galpao.setObservacoes(frameCadastrarCadastroGeral.getJtfObservacoes().getText());
                endereco.setRua(frameCadastrarCadastroGeral.getJtfRua().getText());
                endereco.setNumero(frameCadastrarCadastroGeral.getJtfNumero().getText());
                endereco.setBairro(frameCadastrarCadastroGeral.getJtfBairro().getText());
                endereco.setCep(frameCadastrarCadastroGeral.getJftfCep().getText());
                endereco.setCidade(frameCadastrarCadastroGeral.getJtfCidade().getText());
                endereco.setEstado((String) frameCadastrarCadastroGeral.getJcmbEstado().getSelectedItem());
                endereco.setTelefone(frameCadastrarCadastroGeral.getJftfTelefone().getText());
                endereco.setFax(frameCadastrarCadastroGeral.getJftfFax().getValue() == null ? null : frameCadastrarCadastroGeral.getJftfFax().getText());
                endereco.setEmail(frameCadastrarCadastroGeral.getJtfEmail().getText());
                endereco.setPaginaEletronica(frameCadastrarCadastroGeral.getJtfPaginaWeb().getText());
            }
            // Runs after whichever branch was taken. The success message appears only if
            // salvarCadastro returns normally, so an exception from it skips the dialog.
            controllerCadastroGeral.salvarCadastro();
            JOptionPane.showMessageDialog(frameCadastrarCadastroGeral, "Registro salvo com sucesso!", "Sucesso salvar...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Checks seven fields in a fixed order. It paints each empty one with the highlight color and
     * sets each filled one back to white, so a later call clears highlights left by an earlier
     * failure. Missing names are joined by newlines into one warning; for example, an empty Nome
     * and Cidade give "- Nome\n- Cidade". It returns true only when all seven are filled.
     */
    public boolean verificaCamposObrigatorios() {
        boolean verificaCampos = true;
        String camposObrigatorios = "";
        // A text field counts as empty only when its text is exactly ""; a field holding only
        // spaces passes.
        if (frameCadastrarCadastroGeral.getJtfNome().getText().equals("")) {
            verificaCampos = false;
            frameCadastrarCadastroGeral.getJtfNome().setBackground(new Color(245, 129, 126));
            // Nome is checked first, so its entry never needs the newline prefix that later checks
            // add when the list already has an entry.
            camposObrigatorios = camposObrigatorios + "- Nome";
        } else {
            frameCadastrarCadastroGeral.getJtfNome().setBackground(Color.WHITE);
        }
        if (frameCadastrarCadastroGeral.getJtfResponsavel().getText().equals("")) {
            verificaCampos = false;
            frameCadastrarCadastroGeral.getJtfResponsavel().setBackground(new Color(245, 129, 126));
            if (camposObrigatorios.equals("")) {
                camposObrigatorios = "- Responsável";
            } else {
                camposObrigatorios = camposObrigatorios + "\n- Responsável";
            }
        } else {
            frameCadastrarCadastroGeral.getJtfResponsavel().setBackground(Color.WHITE);
        }
        if (frameCadastrarCadastroGeral.getJtfRua().getText().equals("")) {
            verificaCampos = false;
            frameCadastrarCadastroGeral.getJtfRua().setBackground(new Color(245, 129, 126));
            if (camposObrigatorios.equals("")) {
                camposObrigatorios = "- Rua";
            } else {
                camposObrigatorios = camposObrigatorios + "\n- Rua";
            }
        } else {
            frameCadastrarCadastroGeral.getJtfRua().setBackground(Color.WHITE);
        }
        if (frameCadastrarCadastroGeral.getJtfCidade().getText().equals("")) {
            verificaCampos = false;
            frameCadastrarCadastroGeral.getJtfCidade().setBackground(new Color(245, 129, 126));
            if (camposObrigatorios.equals("")) {
                camposObrigatorios = "- Cidade";
            } else {
                camposObrigatorios = camposObrigatorios + "\n- Cidade";
            }
        } else {
            frameCadastrarCadastroGeral.getJtfCidade().setBackground(Color.WHITE);
        }
        if (frameCadastrarCadastroGeral.getJtfEstado().getText().equals("")) {
            verificaCampos = false;
            frameCadastrarCadastroGeral.getJtfEstado().setBackground(new Color(245, 129, 126));
            if (camposObrigatorios.equals("")) {
                camposObrigatorios = "- Estado";
            } else {
                camposObrigatorios = camposObrigatorios + "\n- Estado";
            }
        } else {
            frameCadastrarCadastroGeral.getJtfEstado().setBackground(Color.WHITE);
        }
        // Formatted fields are checked by value rather than text: a null value means no valid
        // entry was committed, even if the field shows characters.
        if (frameCadastrarCadastroGeral.getJftfCep().getValue() == null) {
            verificaCampos = false;
            frameCadastrarCadastroGeral.getJftfCep().setBackground(new Color(245, 129, 126));
            if (camposObrigatorios.equals("")) {
                camposObrigatorios = "- CEP";
            } else {
                camposObrigatorios = camposObrigatorios + "\n- CEP";
            }
        } else {
            frameCadastrarCadastroGeral.getJftfCep().setBackground(Color.WHITE);
        }
        if (frameCadastrarCadastroGeral.getJftfTelefone().getValue() == null) {
            verificaCampos = false;
            frameCadastrarCadastroGeral.getJftfTelefone().setBackground(new Color(245, 129, 126));
            if (camposObrigatorios.equals("")) {
                camposObrigatorios = "- Telefone";
            } else {
                camposObrigatorios = camposObrigatorios + "\n- Telefone";
            }
        } else {
            frameCadastrarCadastroGeral.getJftfTelefone().setBackground(Color.WHITE);
        }
        // One dialog lists every missing field, rather than one dialog per field.
        if (!verificaCampos) {
            JOptionPane.showMessageDialog(frameCadastrarCadastroGeral, "Campos Obrigatórios não foram preenchidos:\n" + camposObrigatorios, "Campos obrigatórios necessários...", JOptionPane.WARNING_MESSAGE);
        }
        return verificaCampos;
    }
}
