/*
 * Gives RateDetailActivity its own injection scope. The subcomponent draws bindings from
 * RateDetailModule, and its builder is registered under the activity class. Calls to inject that
 * activity go through the map to this builder, which seeds the activity and builds the
 * subcomponent.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RateDetailActivityModule.RateDetailActivitySubcomponent.class)
public abstract class RateDetailActivityModule {

    /**
     * All members are abstract or nested declarations that Dagger reads at compile time, so no
     * instance of the module is ever needed.
     */
    private RateDetailActivityModule() { /* cannot be instantiated */ }

    @Subcomponent(modules = RateDetailModule.class)
    public interface RateDetailActivitySubcomponent extends AndroidInjector<RateDetailActivity> {

        @Subcomponent.Builder
        abstract class RateDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<RateDetailActivity> {
        }
    }

    @Binds
    @IntoMap
    @ActivityKey(RateDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindRateDetailActivityInjector(
            RateDetailActivitySubcomponent.RateDetailActivitySubcomponentBuilder builder
    );
}
