/*
 * Dagger factory that builds a new RepositoryPresenter on every get(), taking the repository and
 * scheduler from their providers for the constructor and then running the members injector on the
 * result.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RepositoryPresenterFactory implements Factory<RepositoryPresenter> {
  private final MembersInjector<RepositoryPresenter> membersInjector;
  private final Provider<DataRepository> repositoryProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public RepositoryPresenterFactory(
      MembersInjector<RepositoryPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RepositoryPresenter get() {
    // Both providers are read before construction, and member injection runs only after the
    // constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RepositoryPresenter(
            repositoryProvider.get(),
            schedulerProvider.get()
        ));
  }

  public static Factory<RepositoryPresenter> create(
      MembersInjector<RepositoryPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RepositoryPresenterFactory(membersInjector, repositoryProvider, schedulerProvider);
  }
}
