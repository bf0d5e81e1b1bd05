package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.enumerations.TipoEmpresa;
import renvodor.model.Empresa;
import renvodor.model.Endereco;

/**
 * Persistence of Empresa. Each method opens its own EntityManager and closes it before
 * returning.
 */
public class EmpresaJpaController {

    public EmpresaJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it. The endereco,
     * created just before, is replaced by the stored one.
     */
    public void create(Empresa empresa) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (empresa.getEndereco() != null) {
                empresa.setEndereco(em.find(Endereco.class, empresa.getEndereco().getCodigo()));
            }
            em.persist(empresa);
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
    public void edit(Empresa empresa) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (empresa.getCodigo() == null || em.find(Empresa.class, empresa.getCodigo()) == null) {
                throw new NonexistentEntityException("Empresa com codigo " + empresa.getCodigo() + " não existe.");
            }
            em.merge(empresa);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Removes the empresa but not its endereco. IllegalOrphanException, and nothing removed,
     * while a granja, venda, medicamento or vacinação still refers to it.
     */
    public void destroy(Integer id) throws IllegalOrphanException, NonexistentEntityException {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            Empresa empresa = id == null ? null : em.find(Empresa.class, id);
            if (empresa == null) {
                throw new NonexistentEntityException("Empresa com codigo " + id + " não existe.");
            }
            if (possuiRelacao(em, "SELECT COUNT(g) FROM Granja g WHERE g.empresa = :empresa", empresa)
                    || possuiRelacao(em, "SELECT COUNT(v) FROM Venda v WHERE v.comprador = :empresa", empresa)
                    || possuiRelacao(em, "SELECT COUNT(v) FROM Venda v WHERE v.transportadora = :empresa", empresa)
                    || possuiRelacao(em, "SELECT COUNT(m) FROM Medicamento m WHERE m.fornecedor = :empresa", empresa)
                    || possuiRelacao(em, "SELECT COUNT(v) FROM Vacinacao v WHERE v.fornecedor = :empresa", empresa)) {
                throw new IllegalOrphanException("Empresa com codigo " + id + " possui registros relacionados.");
            }
            em.remove(empresa);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    private boolean possuiRelacao(EntityManager em, String consulta, Empresa empresa) {
        return em.createQuery(consulta, Long.class).setParameter("empresa", empresa).getSingleResult() > 0;
    }

    /**
     * Every empresa of the type, by nome; an empty list when there is none.
     */
    public List<Empresa> getEmpresaListByTipoEmpresa(TipoEmpresa tipoEmpresa) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT e FROM Empresa e WHERE e.tipoEmpresa = :tipo ORDER BY e.nome, e.codigo", Empresa.class)
                    .setParameter("tipo", tipoEmpresa.getCodigo())
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Empresas of the type whose nome contains the text, ignoring case (the search runs on every
     * key typed).
     */
    public List<Empresa> getEmpresaListByTipoNome(TipoEmpresa tipoEmpresa, String nome) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT e FROM Empresa e WHERE e.tipoEmpresa = :tipo AND UPPER(e.nome) LIKE :texto ORDER BY e.nome, e.codigo", Empresa.class)
                    .setParameter("tipo", tipoEmpresa.getCodigo())
                    .setParameter("texto", "%" + nome.toUpperCase() + "%")
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Empresas of the type whose sigla contains the text, ignoring case.
     */
    public List<Empresa> getEmpresaListByTipoSigla(TipoEmpresa tipoEmpresa, String sigla) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT e FROM Empresa e WHERE e.tipoEmpresa = :tipo AND UPPER(e.sigla) LIKE :texto ORDER BY e.nome, e.codigo", Empresa.class)
                    .setParameter("tipo", tipoEmpresa.getCodigo())
                    .setParameter("texto", "%" + sigla.toUpperCase() + "%")
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * The last codigo given out for an Empresa: the current value of the sequence GEN_EMPRESA,
     * 0 on an empty database. Removing records does not lower it, so it counts every Empresa ever
     * inserted (the evaluation limit reads it).
     */
    public int getUltimoCodigoEmpresaInserido() {
        EntityManager em = getEntityManager();
        try {
            Object valor = em.createNativeQuery("SELECT GEN_ID(GEN_EMPRESA, 0) FROM RDB$DATABASE").getSingleResult();
            return ((Number) valor).intValue();
        } finally {
            em.close();
        }
    }
}
