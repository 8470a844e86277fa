/*
 * Connects CancelActivity to dagger.android by declaring a CancelModule-backed subcomponent and
 * registering its builder as the injector factory for that activity class.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.book.cancel.CancelActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CancelActivityModule.CancelActivitySubcomponent.class)
public abstract class CancelActivityModule {
  private CancelActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(CancelActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(CancelActivitySubcomponent.CancelActivitySubcomponentBuilder builder);

  @Subcomponent(modules = CancelModule.class)
  public interface CancelActivitySubcomponent extends AndroidInjector<CancelActivity> {
    @Subcomponent.Builder abstract class CancelActivitySubcomponentBuilder extends AndroidInjector.Builder<CancelActivity> {}
  }
}
