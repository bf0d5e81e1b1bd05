/*
 * JPA entity for the ENDERECO table: street, number, district, postal code, city, state and
 * contact fields, all held as strings of bounded length. It has no link back to its owner, while
 * Empresa points at it through its ENDERECO column. codigo comes from the GEN_ENDERECO sequence on
 * persist and alone drives hashCode and equals, and toString shows only the street and number.
 */
package renvodor.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Address of an Empresa, Granja or Galpao; each owner has its own row, saved before and deleted after it.
 */
@Entity
@Table(name = "ENDERECO")
public class Endereco implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One sequence value per insert (allocationSize 1), and with no setter codigo is null until
     * this row is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_ENDERECO")
    @SequenceGenerator(name = "GEN_ENDERECO", sequenceName = "GEN_ENDERECO", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @Column(name = "RUA", length = 150)
    private String rua;
    /**
     * A string of up to 20 characters, so numbers with letters or suffixes fit as typed.
     */
    @Column(name = "NUMERO", length = 20)
    private String numero;
    @Column(name = "BAIRRO", length = 100)
    private String bairro;
    /**
     * The postal code is kept as text, which preserves any leading zero and separator.
     */
    @Column(name = "CEP", length = 20)
    private String cep;
    @Column(name = "CIDADE", length = 100)
    private String cidade;
    @Column(name = "ESTADO", length = 45)
    private String estado;
    /**
     * Phone and fax are free text of up to 30 characters, and this class enforces no format on
     * them.
     */
    @Column(name = "TELEFONE", length = 30)
    private String telefone;
    @Column(name = "FAX", length = 30)
    private String fax;
    /**
     * email and paginaEletronica are plain text of up to 150 characters.
     */
    @Column(name = "EMAIL", length = 150)
    private String email;
    @Column(name = "PAGINAELETRONICA", length = 150)
    private String paginaEletronica;

    public Endereco() {
    }

    public Integer getCodigo() {
        return codigo;
    }

    public String getRua() {
        return rua;
    }

    public void setRua(String rua) {
        this.rua = rua;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPaginaEletronica() {
        return paginaEletronica;
    }

    public void setPaginaEletronica(String paginaEletronica) {
        this.paginaEletronica = paginaEletronica;
    }

    @Override
    public int hashCode() {
        // Unsaved addresses hash to 0, and the hash changes once persist sets codigo.
        return codigo != null ? codigo.hashCode() : 0;
    }

    /**
     * Equal when both have the same codigo. Unsaved instances (null codigo) only equal themselves,
     * and any other type, such as the String prompt of a combo, gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Endereco)) {
            return false;
        }
        Endereco other = (Endereco) object;
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Street and number.
     */
    @Override
    public String toString() {
        // Only a null numero drops the comma: rua "X" with numero "10" gives "X, 10", an empty
        // numero gives "X, ", and with both null the result is null.
        return numero == null ? rua : rua + ", " + numero;
    }
}
