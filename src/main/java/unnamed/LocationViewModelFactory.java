/*
 * Stateless factory shared through one static instance. Each get() builds a new LocationViewModel,
 * so any reuse comes from scoping around it.
 */
package unnamed;
import dagger.internal.Factory;

public final class LocationViewModelFactory implements Factory<LocationViewModel> {
  private static final LocationViewModelFactory INSTANCE = new LocationViewModelFactory();

  @Override
  public LocationViewModel get() {
    return new LocationViewModel();
  }

  public static Factory<LocationViewModel> create() {
    return INSTANCE;
  }
}
