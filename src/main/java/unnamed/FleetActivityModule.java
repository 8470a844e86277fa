/*
 * Gives FleetActivity its own Dagger subcomponent, combining FleetModule with
 * FleetCodeSubcomponentModule, and registers the builder as that activity's injector factory.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.fleet.FleetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FleetActivityModule.FleetActivitySubcomponent.class)
public abstract class FleetActivityModule {
  private FleetActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(FleetActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(FleetActivitySubcomponent.FleetActivitySubcomponentBuilder builder);

  /**
   * Both modules feed one graph, so a type bound in each would be a duplicate binding and fail the
   * Dagger build.
   */
  @Subcomponent(modules = {FleetModule.class, FleetCodeSubcomponentModule.class})
  public interface FleetActivitySubcomponent extends AndroidInjector<FleetActivity> {
    @Subcomponent.Builder abstract class FleetActivitySubcomponentBuilder extends AndroidInjector.Builder<FleetActivity> {}
  }
}
