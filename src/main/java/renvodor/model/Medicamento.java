/*
 * Maps one row of the MEDICAMENTO table, a dose record tied to an Evento and to a supplier
 * Empresa, both loaded eagerly. Counts, unit cost and expiry are plain boxed columns, and the
 * expiry is a Long of epoch milliseconds rather than a temporal type. Equality and hashing use
 * only the codigo taken from GEN_MEDICAMENTO on persist, and toString builds the text of its row
 * in the day list.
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
 * Medication applied on an Evento. validadeMedicamento is the expiry date in epoch milliseconds.
 */
@Entity
@Table(name = "MEDICAMENTO")
public class Medicamento implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * codigo has no setter. It stays null until persist takes the next GEN_MEDICAMENTO value, one
     * sequence call per row because allocationSize is 1.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_MEDICAMENTO")
    @SequenceGenerator(name = "GEN_MEDICAMENTO", sequenceName = "GEN_MEDICAMENTO", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    /**
     * EAGER loading means a medicamento read also brings its Evento, and through it the Lote with
     * that lote's Galpao and Granja.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "EVENTO", referencedColumnName = "CODIGO")
    private Evento evento;
    /**
     * Boxed Integer and Double allow null, so code that multiplies doses by custoUnitario must
     * check both first.
     */
    @Column(name = "QUANTIDADEAVES")
    private Integer quantidadeAves;
    @Column(name = "NUMERODOSES")
    private Integer numeroDoses;
    @Column(name = "CUSTOUNITARIO")
    private Double custoUnitario;
    @Column(name = "VALIDADEMEDICAMENTO")
    private Long validadeMedicamento;
    /**
     * These lengths size the columns for schema generation only; no Java check trims the text
     * before it is saved.
     */
    @Column(name = "OBSERVACOES", length = 400)
    private String observacoes;
    @Column(name = "TIPO", length = 100)
    private String tipo;
    @Column(name = "PRESCRICAO", length = 200)
    private String prescricao;
    /**
     * The supplier is an Empresa, loaded eagerly like the evento.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "FORNECEDOR", referencedColumnName = "CODIGO")
    private Empresa fornecedor;

    public Medicamento() {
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

    public Integer getQuantidadeAves() {
        return quantidadeAves;
    }

    public void setQuantidadeAves(Integer quantidadeAves) {
        this.quantidadeAves = quantidadeAves;
    }

    public Integer getNumeroDoses() {
        return numeroDoses;
    }

    public void setNumeroDoses(Integer numeroDoses) {
        this.numeroDoses = numeroDoses;
    }

    public Double getCustoUnitario() {
        return custoUnitario;
    }

    public void setCustoUnitario(Double custoUnitario) {
        this.custoUnitario = custoUnitario;
    }

    public Long getValidadeMedicamento() {
        return validadeMedicamento;
    }

    public void setValidadeMedicamento(Long validadeMedicamento) {
        this.validadeMedicamento = validadeMedicamento;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getPrescricao() {
        return prescricao;
    }

    public void setPrescricao(String prescricao) {
        this.prescricao = prescricao;
    }

    public Empresa getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Empresa fornecedor) {
        this.fornecedor = fornecedor;
    }

    @Override
    public int hashCode() {
        // All unsaved instances hash to 0. Once codigo is assigned the hash changes, so store
        // instances in a HashSet or as HashMap keys only after persisting.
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
        // This check also handles null, returning false before the cast.
        if (!(object instanceof Medicamento)) {
            return false;
        }
        Medicamento other = (Medicamento) object;
        // True only when this codigo is non-null and equal to the other's. A new record with null
        // codigo equals nothing but itself.
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Text of the row in the day list.
     */
    @Override
    public String toString() {
        // Null fields print as the word null. With tipo "vacina", quantidadeAves 200 and
        // numeroDoses 2 it gives "Medicamento: vacina - 200 aves, 2 doses".
        return "Medicamento: " + tipo + " - " + quantidadeAves + " aves, " + numeroDoses + " doses";
    }
}
