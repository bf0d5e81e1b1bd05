package renvodor.dao.exceptions;

/**
 * Thrown by destroy when other records still refer to the one being removed, which then stays.
 */
public class IllegalOrphanException extends Exception {

    public IllegalOrphanException(String message) {
        super(message);
    }
}
