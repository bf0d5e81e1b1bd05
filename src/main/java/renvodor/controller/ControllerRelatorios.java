package renvodor.controller;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import renvodor.dao.ConnectionFactory;
import renvodor.dao.EmpresaJpaController;
import renvodor.dao.GranjaJpaController;
import renvodor.enumerations.TipoEmpresa;
import renvodor.listener.ListenerRelatorios;
import renvodor.model.Empresa;
import renvodor.model.Granja;
import renvodor.model.Lote;
import renvodor.view.FrameRelatorioFinanceiro;
import renvodor.view.FrameRenvodor;

/**
 * Classe que gerencia todo o tipo de Relatórios de modo geral dos sistema.
 */
public class ControllerRelatorios {

    /**
     * Conexão com banco de dados 
     */
    private Connection connection;

    /**
     * Listerne dos Relatórios
     */
    private ListenerRelatorios listenerRelatorios;

    /**
     * Frame principal do sistema
     */
    private FrameRenvodor frameRenvodor;

    /**
     * Daos
     */
    private EmpresaJpaController empresaDao;
    /**
     * Looked up once in the constructor and reused by every report that needs lists of farms.
     */
    private GranjaJpaController granjaDao;

    /**
     * Frame de Relatório Finnaceiro
     */
    private FrameRelatorioFinanceiro frameRelatorioFinanceiro;

    /**
     * Construtor padrão
     * @param frameRenvodor frame principal do sistema
     */
    public ControllerRelatorios(FrameRenvodor frameRenvodor) {
        this.frameRenvodor = frameRenvodor;
        this.empresaDao = ConnectionFactory.getDaoEmpresa();
        this.granjaDao = ConnectionFactory.getDaoGranja();

        listenerRelatorios = new ListenerRelatorios(this);

        // A single connection is taken when the controller is built and is shared by every report
        // fill for as long as this controller lives.
        connection = ConnectionFactory.getConexao();
    }

    /**
     * Método que retorna o listener dos relatórios
     * @return listener dos relatórios
     */
    public ListenerRelatorios getListenerRelatorios() {
        return listenerRelatorios;
    }

    /**
     * Método que executa o relatório de Empresas
     */
    public void executaRelatorioEmpresa() {
        // Both parameter names are null, so the report is filled with an empty parameter map and
        // the two zeros are ignored.
        executaRelatorio(this.getClass().getResourceAsStream("/renvodor/relatorios/RelatorioEmpresas.jasper"),
                null, null, 0, 0);
    }

    /**
     * Método que executa o relatório de Empresas pelo tipo
     */
    public void executaRelatorioEmpresaTipo() {
        // The list is copied into an array because JOptionPane.showInputDialog takes an Object[].
        // The list must not be empty, since element 0 is the initial choice.
        List<TipoEmpresa> tipoEmpresaList = TipoEmpresa.getTipoEmpresaList();
        TipoEmpresa[] tipoEmpresaArray = new TipoEmpresa[tipoEmpresaList.size()];
        for (int i = 0; i < tipoEmpresaList.size(); i++) {
            tipoEmpresaArray[i] = tipoEmpresaList.get(i);
        }
        Object objeto = JOptionPane.showInputDialog(frameRenvodor, "Escolha o tipo de Empresa:",
                "Tipo de Empresa...", JOptionPane.QUESTION_MESSAGE, null, tipoEmpresaArray, tipoEmpresaArray[0]);
        // showInputDialog returns null when the user cancels or closes the dialog, and then no
        // report is run.
        if (objeto != null) {
            TipoEmpresa tipoEmpresa = (TipoEmpresa) objeto;
            executaRelatorio(this.getClass().getResourceAsStream("/renvodor/relatorios/RelatorioEmpresasTipo.jasper"),
                    "tipoEmpresa", null, tipoEmpresa.getCodigo().intValue(), 0);
        }
    }

