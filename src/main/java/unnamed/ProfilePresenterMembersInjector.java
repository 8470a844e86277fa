/*
 * Acts as a factory for ProfilePresenter. Each get constructs a presenter from freshly requested
 * repository and scheduler instances, runs the members injector on it and returns that same
 * object. Nothing is cached, so any sharing of presenters comes from the scope the component gives
 * this binding.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfilePresenterMembersInjector implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> membersInjector;

  private final Provider<DataRepository> repository;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfilePresenterMembersInjector(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<DataRepository> repository,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts take effect only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repository != null;
    this.repository = repository;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfilePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ProfilePresenter(repository.get(), schedulerProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<DataRepository> repository,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProfilePresenterMembersInjector(membersInjector, repository, schedulerProvider);
  }
}
