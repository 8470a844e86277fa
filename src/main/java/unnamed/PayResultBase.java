/*
 * An immutable code and message pair whose public final getters read through protected hooks that
 * subclasses may override.
 */
package unnamed;

public abstract class PayResultBase {
    private final int code;
    private final String msg;

    public PayResultBase(int code, String message) {
        this.code = code;
        this.msg = message;
    }



    protected int readCode() {
        return code;
    }



    protected String readMessage() {
        return msg;
    }

    public final int getCode() {
        return this.readCode();
    }

    public final String getMessage() {
        return this.readMessage();
    }
}
