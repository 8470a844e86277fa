package unnamed;

import java.util.Comparator;

/**
 * Orders packages by value, ascending. Double.compare also gives NaN a fixed order.
 */
final class RateValueComparator<T> implements Comparator {
   public static final RateValueComparator INSTANCE = new RateValueComparator<>();

   public final int compareByValue(PackageRate first, PackageRate second) {
      return Double.compare(first.getValue(), second.getValue());
   }

   @Override
   public int compare(Object first, Object second) {
      // Anything that is not a PackageRate throws ClassCastException.
      return this.compareByValue((PackageRate)first, (PackageRate)second);
   }

}
