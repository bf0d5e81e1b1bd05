/*
 * Drives the notes window for one lote: the constructor takes the notes DAO and builds the
 * listener, then fills the header label and one panel per saved note. nova opens a child input
 * frame in the same desktop pane, and salvar or cancelar close it. frameNovaAnotacao is the state
 * these three share, so salvar and cancelar depend on nova having opened the frame first. After a
 * successful save, the note list is rebuilt from the DAO so the new note appears.
 */
package renvodor.controller;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import renvodor.dao.AnotacoesJpaController;
import renvodor.dao.ConnectionFactory;
import renvodor.listener.ListenerAnotacoes;
import renvodor.model.Anotacoes;
import renvodor.model.Lote;
import renvodor.view.FrameAnotacoes;
import renvodor.view.FrameNovaAnotacao;

public class ControllerAnotacoes {

    private FrameAnotacoes frameAnotacoes;
    private Lote lote;
    private AnotacoesJpaController dao;
    private ListenerAnotacoes listener;
    /**
     * Set by nova and cleared by a successful salvar and by cancelar; null while no input frame is
     * open.
     */
    private FrameNovaAnotacao frameNovaAnotacao;

    public ControllerAnotacoes(FrameAnotacoes frameAnotacoes, Lote lote) {
        this.frameAnotacoes = frameAnotacoes;
        this.lote = lote;
        dao = ConnectionFactory.getDaoAnotacoes();
        listener = new ListenerAnotacoes(this);
        inicializaLabelLote();
        // The label and the note list are filled at construction, so the frame shows the lote's
        // notes as soon as it is built.
        inicializaAnotacoes();
    }

    public void inicializaLabelLote() {
        frameAnotacoes.getJlblLote().setText(lote.toString());
    }

    public ListenerAnotacoes getListener() {
        return listener;
    }

    public void inicializaAnotacoes() {
        List<Anotacoes> anotacoesList = dao.getAnotacoesByLote(lote);
        // A null list leaves the panel untouched. An empty list clears the panel and sets a
        // preferred height of 0.
        if (anotacoesList != null) {
            frameAnotacoes.getJpPainelTextAreas().removeAll();
            // Each note is given 100 pixels of preferred height, so three notes ask for 300. The
            // zero width leaves the width to the enclosing layout.
            int height = 100 * anotacoesList.size();
            frameAnotacoes.getJpPainelTextAreas().setPreferredSize(new Dimension(0, height));
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
            for (Anotacoes anotacao : anotacoesList) {
                JPanel painelAnotacao = new JPanel(new GridBagLayout());
                painelAnotacao.setOpaque(false);
                JLabel jlblAnotacoes = new JLabel();
                jlblAnotacoes.setFont(new Font("Arial", Font.BOLD, 16));
                jlblAnotacoes.setForeground(Color.BLACK);
                // The label text is HTML so that the formatted date and the note text sit on two
                // lines inside one label.
                String texto = "<html>Em: " + formato.format(anotacao.getData()) + "<br />";
                texto += anotacao.getAnotacao();
                texto += "</html>";
                jlblAnotacoes.setText(texto);
                GridBagConstraints constraints = new GridBagConstraints();
                constraints.insets = new Insets(5, 20, 5, 5);
                constraints.anchor = GridBagConstraints.CENTER;
                constraints.fill = GridBagConstraints.BOTH;
                constraints.weightx = 100.0;
                constraints.weighty = 100.0;
                painelAnotacao.add(jlblAnotacoes, constraints);
                frameAnotacoes.getJpPainelTextAreas().add(painelAnotacao);
            }
            // Lays out and repaints the new notes, also when the frame is already showing.
            frameAnotacoes.getJpPainelTextAreas().revalidate();
            frameAnotacoes.getJpPainelTextAreas().repaint();
        }
    }

    public void fechar() {
        String[] botoes = new String[2];
        botoes[0] = "Sim";
        botoes[1] = "Não";
        // Only the "Sim" button returns YES_OPTION. "Não" or closing the dialog leaves the notes
        // frame open.
        int op = JOptionPane.showOptionDialog(frameAnotacoes, "Deseja realmente fechar o formulário de Anotações?", "Fechar Anotações...", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, botoes, botoes[0]);
        if (op == JOptionPane.YES_OPTION) {
            frameAnotacoes.dispose();
        }
    }

    public void nova() {
        JDesktopPane jdpPrincipal = frameAnotacoes.getDesktopPane();
        Dimension tela = jdpPrincipal.getSize();
        Dimension framePai = frameAnotacoes.getSize();
        frameNovaAnotacao = new FrameNovaAnotacao(this);
        // The input frame is 90% of the parent's size and is centred in the desktop pane. With an
        // 800x600 parent it becomes 720x540, and in a 1000x700 desktop it is placed at (140, 80).
        frameNovaAnotacao.setSize((int) (framePai.width * 0.9), (int) (framePai.height * 0.9));
        frameNovaAnotacao.setLocation((tela.width - frameNovaAnotacao.getWidth()) / 2, (tela.height - frameNovaAnotacao.getHeight()) / 2);
        jdpPrincipal.add(frameNovaAnotacao);
        frameNovaAnotacao.setVisible(true);
    }

    public void salvar() {
        String texto = frameNovaAnotacao.getJtaAnotacao().getText();
        // A null value, as when nothing has been committed to the masked field, is treated below
        // as a missing date.
        String data = (String) frameNovaAnotacao.getJftfData().getValue();
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible days such as 31/02 with a ParseException, which shows
        // the invalid-date message, instead of rolling them into the next month.
        formato.setLenient(false);
        if (!texto.equals("") && data != null) {
            try {
                Anotacoes anotacao = new Anotacoes();
                anotacao.setLote(lote);
                // Builds a separate Date from the parsed millisecond value.
                anotacao.setData(new Date(formato.parse(data).getTime()));
                anotacao.setAnotacao(texto);
                dao.create(anotacao);
                JOptionPane.showMessageDialog(frameNovaAnotacao, "Anotação salva com sucesso!", "Anotação Salva...", JOptionPane.INFORMATION_MESSAGE);
                // The list is reloaded before the input frame is disposed so the new note is
                // already shown when the frame closes.
                inicializaAnotacoes();
                frameNovaAnotacao.dispose();
                frameNovaAnotacao = null;
            } catch (java.text.ParseException ex) {
                JOptionPane.showMessageDialog(frameNovaAnotacao, "A data informada é inválida!", "Data Inválida...", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            // The warning is parented to the notes frame, not the input frame, and the input frame
            // stays open for correction.
            JOptionPane.showMessageDialog(frameAnotacoes, "Nenhuma anotação ou data foi informada!", "Informe a anotação e a data...", JOptionPane.WARNING_MESSAGE);
        }
    }

    public void cancelar() {
        frameNovaAnotacao.dispose();
        frameNovaAnotacao = null;
    }

}
