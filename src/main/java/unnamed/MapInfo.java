/*
 * Serializable holder of map display settings: masked phone numbers, an icon string, a float value
 * and whether the destination may be edited.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class MapInfo implements Serializable {
    /**
     * Stored and returned by reference, so changes to the list show through this object.
     */
    private ArrayList<String> maskedPhoneNumber;

    public final ArrayList<String> getMaskedPhoneNumber() {
        return this.maskedPhoneNumber;
    }

    public final void setMaskedPhoneNumber(ArrayList<String> arrayList) {
        this.maskedPhoneNumber = arrayList;
    }

    private String iconOnMap;

    public final String getIconOnMap() {
        return this.iconOnMap;
    }

    public final void setIconOnMap(String value) {
        this.iconOnMap = value;
    }

    private float ft;

    public final float getFt() {
        return this.ft;
    }

    public final void setFt(float value) {
        this.ft = value;
    }

    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean editDestination;

    public final boolean getEditDestination() {
        return this.editDestination;
    }

    public final void setEditDestination(boolean value) {
        this.editDestination = value;
    }

}
