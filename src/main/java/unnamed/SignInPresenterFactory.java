/*
 * Dagger factory that builds a CountryPresenter from a repository and a scheduler provider, then
 * runs the members injector on it. Each get fetches both dependencies again and returns a new
 * presenter. SignInPresenterModule binds SignInContract.Presenter to CountryPresenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignInPresenterFactory implements Factory<CountryPresenter> {
  private final MembersInjector<CountryPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SignInPresenterFactory(
      MembersInjector<CountryPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CountryPresenter get() {
    return createPresenter();
  }

  /**
   * The constructor arguments are resolved first, and member injection then runs on the finished
   * object.
   */
  public CountryPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CountryPresenter(repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<CountryPresenter> create(
      MembersInjector<CountryPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SignInPresenterFactory(membersInjector, repositoryProvider, schedulerProvider);
  }
}
