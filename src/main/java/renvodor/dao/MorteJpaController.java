package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Evento;
import renvodor.model.Morte;

/**
 * Persistence of Morte, an item of the day's Evento. Each method opens its own EntityManager
 * and closes it before returning.
 */
public class MorteJpaController {

    public MorteJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     * The evento is replaced by the stored records, so detached ones are accepted.
     */
    public void create(Morte morte) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (morte.getEvento() != null) {
                morte.setEvento(em.find(Evento.class, morte.getEvento().getCodigo()));
            }
            em.persist(morte);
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
    public void edit(Morte morte) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (morte.getCodigo() == null || em.find(Morte.class, morte.getCodigo()) == null) {
                throw new NonexistentEntityException("Morte com codigo " + morte.getCodigo() + " não existe.");
            }
            em.merge(morte);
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
            Morte morte = id == null ? null : em.find(Morte.class, id);
            if (morte == null) {
                throw new NonexistentEntityException("Morte com codigo " + id + " não existe.");
            }
            em.remove(morte);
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
    public List<Morte> getMorteListByEvento(Evento evento) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Morte x WHERE x.evento = :evento ORDER BY x.codigo", Morte.class)
                    .setParameter("evento", evento)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
