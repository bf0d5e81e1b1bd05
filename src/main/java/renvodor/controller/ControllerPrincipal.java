/*
 * Coordinates the actions of the main window and keeps the company, farm and shed currently
 * selected. Each action method builds an internal frame, sizes it as a fraction of the main
 * desktop pane, centres it and adds it to that pane. Screens lower in the company → farm → shed
 * chain need the selections above them. When a selection is missing, a yes/no dialog offers to
 * open the registration screen that supplies it, and that screen may itself redirect upward. The
 * selection fields change only through the setters, which the listener and frames that receive
 * this controller can reach.
 */
package renvodor.controller;

import java.awt.Dimension;
import java.io.IOException;
import java.util.Date;

import javax.swing.JOptionPane;

import renvodor.enumerations.TipoCadastro;
import renvodor.listener.ListenerPrincipal;
import renvodor.model.Empresa;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Lote;
import renvodor.view.FrameCadastroGeral;
import renvodor.view.FrameFinanceiro;
import renvodor.view.FrameLancamentoEventos;
import renvodor.view.FrameLote;
import renvodor.view.FrameSelecao;
import renvodor.view.FrameRenvodor;

public class ControllerPrincipal {

    /** Frame principal */
    private FrameRenvodor frameRenvodor;

    /** Listener principal */
    private ListenerPrincipal listenerPrincipal;

    /** Empresa, granja e Galpao selecionados no momento */
    private Empresa empresaSelecionada;

    /**
     * Null until a setter assigns it; financeiro and lotes refuse to open without it, and
     * cadastroGalpao redirects to farm registration.
     */
    private Granja granjaSelecionada;

    /**
     * Required, together with the farm, by lotes; cadastroGalpao only shows it on a label when
     * present.
     */
    private Galpao galpaoSelecionado;

    /** Controller de relatórios */
    private ControllerRelatorios controllerRelatorio;

    /** Constante com o número máximo de Empresas em uma inserção */
    public static final int MAXEMPRESASINSERCAO = 10;

    /** Constante com o número máximo de Lotes em uma inserção */
    public static final int MAXLOTESINSERCAO = 5;

    /**
     * Construtor padrão
     * @param frameRenvodor frame principal
     * @param controllerRelatorio controller de relatórios
     */
    public ControllerPrincipal(FrameRenvodor frameRenvodor, ControllerRelatorios controllerRelatorio) {
        this.frameRenvodor = frameRenvodor;
        this.controllerRelatorio = controllerRelatorio;

        // Created last and handed this instance, so its event handlers call back into this
        // controller's action methods.
        this.listenerPrincipal = new ListenerPrincipal(this);
    }

    /**
     * Método que retorna o listener principal
     * @return listener principal
     */
    public ListenerPrincipal getListenerPrincipal() {
        return listenerPrincipal;
    }

