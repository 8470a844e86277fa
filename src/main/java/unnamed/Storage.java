/*
 * Key-value store contract: clear everything, put a string, or put bytes with a flag string.
 */
package unnamed;

public interface Storage {

    void clear();

    void put(String name, String value);
    void putBytes(String name, byte[] value, String flag);
}
