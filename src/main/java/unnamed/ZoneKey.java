/*
 * Pairs a public key string with a flag marking the key as cross-zone.
 */
package unnamed;

import java.io.Serializable;

public final class ZoneKey implements Serializable{
    private String publicKey;
    private boolean isCrossZone;

    public final String getPublicKey() {
        return publicKey;
    }

    public final void setPublicKey(String value) {
        this.publicKey = value;
    }

    public final boolean isCrossZone() {
        return isCrossZone;
    }

    public final void setCrossZone(boolean value) {
        this.isCrossZone = value;
    }

    public ZoneKey(String publicKey, boolean isCrossZone) {
        this.publicKey = publicKey;
        this.isCrossZone = isCrossZone;
    }

    /**
     * Leaves publicKey null and isCrossZone false until the setters run.
     */
    public ZoneKey() {

    }
}
