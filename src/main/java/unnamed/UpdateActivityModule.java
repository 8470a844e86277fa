/*
 * Registers UpdateActivity with dagger.android: the map entry below ties the UpdateActivity class
 * to its subcomponent builder, and that subcomponent's graph is assembled from UpdateModule and
 * UpdateFragmentModule.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.update.UpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects UpdateActivity, with its bindings from
 * UpdateModule and its fragment from UpdateFragmentModule.
 */
@Module(subcomponents = UpdateActivityModule.UpdateActivitySubcomponent.class)
public abstract class UpdateActivityModule {
  /**
   * An abstract Dagger module is never instantiated, so the constructor is closed.
   */
  private UpdateActivityModule() {}

  /**
   * Without this keyed entry, an injection request for UpdateActivity finds no factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(UpdateActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(UpdateActivitySubcomponent.UpdateActivitySubcomponentBuilder builder);

  @Subcomponent(modules = {UpdateModule.class, UpdateFragmentModule.class})
  public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {
    @Subcomponent.Builder abstract class UpdateActivitySubcomponentBuilder extends AndroidInjector.Builder<UpdateActivity> {}
  }
}
