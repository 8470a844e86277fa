/*
 * Gives AddCardActivity a dedicated Dagger subcomponent built from AddCardModule and publishes its
 * builder to dagger.android's activity-injector map.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.card.AddCardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddCardActivityModule.AddCardActivitySubcomponent.class)
public abstract class AddCardActivityModule {
  private AddCardActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(AddCardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(AddCardActivitySubcomponent.AddCardActivitySubcomponentBuilder builder);

  @Subcomponent(modules = AddCardModule.class)
  public interface AddCardActivitySubcomponent extends AndroidInjector<AddCardActivity> {
    /**
     * Extending AndroidInjector.Builder makes this builder an AndroidInjector.Factory. Its
     * seedInstance step binds the AddCardActivity being injected into the subcomponent's graph.
     */
    @Subcomponent.Builder abstract class AddCardActivitySubcomponentBuilder extends AndroidInjector.Builder<AddCardActivity> {}
  }
}
