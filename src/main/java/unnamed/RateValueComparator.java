/*
 * Orders service packages by ascending value; the shared INSTANCE sorts package lists before they
 * are shown.
 */
package unnamed;

import java.util.Comparator;

final class RateValueComparator<T> implements Comparator {
   public static final RateValueComparator INSTANCE = new RateValueComparator<>();

   /**
    * Double.compare puts NaN after every number and treats -0.0 as below 0.0.
    */
   public final int compareByValue(ServicePackage first, ServicePackage second) {
      return Double.compare(first.getValue(), second.getValue());
   }

   @Override
   public int compare(Object first, Object second) {
      // Anything that is not a ServicePackage throws ClassCastException.
      return this.compareByValue((ServicePackage)first, (ServicePackage)second);
   }

}
