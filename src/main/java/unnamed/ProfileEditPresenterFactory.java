/*
 * Creates a new ProfileEditPresenter on each get, passing freshly requested repository and
 * scheduler instances to its constructor. It then runs the members injector on that object and
 * returns it. Nothing is cached here, so sharing a presenter depends on how the component scopes
 * this binding.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileEditPresenterFactory implements Factory<ProfileEditPresenter> {
  private final MembersInjector<ProfileEditPresenter> membersInjector;

  private final Provider<DataRepository> repository;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfileEditPresenterFactory(
      MembersInjector<ProfileEditPresenter> membersInjector,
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
  public ProfileEditPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ProfileEditPresenter(repository.get(), schedulerProvider.get()));
  }

  public static Factory<ProfileEditPresenter> create(
      MembersInjector<ProfileEditPresenter> membersInjector,
      Provider<DataRepository> repository,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProfileEditPresenterFactory(membersInjector, repository, schedulerProvider);
  }
}
