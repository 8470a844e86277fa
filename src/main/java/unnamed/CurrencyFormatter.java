package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Amounts in a currency (as CardMaskFormatter.CurrencyFormatter writes them), distances, and the
 * comparison of the server's revision numbers.
 */
public final class CurrencyFormatter {
    public static final CurrencyFormatter INSTANCE = new CurrencyFormatter();

    private CurrencyFormatter() {
    }

    public final String format(String currencyISO, double amount) {
        return CardMaskFormatter.CurrencyFormatter.format(currencyISO, amount);
    }

    /** A distance with at most two decimals, e.g. 6.21 or 10. */
    public final String formatDistance(double distance) {
        // # drops trailing zeros, so 10.0 prints "10"; rounding is DecimalFormat's default,
        // half-even.
        return new DecimalFormat("0.##").format(distance);
    }

    /** The value rounded half up to the given decimals, e.g. 4.46 to 1 gives 4.5. */
    public final BigDecimal formatDecimal(double value, int decimals) {
        // valueOf goes through the double's decimal text, so 4.45 rounds to 4.5 rather than from
        // the binary value just below it.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP);
    }

    /**
     * Whether revision is older than other, comparing the dot-separated numbers in turn
     * ("4.6.2699" is older than "4.6.2700"; a missing or unreadable part counts as 0).
     */
    public final boolean isOlderThan(String revision, String other) {
        // A null revision or other throws NullPointerException.
        String[] parts = revision.split("\\.");
        String[] otherParts = other.split("\\.");
        // Runs to the longer list, so "4.6" and "4.6.0" compare equal.
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            long part = i < parts.length ? parseLong(parts[i]) : 0;
            long otherPart = i < otherParts.length ? parseLong(otherParts[i]) : 0;
            if (part != otherPart) {
                return part < otherPart;
            }
        }
        // Equal revisions are not older.
        return false;
    }

    private static long parseLong(String part) {
        try {
            // trim accepts padding such as " 12". Anything else unreadable, including the empty
            // part in "4..6", reads as 0.
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
