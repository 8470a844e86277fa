/*
 * Dagger factory that makes AddServicesFragment2 instances. createFragment builds a new fragment
 * with the no-argument constructor and passes it through the stored MembersInjector, so its
 * injected fields are filled before it is returned. get and the static create wrap this for
 * Dagger's Provider lookups.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddServicesFragment2Factory implements Factory {
   private static final boolean $assertionsOff;
   private final MembersInjector<AddServicesFragment2> membersInjector;

   static {
      $assertionsOff = true;
   }


   @Override
   public Object get() {
      return this.createFragment();
   }

   public AddServicesFragment2Factory(MembersInjector<AddServicesFragment2> membersInjector) {
      super();

      if(!$assertionsOff && membersInjector == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = membersInjector;
      }
   }

   public AddServicesFragment2 createFragment() {
      return MembersInjectors.injectMembers(this.membersInjector, new AddServicesFragment2());
   }

   public static Factory<AddServicesFragment2> create(MembersInjector<AddServicesFragment2> membersInjector) {
      return new AddServicesFragment2Factory(membersInjector);
   }
}
