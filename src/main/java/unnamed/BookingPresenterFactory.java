/*
 * Produces a new BookingPresenter on each get(). The repository and scheduler provider are read
 * from their providers and passed to the constructor, and the members injector is applied to the
 * new instance before it is returned. create is a static shortcut that wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookingPresenterFactory implements Factory<BookingPresenter> {
  /**
   * Always true, so every null guard in the constructor is skipped.
   */
  private static final boolean $assertionsDisabled;
  private final MembersInjector<BookingPresenter> membersInjector;
  private final Provider<BookRepository> repositoryProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  static {
    $assertionsDisabled = true;
  }

  public BookingPresenterFactory(
      MembersInjector<BookingPresenter> membersInjector,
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
  public BookingPresenter get() {
    // MembersInjectors.injectMembers returns the instance it injected, hence the cast.
    return (BookingPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new BookingPresenter(repositoryProvider.get(), schedulerProviderProvider.get()));
  }

  public static Factory<BookingPresenter> create(
      MembersInjector<BookingPresenter> membersInjector,
      Provider<BookRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return (Factory<BookingPresenter>) (new BookingPresenterFactory(membersInjector, repositoryProvider, schedulerProviderProvider));
  }
}
