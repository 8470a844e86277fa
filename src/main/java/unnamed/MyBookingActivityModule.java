/*
 * Publishes MyBookingActivity's injector factory to dagger.android, which finds it by the
 * activity's class when injection is requested.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects MyBookingActivity, with its bindings from
 * MyBookingBindingModule.
 */
@Module(subcomponents = MyBookingActivityModule.MyBookingActivitySubcomponent.class)
public abstract class MyBookingActivityModule {
  /**
   * Private constructor: the abstract module only declares a binding, so Dagger has no reason to
   * create it.
   */
  private MyBookingActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(MyBookingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(MyBookingActivitySubcomponent.MyBookingActivitySubcomponentBuilder builder);

  @Subcomponent(modules = MyBookingBindingModule.class)
  public interface MyBookingActivitySubcomponent extends AndroidInjector<MyBookingActivity> {
    /**
     * Abstract so that Dagger generates the implementation. It creates the subcomponent after
     * seedInstance receives the activity.
     */
    @Subcomponent.Builder abstract class MyBookingActivitySubcomponentBuilder extends AndroidInjector.Builder<MyBookingActivity> {}
  }
}
