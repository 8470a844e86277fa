package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.refer.ReferActivity;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = ReferActivityModule.ReferActivitySubcomponent.class)
public abstract class ReferActivityModule {

    private ReferActivityModule() { /* cannot be instantiated */ }

    /**
     * Unlike its siblings, this subcomponent installs PresenterBindingModule rather than a module
     * named after the activity.
     */
    @Subcomponent(modules = PresenterBindingModule.class)
    public interface ReferActivitySubcomponent extends FragmentSubcomponentBase<ReferActivity> {

        @Subcomponent.Builder
        abstract class ReferActivitySubcomponentBuilder extends FragmentSubcomponentBase.SubcomponentBuilder<ReferActivity> {
        }
    }

    /**
     * Binds the builder as ReferActivity's injector factory, giving it the bindings from
     * PresenterBindingModule.
     */
    @Binds
    abstract FragmentSubcomponentBase.SubcomponentFactory<? extends Activity> bindReferActivityInjector(
            ReferActivitySubcomponent.ReferActivitySubcomponentBuilder builder
    );
}
