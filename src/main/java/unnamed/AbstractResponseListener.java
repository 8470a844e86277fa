/*
 * Storage implementation whose put, putBytes and clear calls do nothing, so subclasses only have
 * to supply getKey.
 */
package unnamed;

public abstract class AbstractResponseListener implements Storage {
    public abstract String getKey();

    @Override
    public void put(String key, String value) {
    }

    @Override
    public void putBytes(String key, byte[] bytes, String value) {
    }

    @Override
    public void clear() {
    }
}
