package unnamed;

import java.io.Serializable;

/**
 * The corporate account a user travels under, and its approval status.
 */
public final class CorporateInfo implements Serializable {
    private String _id;
    /**
     * Integer, so a missing status stays null; unboxing getStatus() unchecked can throw.
     */
    private Integer status;

    public final Integer getStatus() {
        return this.status;
    }
}
