/*
 * Creates ProfilePersonalPresenter instances. Each get() reads a repository and a scheduler
 * provider from the stored providers, passes them to the constructor and then runs the members
 * injector over the new object. The providers are read on every call, not when the factory is
 * built, so nothing is fetched until a presenter is needed.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePersonalPresenterFactory implements Factory<ProfilePersonalPresenter> {
  private final MembersInjector<ProfilePersonalPresenter> membersInjector;
  private final Provider<BookRepository> repository;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfilePersonalPresenterFactory(
      MembersInjector<ProfilePersonalPresenter> membersInjector,
      Provider<BookRepository> repository,
      Provider<SchedulerProvider> schedulerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repository != null;
    this.repository = repository;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfilePersonalPresenter get() {
    return createInstance();
  }

  @SuppressWarnings("unchecked")
  public ProfilePersonalPresenter createInstance() {
    // The repository is read before the scheduler provider. The unchecked cast only changes the
    // injector's type parameter, which generics erase at run time.
    return (ProfilePersonalPresenter)
        MembersInjectors.injectMembers(
            (MembersInjector<ProfilePersonalPresenter>) membersInjector,
            new ProfilePersonalPresenter(repository.get(), schedulerProvider.get()));
  }

  public static Factory<ProfilePersonalPresenter> create(
      MembersInjector<ProfilePersonalPresenter> membersInjector,
      Provider<BookRepository> repository,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProfilePersonalPresenterFactory(membersInjector, repository, schedulerProvider);
  }
}
