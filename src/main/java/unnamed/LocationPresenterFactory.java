/*
 * Builds a LocationPresenter on each get() from four providers: a repository, a scheduler
 * provider, a booking state holder and a location view model. The results go to the constructor,
 * and the members injector then runs on the new instance before it is returned. Nothing is cached
 * here, so each call yields a separate presenter, and only scoping around this factory can make
 * them shared.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationPresenterFactory implements Factory<LocationPresenter> {
  private final MembersInjector<LocationPresenter> membersInjector;

  private final Provider<BookRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<BookingStateHolder> tripViewModelProvider;

  private final Provider<LocationViewModel> locationViewModelProvider;

  /**
   * The asserts act only when JVM assertions are enabled; otherwise a null argument is kept and
   * fails on the first get().
   */
  public LocationPresenterFactory(MembersInjector<LocationPresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BookingStateHolder> tripViewModelProvider, Provider<LocationViewModel> locationViewModelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert tripViewModelProvider != null;
    this.tripViewModelProvider = tripViewModelProvider;
    assert locationViewModelProvider != null;
    this.locationViewModelProvider = locationViewModelProvider;
  }

  @Override
  public LocationPresenter get() {
    // The provider get() calls run in argument order: repository, scheduler provider, booking
    // state holder, location view model. Member injection then runs on the built presenter.
    return MembersInjectors.injectMembers(membersInjector, new LocationPresenter(repositoryProvider.get(), schedulerProviderProvider.get(), tripViewModelProvider.get(), locationViewModelProvider.get()));
  }

  public static Factory<LocationPresenter> create(MembersInjector<LocationPresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BookingStateHolder> tripViewModelProvider, Provider<LocationViewModel> locationViewModelProvider) {
    return new LocationPresenterFactory(membersInjector, repositoryProvider, schedulerProviderProvider, tripViewModelProvider, locationViewModelProvider);
  }
}
