/*
 * Declares how CardActivity is injected: a subcomponent that installs PresenterModule2, with its
 * builder mapped to CardActivity's class for dagger.android lookups.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.payment_method.CardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CardActivityModule.CardActivitySubcomponent.class)
public abstract class CardActivityModule {
  private CardActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(CardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(CardActivitySubcomponent.CardActivitySubcomponentBuilder builder);

  /**
   * The module here is PresenterModule2, not one named after the activity, so the bindings for
   * this screen are found there.
   */
  @Subcomponent(modules = PresenterModule2.class)
  public interface CardActivitySubcomponent extends AndroidInjector<CardActivity> {
    @Subcomponent.Builder abstract class CardActivitySubcomponentBuilder extends AndroidInjector.Builder<CardActivity> {}
  }
}
