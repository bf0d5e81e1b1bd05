package renvodor.enumerations;

/**
 * Which register the cadastro screens work on. Only compared with ==; never stored or shown.
 */
public enum TipoCadastro {

    EMPRESA,
    GRANJA,
    GALPAO;
}
