/*
 * Dagger factory for SessionPresenter: each get builds a new presenter from the repository,
 * scheduler and booking presenter providers, fetched in that order, then runs the members injector
 * on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SessionPresenterFactory implements Factory {
  private final MembersInjector<SessionPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> helperProvider;

  private final Provider<BookingContract.BookingPresenter> listenerProvider;

  @Override
  public Object get() {
    return createInstance();
  }
  
  public SessionPresenterFactory(
      MembersInjector<SessionPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<BookingContract.BookingPresenter> listenerProvider) {
    // Asserts run only when JVM assertions are enabled; otherwise nulls are stored and fail on the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  public SessionPresenter createInstance() {
    // Argument order must match the SessionPresenter constructor: repository, then scheduler
    // provider, then booking presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SessionPresenter(
            repositoryProvider.get(), helperProvider.get(), listenerProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as Factory of SessionPresenter.
   */
  public static Factory<SessionPresenter> create(
      MembersInjector<SessionPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<BookingContract.BookingPresenter> listenerProvider) {
    return new SessionPresenterFactory(membersInjector, repositoryProvider, helperProvider, listenerProvider);
  }
}
