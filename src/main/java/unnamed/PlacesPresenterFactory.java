/*
 * Builds a new PlacesPresenter on each get() from the location view model provider, then applies
 * member injection before returning it. The static create only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlacesPresenterFactory implements Factory<PlacesPresenter> {
  private final MembersInjector<PlacesPresenter> membersInjector;

  private final Provider<LocationViewModel> locationViewModelProvider;

  /**
   * The asserts run only when JVM assertions are enabled; otherwise a null argument fails later in
   * get().
   */
  public PlacesPresenterFactory(MembersInjector<PlacesPresenter> membersInjector, Provider<LocationViewModel> locationViewModelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert locationViewModelProvider != null;
    this.locationViewModelProvider = locationViewModelProvider;
  }

  @Override
  public PlacesPresenter get() {
    // Injection runs after construction, so injected fields are unset inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new PlacesPresenter(locationViewModelProvider.get()));
  }

  public static Factory<PlacesPresenter> create(MembersInjector<PlacesPresenter> membersInjector, Provider<LocationViewModel> locationViewModelProvider) {
    return new PlacesPresenterFactory(membersInjector, locationViewModelProvider);
  }
}
