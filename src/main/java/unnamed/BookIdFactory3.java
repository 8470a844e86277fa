/*
 * Supplies the booking id string to the dependency graph: each get() takes the current
 * PaymentCompletedActivity from the injected provider, reads the id through
 * PaymentCompletedModule.provideBookId and rejects a null result.
 */
package unnamed;

import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookIdFactory3 implements Factory {
   private static final boolean $assertionsDisabled;
   private final Provider<PaymentCompletedActivity> activityProvider;

   static {
      // With the flag fixed at true, the constructor's null check never runs, so a null provider
      // is stored and only fails when get() is called.
      $assertionsDisabled = true;
   }

   public BookIdFactory3(Provider<PaymentCompletedActivity> activityProvider) {
      if(!$assertionsDisabled && activityProvider == null) {
         throw new AssertionError();
      } else {
         this.activityProvider = activityProvider;
      }
   }

   public static Factory<String> create(Provider<PaymentCompletedActivity> activityProvider) {
      return new BookIdFactory3(activityProvider);
   }

   public String provideBookId() {
      return Preconditions.checkNotNull(PaymentCompletedModule.provideBookId(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Object get() {
      return this.provideBookId();
   }
}
