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
 * Revenue or expense of a Granja on a date. Entries booked from event items are found again by
 * granja, data and the exact descricao.
 */
@Entity
@Table(name = "FINANCEIRO")
public class Financeiro implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_FINANCEIRO")
    @SequenceGenerator(name = "GEN_FINANCEIRO", sequenceName = "GEN_FINANCEIRO", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "GRANJA", referencedColumnName = "CODIGO")
    private Granja granja;
    @Column(name = "DATA")
    @Temporal(TemporalType.DATE)
    private Date data;
    @Column(name = "DESCRICAO", length = 400)
    private String descricao;
    @Column(name = "RECEITA")
    private Double receita;
    @Column(name = "DESPESA")
    private Double despesa;

    public Financeiro() {
    }

    public Integer getCodigo() {
        return codigo;
    }

    public Granja getGranja() {
        return granja;
    }

    public void setGranja(Granja granja) {
        this.granja = granja;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Double getReceita() {
        return receita;
    }

    public void setReceita(Double receita) {
        this.receita = receita;
    }

    public Double getDespesa() {
        return despesa;
    }

    public void setDespesa(Double despesa) {
        this.despesa = despesa;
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
        if (!(object instanceof Financeiro)) {
            return false;
        }
        Financeiro other = (Financeiro) object;
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Date, descricao and amounts, as shown in the delete confirmation.
     */
    @Override
    public String toString() {
        return (data == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(data)) + " - " + descricao
                + " - Receita: R$ " + String.format("%,.02f", receita)
                + " - Despesa: R$ " + String.format("%,.02f", despesa);
    }
}
