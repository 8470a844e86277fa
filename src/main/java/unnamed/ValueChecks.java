/*
 * Null-or-empty tests for strings and byte arrays; null counts as empty.
 */
package unnamed;

final class ValueChecks {
    private ValueChecks() {
    }

    static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    static boolean isEmpty(byte[] value) {
        return value == null || value.length == 0;
    }
}
