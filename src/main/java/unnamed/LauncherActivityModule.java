/*
 * Supplies the entry that dagger.android reads, from a map keyed by activity class, when
 * LauncherActivity asks to be injected.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.launch.LauncherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects LauncherActivity, with its bindings from LauncherModule
 * and its fragment from LauncherFragmentModule.
 */
@Module(subcomponents = LauncherActivityModule.LauncherActivitySubcomponent.class)
public abstract class LauncherActivityModule {
  /**
   * The module is never instantiated; besides this constructor, its only member is an abstract
   * binding.
   */
  private LauncherActivityModule() {}

  /**
   * Binding the generated builder as AndroidInjector.Factory is enough for the dispatcher, since
   * the builder already implements that interface through AndroidInjector.Builder.
   */
  @Binds
  @IntoMap
  @ActivityKey(LauncherActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(LauncherActivitySubcomponent.LauncherActivitySubcomponentBuilder builder);

  @Subcomponent(modules = {LauncherModule.class, LauncherFragmentModule.class})
  public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {
    @Subcomponent.Builder abstract class LauncherActivitySubcomponentBuilder extends AndroidInjector.Builder<LauncherActivity> {}
  }
}
