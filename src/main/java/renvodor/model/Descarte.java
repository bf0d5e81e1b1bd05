/*
 * JPA entity for the DESCARTE table: counts of female and male birds discarded on one Evento,
 * which is loaded with it, plus a reason code. codigo comes from the GEN_DESCARTE sequence on
 * persist and alone drives hashCode and equals. toString turns the code back into text through
 * MotivoDescarte, whose list position equals its codigo.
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

import renvodor.enumerations.MotivoDescarte;

/**
 * Birds discarded on an Evento; motivo holds the MotivoDescarte codigo.
 */
@Entity
@Table(name = "DESCARTE")
public class Descarte implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One sequence value per insert (allocationSize 1), and with no setter codigo stays null until
     * the row is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_DESCARTE")
    @SequenceGenerator(name = "GEN_DESCARTE", sequenceName = "GEN_DESCARTE", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "EVENTO", referencedColumnName = "CODIGO")
    private Evento evento;
    /**
     * Both counts are nullable Integers, and a null count shows as null in toString.
     */
    @Column(name = "QUANTIDADEFEMEAS")
    private Integer quantidadeFemeas;
    @Column(name = "QUANTIDADEMACHOS")
    private Integer quantidadeMachos;
    /**
     * Read back as a position in getMotivoDescarteList, so the list order of that enum decides
     * which text a stored number shows.
     */
    @Column(name = "MOTIVO")
    private Integer motivo;

    public Descarte() {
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

    public Integer getMotivo() {
        return motivo;
    }

    public void setMotivo(Integer motivo) {
        this.motivo = motivo;
    }

    @Override
    public int hashCode() {
        // Unsaved discards hash to 0, and the hash changes once persist sets codigo.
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
        if (!(object instanceof Descarte)) {
            return false;
        }
        Descarte other = (Descarte) object;
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Text of the row in the day list, with the description of the motivo.
     */
    @Override
    public String toString() {
        List<MotivoDescarte> motivos = MotivoDescarte.getMotivoDescarteList();
        // A null code, or one outside 0 to size minus 1, gives empty text instead of an
        // IndexOutOfBoundsException: motivo 2 shows Doença, while motivo 9 or -1 shows nothing.
        String textoMotivo = (motivo != null && motivo >= 0 && motivo < motivos.size()) ? motivos.get(motivo).getDescricao() : "";
        // For example, 3 females, 1 male and motivo 0 give "Descarte: 3 fêmeas, 1 machos - Motivo:
        // Refugo".
        return "Descarte: " + quantidadeFemeas + " fêmeas, " + quantidadeMachos + " machos - Motivo: " + textoMotivo;
    }
}
