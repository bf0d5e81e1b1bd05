/*
 * Keeps three linked combo boxes in the selection window (company, farm, shed) in step with the
 * selection held by ControllerPrincipal. The constructor wires a listener back to this controller,
 * takes the DAOs from ConnectionFactory and fills the combos from the current shared selection.
 * Picking a company reloads the farms and resets the sheds, and picking a farm reloads the sheds.
 * alterarSelecao writes the combo choices back to the shared selection, and limparSelecao clears
 * it and rebuilds the combos. A placeholder string at the top of a list is told apart from real
 * entities with instanceof.
 */
package renvodor.controller;

import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.EmpresaJpaController;
import renvodor.dao.GalpaoJpaController;
import renvodor.dao.GranjaJpaController;
import renvodor.enumerations.TipoEmpresa;
import renvodor.listener.ListenerSelecao;
import renvodor.model.Empresa;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.view.FrameSelecao;

public class ControllerSelecao {
    /**
     * Owner of the shared company/farm/shed selection that this controller reads when filling the
     * combos and writes when the user confirms.
     */
    private ControllerPrincipal controllerPrincipal;
    private FrameSelecao frameSelecao;
    /**
     * Built with a back-reference to this controller; the view gets it through getListenerSelecao
     * so that its events reach the methods below.
     */
    private ListenerSelecao listenerSelecao;
    
    private EmpresaJpaController daoEmpresa;
    private GranjaJpaController daoGranja;
    private GalpaoJpaController daoGalpao;
    
    public ControllerSelecao(ControllerPrincipal controllerPrincipal, FrameSelecao frameSelecao) {
        this.controllerPrincipal = controllerPrincipal;
        this.frameSelecao = frameSelecao;
        this.listenerSelecao = new ListenerSelecao(this);
        
        daoEmpresa = ConnectionFactory.getDaoEmpresa();
        daoGranja = ConnectionFactory.getDaoGranja();
        daoGalpao = ConnectionFactory.getDaoGalpao();
        
        // Must run last, because it needs the DAOs and the frame assigned above.
        this.configuraSelecao();
    }
    
    public ListenerSelecao getListenerSelecao() {
        return listenerSelecao;
    }
    
    /**
     * Rebuilds the combos from the shared selection, going one level deeper for each level that is
     * already set. With no company, only the company list is loaded and the other two show just
     * their placeholder. With a company but no farm, the farm list is loaded too. With a company
     * and a farm, the shed list is also loaded. A level that already has a value is reselected in
     * its combo.
     */
    public void configuraSelecao() {
        // Only companies of type AVICOLA are offered.
        List<Empresa> empresaList = daoEmpresa.getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA);
        Empresa empresaSelecionada = controllerPrincipal.getEmpresaSelecionada();
        
        DefaultComboBoxModel modelEmpresa = (DefaultComboBoxModel) frameSelecao.getJcmbEmpresa().getModel();
        DefaultComboBoxModel modelGranja = (DefaultComboBoxModel) frameSelecao.getJcmbGranja().getModel();
        DefaultComboBoxModel modelGalpao = (DefaultComboBoxModel) frameSelecao.getJcmbGalpao().getModel();
        
