/*
 * JPA entity for the VACINACAO table, one row per vaccination record. The persistence provider
 * fills codigo from the GEN_VACINACAO sequence on insert and reads the Evento and the supplier
 * Empresa together with each row; every other field is a plain column set by callers through the
 * setters. Identity rests only on codigo, and toString gives a one-line label built from the
 * vaccine name and the two counts.
 */
package renvodor.model;

import java.io.Serializable;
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
 * Vaccination on an Evento. aplicacaoVia holds the ViaAplicacaoVacina codigo.
 */
@Entity
@Table(name = "VACINACAO")
public class Vacinacao implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the row is inserted; allocationSize 1 draws one sequence value per insert. There
     * is no setter, so only the provider assigns it, through the field.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_VACINACAO")
    @SequenceGenerator(name = "GEN_VACINACAO", sequenceName = "GEN_VACINACAO", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    /**
     * Eager fetch loads the Evento in the same read, so getEvento returns it even after the entity
     * manager that loaded this row is closed.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "EVENTO", referencedColumnName = "CODIGO")
    private Evento evento;
    @Column(name = "QUANTIDADEAVES")
    private Integer quantidadeAves;
    @Column(name = "NUMERODOSES")
    private Integer numeroDoses;
    @Column(name = "CUSTOUNITARIO")
    private Double custoUnitario;
    /**
     * TemporalType.DATE keeps only the day; any time of day in the Date given to setValidadeVacina
     * is not stored.
     */
    @Column(name = "VALIDADEVACINA")
    @Temporal(TemporalType.DATE)
    private Date validadeVacina;
    /**
     * The length values shape the generated columns; the setters do not check them, so an overlong
     * text is only caught by the database.
     */
    @Column(name = "OBSERVACOES", length = 400)
    private String observacoes;
    @Column(name = "FABRICANTE", length = 150)
    private String fabricante;
    @Column(name = "NOMEVACINA", length = 150)
    private String nomeVacina;
    @Column(name = "NUMEROLOTEVACINA", length = 100)
    private String numeroLoteVacina;
    @Column(name = "PRESCRICAO", length = 200)
    private String prescricao;
    /**
     * A plain number, not a relation: no join is made, and nothing here checks the value against
     * another table.
     */
    @Column(name = "APLICACAOVIA")
    private Integer aplicacaoVia;
    /**
     * Second eager relation, so a Vacinacao read from the database arrives with both its Evento
     * and its supplier loaded.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "FORNECEDOR", referencedColumnName = "CODIGO")
    private Empresa fornecedor;

    public Vacinacao() {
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

    public Date getValidadeVacina() {
        return validadeVacina;
    }

    public void setValidadeVacina(Date validadeVacina) {
        this.validadeVacina = validadeVacina;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public String getNomeVacina() {
        return nomeVacina;
    }

    public void setNomeVacina(String nomeVacina) {
        this.nomeVacina = nomeVacina;
    }

    public String getNumeroLoteVacina() {
        return numeroLoteVacina;
    }

    public void setNumeroLoteVacina(String numeroLoteVacina) {
        this.numeroLoteVacina = numeroLoteVacina;
    }

    public String getPrescricao() {
        return prescricao;
    }

    public void setPrescricao(String prescricao) {
        this.prescricao = prescricao;
    }

    public Integer getAplicacaoVia() {
        return aplicacaoVia;
    }

    public void setAplicacaoVia(Integer aplicacaoVia) {
        this.aplicacaoVia = aplicacaoVia;
    }

    public Empresa getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Empresa fornecedor) {
        this.fornecedor = fornecedor;
    }

    @Override
    public int hashCode() {
        // Reads the same codigo as equals, so two equal instances always hash alike; every unsaved
        // instance hashes to 0.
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
        if (!(object instanceof Vacinacao)) {
            return false;
        }
        Vacinacao other = (Vacinacao) object;
        // The null check on this side keeps two unsaved instances unequal; a null other.codigo
        // just makes Integer.equals return false.
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Text of the row in the day list.
     */
    @Override
    public String toString() {
        // With nomeVacina "A", 500 aves and 2 doses this gives "Vacinação: A - 500 aves, 2 doses";
        // a null nomeVacina drops the name and its dash, while a null count prints as "null".
        return "Vacinação: " + (nomeVacina == null ? "" : nomeVacina + " - ") + quantidadeAves + " aves, " + numeroDoses + " doses";
    }
}
