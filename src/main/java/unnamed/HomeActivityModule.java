/*
 * Makes HomeActivity injectable via dagger.android by pairing a HomeModule subcomponent with a map
 * entry keyed on HomeActivity's class.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.home.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivityModule.HomeActivitySubcomponent.class)
public abstract class HomeActivityModule {
  private HomeActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(HomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(HomeActivitySubcomponent.HomeActivitySubcomponentBuilder builder);

  @Subcomponent(modules = HomeModule.class)
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    /**
     * Dagger generates this builder. Its seedInstance call binds the HomeActivity instance so that
     * HomeModule bindings can depend on it.
     */
    @Subcomponent.Builder abstract class HomeActivitySubcomponentBuilder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
