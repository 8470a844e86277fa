/*
 * Registers LocationActivity with dagger.android: its subcomponent installs LocationModule, and
 * its builder is contributed to the activity-injector map.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.location.LocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocationActivityModule.LocationActivitySubcomponent.class)
public abstract class LocationActivityModule {
  private LocationActivityModule() {}

  /**
   * Two entries under the same LocationActivity key in one map would make Dagger reject the graph,
   * so this key must appear in only one module.
   */
  @Binds
  @IntoMap
  @ActivityKey(LocationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(LocationActivitySubcomponent.LocationActivitySubcomponentBuilder builder);

  @Subcomponent(modules = LocationModule.class)
  public interface LocationActivitySubcomponent extends AndroidInjector<LocationActivity> {
    @Subcomponent.Builder abstract class LocationActivitySubcomponentBuilder extends AndroidInjector.Builder<LocationActivity> {}
  }
}
