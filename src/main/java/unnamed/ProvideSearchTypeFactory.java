/*
 * Supplies the search type by passing the current LocationActivity from its provider to
 * LocationModule.provideSearchType on each get(), with no caching.
 */
package unnamed;

import com.ralvalix.pegasus.ui.location.LocationActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProvideSearchTypeFactory implements Factory<LocationActivity.SearchType> {
  private final Provider<LocationActivity> activityProvider;

  public ProvideSearchTypeFactory(Provider<LocationActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Every call looks up the activity again and asks the module afresh, so the value can change
   * between calls.
   */
  @Override
  public LocationActivity.SearchType get() {
    return LocationModule.provideSearchType(activityProvider.get());
  }

  public static Factory<LocationActivity.SearchType> create(Provider<LocationActivity> activityProvider) {
    return new ProvideSearchTypeFactory(activityProvider);
  }
}
