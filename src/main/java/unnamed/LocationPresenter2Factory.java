/*
 * Builds a LocationPresenter2 on each get(). It pulls a repository, a scheduler provider and a
 * location view model from their providers and passes them to the constructor. It then runs the
 * members injector on the new instance before returning it. Nothing is cached, so each call yields
 * a new presenter unless a scoped wrapper sits around this factory.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationPresenter2Factory implements Factory<LocationPresenter2> {
  private final MembersInjector<LocationPresenter2> membersInjector;

  private final Provider<BookRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<LocationViewModel> locationViewModelProvider;

  /**
   * The asserts act only when JVM assertions are enabled; otherwise a null argument is stored and
   * fails later in get().
   */
  public LocationPresenter2Factory(MembersInjector<LocationPresenter2> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<LocationViewModel> locationViewModelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert locationViewModelProvider != null;
    this.locationViewModelProvider = locationViewModelProvider;
  }

  @Override
  public LocationPresenter2 get() {
    // Constructor arguments are supplied first and field injection runs second, so injected fields
    // are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new LocationPresenter2(repositoryProvider.get(), schedulerProviderProvider.get(), locationViewModelProvider.get()));
  }

  public static Factory<LocationPresenter2> create(MembersInjector<LocationPresenter2> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<LocationViewModel> locationViewModelProvider) {
    return new LocationPresenter2Factory(membersInjector, repositoryProvider, schedulerProviderProvider, locationViewModelProvider);
  }
}
