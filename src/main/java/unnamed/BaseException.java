package unnamed;

/**
 * Base of the app's own exceptions: carries a message only.
 */
public class BaseException extends Exception {
    /**
     * Extends Exception, so subclasses are checked: callers must catch or declare them.
     */
    public BaseException(String message) {
        super(message);
    }
}
