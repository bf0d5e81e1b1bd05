/*
 * JPA entity for the VENDA table, one row per sale. codigo comes from the GEN_VENDA sequence on
 * insert, and the Evento, the buyer and the carrier are read eagerly with each row; the rest are
 * plain columns filled by callers. The amounts are stored as given: nothing here derives
 * valorTotal from peso and precoKilo. Identity rests only on codigo, and toString gives a label
 * with the counts and the formatted total.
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
 * Sale of birds on an Evento. funcionarioApanha is the Usuario codigo, horaSaida "HH:mm".
 */
@Entity
@Table(name = "VENDA")
public class Venda implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until inserted; with allocationSize 1 each insert takes one value from GEN_VENDA, and
     * with no setter only the provider writes it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_VENDA")
    @SequenceGenerator(name = "GEN_VENDA", sequenceName = "GEN_VENDA", allocationSize = 1)
    @Column(name = "CODIGO")
    private Integer codigo;
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "EVENTO", referencedColumnName = "CODIGO")
    private Evento evento;
    /**
     * Free text of up to 10 characters in the column; its format is not checked anywhere in this
     * class.
     */
    @Column(name = "HORASAIDA", length = 10)
    private String horaSaida;
    @Column(name = "QUANTIDADEFEMEAS")
    private Integer quantidadeFemeas;
    @Column(name = "QUANTIDADEMACHOS")
    private Integer quantidadeMachos;
    @Column(name = "PESO")
    private Double peso;
    @Column(name = "IDADEDIAS")
    private Integer idadeDias;
    @Column(name = "VALORTOTAL")
    private Double valorTotal;
    /**
     * comprador and transportadora are both Empresa relations on separate columns, so they may
     * point at the same Empresa or at different ones, and both arrive loaded with the sale.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "COMPRADOR", referencedColumnName = "CODIGO")
    private Empresa comprador;
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "TRANSPORTADORA", referencedColumnName = "CODIGO")
    private Empresa transportadora;
    /**
     * Float, unlike the Double of peso and valorTotal, so this value carries fewer significant
     * digits.
     */
    @Column(name = "PRECOKILO")
    private Float precoKilo;
    /**
     * A plain number, not a relation: no join is made and nothing here checks it against USUARIO.
     */
    @Column(name = "FUNCIONARIOAPANHA")
    private Integer funcionarioApanha;

    public Venda() {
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

    public String getHoraSaida() {
        return horaSaida;
    }

    public void setHoraSaida(String horaSaida) {
        this.horaSaida = horaSaida;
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

    public Double getPeso() {
        return peso;
    }

    public void setPeso(Double peso) {
        this.peso = peso;
    }

    public void setIdadeDias(Integer idadeDias) {
        this.idadeDias = idadeDias;
    }

    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    public Empresa getComprador() {
        return comprador;
    }

    public void setComprador(Empresa comprador) {
        this.comprador = comprador;
    }

    public Empresa getTransportadora() {
        return transportadora;
    }

    public void setTransportadora(Empresa transportadora) {
        this.transportadora = transportadora;
    }

    public Float getPrecoKilo() {
        return precoKilo;
    }

    public void setPrecoKilo(Float precoKilo) {
        this.precoKilo = precoKilo;
    }

    public Integer getFuncionarioApanha() {
        return funcionarioApanha;
    }

    public void setFuncionarioApanha(Integer funcionarioApanha) {
        this.funcionarioApanha = funcionarioApanha;
    }

    @Override
    public int hashCode() {
        // Reads the same codigo as equals, so equal instances hash alike; unsaved ones all hash to
        // 0.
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
        if (!(object instanceof Venda)) {
            return false;
        }
        Venda other = (Venda) object;
        // The null check on this side keeps two unsaved instances unequal to each other.
        return this.codigo != null && this.codigo.equals(other.codigo);
    }

    /**
     * Text of the row in the day list.
     */
    @Override
    public String toString() {
        // %,.02f groups thousands and keeps two decimals with the default locale's separators: 10
        // fêmeas, 5 machos and 1234.5 give "Venda: 10 fêmeas, 5 machos - Valor: R$ 1.234,50" under
        // a Brazilian locale, and a null valorTotal prints "null".
        return "Venda: " + quantidadeFemeas + " fêmeas, " + quantidadeMachos + " machos - Valor: R$ "
                + String.format("%,.02f", valorTotal);
    }
}
