package unnamed;

/**
 * "doAnything" push: an action for the app ("kickOut") and its code.
 */
public final class DoAnyThingResponse extends BaseResponse {
    private String action;
    /**
     * An int, so an absent code reads as 0.
     */
    private int code;

    public final String getAction() {
        return this.action;
    }

    public final int getCode() {
        return this.code;
    }
}
