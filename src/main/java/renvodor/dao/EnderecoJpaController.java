package renvodor.dao;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Endereco;

/**
 * Persistence of Endereco. Callers create it before its Empresa, Granja or Galpao and destroy it
 * after them. Each method opens its own EntityManager and closes it before returning.
 */
public class EnderecoJpaController {

    public EnderecoJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     */
    public void create(Endereco endereco) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            em.persist(endereco);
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
    public void edit(Endereco endereco) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (endereco.getCodigo() == null || em.find(Endereco.class, endereco.getCodigo()) == null) {
                throw new NonexistentEntityException("Endereco com codigo " + endereco.getCodigo() + " não existe.");
            }
            em.merge(endereco);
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
            Endereco endereco = id == null ? null : em.find(Endereco.class, id);
            if (endereco == null) {
                throw new NonexistentEntityException("Endereco com codigo " + id + " não existe.");
            }
            em.remove(endereco);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }
}
