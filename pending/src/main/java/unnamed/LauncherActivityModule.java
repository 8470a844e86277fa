package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.launch.LauncherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects LauncherActivity, with its bindings from LauncherModule.
 */
@Module(subcomponents = LauncherActivityModule.LauncherActivitySubcomponent.class)
public abstract class LauncherActivityModule {
  private LauncherActivityModule() {}

  /**
   * Maps the builder to the activity injector factory so the activity can be injected.
   */
  @Binds
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(LauncherActivitySubcomponent.LauncherActivitySubcomponentBuilder builder);

  @Subcomponent(modules = LauncherModule.class)
  public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
    @Subcomponent.Builder abstract class LauncherActivitySubcomponentBuilder extends AndroidInjector.Builder<LauncherActivity> {}
  }
}
