/*
 * Dagger factory that builds a DataPresenter from a repository and a scheduler provider, then runs
 * the members injector on it. get and createPresenter do the same work. Each call asks both
 * providers again and returns a new presenter, and create is the static way to build the factory.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DataPresenterFactory implements Factory<DataPresenter> {
  private final MembersInjector<DataPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DataPresenterFactory(
      MembersInjector<DataPresenter> membersInjector,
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
  public DataPresenter get() {
    return createPresenter();
  }

  /**
   * The constructor runs first, so constructor dependencies are set before MembersInjectors
   * applies any field or method injection to the new instance.
   */
  public DataPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DataPresenter(repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<DataPresenter> create(
      MembersInjector<DataPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DataPresenterFactory(membersInjector, repositoryProvider, schedulerProvider);
  }
}
