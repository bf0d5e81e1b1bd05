package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Empresa;
import renvodor.model.Evento;
import renvodor.model.Medicamento;

/**
 * Persistence of Medicamento, an item of the day's Evento. Each method opens its own EntityManager
 * and closes it before returning.
 */
public class MedicamentoJpaController {

    public MedicamentoJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     * The evento and fornecedor are replaced by the stored records, so detached ones are accepted.
     */
    public void create(Medicamento medicamento) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (medicamento.getEvento() != null) {
                medicamento.setEvento(em.find(Evento.class, medicamento.getEvento().getCodigo()));
            }
            if (medicamento.getFornecedor() != null) {
                medicamento.setFornecedor(em.find(Empresa.class, medicamento.getFornecedor().getCodigo()));
            }
            em.persist(medicamento);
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
    public void edit(Medicamento medicamento) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (medicamento.getCodigo() == null || em.find(Medicamento.class, medicamento.getCodigo()) == null) {
                throw new NonexistentEntityException("Medicamento com codigo " + medicamento.getCodigo() + " não existe.");
            }
            em.merge(medicamento);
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
            Medicamento medicamento = id == null ? null : em.find(Medicamento.class, id);
            if (medicamento == null) {
                throw new NonexistentEntityException("Medicamento com codigo " + id + " não existe.");
            }
            em.remove(medicamento);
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
    public List<Medicamento> getMedicamentoListByEvento(Evento evento) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Medicamento x WHERE x.evento = :evento ORDER BY x.codigo", Medicamento.class)
                    .setParameter("evento", evento)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Every Medicamento with that fornecedor, by codigo; an empty list when there is none.
     */
    public List<Medicamento> getMedicamentoListByFornecedor(Empresa fornecedor) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Medicamento x WHERE x.fornecedor = :fornecedor ORDER BY x.codigo", Medicamento.class)
                    .setParameter("fornecedor", fornecedor)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
