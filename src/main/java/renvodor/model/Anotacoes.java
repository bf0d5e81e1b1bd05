/*
 * JPA entity for the ANOTACOES table: a dated text of up to 2000 characters tied to one Lote,
 * which is loaded along with it. The provider fills codigo from the GEN_ANOTACOES sequence on
 * persist, and hashCode and equals rest on that codigo alone.
 */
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
 * A dated note about a Lote.
 */
@Entity
@Table(name = "ANOTACOES")
public class Anotacoes implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * allocationSize 1 takes one sequence value per insert, and with no setter codigo stays null
     * until the note is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_ANOTACOES")
    @SequenceGenerator(name = "GEN_ANOTACOES", sequenceName = "GEN_ANOTACOES", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "LOTE", referencedColumnName = "CODIGO")
    private Lote lote;
    /**
     * TemporalType.DATE stores only the day, so the time part of data is dropped.
     */
    @Column(name = "DATA")
    @Temporal(TemporalType.DATE)
    private Date data;
    @Column(name = "ANOTACAO", length = 2000)
    private String anotacao;

    public Anotacoes() {
    }

    public Integer getCodigo() {
        return codigo;
    }

    public Lote getLote() {
        return lote;
    }

    public void setLote(Lote lote) {
        this.lote = lote;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getAnotacao() {
        return anotacao;
    }

    public void setAnotacao(String anotacao) {
        this.anotacao = anotacao;
    }

    @Override
    public int hashCode() {
        // Unsaved notes hash to 0, and the hash changes once persist sets codigo, so a note kept
        // in a hashed collection across a save is not found again.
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
        if (!(object instanceof Anotacoes)) {
            return false;
        }
        Anotacoes other = (Anotacoes) object;
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Date and text of the note.
     */
    @Override
    public String toString() {
        // A formatter is built on each call, as SimpleDateFormat holds mutable state. A null data
        // leaves the text starting with " - ", and a null anotacao prints as null.
        return (data == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(data)) + " - " + anotacao;
    }
}
