package renvodor.dao;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import javax.persistence.EntityManager;
import javax.persistence.TemporalType;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Financeiro;
import renvodor.model.Granja;

/**
 * Persistence of Financeiro, the receitas and despesas of a granja. Each method opens its own
 * EntityManager and closes it before returning.
 */
public class FinanceiroJpaController {

    public FinanceiroJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it. The granja is
     * replaced by the stored one, so a detached Granja is accepted.
     */
    public void create(Financeiro financeiro) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (financeiro.getGranja() != null) {
                financeiro.setGranja(em.find(Granja.class, financeiro.getGranja().getCodigo()));
            }
            em.persist(financeiro);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Writes the object over the stored record with the same codigo; NonexistentEntityException
     * when there is none.
     */
    public void edit(Financeiro financeiro) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (financeiro.getCodigo() == null || em.find(Financeiro.class, financeiro.getCodigo()) == null) {
                throw new NonexistentEntityException("Financeiro com codigo " + financeiro.getCodigo() + " não existe.");
            }
            em.merge(financeiro);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    public void destroy(Integer id) throws NonexistentEntityException {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            Financeiro financeiro = id == null ? null : em.find(Financeiro.class, id);
            if (financeiro == null) {
                throw new NonexistentEntityException("Financeiro com codigo " + id + " não existe.");
            }
            em.remove(financeiro);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Every lançamento of the granja, by data and then codigo; an empty list when there is none.
     */
    public List<Financeiro> getLancamentoGranja(Granja granja) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT f FROM Financeiro f WHERE f.granja = :granja ORDER BY f.data, f.codigo", Financeiro.class)
                    .setParameter("granja", granja)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * The lançamentos of the granja in month mes (1 to 12) of year ano, by data and then codigo;
     * an empty list when there is none.
     */
    public List<Financeiro> getLancamentoPeriodoGranja(Granja granja, int mes, int ano) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ano, mes - 1, 1);
        Date inicio = c.getTime();
        c.add(Calendar.MONTH, 1);
        Date fim = c.getTime();
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT f FROM Financeiro f WHERE f.granja = :granja AND f.data >= :inicio AND f.data < :fim ORDER BY f.data, f.codigo", Financeiro.class)
                    .setParameter("granja", granja)
                    .setParameter("inicio", inicio, TemporalType.DATE)
                    .setParameter("fim", fim, TemporalType.DATE)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * The years that have lançamentos of the granja, newest first, in a list the caller may
     * change; empty when there is none.
     */
    public List<Integer> getAnosLancamentoGranja(Granja granja) {
        EntityManager em = getEntityManager();
        try {
            List<Date> datas = em.createQuery("SELECT DISTINCT f.data FROM Financeiro f WHERE f.granja = :granja", Date.class)
                    .setParameter("granja", granja)
                    .getResultList();
            return camposDistintos(datas, Calendar.YEAR, 0);
        } finally {
            em.close();
        }
    }

    /**
     * The months (1 to 12) of year ano that have lançamentos of the granja, latest first, in a
     * list the caller may change; empty when there is none.
     */
    public List<Integer> getMesesLancamentoAnoGranja(Granja granja, Integer ano) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ano, Calendar.JANUARY, 1);
        Date inicio = c.getTime();
        c.add(Calendar.YEAR, 1);
        Date fim = c.getTime();
        EntityManager em = getEntityManager();
        try {
            List<Date> datas = em.createQuery("SELECT DISTINCT f.data FROM Financeiro f WHERE f.granja = :granja AND f.data >= :inicio AND f.data < :fim", Date.class)
                    .setParameter("granja", granja)
                    .setParameter("inicio", inicio, TemporalType.DATE)
                    .setParameter("fim", fim, TemporalType.DATE)
                    .getResultList();
            // Calendar.MONTH counts from 0, the callers from 1.
            return camposDistintos(datas, Calendar.MONTH, 1);
        } finally {
            em.close();
        }
    }

    /**
     * The distinct values of one Calendar field of the dates, plus ajuste, largest first.
     */
    private List<Integer> camposDistintos(List<Date> datas, int campo, int ajuste) {
        TreeSet<Integer> valores = new TreeSet<Integer>(Collections.reverseOrder());
        Calendar c = Calendar.getInstance();
        for (Date data : datas) {
            c.setTime(data);
            valores.add(c.get(campo) + ajuste);
        }
        return new LinkedList<Integer>(valores);
    }

    /**
     * The lançamento of the granja with exactly this descricao on the calendar day of data, or
     * null; the first one (lowest codigo) if several match.
     */
    public Financeiro getFinanceiroByGranjaDescricaoData(Granja granja, String descricao, Date data) {
        Calendar dia = Calendar.getInstance();
        dia.setTime(data);
        dia.set(Calendar.HOUR_OF_DAY, 0);
        dia.set(Calendar.MINUTE, 0);
        dia.set(Calendar.SECOND, 0);
        dia.set(Calendar.MILLISECOND, 0);
        Date inicio = dia.getTime();
        dia.add(Calendar.DAY_OF_MONTH, 1);
        Date fim = dia.getTime();
        EntityManager em = getEntityManager();
        try {
            List<Financeiro> lancamentos = em.createQuery("SELECT f FROM Financeiro f WHERE f.granja = :granja AND f.descricao = :descricao AND f.data >= :inicio AND f.data < :fim ORDER BY f.codigo", Financeiro.class)
                    .setParameter("granja", granja)
                    .setParameter("descricao", descricao)
                    .setParameter("inicio", inicio, TemporalType.DATE)
                    .setParameter("fim", fim, TemporalType.DATE)
                    .getResultList();
            return lancamentos.isEmpty() ? null : lancamentos.get(0);
        } finally {
            em.close();
        }
    }
}
