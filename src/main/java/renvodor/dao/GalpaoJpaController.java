package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Granja;
import renvodor.model.Endereco;
import renvodor.model.Galpao;

/**
 * Persistence of Galpao. Each method opens its own EntityManager and closes it before returning.
 */
public class GalpaoJpaController {

    public GalpaoJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it. The endereco and
     * granja are replaced by the stored records, so detached ones are accepted.
     */
    public void create(Galpao galpao) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (galpao.getEndereco() != null) {
                galpao.setEndereco(em.find(Endereco.class, galpao.getEndereco().getCodigo()));
            }
            if (galpao.getGranja() != null) {
                galpao.setGranja(em.find(Granja.class, galpao.getGranja().getCodigo()));
            }
            em.persist(galpao);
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
     * when there is none. The endereco itself is saved by EnderecoJpaController.edit.
     */
    public void edit(Galpao galpao) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (galpao.getCodigo() == null || em.find(Galpao.class, galpao.getCodigo()) == null) {
                throw new NonexistentEntityException("Galpao com codigo " + galpao.getCodigo() + " não existe.");
            }
            em.merge(galpao);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Removes the galpão but not its endereco. IllegalOrphanException, and nothing removed,
     * while a lote still refers to it.
     */
    public void destroy(Integer id) throws IllegalOrphanException, NonexistentEntityException {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            Galpao galpao = id == null ? null : em.find(Galpao.class, id);
            if (galpao == null) {
                throw new NonexistentEntityException("Galpao com codigo " + id + " não existe.");
            }
            if (em.createQuery("SELECT COUNT(l) FROM Lote l WHERE l.galpao = :galpao", Long.class)
                    .setParameter("galpao", galpao).getSingleResult() > 0) {
                throw new IllegalOrphanException("Galpao com codigo " + id + " possui registros relacionados.");
            }
            em.remove(galpao);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Every galpão of the granja, by nome; an empty list when there is none.
     */
    public List<Galpao> getGalpaoListByGranja(Granja granja) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT g FROM Galpao g WHERE g.granja = :granja ORDER BY g.nome, g.codigo", Galpao.class)
                    .setParameter("granja", granja)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Galpões of the granja whose nome contains the text, ignoring case (the search runs on
     * every key typed).
     */
    public List<Galpao> getGalpaoListByGranjaNome(Granja granja, String nome) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT g FROM Galpao g WHERE g.granja = :granja AND UPPER(g.nome) LIKE :texto ORDER BY g.nome, g.codigo", Galpao.class)
                    .setParameter("granja", granja)
                    .setParameter("texto", "%" + nome.toUpperCase() + "%")
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Galpões of the granja whose sigla contains the text, ignoring case.
     */
    public List<Galpao> getGalpaoListByGranjaSigla(Granja granja, String sigla) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT g FROM Galpao g WHERE g.granja = :granja AND UPPER(g.sigla) LIKE :texto ORDER BY g.nome, g.codigo", Galpao.class)
                    .setParameter("granja", granja)
                    .setParameter("texto", "%" + sigla.toUpperCase() + "%")
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
