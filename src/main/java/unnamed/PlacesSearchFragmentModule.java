/*
 * Registers how PlacesSearchFragment instances get injected by binding its subcomponent builder
 * into the fragment injector map under the PlacesSearchFragment class key.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PlacesSearchFragmentModule.PlacesSearchFragmentSubcomponent.class)
public abstract class PlacesSearchFragmentModule {

    /**
     * The private constructor blocks instances; the module is read only for its bindings.
     */
    private PlacesSearchFragmentModule() {}

    /**
     * The dispatching fragment injector finds this builder by fragment class, builds the
     * subcomponent and injects the fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(PlacesSearchFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFactory(
        PlacesSearchFragmentSubcomponent.Builder builder
    );

    @Subcomponent
    public interface PlacesSearchFragmentSubcomponent extends AndroidInjector<PlacesSearchFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlacesSearchFragment> {}
    }
}
