/*
 * Names the actions that buttons in the user interface can fire. Each constant pairs a number with
 * a text equal to its own name. The listeners compare a JButton's action command with getAcao(),
 * so a button reaches its handler only when its action command is exactly that text.
 */
package renvodor.enumerations;

public enum ConstantesAcoes {

    SAIR_SISTEMA(0, "SAIR_SISTEMA"),
    LOGAR(1, "LOGAR"),
    CANCELAR(2, "CANCELAR"),
    CADASTRAR_USUARIO(3, "CADASTRAR_USUARIO"),
    SALVAR_USUARIO(4, "SALVAR_USUARIO"),
    NOVO(5, "NOVO"),
    ALTERAR(6, "ALTERAR"),
    EXCLUIR(7, "EXCLUIR"),
    FECHAR(8, "FECHAR"),
    LANCAR_EVENTO(9, "LANCAR_EVENTO"),
    CADASTRO_EMPRESA(10, "CADASTRO_EMPRESA"),
    CADASTRO_GRANJA(11, "CADASTRO_GRANJA"),
    CADASTRO_GALPAO(12, "CADASTRO_GALPAO"),
    SELECIONAR_EMPRESA(13, "SELECIONAR_EMPRESA"),
    SELECIONAR(14, "SELECIONAR"),
    LIMPAR(15, "LIMPAR"),
    SALVAR(16, "SALVAR"),
    ALTERAR_SELECAO(17, "ALTERAR_SELECAO"),
    FINANCEIRO(18, "FINANCEIRO"),
    LANCAMENTO_FINANCEIRO(19, "LANCAMENTO_FINANCEIRO"),
    CALCULADORA(20, "CALCULADORA"),
    LOTE(21, "LOTE"),
    RELATORIO_EMPRESAS(22, "RELATORIO_EMPRESAS"),
    RELATORIO_EMPRESAS_TIPO(23, "RELATORIO_EMPRESAS_TIPO"),
    ANOTACOES(24, "ANOTACOES"),
    SALVAR_ARRACOAMENTO(25, "SALVAR_ARRACOAMENTO"),
    SALVAR_DESCARTE(26, "SALVAR_DESCARTE"),
    SALVAR_MEDICAMENTO(27, "SALVAR_MEDICAMENTO"),
    SALVAR_MORTE(28, "SALVAR_MORTE"),
    SALVAR_PESAGEM(29, "SALVAR_PESAGEM"),
    SALVAR_VACINACAO(30, "SALVAR_VACINACAO"),
    SALVAR_VENDA(31, "SALVAR_VENDA"),
    ATUALIZAR(32, "ATUALIZAR"),
    RELATORIO_GRANJAS(33, "RELATORIO_GRANJAS"),
    RELATORIO_GALPAO(34, "RELATORIO_GALPAO"),
    RELATORIO_FINANCEIRO(35, "RELATORIO_FINANCEIRO"),
    IMPRIMIR_RELATORIO_FINANCEIRO(36, "IMPRIMIR_RELATORIO_FINANCEIRO"),
    RELATORIO_LOTE(37, "RELATORIO_LOTE"),
    RECIBO(38, "RECIBO");

    /**
     * Numeric code for each action; the listeners in this document dispatch on the text rather
     * than on this number.
     */
    private Integer valor;
    private String acao;

    private ConstantesAcoes(Integer valor, String acao) {
        this.valor = valor;
        this.acao = acao;
    }

    public String getAcao() {
        return acao;
    }

    /**
     * Enum constants are single shared instances, so a setter changes the value for the whole
     * program; altering an action text would make every listener's comparison look for the new
     * text instead.
     */
    public void setAcao(String acao) {
        this.acao = acao;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }
}
