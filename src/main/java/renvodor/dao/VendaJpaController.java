package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Empresa;
import renvodor.model.Evento;
import renvodor.model.Venda;

/**
 * Persistence of Venda, an item of the day's Evento. Each method opens its own EntityManager
 * and closes it before returning.
 */
public class VendaJpaController {

    public VendaJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     * The evento, comprador and transportadora are replaced by the stored records, so detached
     * ones are accepted.
     */
    public void create(Venda venda) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (venda.getEvento() != null) {
                venda.setEvento(em.find(Evento.class, venda.getEvento().getCodigo()));
            }
            if (venda.getComprador() != null) {
                venda.setComprador(em.find(Empresa.class, venda.getComprador().getCodigo()));
            }
            if (venda.getTransportadora() != null) {
                venda.setTransportadora(em.find(Empresa.class, venda.getTransportadora().getCodigo()));
            }
            em.persist(venda);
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
    public void edit(Venda venda) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (venda.getCodigo() == null || em.find(Venda.class, venda.getCodigo()) == null) {
                throw new NonexistentEntityException("Venda com codigo " + venda.getCodigo() + " não existe.");
            }
            em.merge(venda);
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
            Venda venda = id == null ? null : em.find(Venda.class, id);
            if (venda == null) {
                throw new NonexistentEntityException("Venda com codigo " + id + " não existe.");
            }
            em.remove(venda);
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
    public List<Venda> getVendaListByEvento(Evento evento) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Venda x WHERE x.evento = :evento ORDER BY x.codigo", Venda.class)
                    .setParameter("evento", evento)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Every Venda with that comprador, by codigo; an empty list when there is none.
     */
    public List<Venda> getVendaListByComprador(Empresa comprador) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Venda x WHERE x.comprador = :comprador ORDER BY x.codigo", Venda.class)
                    .setParameter("comprador", comprador)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Every Venda with that transportadora, by codigo; an empty list when there is none.
     */
    public List<Venda> getVendaListByTransportadora(Empresa transportadora) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT x FROM Venda x WHERE x.transportadora = :transportadora ORDER BY x.codigo", Venda.class)
                    .setParameter("transportadora", transportadora)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
