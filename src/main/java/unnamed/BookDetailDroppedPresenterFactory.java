package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new BookDetailDroppedPresenter on every get call; nothing is cached here.
 */
public final class BookDetailDroppedPresenterFactory implements Factory {

  private final MembersInjector<BookDetailDroppedPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each call builds a new presenter and reads both providers again, so nothing is shared between
   * calls.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public BookDetailDroppedPresenterFactory(
      MembersInjector<BookDetailDroppedPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These asserts only run when assertions are enabled, so a null provider may otherwise surface
    // later at get time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The presenter is constructed with fresh provider values first, then handed with the members
   * injector to MembersInjectors.injectMembers, whose result is returned.
   */
  public BookDetailDroppedPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BookDetailDroppedPresenter(repositoryProvider.get(), schedulerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and adds no check of its own.
   */
  public static Factory<BookDetailDroppedPresenter> create(
      MembersInjector<BookDetailDroppedPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BookDetailDroppedPresenterFactory(membersInjector, repositoryProvider, schedulerProvider);
  }
}
