package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders promo items by validTo. Values are compared naturally, and a null validTo sorts first.
 */
public final class PromoValidToComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Throws ClassCastException if an element is not a Promotion.
        return ComparisonsKt.compareValues(((Promotion) a).getValidTo(), ((Promotion) b).getValidTo());
    }
}
