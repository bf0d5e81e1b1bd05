package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Arracoamento;
import renvodor.model.Evento;

/**
 * Persistence of Arracoamento, an item of the day's Evento. Each method opens its own EntityManager
 * and closes it before returning.
 */
public class ArracoamentoJpaController {

    public ArracoamentoJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     * The evento is replaced by the stored records, so detached ones are accepted.
     */
    public void create(Arracoamento arracoamento) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (arracoamento.getEvento() != null) {
                arracoamento.setEvento(em.find(Evento.class, arracoamento.getEvento().getCodigo()));
            }
            em.persist(arracoamento);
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
    public void edit(Arracoamento arracoamento) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (arracoamento.getCodigo() == null || em.find(Arracoamento.class, arracoamento.getCodigo()) == null) {
                throw new NonexistentEntityException("Arracoamento com codigo " + arracoamento.getCodigo() + " não existe.");
            }
            em.merge(arracoamento);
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
            Arracoamento arracoamento = id == null ? null : em.find(Arracoamento.class, id);
            if (arracoamento == null) {
                throw new NonexistentEntityException("Arracoamento com codigo " + id + " não existe.");
            }
            em.remove(arracoamento);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * The items of the Evento in the order they were entered (codigo); an empty list when there
     * is none.
     */
    public List<Arracoamento> getArracoamentoListByEvento(Evento evento) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Arracoamento x WHERE x.evento = :evento ORDER BY x.codigo", Arracoamento.class)
                    .setParameter("evento", evento)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
