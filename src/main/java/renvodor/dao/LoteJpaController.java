package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.dao.exceptions.IllegalOrphanException;
import renvodor.dao.exceptions.NonexistentEntityException;
import renvodor.model.Galpao;
import renvodor.model.Granja;
import renvodor.model.Linhagem;
import renvodor.model.Lote;

/**
 * Persistence of Lote. Each method opens its own EntityManager and closes it before returning.
 */
public class LoteJpaController {

    public LoteJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it. The galpao and
     * granja are replaced by the stored records, so detached ones are accepted.
     */
    public void create(Lote lote) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (lote.getGalpao() != null) {
                lote.setGalpao(em.find(Galpao.class, lote.getGalpao().getCodigo()));
            }
            if (lote.getGranja() != null) {
                lote.setGranja(em.find(Granja.class, lote.getGranja().getCodigo()));
            }
            em.persist(lote);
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
    public void edit(Lote lote) throws NonexistentEntityException, Exception {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            if (lote.getCodigo() == null || em.find(Lote.class, lote.getCodigo()) == null) {
                throw new NonexistentEntityException("Lote com codigo " + lote.getCodigo() + " não existe.");
            }
            em.merge(lote);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Removes the lote; its anotações go with it (ON DELETE CASCADE in the schema).
     * IllegalOrphanException, and nothing removed, while an Evento still refers to it.
     */
    public void destroy(Integer id) throws IllegalOrphanException, NonexistentEntityException {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            Lote lote = id == null ? null : em.find(Lote.class, id);
            if (lote == null) {
                throw new NonexistentEntityException("Lote com codigo " + id + " não existe.");
            }
            if (em.createQuery("SELECT COUNT(e) FROM Evento e WHERE e.lote = :lote", Long.class)
                    .setParameter("lote", lote).getSingleResult() > 0) {
                throw new IllegalOrphanException("Lote com codigo " + id + " possui eventos registrados.");
            }
            em.remove(lote);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * True when any lote refers to the linhagem (Lote keeps the codigo of its Linhagem).
     */
    public boolean existeRelacaoLoteLinhagem(Linhagem linhagem) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT COUNT(l) FROM Lote l WHERE l.linhagem = :linhagem", Long.class)
                    .setParameter("linhagem", linhagem.getCodigo())
                    .getSingleResult() > 0;
        } finally {
            em.close();
        }
    }

    /**
     * The lotes of the galpão in that granja, by dataInicio; an empty list when there is none.
     */
    public List<Lote> getLoteListByGranjaGalpao(Granja granja, Galpao galpao) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT l FROM Lote l WHERE l.granja = :granja AND l.galpao = :galpao ORDER BY l.dataInicio, l.codigo", Lote.class)
                    .setParameter("granja", granja)
                    .setParameter("galpao", galpao)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * The lotes of the galpão, by dataInicio; an empty list when there is none.
     */
    public List<Lote> getLoteListByGalpao(Galpao galpao) {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT l FROM Lote l WHERE l.galpao = :galpao ORDER BY l.dataInicio, l.codigo", Lote.class)
                    .setParameter("galpao", galpao)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * The last codigo given out for a Lote: the current value of the sequence GEN_LOTE, 0 on an
     * empty database. Removing records does not lower it, so it counts every Lote ever inserted
     * (the evaluation limit reads it).
     */
    public int getUltimoCodigoLoteInserido() {
        EntityManager em = getEntityManager();
        try {
            Object valor = em.createNativeQuery("SELECT GEN_ID(GEN_LOTE, 0) FROM RDB$DATABASE").getSingleResult();
            return ((Number) valor).intValue();
        } finally {
            em.close();
        }
    }
}
