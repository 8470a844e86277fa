/*
 * Lets OptionActivity be injected through a subcomponent that installs OptionModule, reached via
 * the activity-class map that dagger.android consults.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OptionActivityModule.OptionActivitySubcomponent.class)
public abstract class OptionActivityModule {
  private OptionActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(OptionActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(OptionActivitySubcomponent.OptionActivitySubcomponentBuilder builder);

  /**
   * The subcomponent sees only OptionModule plus whatever its parent component exposes; it is
   * installed through the subcomponents attribute above.
   */
  @Subcomponent(modules = OptionModule.class)
  public interface OptionActivitySubcomponent extends AndroidInjector<OptionActivity> {
    @Subcomponent.Builder abstract class OptionActivitySubcomponentBuilder extends AndroidInjector.Builder<OptionActivity> {}
  }
}
