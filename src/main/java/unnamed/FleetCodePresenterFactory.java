/*
 * Dagger factory for FleetCodePresenter. Each get asks the repository and scheduler providers for
 * values, passes them to the constructor and then runs the members injector on the new presenter.
 * Nothing is cached, so every call builds a separate presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FleetCodePresenterFactory implements Factory<FleetCodePresenter> {
   private final MembersInjector<FleetCodePresenter> membersInjector;
   private final Provider<BookRepository> repositoryProvider;
   private final Provider<SchedulerProvider> schedulerProviderProvider;
   /**
    * Fixed at true, so the constructor's null checks never throw. A null provider would only fail
    * later, when createPresenter calls get on it.
    */
   private static final boolean $assertionsDisabled = true;

   @Override
   public FleetCodePresenter get() {
      return this.createPresenter();
   }

   public FleetCodePresenterFactory(MembersInjector<FleetCodePresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
      if(!$assertionsDisabled && membersInjector == null) {
         throw new AssertionError();
      } else {
         this.membersInjector = membersInjector;
         if(!$assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
         } else {
            this.repositoryProvider = repositoryProvider;
            if(!$assertionsDisabled && schedulerProviderProvider == null) {
               throw new AssertionError();
            } else {
               this.schedulerProviderProvider = schedulerProviderProvider;
            }
         }
      }
   }

   public FleetCodePresenter createPresenter() {
      // The constructor runs first and member injection second. Injected fields are set only after
      // the constructor's non-null checks on the repository and scheduler provider have passed.
      return (FleetCodePresenter)MembersInjectors.injectMembers(this.membersInjector, new FleetCodePresenter((BookRepository)this.repositoryProvider.get(), (SchedulerProvider)this.schedulerProviderProvider.get()));
   }

   public static Factory<FleetCodePresenter> create(MembersInjector<FleetCodePresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
      return new FleetCodePresenterFactory(membersInjector, repositoryProvider, schedulerProviderProvider);
   }
}
