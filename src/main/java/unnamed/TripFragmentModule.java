/*
 * Dagger-Android module that declares a subcomponent for AddServicesFragment2 and binds its
 * builder into the fragment injector factory map under that class key. This lets the dispatching
 * injector inject AddServicesFragment2.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {TripFragmentModule.TripFragmentSubcomponent.class}
)
public abstract class TripFragmentModule {
    // Private constructor; the module is only used through its annotations and abstract binding.
    private TripFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(AddServicesFragment2.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
            TripFragmentSubcomponent.Builder builder
    );

    @Subcomponent
    public interface TripFragmentSubcomponent
            extends AndroidInjector<AddServicesFragment2> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<AddServicesFragment2> {
        }
    }
}
