/*
 * Maps one row of the MORTE table, deaths of females and males counted on an Evento that is loaded
 * eagerly with it. The cause is stored as an integer that toString uses as a position in the
 * TipoCausaMorte list to find its text. Equality and hashing use only the codigo that persist
 * draws from GEN_MORTE.
 */
package renvodor.model;

import java.io.Serializable;
import java.util.List;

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

import renvodor.enumerations.TipoCausaMorte;

/**
 * Birds dead on an Evento; causaMorte holds the TipoCausaMorte codigo.
 */
@Entity
@Table(name = "MORTE")
public class Morte implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * codigo has no setter; persist fills it from GEN_MORTE, one value per call since
     * allocationSize is 1.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_MORTE")
    @SequenceGenerator(name = "GEN_MORTE", sequenceName = "GEN_MORTE", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    /**
     * EAGER brings the Evento and, through it, the Lote chain whenever a morte is read.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "EVENTO", referencedColumnName = "CODIGO")
    private Evento evento;
    @Column(name = "QUANTIDADEFEMEAS")
    private Integer quantidadeFemeas;
    @Column(name = "QUANTIDADEMACHOS")
    private Integer quantidadeMachos;
    /**
     * An Integer with no relation. toString reads it as an index into
     * TipoCausaMorte.getTipoCausaMorteList(), so the list order must match the stored numbers.
     */
    @Column(name = "CAUSAMORTE")
    private Integer causaMorte;
    /**
     * A Float, unlike the Double weights in Pesagem and Lote, so it keeps fewer significant
     * digits.
     */
    @Column(name = "PESOMEDIO")
    private Float pesoMedio;

    public Morte() {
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

    public Integer getQuantidadeFemeas() {
        return quantidadeFemeas;
    }

    public void setQuantidadeFemeas(Integer quantidadeFemeas) {
        this.quantidadeFemeas = quantidadeFemeas;
    }

    public Integer getQuantidadeMachos() {
        return quantidadeMachos;
    }

    public void setQuantidadeMachos(Integer quantidadeMachos) {
        this.quantidadeMachos = quantidadeMachos;
    }

    public Integer getCausaMorte() {
        return causaMorte;
    }

    public void setCausaMorte(Integer causaMorte) {
        this.causaMorte = causaMorte;
    }

    public Float getPesoMedio() {
        return pesoMedio;
    }

    public void setPesoMedio(Float pesoMedio) {
        this.pesoMedio = pesoMedio;
    }

    @Override
    public int hashCode() {
        // Unsaved mortes all hash to 0, and the hash changes once codigo is set on persist.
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
        if (!(object instanceof Morte)) {
            return false;
        }
        Morte other = (Morte) object;
        // Needs a non-null codigo on this side, so a new morte equals only itself.
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Text of the row in the day list, with the description of the causa.
     */
    @Override
    public String toString() {
        List<TipoCausaMorte> causas = TipoCausaMorte.getTipoCausaMorteList();
        // The bounds check turns null, negative or too-large codes into an empty cause instead of
        // an exception. With a list of 4 causes, code 4 gives "" while code 2 gives the descricao
        // of the third element.
        String textoCausa = (causaMorte != null && causaMorte >= 0 && causaMorte < causas.size()) ? causas.get(causaMorte).getDescricao() : "";
        // Null counts print as null, so quantidadeFemeas 3 with no machos value reads "Morte: 3
        // fêmeas, null machos - Causa: ".
        return "Morte: " + quantidadeFemeas + " fêmeas, " + quantidadeMachos + " machos - Causa: " + textoCausa;
    }
}
