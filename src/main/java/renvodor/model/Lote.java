/*
 * Maps one row of the LOTE table, a flock with its start data and initial counts, placed in a
 * Galpao and a Granja that are both loaded with it. Linhagem and incubadora type are kept as plain
 * integer codes rather than JPA associations, so nothing is joined or loaded for them. Dates keep
 * only the day, and the start time travels separately as text in hora. As in the other entities,
 * equality and hashing use only the codigo drawn from the GEN_LOTE sequence on persist.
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
import javax.persistence.Transient;

/**
 * Flock housed in a Galpao. linhagem is the Linhagem codigo, incubadora the TipoIncubadora codigo,
 * hora the start time as "HH:mm".
 */
@Entity
@Table(name = "LOTE")
public class Lote implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by the provider on persist, because no setter exists. allocationSize 1 takes each
     * id straight from the GEN_LOTE sequence.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_LOTE")
    @SequenceGenerator(name = "GEN_LOTE", sequenceName = "GEN_LOTE", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @Column(name = "DESCRICAO", length = 200)
    private String descricao;
    /**
     * A plain Integer column with no foreign-key mapping. Reading a lote never loads the Linhagem,
     * and callers must look it up by this code themselves.
     */
    @Column(name = "LINHAGEM")
    private Integer linhagem;
    /**
     * Same as linhagem: just the TipoIncubadora code, with no relation or validation in this
     * class.
     */
    @Column(name = "INCUBADORA")
    private Integer incubadora;
    @Column(name = "REPRODUTOR", length = 45)
    private String reprodutor;
    /**
     * TemporalType.DATE stores only the calendar day, so any time of day on the Date is dropped on
     * save; that is why the start time is kept in hora.
     */
    @Column(name = "DATANASCIMENTO")
    @Temporal(TemporalType.DATE)
    private Date dataNascimento;
    @Column(name = "DATAINICIO")
    @Temporal(TemporalType.DATE)
    private Date dataInicio;
    /**
     * Boxed types let each numeric column hold null, so callers must check for null before
     * unboxing or doing arithmetic.
     */
    @Column(name = "PESOINICIAL")
    private Double pesoInicial;
    @Column(name = "QUANTIDADEINICIALMACHOS")
    private Integer quantidadeInicialMachos;
    @Column(name = "QUANTIDADEINICIALFEMEA")
    private Integer quantidadeInicialFemea;
    /**
     * Boolean rather than boolean, so it has three states: null for a row where it was never set,
     * besides true and false.
     */
    @Column(name = "TERMINADO")
    private Boolean terminado;
    @Column(name = "DATAFIMLOTE")
    @Temporal(TemporalType.DATE)
    private Date dataFimLote;
    /**
     * The length of 10 holds an "HH:mm" value such as "07:30" with room to spare. The format is
     * not checked here.
     */
    @Column(name = "HORA", length = 10)
    private String hora;
    /**
     * Both references are EAGER. A lote read brings its Galpao, which in turn brings the galpão's
     * Granja, Endereco and so on, besides this lote's own Granja.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "GALPAO", referencedColumnName = "CODIGO")
    private Galpao galpao;
    /**
     * Stored in its own GRANJA column, separate from galpao.getGranja(). The setters here do not
     * tie the two together.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "GRANJA", referencedColumnName = "CODIGO")
    private Granja granja;
    /** Marks the row chosen in the table of the screen; not stored. */
    @Transient
    private boolean selecionado;

    public Lote() {
    }

    public Integer getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getLinhagem() {
        return linhagem;
    }

    public void setLinhagem(Integer linhagem) {
        this.linhagem = linhagem;
    }

    public Integer getIncubadora() {
        return incubadora;
    }

    public void setIncubadora(Integer incubadora) {
        this.incubadora = incubadora;
    }

    public String getReprodutor() {
        return reprodutor;
    }

    public void setReprodutor(String reprodutor) {
        this.reprodutor = reprodutor;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    public Double getPesoInicial() {
        return pesoInicial;
    }

    public void setPesoInicial(Double pesoInicial) {
        this.pesoInicial = pesoInicial;
    }

    public Integer getQuantidadeInicialMachos() {
        return quantidadeInicialMachos;
    }

    public void setQuantidadeInicialMachos(Integer quantidadeInicialMachos) {
        this.quantidadeInicialMachos = quantidadeInicialMachos;
    }

    public Integer getQuantidadeInicialFemea() {
        return quantidadeInicialFemea;
    }

    public void setQuantidadeInicialFemea(Integer quantidadeInicialFemea) {
        this.quantidadeInicialFemea = quantidadeInicialFemea;
    }

    public Boolean getTerminado() {
        return terminado;
    }

    public void setTerminado(Boolean terminado) {
        this.terminado = terminado;
    }

    public Date getDataFimLote() {
        return dataFimLote;
    }

    public void setDataFimLote(Date dataFimLote) {
        this.dataFimLote = dataFimLote;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Galpao getGalpao() {
        return galpao;
    }

    public void setGalpao(Galpao galpao) {
        this.galpao = galpao;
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
        // Unsaved lotes all hash to 0. The hash changes when persist assigns codigo, so keep a
        // lote out of hash-based collections until it has one.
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
        // instanceof lets subclasses through and rejects null, so no cast exception is possible
        // below.
        if (!(object instanceof Lote)) {
            return false;
        }
        Lote other = (Lote) object;
        // Only a non-null codigo on this side can give true. Lote 12 equals another load of lote
        // 12, and a new lote equals only itself.
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * The descricao, as shown in labels and the delete confirmation; null for a lote that has none.
     */
    @Override
    public String toString() {
        // Returns null when descricao is unset.
        return descricao;
    }
}
