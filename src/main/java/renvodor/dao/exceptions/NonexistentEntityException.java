package renvodor.dao.exceptions;

/**
 * Thrown by edit and destroy when no record with the given codigo exists.
 */
public class NonexistentEntityException extends Exception {

    public NonexistentEntityException(String message) {
        super(message);
    }
}
