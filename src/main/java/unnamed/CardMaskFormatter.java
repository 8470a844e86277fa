package unnamed;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Amounts shown in a currency: a prepaid card's balance in place of its card mask, fees and
 * promo values.
 */
public final class CardMaskFormatter {
    public static final CardMaskFormatter INSTANCE = new CardMaskFormatter();

    private CardMaskFormatter() {
    }

    /**
     * Only the balance is formatted; the card's digits play no part in the result.
     */
    public final String finalizeCardMask(String currencyISO, double balance) {
        return CurrencyFormatter.format(currencyISO, balance);
    }

    public static final class CurrencyFormatter {
        private CurrencyFormatter() {
        }

        /** The amount with the currency's symbol and two decimals, e.g. "$12.50". */
        public static String format(String currencyISO, double amount) {
            // Locale.US fixes the separators (12.50, not 12,50) whatever the device locale; the
            // symbol comes from the currency set next.
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            // Throws IllegalArgumentException for an unknown ISO code and NullPointerException for
            // null.
            format.setCurrency(Currency.getInstance(currencyISO));
            return format.format(amount);
        }
    }
}
