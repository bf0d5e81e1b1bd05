package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Descarte;
import renvodor.model.Evento;

/**
 * Persistence of Descarte, an item of the day's Evento. Each method opens its own EntityManager
 * and closes it before returning.
 */
public class DescarteJpaController {

    public DescarteJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     * The evento is replaced by the stored records, so detached ones are accepted.
     */
    public void create(Descarte descarte) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (descarte.getEvento() != null) {
                descarte.setEvento(em.find(Evento.class, descarte.getEvento().getCodigo()));
            }
            em.persist(descarte);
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
    public void edit(Descarte descarte) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (descarte.getCodigo() == null || em.find(Descarte.class, descarte.getCodigo()) == null) {
                throw new NonexistentEntityException("Descarte com codigo " + descarte.getCodigo() + " não existe.");
            }
            em.merge(descarte);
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
            Descarte descarte = id == null ? null : em.find(Descarte.class, id);
            if (descarte == null) {
                throw new NonexistentEntityException("Descarte com codigo " + id + " não existe.");
            }
            em.remove(descarte);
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
    public List<Descarte> getDescarteListByEvento(Evento evento) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Descarte x WHERE x.evento = :evento ORDER BY x.codigo", Descarte.class)
                    .setParameter("evento", evento)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
