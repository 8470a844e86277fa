/*
 * Assigns a RatingFragment's injected fields from four providers. The child fragment injector goes
 * through Dagger's DaggerFragment helper, then the event bus, presenter and book id are each
 * resolved once at injection time. create and the constructor take the providers in the same
 * order, and injectMembers casts its argument and delegates to injectFields.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class RatingFragmentMembersInjector implements MembersInjector {
   private static final boolean $assertionsDisabled;
   private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
   private final Provider<String> bookIdProvider;
   private final Provider<Bus> eventBus;
   private final Provider<PaymentCompletedContract.PaymentCompletedPresenter> presenter;

   static {
      // Fixed at true, so the constructor's null checks never throw.
      $assertionsDisabled = true;
   }

   public RatingFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> eventBus, Provider<PaymentCompletedContract.PaymentCompletedPresenter> presenter, Provider<String> bookIdProvider) {
      if(!$assertionsDisabled && childFragmentInjector == null) {
         throw new AssertionError();
      } else {
         this.childFragmentInjector = childFragmentInjector;
         if(!$assertionsDisabled && eventBus == null) {
            throw new AssertionError();
         } else {
            this.eventBus = eventBus;
            if(!$assertionsDisabled && presenter == null) {
               throw new AssertionError();
            } else {
               this.presenter = presenter;
               if(!$assertionsDisabled && bookIdProvider == null) {
                  throw new AssertionError();
               } else {
                  this.bookIdProvider = bookIdProvider;
               }
            }
         }
      }
   }

   public static MembersInjector<RatingFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> eventBus, Provider<PaymentCompletedContract.PaymentCompletedPresenter> presenter, Provider<String> bookIdProvider) {
      return new RatingFragmentMembersInjector(childFragmentInjector, eventBus, presenter, bookIdProvider);
   }

   public void injectFields(RatingFragment fragment) {
      // A null fragment is rejected with a NullPointerException whatever the assertion flag says.
      if(fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, this.childFragmentInjector);
         fragment.eventBus = this.eventBus.get();
         fragment.presenter = this.presenter.get();
         // Replaces the empty default from RatingFragment's field initializer; onViewCreated then
         // uses this value to load the booking.
         fragment.bookId = this.bookIdProvider.get();
      }
   }

   @Override
   public void injectMembers(Object instance) {
      // Passing anything other than a RatingFragment fails with ClassCastException.
      this.injectFields((RatingFragment)instance);
   }
}
