/*
 * Maps one row of the GALPAO table to an object that JPA reads and writes, linking a poultry house
 * to its Endereco and to the Granja it belongs to. Identity rests only on the generated codigo:
 * hashCode and equals ignore nome and every other field, so two galpões with the same nome still
 * differ.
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
import javax.persistence.Transient;

/**
 * Poultry house of a Granja.
 */
@Entity
@Table(name = "GALPAO")
public class Galpao implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * There is no setter for codigo. The provider fills it from the GEN_GALPAO sequence on
     * persist, and allocationSize 1 takes each value from the sequence one at a time, so codigo
     * stays null on a new instance until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_GALPAO")
    @SequenceGenerator(name = "GEN_GALPAO", sequenceName = "GEN_GALPAO", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    /**
     * The length values size the VARCHAR columns when the schema is generated from these mappings.
     * Java never checks them, so longer text reaches the database as it is.
     */
    @Column(name = "NOME", length = 150)
    private String nome;
    @Column(name = "SIGLA", length = 45)
    private String sigla;
    @Column(name = "RESPONSAVEL", length = 150)
    private String responsavel;
    @Column(name = "DESCRICAO", length = 400)
    private String descricao;
    @Column(name = "OBSERVACOES", length = 1000)
    private String observacoes;
    /**
     * EAGER fetch loads the Endereco and Granja in the same read as the galpão, so their getters
     * return filled objects. The Granja in turn brings its own eager Endereco and Empresa.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "ENDERECO", referencedColumnName = "CODIGO")
    private Endereco endereco;
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "GRANJA", referencedColumnName = "CODIGO")
    private Granja granja;
    /** Marks the row chosen in the table of the screen; not stored. */
    @Transient
    private boolean selecionado;

    public Galpao() {
    }

    public Integer getCodigo() {
        return codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public Endereco getEndereco() {
        return endereco;
    }

    public void setEndereco(Endereco endereco) {
        this.endereco = endereco;
    }

    public Granja getGranja() {
        return granja;
    }

    public void setGranja(Granja granja) {
        this.granja = granja;
    }

    public boolean isSelecionado() {
        return selecionado;
    }

    public void setSelecionado(boolean selecionado) {
        this.selecionado = selecionado;
    }

    @Override
    public int hashCode() {
        // Every unsaved instance hashes to 0, which stays consistent with equals. The hash changes
        // once persist assigns codigo, so put an instance into a hash-based set or map key only
        // after it has a codigo.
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
        // instanceof also accepts subclasses, and a null argument fails this test, so equals(null)
        // is false.
        if (!(object instanceof Galpao)) {
            return false;
        }
        Galpao other = (Galpao) object;
        // Only this side's codigo is checked for null. With codigo 5 on both sides the result is
        // true; with null here it is false, even when the other codigo is also null.
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * The nome, as shown in combos and labels.
     */
    @Override
    public String toString() {
        // Returns null when nome is unset, and string concatenation then shows the word null.
        return nome;
    }
}
