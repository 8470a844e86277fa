/*
 * Registers a Dagger subcomponent that injects SignInActivity, taking its bindings from the
 * presenter and fragment modules it lists. Its builder goes into dagger.android's map of activity
 * injector factories.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.sign.SignInActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignInActivity, with its bindings from
 * SignInPresenterModule and its fragment from SignInFragmentModule.
 */
@Module(subcomponents = SignInActivityModule.SignInActivitySubcomponent.class)
public abstract class SignInActivityModule {
  private SignInActivityModule() {}

  /**
   * IntoMap with ActivityKey files the builder under SignInActivity, so dagger.android finds it
   * when that activity is injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(SignInActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(SignInActivitySubcomponent.SignInActivitySubcomponentBuilder builder);

  @Subcomponent(modules = {SignInPresenterModule.class, SignInFragmentModule.class})
  public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
    @Subcomponent.Builder abstract class SignInActivitySubcomponentBuilder extends AndroidInjector.Builder<SignInActivity> {}
  }
}
