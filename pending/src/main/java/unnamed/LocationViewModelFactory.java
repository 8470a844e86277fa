package unnamed;

/**
 * Stateless, so one shared factory instance is reused; each get still returns a new view model.
 */
public final class LocationViewModelFactory implements aus<LocationViewModel> {
  private static final LocationViewModelFactory INSTANCE = new LocationViewModelFactory();

  @Override
  public LocationViewModel get() {
    return new LocationViewModel();
  }

  public static aus<LocationViewModel> create() {
    return INSTANCE;
  }
}
