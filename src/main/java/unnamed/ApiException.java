/*
 * A final BaseException subtype whose single constructor hands its message string straight to the
 * superclass.
 */
package unnamed;

public final class ApiException extends BaseException {
    public ApiException(String cause) {
        super(cause);
    }
}
