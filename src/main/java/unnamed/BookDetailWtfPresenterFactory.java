/*
 * Builds a new BookDetailWtfPresenter on each get call, reading one value from each of its three
 * providers and then running the members injector over the result. The constructor and create only
 * store the providers, and get simply returns newInstance. Nothing is cached, so each call yields
 * a separate presenter built from whatever the providers hand back at that moment.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookDetailWtfPresenterFactory implements Factory {

  private final MembersInjector<BookDetailWtfPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MyBookDetailContract.Presenter> bookPresenterProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public BookDetailWtfPresenterFactory(
      MembersInjector<BookDetailWtfPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MyBookDetailContract.Presenter> bookPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at its first use
    // in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert bookPresenterProvider != null;
    this.bookPresenterProvider = bookPresenterProvider;
  }

  /**
   * Arguments are drawn in constructor order, then MembersInjectors.injectMembers receives the instance with the members
   * injector.
   */
  public BookDetailWtfPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BookDetailWtfPresenter(repositoryProvider.get(),
            schedulerProvider.get(),
            bookPresenterProvider.get()));
  }

  public static Factory<BookDetailWtfPresenter> create(
      MembersInjector<BookDetailWtfPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MyBookDetailContract.Presenter> bookPresenterProvider) {
    // Static shortcut for the constructor, taking the same four providers.
    return new BookDetailWtfPresenterFactory(membersInjector,
        repositoryProvider,
        schedulerProvider,
        bookPresenterProvider);
  }
}
