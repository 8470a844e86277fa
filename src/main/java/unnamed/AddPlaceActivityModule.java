/*
 * Wires AddPlaceActivity into dagger.android: a subcomponent using AddPlaceModule injects it, and
 * the binding below exposes that subcomponent's builder by activity class.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.location.place.AddPlaceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddPlaceActivityModule.AddPlaceActivitySubcomponent.class)
public abstract class AddPlaceActivityModule {
  private AddPlaceActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(AddPlaceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(AddPlaceActivitySubcomponent.AddPlaceActivitySubcomponentBuilder builder);

  @Subcomponent(modules = AddPlaceModule.class)
  public interface AddPlaceActivitySubcomponent extends AndroidInjector<AddPlaceActivity> {
    @Subcomponent.Builder abstract class AddPlaceActivitySubcomponentBuilder extends AndroidInjector.Builder<AddPlaceActivity> {}
  }
}
