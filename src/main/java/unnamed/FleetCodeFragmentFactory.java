/*
 * Dagger factory that builds a FleetCodeFragment with its no-argument constructor and then fills
 * its injected fields through the MembersInjector it was given. Each get call returns a new
 * fragment.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FleetCodeFragmentFactory implements Factory<FleetCodeFragment> {
   private final MembersInjector<FleetCodeFragment> membersInjector;
   private static final boolean $assertionsDisabled = true;

   @Override
   public FleetCodeFragment get() {
      return this.createFragment();
   }

   public FleetCodeFragmentFactory(MembersInjector<FleetCodeFragment> membersInjector) {
      // $assertionsDisabled is fixed at true, so this check never throws and a null injector is
      // stored as it is.
      if(!$assertionsDisabled && membersInjector == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = membersInjector;
      }
   }

   public FleetCodeFragment createFragment() {
      return (FleetCodeFragment)MembersInjectors.injectMembers(this.membersInjector, new FleetCodeFragment());
   }

   public static Factory<FleetCodeFragment> create(MembersInjector<FleetCodeFragment> membersInjector) {
      return new FleetCodeFragmentFactory(membersInjector);
   }
}
