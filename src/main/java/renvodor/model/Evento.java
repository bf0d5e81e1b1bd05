package renvodor.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The day of a Lote on which event items were recorded; at most one per lote and date.
 */
@Entity
@Table(name = "EVENTO")
public class Evento implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_EVENTO")
    @SequenceGenerator(name = "GEN_EVENTO", sequenceName = "GEN_EVENTO", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @Column(name = "DATA")
    @Temporal(TemporalType.DATE)
    private Date data;
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "LOTE", referencedColumnName = "CODIGO")
    private Lote lote;

    public Evento() {
    }

    public Integer getCodigo() {
        return codigo;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Lote getLote() {
        return lote;
    }

    public void setLote(Lote lote) {
        this.lote = lote;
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
        if (!(object instanceof Evento)) {
            return false;
        }
        Evento other = (Evento) object;
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * The date as dd/MM/yyyy.
     */
    @Override
    public String toString() {
        return data == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(data);
    }
}