    /**
     * Método que executa o relatório de Granja
     */
    public void executaRelatorioGranja() {
        // Only AVICOLA companies are offered. A null or empty result shows a message instead of an
        // empty choice list.
        List<Empresa> empresaList = empresaDao.getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA);
        if (empresaList != null && !empresaList.isEmpty()) {
            Empresa[] empresaArray = new Empresa[empresaList.size()];
            for (int i = 0; i < empresaList.size(); i++) {
                empresaArray[i] = empresaList.get(i);
            }
            Object objeto = JOptionPane.showInputDialog(frameRenvodor, "Escolha a Empresa para emitir as Granjas:",
                    "Escolher Empresa...", JOptionPane.QUESTION_MESSAGE, null, empresaArray, empresaArray[0]);
            if (objeto != null) {
                Empresa empresa = (Empresa) objeto;
                executaRelatorio(this.getClass().getResourceAsStream("/renvodor/relatorios/RelatorioGranjas.jasper"),
                        "empresa", null, empresa.getCodigo().intValue(), 0);
            }
        } else {
            JOptionPane.showMessageDialog(frameRenvodor, "Não existem empresas Avícloas cadastradas para emitir o Relatório!",
                    "Não existem empresas para emitir o relatório...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Método que executa o relatório de Galpões
     */
    public void executaRelatorioGalpao() {
        List<Empresa> empresaList = empresaDao.getEmpresaListByTipoEmpresa(TipoEmpresa.AVICOLA);
        if (empresaList != null && !empresaList.isEmpty()) {
            Empresa[] empresaArray = new Empresa[empresaList.size()];
            for (int i = 0; i < empresaList.size(); i++) {
                empresaArray[i] = empresaList.get(i);
            }
            Object objeto = JOptionPane.showInputDialog(frameRenvodor, "Escolha a Empresa para emitir os Galpões:",
                    "Escolher Empresa...", JOptionPane.QUESTION_MESSAGE, null, empresaArray, empresaArray[0]);
            if (objeto != null) {
                Empresa empresa = (Empresa) objeto;
                // The Granjas offered are only those of the Empresa just chosen. A second cancel
                // stops without a report.
                List<Granja> granjaList = granjaDao.getGranjaListByEmpresa(empresa);
                if (granjaList != null && !granjaList.isEmpty()) {
                    Granja[] granjaArray = new Granja[granjaList.size()];
                    for (int i = 0; i < granjaList.size(); i++) {
                        granjaArray[i] = granjaList.get(i);
                    }
                    objeto = JOptionPane.showInputDialog(frameRenvodor, "Escolha a Granja para emitir os Galpões:",
                            "Escolher Granja...", JOptionPane.QUESTION_MESSAGE, null, granjaArray, granjaArray[0]);
                    if (objeto != null) {
                        Granja granja = (Granja) objeto;
                        // Both codes are sent, under "empresa" and "granja", as int values.
                        executaRelatorio(this.getClass().getResourceAsStream("/renvodor/relatorios/RelatorioGalpao.jasper"),
                                "empresa", "granja", empresa.getCodigo().intValue(), granja.getCodigo().intValue());
                    }
                } else {
                    JOptionPane.showMessageDialog(frameRenvodor, "Não existem granjas cadastradas para emitir o Relatório!",
                            "Não existem granjas para emitir o relatório...", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        } else {
            JOptionPane.showMessageDialog(frameRenvodor, "Não existem empresas Avícloas cadastradas para emitir o Relatório!",
                    "Não existem empresas para emitir o relatório...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Método que chama o frame de Relatório Finnaceiro
     */
    public void chamaFrameRelatorioFinanceiro() {
        // The field keeps the most recent frame; the combo handlers, the print and the cancel
        // methods all act on it.
        frameRelatorioFinanceiro = new FrameRelatorioFinanceiro(frameRenvodor, true, this);
        frameRelatorioFinanceiro.setVisible(true);
    }

    /**
     * Método que é chamado quando seleciona algo no combo de empresas, 
     *  com isto atualiza o outro combo com as granjas já cadastradas
     */
    public void selecionaComboEmpresa() {
        // Does nothing until chamaFrameRelatorioFinanceiro has created the frame.
        if (frameRelatorioFinanceiro != null) {
            Object selecao = frameRelatorioFinanceiro.getJcmbEmpresa().getSelectedItem();
            DefaultComboBoxModel model = (DefaultComboBoxModel) frameRelatorioFinanceiro.getJcmbGranja().getModel();
            model.removeAllElements();
            // A placeholder String is always the first item. Until the user picks a Granja the
            // selection is that String, which selecionaComboGranja tells apart with instanceof.
            model.addElement("Selecione uma granja...");
            if (selecao instanceof Empresa) {
                Empresa empresa = (Empresa) selecao;
                List<Granja> granjaList = granjaDao.getGranjaListByEmpresa(empresa);
                if (granjaList != null && !granjaList.isEmpty()) {
                    for (Granja granja : granjaList) {
                        model.addElement(granja);
                    }
                }
            }
            // Any change of Empresa disables the dates and the print button until a Granja is
            // chosen again.
            frameRelatorioFinanceiro.getJftfDataFinal().setEnabled(false);
            frameRelatorioFinanceiro.getJftfDataInicial().setEnabled(false);
            frameRelatorioFinanceiro.getJbtnImprimir().setEnabled(false);
        }
    }

    /**
     * Método que é chamado quando a selecao for feita no JComboBox da granja
     */
    public void selecionaComboGranja() {
        if (frameRelatorioFinanceiro != null) {
            Object selecao = frameRelatorioFinanceiro.getJcmbGranja().getSelectedItem();
            // Only a real Granja enables the dates and printing. The placeholder String disables
            // them.
            if (selecao instanceof Granja) {
                frameRelatorioFinanceiro.getJftfDataFinal().setEnabled(true);
                frameRelatorioFinanceiro.getJftfDataInicial().setEnabled(true);
                frameRelatorioFinanceiro.getJbtnImprimir().setEnabled(true);
            } else {
                frameRelatorioFinanceiro.getJftfDataFinal().setEnabled(false);
                frameRelatorioFinanceiro.getJftfDataInicial().setEnabled(false);
                frameRelatorioFinanceiro.getJbtnImprimir().setEnabled(false);
            }
        }
    }

    /**
     * Método que imprime o relatório Financeiro
     */
    public void imprimirRelatorioFinanceiro() {
        // The casts rely on both combos holding model objects. The print button is enabled only
        // while the Granja combo holds a Granja.
        Empresa empresa = (Empresa) frameRelatorioFinanceiro.getJcmbEmpresa().getSelectedItem();
        Granja granja = (Granja) frameRelatorioFinanceiro.getJcmbGranja().getSelectedItem();
        Object dataInicial = frameRelatorioFinanceiro.getJftfDataInicial().getValue();
        Object dataFinal = frameRelatorioFinanceiro.getJftfDataFinal().getValue();
        // An empty date field gives a null value, which leads to a message here instead of a parse
        // error.
        if (dataInicial != null && dataFinal != null) {
            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
            // Strict parsing rejects dates such as day 31 of February instead of rolling them into
            // March.
            formato.setLenient(false);
            try {
                // The field value is expected to be a String in dd/MM/yyyy form.
                Date dInicial = new Date(formato.parse((String) dataInicial).getTime());
                Date dFinal = new Date(formato.parse((String) dataFinal).getTime());
                // The frame is closed only after both dates parse. An invalid date leaves it open
                // with the error message.
                frameRelatorioFinanceiro.dispose();
                executaRelatorio(this.getClass().getResourceAsStream("/renvodor/relatorios/RelatorioFinanceiro.jasper"),
                        empresa, granja, dInicial, dFinal);
            } catch (ParseException ex) {
                JOptionPane.showMessageDialog(frameRelatorioFinanceiro, "Uma data inválida foi informada!",
                        "Data Inicial e Final...", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(frameRelatorioFinanceiro, "Informe a Data Inicial e Final do Período de Lançamento!",
                    "Data Inicial e Final...", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Método que é chamado quando o botão cancelara é pressionado nos relatórios
     */
    public void cancelarRelatorioFinanceiro() {
        // Requires chamaFrameRelatorioFinanceiro to have run first; otherwise the field is null.
        frameRelatorioFinanceiro.dispose();
    }

    /**
     * Método que executa o relatório referente ao lote de um Galpao
     *
     * @param granja granja referente ao lote
     * @param lote Lote para gerar o relatório
     */
    public void executaRelatorioLote(Granja granja, Lote lote) {
        try {
            HashMap<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("granja", granja.getCodigo());
            parametros.put("lote", lote.getCodigo());
            // The classpath URL of the report folder goes in as SUBREPORT_DIR, for reports that
            // build subreport paths from that parameter.
            parametros.put("SUBREPORT_DIR", this.getClass().getResource("/renvodor/relatorios/").toString());
            JasperPrint jp = JasperFillManager.fillReport(this.getClass().getResourceAsStream("/renvodor/relatorios/RelatorioLote.jasper"),
                    parametros, connection);
            // With false, closing the viewer window does not end the application.
            JasperViewer.viewReport(jp, false);
        } catch (JRException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(frameRenvodor, "Não foi possível gerar o relatório!", "Falha no relatório...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Método que executa um relatório geral
     * @param caminhoRelatorio caminho do relatório
     * @param empresa Empresa referente ao relatório
     * @param granja Granja referente ao relatório
     * @param dataInicial Data Inicial referente ao relatório, pode ser passado null caso não exista
     * @param dataFinal Data Final referente ao relatório, pode ser passado null caso não exista
     */
    private void executaRelatorio(InputStream caminhoRelatorio, Empresa empresa, Granja granja, Date dataInicial, Date dataFinal) {
        // Empresa and Granja must be non-null because their codes are read directly. The dates may
        // be null and are then passed to the report as null.
        try {
            HashMap<String, Object> parametros = new HashMap<String, Object>();
            parametros.put("empresa", empresa.getCodigo());
            parametros.put("granja", granja.getCodigo());
            parametros.put("dataInicial", dataInicial);
            parametros.put("dataFinal", dataFinal);
            JasperPrint jp = JasperFillManager.fillReport(caminhoRelatorio, parametros, connection);
            JasperViewer.viewReport(jp, false);
        } catch (JRException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(frameRenvodor, "Não foi possível gerar o relatório!", "Falha no relatório...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Método que executa um relatório geral
     * @param caminhoRelatorio caminho do relatório
     * @param nomeParametro1 nome do parâmetro referente a primeira posição
     * @param nomeParametro2 nome do parâmetro referente a segunda posição
     * @param parametro1 valor do parâmetro em primeira posição
     * @param parametro2 valor do parâmetro em segunda posição
     */
    private void executaRelatorio(InputStream caminhoRelatorio, String nomeParametro1, String nomeParametro2, int parametro1, int parametro2) {
        try {
            // A parameter is added only when its name is non-null, so its int value is used only
            // then. For example, executaRelatorioEmpresa ends up with an empty map.
            HashMap<String, Object> parametros = new HashMap<String, Object>();
            if (nomeParametro1 != null) {
                parametros.put(nomeParametro1, parametro1);
            }
            if (nomeParametro2 != null) {
                parametros.put(nomeParametro2, parametro2);
            }
            JasperPrint jp = JasperFillManager.fillReport(caminhoRelatorio, parametros, connection);
            JasperViewer.viewReport(jp, false);
        } catch (JRException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(frameRenvodor, "Não foi possível gerar o relatório!", "Falha no relatório...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Método que executa um relatório geral
     * @param caminhoRelatorio caminho do relatório
     * @param nomeParametro1 nome do parâmetro referente a primeira posição
     * @param nomeParametro2 nome do parâmetro referente a segunda posição
     * @param parametro1 valor do parâmetro em primeira posição
     * @param parametro2 valor do parâmetro em segunda posição
     * @param pdfFile arquivo PDF passado
     */
    private void executaRelatorioPDF(InputStream caminhoRelatorio, String nomeParametro1, String nomeParametro2, int parametro1, int parametro2, File pdfFile) {
        // Fills the same way as the int-parameter executaRelatorio but writes the result to the
        // given PDF file instead of opening the viewer.
        try {
            HashMap<String, Object> parametros = new HashMap<String, Object>();
            if (nomeParametro1 != null) {
                parametros.put(nomeParametro1, parametro1);
            }
            if (nomeParametro2 != null) {
                parametros.put(nomeParametro2, parametro2);
            }
            JasperPrint jp = JasperFillManager.fillReport(caminhoRelatorio, parametros, connection);
            // The file is written at the absolute path of pdfFile.
            JasperExportManager.exportReportToPdfFile(jp, pdfFile.getAbsolutePath());
        } catch (JRException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(frameRenvodor, "Não foi possível gerar o relatório!", "Falha no relatório...", JOptionPane.ERROR_MESSAGE);
        }
    }
}
