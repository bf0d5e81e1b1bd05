/*
 * Maps one row of the PESAGEM table, a weighing tied to an Evento that is loaded eagerly. It
 * records the weight, bird count, price per kilo and an optional time of day. Equality and hashing
 * depend only on the codigo drawn from GEN_PESAGEM on persist, and toString formats the text of
 * its row in the day list.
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
 * Weighing of birds on an Evento; horarioPesagem is "HH:mm".
 */
@Entity
@Table(name = "PESAGEM")
public class Pesagem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * codigo stays null until persist draws it from GEN_PESAGEM, one sequence value per new row.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_PESAGEM")
    @SequenceGenerator(name = "GEN_PESAGEM", sequenceName = "GEN_PESAGEM", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    /**
     * Reading a pesagem also reads its Evento and, through it, the Lote with its Galpao and
     * Granja.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "EVENTO", referencedColumnName = "CODIGO")
    private Evento evento;
    @Column(name = "PESO")
    private Double peso;
    @Column(name = "QUANTIDADEAVES")
    private Integer quantidadeAves;
    @Column(name = "PRECOKILO")
    private Double precoKilo;
    /**
     * Text kept as "HH:mm" and limited to 10 characters; no format check is made here.
     */
    @Column(name = "HORARIOPESAGEM", length = 10)
    private String horarioPesagem;

    public Pesagem() {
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

    public Double getPeso() {
        return peso;
    }

    public void setPeso(Double peso) {
        this.peso = peso;
    }

    public Integer getQuantidadeAves() {
        return quantidadeAves;
    }

    public void setQuantidadeAves(Integer quantidadeAves) {
        this.quantidadeAves = quantidadeAves;
    }

    public Double getPrecoKilo() {
        return precoKilo;
    }

    public void setPrecoKilo(Double precoKilo) {
        this.precoKilo = precoKilo;
    }

    public String getHorarioPesagem() {
        return horarioPesagem;
    }

    public void setHorarioPesagem(String horarioPesagem) {
        this.horarioPesagem = horarioPesagem;
    }

    @Override
    public int hashCode() {
        // Every unsaved pesagem hashes to 0. The value changes once codigo is assigned.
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
        if (!(object instanceof Pesagem)) {
            return false;
        }
        Pesagem other = (Pesagem) object;
        // A null codigo on this side always gives false, except for the same reference caught
        // above.
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Text of the row in the day list.
     */
    @Override
    public String toString() {
        // "%,.02f" prints two decimals with the default locale's grouping, so peso 1234.5 shows as
        // 1,234.50 in an English locale and 1.234,50 in a Brazilian one. A null peso or precoKilo
        // prints as null, and a null horarioPesagem leaves out the " - às" part.
        return "Pesagem: " + quantidadeAves + " aves - Peso: " + String.format("%,.02f", peso) + " Kg - Preço Kg: R$ "
                + String.format("%,.02f", precoKilo) + (horarioPesagem == null ? "" : " - às " + horarioPesagem);
    }
}
