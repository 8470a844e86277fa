package unnamed;

import java.io.Serializable;

/**
 * The user's gender and date of birth.
 */
public final class UserProfile implements Serializable {
    /**
     * There are no setters, so these fields are filled only by deserialization or reflection.
     */
    private int gender;
    private String dob;

    public final int getGender() {
        return this.gender;
    }

    public final String getDob() {
        return this.dob;
    }
}
