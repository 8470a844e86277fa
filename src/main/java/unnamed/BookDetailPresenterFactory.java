/*
 * Creates a BookDetailPresenter for Dagger each time get() is called. It reads the repository, the
 * scheduler provider and the delegate presenter from their providers and constructs the presenter.
 * It then applies the members injector and returns the result. create wraps the constructor behind
 * the Factory interface.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookDetailPresenterFactory implements Factory<BookDetailPresenter> {
  /**
   * Fixed at true, so the constructor's four null checks short-circuit and never throw.
   */
  private static final boolean $assertionsDisabled;
  private final MembersInjector<BookDetailPresenter> membersInjector;
  private final Provider<BookRepository> repositoryProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  /**
   * Supplies the MyBookDetailContract presenter that BookDetailPresenter forwards user actions to.
   */
  private final Provider<MyBookDetailContract.Presenter> bookPresenterProvider;

  static {
    $assertionsDisabled = true;
  }

  public BookDetailPresenterFactory(
      MembersInjector<BookDetailPresenter> membersInjector,
      Provider<BookRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MyBookDetailContract.Presenter> bookPresenterProvider) {
    if (!$assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsDisabled && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!$assertionsDisabled && schedulerProviderProvider == null) {
      throw new AssertionError();
    }
    this.schedulerProviderProvider = schedulerProviderProvider;
    if (!$assertionsDisabled && bookPresenterProvider == null) {
      throw new AssertionError();
    }
    this.bookPresenterProvider = bookPresenterProvider;
  }

  @Override
  public BookDetailPresenter get() {
    // injectMembers runs on the freshly built object and returns that same object, which is why
    // the result is cast back.
    return (BookDetailPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new BookDetailPresenter(
                repositoryProvider.get(),
                schedulerProviderProvider.get(),
                bookPresenterProvider.get()));
  }

  public static Factory<BookDetailPresenter> create(
      MembersInjector<BookDetailPresenter> membersInjector, Provider<BookRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MyBookDetailContract.Presenter> bookPresenterProvider) {
    return (Factory<BookDetailPresenter>) (new BookDetailPresenterFactory(membersInjector, repositoryProvider, schedulerProviderProvider, bookPresenterProvider));
  }
}
