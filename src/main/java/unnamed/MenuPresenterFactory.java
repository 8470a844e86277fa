/*
 * Dagger factory for MenuPresenter: every get builds a new presenter from the current repository
 * provider value, runs the members injector on it and returns that same instance.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MenuPresenterFactory implements Factory {
  private final MembersInjector<MenuPresenter> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  @Override
  public Object get() {
    return createInstance();
  }
  
  public MenuPresenterFactory(
      MembersInjector<MenuPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    // These asserts are checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public MenuPresenter createInstance() {
    // Constructor injection comes first, then member injection on the built object.
    return MembersInjectors.injectMembers(membersInjector, new MenuPresenter(repositoryProvider.get()));
  }

  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> membersInjector, Provider<DataRepository> repositoryProvider) {
    return new MenuPresenterFactory(membersInjector, repositoryProvider);
  }
}