    /**
     * Método que fecha o sistema
     */
    public void fecharSistema() {
        String botoes[] = new String[]{"Sim", "Não"};
        // With custom buttons the return value is the chosen button's index, so "Sim" (index 0)
        // equals YES_OPTION; closing the dialog returns CLOSED_OPTION (-1) and the system keeps
        // running.
        int op = JOptionPane.showOptionDialog(frameRenvodor, "Tem certeza que deseja sair do sistema RENVODOR?",
                "Fechar o sistema...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);

        if (op == JOptionPane.YES_OPTION) {
            System.exit(0);
        }
    }

    /**
     * Método que inicia os devidos registros de um evento, monitoramento
     * de um novo lote.
     */
    public void lancarEventoLote() {
        Lote lote = new Lote();
        // The new batch starts at the current moment; the farm and company passed next are not
        // checked and can be null here.
        lote.setDataInicio(new Date());
        FrameLancamentoEventos frame = new FrameLancamentoEventos(lote, granjaSelecionada, empresaSelecionada);
        Dimension tela = frameRenvodor.getJdpPainelPrincipal().getSize();
        // Size is 90% of the desktop pane, truncated by the int cast; a 1000x800 pane gives
        // 900x720.
        frame.setSize((int)(0.9 * tela.width), (int)(0.9 * tela.height));
        // Centres the frame on the pane: with the example above, (1000-900)/2 = 50 and (800-720)/2
        // = 40.
        frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
        // The frame must be added to the desktop pane before it is shown, or it has no parent to
        // appear in.
        frameRenvodor.getJdpPainelPrincipal().add(frame);
        frame.setVisible(true);
    }

    /**
     * Método que inicia um frame de cadastro de empresas
     */
    public void cadastroEmpresa() {
        FrameCadastroGeral frame = new FrameCadastroGeral(TipoCadastro.EMPRESA, this);
        // Without a selected company the label keeps the text the frame set up itself.
        if (empresaSelecionada != null) {
            frame.getJlblEmpresa().setText(empresaSelecionada.getNome() + " / " + empresaSelecionada.getSigla());
        }
        Dimension tela = frameRenvodor.getJdpPainelPrincipal().getSize();
        frame.setSize((int)(0.9 * tela.width), (int)(0.9 * tela.height));
        frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
        frameRenvodor.getJdpPainelPrincipal().add(frame);
        frame.setVisible(true);
    }

    /**
     * Método que inicia um frame de cadastro de granjas
     */
    public void cadastroGranja() {
        // Farm registration depends on a company, so nothing opens until one is selected.
        if (empresaSelecionada != null) {
            FrameCadastroGeral frame = new FrameCadastroGeral(TipoCadastro.GRANJA, this);
            frame.getJlblEmpresa().setText(empresaSelecionada.getNome() + " / " + empresaSelecionada.getSigla());
            if (granjaSelecionada != null) {
                frame.getJlblGranja().setText(granjaSelecionada.getNome() + " / " + granjaSelecionada.getSigla());
            }
            Dimension tela = frameRenvodor.getJdpPainelPrincipal().getSize();
            frame.setSize((int)(0.9 * tela.width), (int)(0.9 * tela.height));
            frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
            frameRenvodor.getJdpPainelPrincipal().add(frame);
            frame.setVisible(true);
        } else {
            String botoes[] = new String[]{"Sim", "Não"};
            int op = JOptionPane.showOptionDialog(frameRenvodor,
                    "Para acessar o cadastro de Granjas primeiramente você deve selecionar a Empresa. \n"
                    + "Deseja selecionar a Empresa agora?", "Selecionar Empresa...", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, botoes, botoes[0]);
            if (op == JOptionPane.YES_OPTION) {
                // Opens company registration only; the user must start farm registration again
                // after choosing a company.
                cadastroEmpresa();
            }
        }
    }

    /**
     * Método que inicia um frame de cadastro de Galpao
     */
    public void cadastroGalpao() {
        // Both selections are needed to label the shed frame; the else-if branches below tell the
        // user which one is missing.
        if (empresaSelecionada != null && granjaSelecionada != null) {
            FrameCadastroGeral frame = new FrameCadastroGeral(TipoCadastro.GALPAO, this);
            frame.getJlblEmpresa().setText(empresaSelecionada.getNome() + " / " + empresaSelecionada.getSigla());
            frame.getJlblGranja().setText(granjaSelecionada.getNome() + " / " + granjaSelecionada.getSigla());
            if (galpaoSelecionado != null) {
                frame.getJlblGalpao().setText(galpaoSelecionado.getNome() + " / " + galpaoSelecionado.getSigla());
            }
            Dimension tela = frameRenvodor.getJdpPainelPrincipal().getSize();
            frame.setSize((int)(0.9 * tela.width), (int)(0.9 * tela.height));
            frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
            frameRenvodor.getJdpPainelPrincipal().add(frame);
            frame.setVisible(true);
        } else if (empresaSelecionada == null) {
            String botoes[] = new String[]{"Sim", "Não"};
            int op = JOptionPane.showOptionDialog(frameRenvodor,
                    "Para acessar o cadastro de Galpões primeiramente você deve selecionar a Empresa e a Granja. \n"
                    + "Deseja selecionar a Empresa agora?", "Selecionar Empresa...", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, botoes, botoes[0]);
            if (op == JOptionPane.YES_OPTION) {
                cadastroEmpresa();
            }
        } else if (granjaSelecionada == null) {
            String botoes[] = new String[]{"Sim", "Não"};
            int op = JOptionPane.showOptionDialog(frameRenvodor,
                    "Para acessar o cadastro de Galpões primeiramente você deve selecionar a granja. \n"
                    + "Deseja selecionar a Granja agora?", "Selecionar Granja...", JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null, botoes, botoes[0]);
            if (op == JOptionPane.YES_OPTION) {
                cadastroGranja();
            }
        }
    }

    /**
     * Método que inicia a tela de seleção
     */
    public void selecao() {
        FrameSelecao frame = new FrameSelecao(this);
        Dimension tela = frameRenvodor.getJdpPainelPrincipal().getSize();
        // Smaller than the other frames, at 70% of the pane: 1000x800 gives 700x560, placed at
        // (150,120).
        frame.setSize((int)(0.7 * tela.width), (int)(0.7 * tela.height));
        frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
        frameRenvodor.getJdpPainelPrincipal().add(frame);
        frame.setVisible(true);
    }

    /**
     * Método que inicia o frame financeiro
     */
    public void financeiro() {
        // The finance screen needs only the farm; the company selection is not consulted.
        if (granjaSelecionada != null) {
            FrameFinanceiro frame = new FrameFinanceiro(granjaSelecionada);
            Dimension tela = frameRenvodor.getJdpPainelPrincipal().getSize();
            frame.setSize((int)(0.9 * tela.width), (int)(0.9 * tela.height));
            frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
            frameRenvodor.getJdpPainelPrincipal().add(frame);
            frame.setVisible(true);
        } else {
            JOptionPane.showMessageDialog(frameRenvodor, "Nenhuma granja selecionada!",
                    "Selecione uma Granja...", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Método que inicia o frame de evolução dos Lotes
     */
    public void lotes() {
        // The company is forwarded without a check, so only the farm and the shed gate this
        // screen.
        if (granjaSelecionada != null && galpaoSelecionado != null) {
            FrameLote frame = new FrameLote(granjaSelecionada, galpaoSelecionado, controllerRelatorio,
                    empresaSelecionada);
            Dimension tela = frameRenvodor.getJdpPainelPrincipal().getSize();
            // Uses 95% of the width and 98% of the height: a 1000x800 pane gives 950x784, placed
            // at (25,8).
            frame.setSize((int)(0.95 * tela.width), (int)(0.98 * tela.height));
            frame.setLocation((tela.width - frame.getWidth()) / 2, (tela.height - frame.getHeight()) / 2);
            frameRenvodor.getJdpPainelPrincipal().add(frame);
            frame.setVisible(true);
        } else {
            String msg = "Nenuma Granja e/ou Galpão foram selecionados!\n";
            String botoes[] = new String[]{"Sim", "Não"};
            // The farm is checked first because shed registration would redirect to it anyway;
            // cadastroGranja may in turn redirect to company registration.
            if (granjaSelecionada == null) {
                int op = JOptionPane.showOptionDialog(frameRenvodor, msg + "Deseja selecionar a Granja agora?",
                        "Selecionar Granja...", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, botoes, botoes[0]);
                if (op == JOptionPane.YES_OPTION) {
                    cadastroGranja();
                }
            } else if (galpaoSelecionado == null) {
                int op = JOptionPane.showOptionDialog(frameRenvodor, msg + "Deseja selecionar o Galpão agora?",
                        "Selecionar Galpão...", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, botoes, botoes[0]);
                if (op == JOptionPane.YES_OPTION) {
                    cadastroGalpao();
                }
            }
        }
    }

    /**
     * Método que inicia a calculadora do sistema operacional, windows ou linux
     */
    public void calculadora() {
        // Starts false and becomes true only when a launch attempt returns without an exception.
        boolean chamouCalculadora = false;
        Runtime runtime = Runtime.getRuntime();

        //Windows
        try {
            // Runtime.exec throws IOException when the program cannot be started, which moves the
            // flow on to the next attempt. It does not wait for the calculator to finish.
            runtime.exec("calc.exe");
            chamouCalculadora = true;
        } catch (IOException ex) {
            chamouCalculadora = false;
        }

        //Linux
        if (!chamouCalculadora) {
            // Tried only when the first launch failed.
            try {
                runtime.exec("gcalctool");
                chamouCalculadora = true;
            } catch (IOException ex) {
                chamouCalculadora = false;
            }
        }

        //Outro
        if (!chamouCalculadora) {
            // Shown only when both launch attempts threw.
            JOptionPane.showMessageDialog(frameRenvodor, "Seu sistema operacional não oferece superte à Calculadora!",
                    "Calculadora não pode ser aberta...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Método que retorna a empresa selecionada no momento
     * @return empresa selecionada no momento
     */
    public Empresa getEmpresaSelecionada() {
        return empresaSelecionada;
    }

    /**
     * Método que atribui a empresa selecionada no momento
     * @param empresaSelecionada empresa selecionada no momento
     */
    public void setEmpresaSelecionada(Empresa empresaSelecionada) {
        // Replaces the company without touching the farm or shed, so those keep their earlier
        // values until their own setters are called.
        this.empresaSelecionada = empresaSelecionada;
    }

    /**
     * Método que retorna o Galpao selecionado no momento
     * @return Galpao selecionado no momento
     */
    public Galpao getGalpaoSelecionado() {
        return galpaoSelecionado;
    }

    /**
     * Método que atribui o Galpao selecionado no momento
     * @param galpaoSelecionado Galpao selecionado no momento
     */
    public void setGalpaoSelecionado(Galpao galpaoSelecionado) {
        this.galpaoSelecionado = galpaoSelecionado;
    }

    /**
     * Método que retorna a granja selecionada no momento
     * @return granja selecionada no momento
     */
    public Granja getGranjaSelecionada() {
        return granjaSelecionada;
    }

    /**
     * Método que atribui a granja selecionada no momento
     * @param granjaSelecionada granja selecionada no momento
     */
    public void setGranjaSelecionada(Granja granjaSelecionada) {
        this.granjaSelecionada = granjaSelecionada;
    }
}
