/*
 * Provides PaymentCompletedActivity's dagger.android injector: a subcomponent configured by
 * PaymentCompletedModule, with its builder contributed to the activity-keyed factory map.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PaymentCompletedActivityModule.PaymentCompletedActivitySubcomponent.class)
public abstract class PaymentCompletedActivityModule {
  private PaymentCompletedActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(PaymentCompletedActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(PaymentCompletedActivitySubcomponent.PaymentCompletedActivitySubcomponentBuilder builder);

  /**
   * Listing this subcomponent in the module's annotation installs it as a child of whichever
   * component includes the module, which is what makes its builder injectable for bindFactory.
   */
  @Subcomponent(modules = PaymentCompletedModule.class)
  public interface PaymentCompletedActivitySubcomponent extends AndroidInjector<PaymentCompletedActivity> {
    @Subcomponent.Builder abstract class PaymentCompletedActivitySubcomponentBuilder extends AndroidInjector.Builder<PaymentCompletedActivity> {}
  }
}
