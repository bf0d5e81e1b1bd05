package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Linhagem;

/**
 * Persistence of Linhagem. Each method opens its own EntityManager and closes it before
 * returning.
 */
public class LinhagemJpaController {

    public LinhagemJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     */
    public void create(Linhagem linhagem) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            em.persist(linhagem);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Callers check first, with LoteJpaController.existeRelacaoLoteLinhagem, that no lote uses it.
     */
    public void destroy(Integer id) throws NonexistentEntityException {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            Linhagem linhagem = id == null ? null : em.find(Linhagem.class, id);
            if (linhagem == null) {
                throw new NonexistentEntityException("Linhagem com codigo " + id + " não existe.");
            }
            em.remove(linhagem);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * The linhagem with that codigo, or null.
     */
    public Linhagem findLinhagem(Integer codigo) {
        if (codigo == null) {
            return null;
        }
        EntityManager em = getEntityManager();
        try {
            return em.find(Linhagem.class, codigo);
        } finally {
            em.close();
        }
    }

    /**
     * Every linhagem, by descricao; an empty list when there is none.
     */
    public List<Linhagem> findLinhagemEntities() {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT l FROM Linhagem l ORDER BY l.descricao, l.codigo", Linhagem.class).getResultList();
        } finally {
            em.close();
        }
    }
}
