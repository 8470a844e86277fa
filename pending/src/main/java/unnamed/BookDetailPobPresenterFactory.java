package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Builds a new BookDetailPobPresenter on every get call; nothing is cached here.
 */
public final class BookDetailPobPresenterFactory implements aus {

  private final MembersInjector<BookDetailPobPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public BookDetailPobPresenterFactory(
      MembersInjector<BookDetailPobPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Asserts only fire with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Construction happens before auv.a receives the instance with the members injector.
   */
  public BookDetailPobPresenter newInstance() {
    return auv.a(
        membersInjector,
        new BookDetailPobPresenter(repositoryProvider.get(), schedulerProvider.get()));
  }

  public static aus<BookDetailPobPresenter> create(
      MembersInjector<BookDetailPobPresenter> membersInjector,
      Provider<DataRepository> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BookDetailPobPresenterFactory(membersInjector, repositoryProvider, schedulerProvider);
  }
}
