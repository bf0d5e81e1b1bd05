package renvodor.dao;

import java.util.List;

import javax.persistence.EntityManager;

import renvodor.model.Usuario;

/**
 * Persistence of Usuario. Each method opens its own EntityManager and closes it before
 * returning.
 */
public class UsuarioJpaController {

    public UsuarioJpaController() {
    }

    private EntityManager getEntityManager() {
        return AnotacoesJpaController.getEntityManagerFactory().createEntityManager();
    }

    /**
     * Persists the very object passed in, so the generated codigo lands on it.
     */
    public void create(Usuario usuario) {
        EntityManager em = getEntityManager();
        try {
            em.getTransaction().begin();
            em.persist(usuario);
            em.getTransaction().commit();
        } finally {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * The usuario with that codigo, or null.
     */
    public Usuario findUsuario(Integer codigo) {
        if (codigo == null) {
            return null;
        }
        EntityManager em = getEntityManager();
        try {
            return em.find(Usuario.class, codigo);
        } finally {
            em.close();
        }
    }

    /**
     * Every usuario, by nome; an empty list when there is none.
     */
    public List<Usuario> findUsuarioEntities() {
        EntityManager em = getEntityManager();
        try {
            return em.createQuery("SELECT u FROM Usuario u ORDER BY u.nome, u.codigo", Usuario.class).getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * The usuario with exactly that login, or null; the first one (lowest codigo) if several
     * share it. The senha is checked by the caller.
     */
    public Usuario getUsuarioByLogin(String login) {
        EntityManager em = getEntityManager();
        try {
            List<Usuario> usuarios = em.createQuery("SELECT u FROM Usuario u WHERE u.login = :login ORDER BY u.codigo", Usuario.class)
                    .setParameter("login", login)
                    .getResultList();
            return usuarios.isEmpty() ? null : usuarios.get(0);
        } finally {
            em.close();
        }
    }
}
