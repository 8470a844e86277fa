/*
 * Registers PromoActivity for Dagger's Android injection. A subcomponent built with PromoModule
 * supplies its dependencies. The binding below puts the subcomponent builder into the
 * activity-keyed injector map.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.promo.PromoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PromoActivityModule.PromoActivitySubcomponent.class)
public abstract class PromoActivityModule {

    private PromoActivityModule() { /* cannot be instantiated */ }

    @Subcomponent(modules = PromoModule.class)
    public interface PromoActivitySubcomponent extends AndroidInjector<PromoActivity> {

        @Subcomponent.Builder
        abstract class PromoActivitySubcomponentBuilder extends AndroidInjector.Builder<PromoActivity> {
        }
    }

    /**
     * The map key is PromoActivity.class; Dagger rejects two entries with the same key in one map,
     * so this class may have only one such binding per component.
     */
    @Binds
    @IntoMap
    @ActivityKey(PromoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindPromoActivityInjector(
            PromoActivitySubcomponent.PromoActivitySubcomponentBuilder builder
    );
}
