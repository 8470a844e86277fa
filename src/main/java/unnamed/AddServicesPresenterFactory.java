/*
 * Creates a new AddServicesPresenter on each get(). The repository and scheduler provider are
 * resolved on every call, and the members injector then runs over the constructed presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddServicesPresenterFactory implements Factory {
  private final MembersInjector<AddServicesPresenter> membersInjector;

  private final Provider<BookRepository> repository;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AddServicesPresenterFactory(
      MembersInjector<AddServicesPresenter> membersInjector2,
      Provider<BookRepository> repository2,
      Provider<SchedulerProvider> schedulerProvider2) {  
    // These asserts are active only when assertions are enabled.
    assert membersInjector2 != null;
    this.membersInjector = membersInjector2;
    assert repository2 != null;
    this.repository = repository2;
    assert schedulerProvider2 != null;
    this.schedulerProvider = schedulerProvider2;
  }

  @Override
  public Object get() {  
    return providePresenter();
  }

  public AddServicesPresenter providePresenter() {
    // The constructor throws on a null repository or scheduler provider, so a provider that
    // returns null fails before member injection.
    return MembersInjectors.injectMembers(membersInjector, new AddServicesPresenter(repository.get(), schedulerProvider.get()));
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<AddServicesPresenter> create(
      MembersInjector<AddServicesPresenter> membersInjector2,
      Provider<BookRepository> repository2,
      Provider<SchedulerProvider> schedulerProvider2) {  
    return new AddServicesPresenterFactory(membersInjector2, repository2, schedulerProvider2);
  }
}
