package renvodor.dao;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.TemporalType;

import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Evento;
import renvodor.model.Lote;

/**
 * Persistence of Evento, the record of one lote on one day that the items (pesagem, descarte,
 * morte, arraçoamento, medicamento, vacinação, venda) hang on. Each method opens its own
 * EntityManager and closes it before returning; the month's day panels query from a worker
 * thread.
 */
public class EventoJpaController {

    /**
     * Item entities that refer to an Evento.
     */
    private static final String[] ITENS = {"Arracoamento", "Descarte", "Medicamento", "Morte", "Pesagem", "Vacinacao", "Venda"};

    public EventoJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it. The lote is
     * replaced by the stored one, so a detached Lote is accepted.
     */
    public void create(Evento evento) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (evento.getLote() != null) {
                evento.setLote(em.find(Lote.class, evento.getLote().getCodigo()));
            }
            em.persist(evento);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * IllegalOrphanException, and nothing removed, while an item still refers to the Evento.
     */
    public void destroy(Integer id) throws IllegalOrphanException, NonexistentEntityException {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            Evento evento = id == null ? null : em.find(Evento.class, id);
            if (evento == null) {
                throw new NonexistentEntityException("Evento com codigo " + id + " não existe.");
            }
            for (String item : ITENS) {
                if (em.createQuery("SELECT COUNT(x) FROM " + item + " x WHERE x.evento = :evento", Long.class)
                        .setParameter("evento", evento).getSingleResult() > 0) {
                    throw new IllegalOrphanException("Evento com codigo " + id + " possui itens de " + item + ".");
                }
            }
            em.remove(evento);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * The Evento of the lote on the calendar day of data (the time of day is ignored), or null.
     * A lote not yet saved has none.
     */
    public Evento getEventoByDataLote(Date data, Lote lote) {
        if (data == null || lote == null || lote.getCodigo() == null) {
            return null;
        }
        Calendar dia = Calendar.getInstance();
        dia.setTime(data);
        dia.set(Calendar.HOUR_OF_DAY, 0);
        dia.set(Calendar.MINUTE, 0);
        dia.set(Calendar.SECOND, 0);
        dia.set(Calendar.MILLISECOND, 0);
        Date inicio = dia.getTime();
        dia.add(Calendar.DAY_OF_MONTH, 1);
        Date fim = dia.getTime();
        EntityManager em = getEntityManager();
        try {
            List<Evento> eventos = em.createQuery("SELECT e FROM Evento e WHERE e.lote = :lote AND e.data >= :inicio AND e.data < :fim ORDER BY e.codigo", Evento.class)
                    .setParameter("lote", lote)
                    .setParameter("inicio", inicio, TemporalType.DATE)
                    .setParameter("fim", fim, TemporalType.DATE)
                    .getResultList();
            return eventos.isEmpty() ? null : eventos.get(0);
        } finally {
            em.close();
        }
    }

    /**
     * Every Evento of the lote, by data ascending and then codigo; an empty list when there is
     * none.
     */
    public List<Evento> getEventoListByLote(Lote lote) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT e FROM Evento e WHERE e.lote = :lote ORDER BY e.data, e.codigo", Evento.class)
                    .setParameter("lote", lote)
                    .getResultList();
        } finally {
            em.close();
        }
    }
}
