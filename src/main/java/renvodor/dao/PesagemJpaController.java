package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Evento;
import renvodor.model.Pesagem;

/**
 * Persistence of Pesagem, an item of the day's Evento. Each method opens its own EntityManager
 * and closes it before returning.
 */
public class PesagemJpaController {

    public PesagemJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     * The evento is replaced by the stored records, so detached ones are accepted.
     */
    public void create(Pesagem pesagem) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (pesagem.getEvento() != null) {
                pesagem.setEvento(em.find(Evento.class, pesagem.getEvento().getCodigo()));
            }
            em.persist(pesagem);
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
    public void edit(Pesagem pesagem) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (pesagem.getCodigo() == null || em.find(Pesagem.class, pesagem.getCodigo()) == null) {
                throw new NonexistentEntityException("Pesagem com codigo " + pesagem.getCodigo() + " não existe.");
            }
            em.merge(pesagem);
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
            Pesagem pesagem = id == null ? null : em.find(Pesagem.class, id);
            if (pesagem == null) {
                throw new NonexistentEntityException("Pesagem com codigo " + id + " não existe.");
            }
            em.remove(pesagem);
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
    public List<Pesagem> getPesagemListByEvento(Evento evento) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Pesagem x WHERE x.evento = :evento ORDER BY x.codigo", Pesagem.class)
                    .setParameter("evento", evento)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
