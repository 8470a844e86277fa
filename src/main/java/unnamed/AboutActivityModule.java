/*
 * Lets dagger.android inject AboutActivity through its own subcomponent, whose graph adds the
 * bindings of AboutModule.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.about.AboutActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AboutActivityModule.AboutActivitySubcomponent.class)
public abstract class AboutActivityModule {
  private AboutActivityModule() {}

  /**
   * The builder is stored in the multibound map keyed by AboutActivity's class. Without this
   * entry, injecting that activity finds no factory and fails.
   */
  @Binds
  @IntoMap
  @ActivityKey(AboutActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(AboutActivitySubcomponent.AboutActivitySubcomponentBuilder builder);

  @Subcomponent(modules = AboutModule.class)
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Builder abstract class AboutActivitySubcomponentBuilder extends AndroidInjector.Builder<AboutActivity> {}
  }
}
