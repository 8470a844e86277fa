/*
 * Dagger-Android module that declares a subcomponent for FlightInfoFragment. It binds that
 * subcomponent's builder into the multibound map of fragment injector factories under the
 * FlightInfoFragment class key, so a dispatching fragment injector can inject that fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {FlightInfoFragmentModule.FlightInfoFragmentSubcomponent.class}
)
public abstract class FlightInfoFragmentModule {
    // Private constructor; the module is used only through its annotations and abstract binding.
    private FlightInfoFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(FlightInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
            FlightInfoFragmentSubcomponent.Builder builder
    );

    @Subcomponent
    public interface FlightInfoFragmentSubcomponent
            extends AndroidInjector<FlightInfoFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<FlightInfoFragment> {
        }
    }
}
