/*
 * Builds a new AddCardPresenter on each get(). The repository and scheduler provider are resolved
 * on every call and passed to the constructor, and the result is then run through the members
 * injector before it is returned.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddCardPresenterFactory implements Factory {
  private final MembersInjector<AddCardPresenter> membersInjector;

  private final Provider<BookRepository> repository;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AddCardPresenterFactory(
      MembersInjector<AddCardPresenter> membersInjector2,
      Provider<BookRepository> repository2,
      Provider<SchedulerProvider> schedulerProvider2) {  
    // The asserts catch a null provider only when assertions are enabled.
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

  public AddCardPresenter providePresenter() {
    // Constructor injection happens first, so any field injection done by the members injector
    // sees a fully built presenter.
    return MembersInjectors.injectMembers(membersInjector, new AddCardPresenter(repository.get(), schedulerProvider.get()));
  }

  public static Factory<AddCardPresenter> create(
      MembersInjector<AddCardPresenter> membersInjector2,
      Provider<BookRepository> repository2,
      Provider<SchedulerProvider> schedulerProvider2) {  
    return new AddCardPresenterFactory(membersInjector2, repository2, schedulerProvider2);
  }
}
