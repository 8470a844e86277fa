/*
 * Dagger module for the payment-completed screen: it binds RatingPresenter as the
 * PaymentCompletedPresenter and provides the booking id, with the static provideBookId delegating
 * to the nested IntentExtrasModule instance held in Companion.
 */
package unnamed;

import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;

import dagger.Binds;
import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public abstract class PaymentCompletedModule {
   public static final PaymentCompletedModule.IntentExtrasModule Companion = new PaymentCompletedModule.IntentExtrasModule((DefaultConstructorMarker)null);

   @Provides
   public static final String provideBookId(PaymentCompletedActivity activity) {
      return Companion.provideBookId(activity);
   }

   @Binds
   public abstract PaymentCompletedContract.PaymentCompletedPresenter bindPresenter(RatingPresenter presenter);

   @dagger.Module
   public static final class IntentExtrasModule {
      private IntentExtrasModule() {
      }

      public IntentExtrasModule(DefaultConstructorMarker marker) {
         this();
      }

      @Provides
      public final String provideBookId(PaymentCompletedActivity activity) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         // The id comes from the launch intent's "BookId" extra; when the extra is absent
         // getStringExtra returns null, and the next check throws instead of handing null to the
         // graph.
         String bookId = activity.getIntent().getStringExtra("BookId");
         Intrinsics.checkExpressionValueIsNotNull(bookId, "activity.intent.getStringExtra(\"BookId\")");
         return bookId;
      }
   }
}
