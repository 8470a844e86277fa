/*
 * Registers a subcomponent for RateDetailFragment and binds its Builder into the map of
 * AndroidInjector factories keyed by the fragment class. A DispatchingAndroidInjector looks in
 * that map to find how to inject the fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RateDetailFragmentModule.RateDetailFragmentSubcomponent.class)
public abstract class RateDetailFragmentModule {
    /**
     * Never instantiated; the module's only binding is abstract.
     */
    private RateDetailFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(RateDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(
            RateDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface RateDetailFragmentSubcomponent extends AndroidInjector<RateDetailFragment> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<RateDetailFragment> {
        }
    }
}
