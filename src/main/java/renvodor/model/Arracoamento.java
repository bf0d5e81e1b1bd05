/*
 * JPA entity for the ARRACOAMENTO table: a quantity of feed and its unit cost, tied to one Evento
 * that is loaded with it. codigo comes from the GEN_ARRACOAMENTO sequence on persist and alone
 * drives hashCode and equals, and toString turns the row into the line the day list displays.
 */
package renvodor.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Feed given on an Evento. custoUnitario is kept as plain decimal text ("1234.50").
 */
@Entity
@Table(name = "ARRACOAMENTO")
public class Arracoamento implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One sequence value per insert (allocationSize 1), and with no setter codigo is null until
     * the row is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_ARRACOAMENTO")
    @SequenceGenerator(name = "GEN_ARRACOAMENTO", sequenceName = "GEN_ARRACOAMENTO", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "EVENTO", referencedColumnName = "CODIGO")
    private Evento evento;
    /**
     * Kilograms, as toString labels them.
     */
    @Column(name = "QUANTIDADE")
    private Double quantidade;
    /**
     * Must hold a plain number that Double.parseDouble accepts, or toString throws
     * NumberFormatException; null is shown as an empty cost.
     */
    @Column(name = "CUSTOUNITARIO", length = 30)
    private String custoUnitario;

    public Arracoamento() {
    }

    public Integer getCodigo() {
        return codigo;
    }

    public Evento getEvento() {
        return evento;
    }

    public void setEvento(Evento evento) {
        this.evento = evento;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    public String getCustoUnitario() {
        return custoUnitario;
    }

    public void setCustoUnitario(String custoUnitario) {
        this.custoUnitario = custoUnitario;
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
        if (!(object instanceof Arracoamento)) {
            return false;
        }
        Arracoamento other = (Arracoamento) object;
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Text of the row in the day list.
     */
    @Override
    public String toString() {
        // Both values use %,.02f in the default locale, with grouping and two decimals: 1500.5
        // becomes 1,500.50 under a US locale and 1.500,50 under pt-BR, and a null quantidade
        // prints as null.
        return "Arraçoamento: " + String.format("%,.02f", quantidade) + " Kg - Custo Unitário: R$ "
                + (custoUnitario == null ? "" : String.format("%,.02f", Double.parseDouble(custoUnitario)));
    }
}
