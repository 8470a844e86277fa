/*
 * Fills the injected fields of a RateDetailActivity. create stores seven providers, and
 * injectMembers casts its argument and runs injectFields. injectFields first hands both fragment
 * injectors to Dagger's DaggerAppCompatActivity helper, then assigns the session manager, event
 * bus, presenter and book id, each taken from its provider at injection time. The rate detail
 * fragment is not built during injection but wrapped as a lazy value.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class RateDetailActivityMembersInjector implements MembersInjector {
   private static final boolean $assertionsDisabled;
   private final Provider<Bus> bus;
   private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
   private final Provider<String> bookIdProvider;
   private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
   private final Provider<RatingContract.Presenter> presenterProvider;
   private final Provider<ConnectionManager> sessionProvider;
   /**
    * Supplies the RateDetailFragment; it is only read through DoubleCheck.lazy, so the fragment is
    * created on first use rather than while the activity is being injected.
    */
   private final Provider<RateDetailFragment> tracker;

   static {
      // Fixed at true, so none of the constructor's null checks below throw; a null provider is
      // stored and only fails when its get() is called during injection.
      $assertionsDisabled = true;
   }

   /**
    * The parameter order differs from the field declaration order; create passes its arguments in
    * this same order, so any reordering has to be applied to both.
    */
   public RateDetailActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<ConnectionManager> sessionProvider, Provider<Bus> bus, Provider<RatingContract.Presenter> presenterProvider, Provider<String> bookIdProvider, Provider<RateDetailFragment> tracker) {
      if(!$assertionsDisabled && childFragmentInjector == null) {
         throw new AssertionError();
      } else {
         this.childFragmentInjector = childFragmentInjector;
         if(!$assertionsDisabled && fragmentInjector == null) {
            throw new AssertionError();
         } else {
            this.fragmentInjector = fragmentInjector;
            if(!$assertionsDisabled && sessionProvider == null) {
               throw new AssertionError();
            } else {
               this.sessionProvider = sessionProvider;
               if(!$assertionsDisabled && bus == null) {
                  throw new AssertionError();
               } else {
                  this.bus = bus;
                  if(!$assertionsDisabled && presenterProvider == null) {
                     throw new AssertionError();
                  } else {
                     this.presenterProvider = presenterProvider;
                     if(!$assertionsDisabled && bookIdProvider == null) {
                        throw new AssertionError();
                     } else {
                        this.bookIdProvider = bookIdProvider;
                        if(!$assertionsDisabled && tracker == null) {
                           throw new AssertionError();
                        } else {
                           this.tracker = tracker;
                        }
                     }
                  }
               }
            }
         }
      }
   }

   public static MembersInjector<RateDetailActivity> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<ConnectionManager> sessionProvider, Provider<Bus> bus, Provider<RatingContract.Presenter> presenterProvider, Provider<String> bookIdProvider, Provider<RateDetailFragment> tracker) {
      return new RateDetailActivityMembersInjector(childFragmentInjector, fragmentInjector, sessionProvider, bus, presenterProvider, bookIdProvider, tracker);
   }

   public void injectFields(RateDetailActivity activity) {
      // A null activity is rejected explicitly with a NullPointerException, whatever the assertion
      // flag says.
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, this.childFragmentInjector);
         DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, this.fragmentInjector);
         // Each of these values is resolved once, here; a later change in what a provider would
         // return is not seen by the activity.
         activity.sessionManager = this.sessionProvider.get();
         activity.eventBus = this.bus.get();
         activity.presenter = this.presenterProvider.get();
         activity.bookId = this.bookIdProvider.get();
         // DoubleCheck.lazy wraps the provider so that the fragment is obtained on the first
         // Lazy.get() and the same instance is returned on every later call.
         activity.rateDetailFragment = DoubleCheck.lazy(this.tracker);
      }
   }

   @Override
   public void injectMembers(Object instance) {
      // The cast throws ClassCastException if anything other than a RateDetailActivity is passed
      // in.
      this.injectFields((RateDetailActivity)instance);
   }
}
