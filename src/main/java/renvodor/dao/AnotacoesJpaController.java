package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import renvodor.model.Anotacoes;
import renvodor.model.Lote;

/**
 * Persistence of Anotacoes. It also holds the EntityManagerFactory of the persistence unit
 * RenvodorPU, created once and shared by every JpaController of this package. Each method opens
 * its own EntityManager and closes it before returning, so the controllers may be called from any
 * thread.
 */
public class AnotacoesJpaController {

    private static EntityManagerFactory emf = null;

    public AnotacoesJpaController() {
    }

    /**
     * The factory is created on the first call and kept for the life of the program.
     */
    static synchronized EntityManagerFactory getEntityManagerFactory() {
        if (emf == null) {
            emf = Persistence.createEntityManagerFactory("RenvodorPU", ConnectionFactory.getConfiguracaoBanco());
        }
        return emf;
    }

    private EntityManager getEntityManager() {
        return getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it. The lote is
     * replaced by the stored one, so a detached Lote is accepted.
     */
    public void create(Anotacoes anotacoes) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (anotacoes.getLote() != null) {
                anotacoes.setLote(em.find(Lote.class, anotacoes.getLote().getCodigo()));
            }
            em.persist(anotacoes);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * All notes of the lote, by data and then codigo; an empty list when there is none.
     */
    public List<Anotacoes> getAnotacoesByLote(Lote lote) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT a FROM Anotacoes a WHERE a.lote = :lote ORDER BY a.data, a.codigo", Anotacoes.class)
                    .setParameter("lote", lote)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
