/*
 * Builds RatingPresenter for Dagger: each get() takes a BookRepository and a SchedulerProvider
 * from their providers, constructs a new presenter with them and runs the members injector on it
 * before returning it. No instance is kept, so each call yields a new presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RatingPresenterFactory implements Factory {
   private static final boolean $assertionsDisabled;
   private final MembersInjector<RatingPresenter> membersInjector;
   private final Provider<BookRepository> repositoryProvider;
   private final Provider<SchedulerProvider> schedulerProvider;

   static {
      // With the flag fixed at true, the three null checks in the constructor never throw.
      $assertionsDisabled = true;
   }

   public RatingPresenterFactory(MembersInjector<RatingPresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
      if(!$assertionsDisabled && membersInjector == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = membersInjector;
         if(!$assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
         } else {
            this.repositoryProvider = repositoryProvider;
            if(!$assertionsDisabled && schedulerProvider == null) {
               throw new AssertionError();
            } else {
               this.schedulerProvider = schedulerProvider;
            }
         }
      }
   }

   public static Factory<RatingPresenter> create(MembersInjector<RatingPresenter> injector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
      return new RatingPresenterFactory(injector, repositoryProvider, schedulerProvider);
   }

   public RatingPresenter createInstance() {
      // The constructor arguments are resolved first; member injection then runs on the finished
      // instance.
      return MembersInjectors.injectMembers(this.membersInjector, new RatingPresenter(this.repositoryProvider.get(), this.schedulerProvider.get()));
   }

   @Override
   public Object get() {
      return this.createInstance();
   }
}