        modelEmpresa.removeAllElements();
        modelGranja.removeAllElements();
        modelEmpresa.removeAllElements();
        
        
        // Verifica a seleção da empresa atual
        if (empresaSelecionada != null) {
            modelEmpresa.removeAllElements();
            
            for (Empresa empresa : empresaList) {
                modelEmpresa.addElement(empresa);
            }
            
            // Matching relies on Empresa equality with an element of the list just loaded above.
            frameSelecao.getJcmbEmpresa().setSelectedItem(empresaSelecionada);
            
            List<Granja> granjaList = daoGranja.getGranjaListByEmpresa(empresaSelecionada);
            Granja granjaSelecionada = controllerPrincipal.getGranjaSelecionada();
            
            // Verifica a seleção de granja atual
            if (granjaSelecionada != null) {
                modelGranja.removeAllElements();
                
                for (Granja granja : granjaList) {
                    modelGranja.addElement(granja);
                }
                
                frameSelecao.getJcmbGranja().setSelectedItem(granjaSelecionada);
                
                List<Galpao> galpaoList = daoGalpao.getGalpaoListByGranja(granjaSelecionada);
                Galpao galpaoSelecionado = controllerPrincipal.getGalpaoSelecionado();
                
                // Verifica a seleção de galpão atual
                if (galpaoSelecionado != null) {
                    modelGalpao.removeAllElements();
                    
                    for(Galpao galpao: galpaoList) {
                        modelGalpao.addElement(galpao);
                    }
                    
                    frameSelecao.getJcmbGalpao().setSelectedItem(galpaoSelecionado);
                }
                else {
                    modelGalpao.removeAllElements();
                    // The placeholder sits at index 0 and is a String, so the instanceof checks
                    // elsewhere treat it as "nothing chosen".
                    modelGalpao.addElement("Selecione um Galpão...");
                    
                    if (galpaoList != null) {
                        for (Galpao galpao : galpaoList) {
                            modelGalpao.addElement(galpao);
                        }
                    }
                }
            }
            else {
                modelGranja.removeAllElements();
                modelGranja.addElement("Selecione uma Granja...");
                
                if (granjaList != null) {
                    for (Granja granja : granjaList) {
                        modelGranja.addElement(granja);
                    }
                }
                
                // No farm is chosen yet, so there are no sheds to load, only the prompt.
                modelGalpao.removeAllElements();
                modelGalpao.addElement("Selecione um Galpão...");
            }
        }
        else {
            modelEmpresa.removeAllElements();
            modelEmpresa.addElement("Selecione uma Empresa...");
            
            if (empresaList != null) {
                for (Empresa empresa : empresaList) {
                    modelEmpresa.addElement(empresa);
                }
            }
            
            modelGranja.removeAllElements();
            modelGranja.addElement("Selecione uma Granja...");
            
            modelGalpao.removeAllElements();
            modelGalpao.addElement("Selecione um Galpão...");
        }
    }
    
    /**
     * Runs when the company combo changes. A farm chosen under the previous company no longer
     * applies, so the shed combo is always reset to its placeholder. If the placeholder string is
     * selected instead of an Empresa, both lower combos are reduced to their placeholders without
     * querying the DAO.
     */
    public void selecionaComboEmpresa() {
        DefaultComboBoxModel modelGranja = (DefaultComboBoxModel) frameSelecao.getJcmbGranja().getModel();
        DefaultComboBoxModel modelGalpao = (DefaultComboBoxModel) frameSelecao.getJcmbGalpao().getModel();
        Object empresa = frameSelecao.getJcmbEmpresa().getSelectedItem();
        
        if (empresa instanceof Empresa) {
            List<Granja> granjaList = daoGranja.getGranjaListByEmpresa((Empresa) empresa);
            
            modelGranja.removeAllElements();
            modelGranja.addElement("Selecione uma Granja...");
            
            if (granjaList != null) {
                for (Granja granja : granjaList) {
                    modelGranja.addElement(granja);
                }
            }
            
            modelGalpao.removeAllElements();
            modelGalpao.addElement("Selecione um Galpão...");
        }
        else {
            modelGranja.removeAllElements();
            modelGranja.addElement("Selecione uma Granja...");
            
            modelGalpao.removeAllElements();
            modelGalpao.addElement("Selecione um Galpão...");
        }
    }
    
    /**
     * Runs when the farm combo changes. It loads the chosen farm's sheds after a placeholder; when
     * the selected item is the placeholder string, only the placeholder is left.
     */
    public void selecionaComboGranja() {
        DefaultComboBoxModel modelGalpao = (DefaultComboBoxModel) frameSelecao.getJcmbGalpao().getModel();
        Object granja = frameSelecao.getJcmbGranja().getSelectedItem();
        
        if (granja instanceof Granja) {
            List<Galpao> galpaoList = daoGalpao.getGalpaoListByGranja((Granja) granja);
            
            modelGalpao.removeAllElements();
            modelGalpao.addElement("Selecione um Galpão...");
            
            if (galpaoList != null) {
                for (Galpao galpao : galpaoList) {
                    modelGalpao.addElement(galpao);
                }
            }
        }
        else { 
            modelGalpao.removeAllElements();
            modelGalpao.addElement("Selecione um Galpão...");
        }
    }
    
    /**
     * Copies the combo choices into the shared selection. A lower level is stored only when every
     * level above it is a real entity. For example, with a company chosen and the farm combo on
     * its placeholder, both farm and shed are set to null, whatever the shed combo shows. The
     * success dialog appears in every case, including when everything is cleared.
     */
    public void alterarSelecao() {
        Object empresa = frameSelecao.getJcmbEmpresa().getSelectedItem();
        Object granja = frameSelecao.getJcmbGranja().getSelectedItem();
        Object galpao = frameSelecao.getJcmbGalpao().getSelectedItem();
        
        if (empresa instanceof Empresa) {
            controllerPrincipal.setEmpresaSelecionada((Empresa) empresa);
            
            if (granja instanceof Granja) {
                controllerPrincipal.setGranjaSelecionada((Granja) granja);
                
                if (galpao instanceof Galpao) {
                    controllerPrincipal.setGalpaoSelecionado((Galpao) galpao);
                }
                else {
                    controllerPrincipal.setGalpaoSelecionado(null);
                }
            }
            else {
                controllerPrincipal.setGranjaSelecionada(null);
                
                controllerPrincipal.setGalpaoSelecionado(null);
            }
        }
        else {
            controllerPrincipal.setEmpresaSelecionada(null);
            
            controllerPrincipal.setGranjaSelecionada(null);
            
            controllerPrincipal.setGalpaoSelecionado(null);
        }
        
        JOptionPane.showMessageDialog(frameSelecao, "Seleção alterada com sucesso!", "Seleção alterdada...", JOptionPane.INFORMATION_MESSAGE);
    }
    
    public void fechar() {
        String[] botoes = new String[] {"Sim", "Não"};
        // The custom buttons map by index, so "Sim" (index 0) returns 0, which equals YES_OPTION.
        // Closing the dialog returns CLOSED_OPTION (-1) and leaves the frame open.
        int op = JOptionPane.showOptionDialog(frameSelecao, "Deseja realmente fechar o formulário de Seleção?", "Sair da Seleção...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
        
        if (op == JOptionPane.YES_OPTION) {
            frameSelecao.dispose();
        }
    }
    
    /**
     * Clears the shared selection first, so the rebuild below takes the no-company branch and
     * shows every placeholder.
     */
    public void limparSelecao() {
        controllerPrincipal.setEmpresaSelecionada(null);
        controllerPrincipal.setGranjaSelecionada(null);
        controllerPrincipal.setGalpaoSelecionado(null);
        
        this.configuraSelecao();
    }
}
