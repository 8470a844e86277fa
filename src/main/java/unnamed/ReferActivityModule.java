/*
 * Registers ReferActivity for Dagger's Android injection. Unlike the other activity modules shown
 * here, its subcomponent takes its bindings from PresenterBindingModule rather than from a module
 * named after the screen. The builder is mapped under the ReferActivity class.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.refer.ReferActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReferActivityModule.ReferActivitySubcomponent.class)
public abstract class ReferActivityModule {

    private ReferActivityModule() { /* cannot be instantiated */ }

    /**
     * Whatever ReferActivity injects must be provided by PresenterBindingModule or by the parent
     * component that installs this module.
     */
    @Subcomponent(modules = PresenterBindingModule.class)
    public interface ReferActivitySubcomponent extends AndroidInjector<ReferActivity> {

        @Subcomponent.Builder
        abstract class ReferActivitySubcomponentBuilder extends AndroidInjector.Builder<ReferActivity> {
        }
    }

    @Binds
    @IntoMap
    @ActivityKey(ReferActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindReferActivityInjector(
            ReferActivitySubcomponent.ReferActivitySubcomponentBuilder builder
    );
}
