package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Empresa;
import renvodor.model.Endereco;
import renvodor.model.Granja;

/**
 * Persistence of Granja. Each method opens its own EntityManager and closes it before returning.
 */
public class GranjaJpaController {

    public GranjaJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it. The endereco and
     * empresa are replaced by the stored records, so detached ones are accepted.
     */
    public void create(Granja granja) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (granja.getEndereco() != null) {
                granja.setEndereco(em.find(Endereco.class, granja.getEndereco().getCodigo()));
            }
            if (granja.getEmpresa() != null) {
                granja.setEmpresa(em.find(Empresa.class, granja.getEmpresa().getCodigo()));
            }
            em.persist(granja);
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
    public void edit(Granja granja) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (granja.getCodigo() == null || em.find(Granja.class, granja.getCodigo()) == null) {
                throw new NonexistentEntityException("Granja com codigo " + granja.getCodigo() + " não existe.");
            }
            em.merge(granja);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Removes the granja but not its endereco. IllegalOrphanException, and nothing removed,
     * while a galpão, lote or lançamento financeiro still refers to it.
     */
    public void destroy(Integer id) throws IllegalOrphanException, NonexistentEntityException {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            Granja granja = id == null ? null : em.find(Granja.class, id);
            if (granja == null) {
                throw new NonexistentEntityException("Granja com codigo " + id + " não existe.");
            }
            if (possuiRelacao(em, "SELECT COUNT(g) FROM Galpao g WHERE g.granja = :granja", granja)
                    || possuiRelacao(em, "SELECT COUNT(l) FROM Lote l WHERE l.granja = :granja", granja)
                    || possuiRelacao(em, "SELECT COUNT(f) FROM Financeiro f WHERE f.granja = :granja", granja)) {
                throw new IllegalOrphanException("Granja com codigo " + id + " possui registros relacionados.");
            }
            em.remove(granja);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    private boolean possuiRelacao(EntityManager em, String consulta, Granja granja) {
        return em.createQuery(consulta, Long.class).setParameter("granja", granja).getSingleResult() > 0;
    }

    /**
     * Every granja of the empresa, by nome; an empty list when there is none.
     */
    public List<Granja> getGranjaListByEmpresa(Empresa empresa) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT g FROM Granja g WHERE g.empresa = :empresa ORDER BY g.nome, g.codigo", Granja.class)
                    .setParameter("empresa", empresa)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Granjas of the empresa whose nome contains the text, ignoring case (the search runs on
     * every key typed).
     */
    public List<Granja> getGranjaListByEmpresaNome(Empresa empresa, String nome) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT g FROM Granja g WHERE g.empresa = :empresa AND UPPER(g.nome) LIKE :texto ORDER BY g.nome, g.codigo", Granja.class)
                    .setParameter("empresa", empresa)
                    .setParameter("texto", "%" + nome.toUpperCase() + "%")
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Granjas of the empresa whose sigla contains the text, ignoring case.
     */
    public List<Granja> getGranjaListByEmpresaSigla(Empresa empresa, String sigla) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT g FROM Granja g WHERE g.empresa = :empresa AND UPPER(g.sigla) LIKE :texto ORDER BY g.nome, g.codigo", Granja.class)
                    .setParameter("empresa", empresa)
                    .setParameter("texto", "%" + sigla.toUpperCase() + "%")
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
