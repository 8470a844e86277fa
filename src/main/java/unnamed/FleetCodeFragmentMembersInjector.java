/*
 * Fills the injected fields of a FleetCodeFragment from three providers: the child fragment
 * injector, the event bus and the fleet presenter. Each injectFragment call asks the bus and
 * presenter providers for a value, so whether these are shared depends on how those providers are
 * scoped.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class FleetCodeFragmentMembersInjector implements MembersInjector<FleetCodeFragment> {
   private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
   private final Provider<Bus> busProvider;
   private final Provider<FleetContract.Presenter> presenterProvider;
   /**
    * Fixed at true, so every null check in the constructor is skipped.
    */
   private static final boolean $assertionsDisabled = true;

   @Override
   public void injectMembers(FleetCodeFragment instance) {
      this.injectFragment(instance);
   }

   public FleetCodeFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> busProvider, Provider<FleetContract.Presenter> presenterProvider) {
      if(!$assertionsDisabled && childFragmentInjector == null) {
         throw new AssertionError();
      } else {
         this.childFragmentInjector = childFragmentInjector;
         if(!$assertionsDisabled && busProvider == null) {
            throw new AssertionError();
         } else {
            this.busProvider = busProvider;
            if(!$assertionsDisabled && presenterProvider == null) {
               throw new AssertionError();
            } else {
               this.presenterProvider = presenterProvider;
            }
         }
      }
   }

   public static MembersInjector<FleetCodeFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> busProvider, Provider<FleetContract.Presenter> presenterProvider) {
      return new FleetCodeFragmentMembersInjector(childFragmentInjector, busProvider, presenterProvider);
   }

   /**
    * A null fragment fails at once with a NullPointerException, before any field is touched.
    */
   public void injectFragment(FleetCodeFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The child fragment injector is set through dagger-android's DaggerFragment helper, then
         // eventBus and presenter are assigned directly. The presenter set here is the one that
         // dismiss later reads.
         DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjector);
         instance.eventBus = (Bus)this.busProvider.get();
         instance.presenter = (FleetContract.Presenter)this.presenterProvider.get();
      }
   }
}
