package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Empresa;
import renvodor.model.Evento;
import renvodor.model.Vacinacao;

/**
 * Persistence of Vacinacao, an item of the day's Evento. Each method opens its own EntityManager
 * and closes it before returning.
 */
public class VacinacaoJpaController {

    public VacinacaoJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     * The evento and fornecedor are replaced by the stored records, so detached ones are accepted.
     */
    public void create(Vacinacao vacinacao) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (vacinacao.getEvento() != null) {
                vacinacao.setEvento(em.find(Evento.class, vacinacao.getEvento().getCodigo()));
            }
            if (vacinacao.getFornecedor() != null) {
                vacinacao.setFornecedor(em.find(Empresa.class, vacinacao.getFornecedor().getCodigo()));
            }
            em.persist(vacinacao);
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
    public void edit(Vacinacao vacinacao) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (vacinacao.getCodigo() == null || em.find(Vacinacao.class, vacinacao.getCodigo()) == null) {
                throw new NonexistentEntityException("Vacinacao com codigo " + vacinacao.getCodigo() + " não existe.");
            }
            em.merge(vacinacao);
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
            Vacinacao vacinacao = id == null ? null : em.find(Vacinacao.class, id);
            if (vacinacao == null) {
                throw new NonexistentEntityException("Vacinacao com codigo " + id + " não existe.");
            }
            em.remove(vacinacao);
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
    public List<Vacinacao> getVacinacaoListByEvento(Evento evento) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Vacinacao x WHERE x.evento = :evento ORDER BY x.codigo", Vacinacao.class)
                    .setParameter("evento", evento)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Every Vacinacao with that fornecedor, by codigo; an empty list when there is none.
     */
    public List<Vacinacao> getVacinacaoListByFornecedor(Empresa fornecedor) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Vacinacao x WHERE x.fornecedor = :fornecedor ORDER BY x.codigo", Vacinacao.class)
                    .setParameter("fornecedor", fornecedor)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
