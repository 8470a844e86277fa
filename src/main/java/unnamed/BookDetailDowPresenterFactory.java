/*
 * Builds BookDetailDowPresenter instances for Dagger. get() reads a repository and a scheduler
 * provider, passes them to the constructor, then runs the members injector on the new object and
 * returns it. create is the static entry that wraps the constructor behind the Factory interface.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookDetailDowPresenterFactory implements Factory<BookDetailDowPresenter> {
  /**
   * Always true, so the constructor's null checks are skipped and null arguments are kept.
   */
  private static final boolean $assertionsDisabled;
  private final MembersInjector<BookDetailDowPresenter> membersInjector;
  private final Provider<BookRepository> repositoryProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  static {
    $assertionsDisabled = true;
  }

  public BookDetailDowPresenterFactory(
      MembersInjector<BookDetailDowPresenter> membersInjector,
      Provider<BookRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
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
  }

  @Override
  public BookDetailDowPresenter get() {
    // Each call builds a new presenter; injectMembers returns the instance it injected, which is
    // why the result is cast back.
    return (BookDetailDowPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new BookDetailDowPresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
  }

  public static Factory<BookDetailDowPresenter> create(
      MembersInjector<BookDetailDowPresenter> membersInjector,
      Provider<BookRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return (Factory<BookDetailDowPresenter>) (new BookDetailDowPresenterFactory(membersInjector, repositoryProvider, schedulerProviderProvider));
  }
}
