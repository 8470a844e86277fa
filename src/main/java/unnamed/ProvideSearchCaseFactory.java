/*
 * Supplies a RouteInfo by passing the current LocationActivity from its provider to
 * LocationModule.provideSearchCase on each get(), with no caching.
 */
package unnamed;

import com.ralvalix.pegasus.ui.location.LocationActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProvideSearchCaseFactory implements Factory<RouteInfo> {
  private final Provider<LocationActivity> activityProvider;

  public ProvideSearchCaseFactory(Provider<LocationActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Every call repeats the activity lookup and the module call, so results follow the activity's
   * current state.
   */
  @Override
  public RouteInfo get() {
    return LocationModule.provideSearchCase(activityProvider.get());
  }

  public static Factory<RouteInfo> create(Provider<LocationActivity> activityProvider) {
    return new ProvideSearchCaseFactory(activityProvider);
  }
}
