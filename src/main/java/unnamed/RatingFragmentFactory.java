/*
 * Creates RatingFragment instances for Dagger: each get() constructs a new fragment and runs the
 * stored members injector on it, so bookId, presenter and the other fields are filled before it is
 * returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RatingFragmentFactory implements Factory {
   private static final boolean $assertionsDisabled;
   private final MembersInjector<RatingFragment> membersInjector;

   static {
      // With the flag fixed at true, the constructor's null check is skipped.
      $assertionsDisabled = true;
   }

   public RatingFragmentFactory(MembersInjector<RatingFragment> membersInjector) {
      if(!$assertionsDisabled && membersInjector == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = membersInjector;
      }
   }

   public static Factory<RatingFragment> create(MembersInjector<RatingFragment> injector) {
      return new RatingFragmentFactory(injector);
   }

   public RatingFragment createInstance() {
      return MembersInjectors.injectMembers(this.membersInjector, new RatingFragment());
   }

   @Override
   public Object get() {
      return this.createInstance();
   }
}
