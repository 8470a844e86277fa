/*
 * Builds a fresh BookDetailPobPresenter on every get call, reading each provider once per build,
 * and runs the members injector over it before returning it. create and the constructor only store
 * the three providers.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookDetailPobPresenterFactory implements Factory {

  private final MembersInjector<BookDetailPobPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  @Override
  public Object get() {
    // Untyped Factory entry point; it returns the same newly built presenter that newInstance
    // returns.
    return newInstance();
  }

  public BookDetailPobPresenterFactory(
      MembersInjector<BookDetailPobPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These checks run only when the JVM enables assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Construction happens before MembersInjectors.injectMembers receives the instance with the members injector.
   */
  public BookDetailPobPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BookDetailPobPresenter(repositoryProvider.get(), schedulerProvider.get()));
  }

  public static Factory<BookDetailPobPresenter> create(
      MembersInjector<BookDetailPobPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Static shortcut for the constructor.
    return new BookDetailPobPresenterFactory(membersInjector, repositoryProvider, schedulerProvider);
  }
}
