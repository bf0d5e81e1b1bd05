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
 * Breed line of the birds; Lote keeps only its codigo.
 */
@Entity
@Table(name = "LINHAGEM")
public class Linhagem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_LINHAGEM")
    @SequenceGenerator(name = "GEN_LINHAGEM", sequenceName = "GEN_LINHAGEM", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @Column(name = "DESCRICAO", length = 200)
    private String descricao;

    public Linhagem() {
    }

    public Integer getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Override
    public int hashCode() {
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
        if (!(object instanceof Linhagem)) {
            return false;
        }
        Linhagem other = (Linhagem) object;
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * The descricao, as shown in the linhagem combo.
     */
    @Override
    public String toString() {
        return descricao;
    }
}
