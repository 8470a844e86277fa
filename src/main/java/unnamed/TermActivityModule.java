/*
 * Registers TermActivity with dagger.android: the map entry below ties the TermActivity class to
 * its subcomponent builder, so when that activity is injected a subcomponent is built whose graph
 * includes TermPresenterModule.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.term.TermActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects TermActivity, with its bindings from TermPresenterModule.
 */
@Module(subcomponents = TermActivityModule.TermActivitySubcomponent.class)
public abstract class TermActivityModule {
  /**
   * An abstract Dagger module is never instantiated, so the constructor is closed.
   */
  private TermActivityModule() {}

  /**
   * The builder itself serves as the injector factory; without this keyed entry, injecting
   * TermActivity finds no factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(TermActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(TermActivitySubcomponent.TermActivitySubcomponentBuilder builder);

  @Subcomponent(modules = TermPresenterModule.class)
  public interface TermActivitySubcomponent extends AndroidInjector<TermActivity> {
    @Subcomponent.Builder abstract class TermActivitySubcomponentBuilder extends AndroidInjector.Builder<TermActivity> {}
  }
}
