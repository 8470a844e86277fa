/*
 * Registers how Place3rdFragment instances get injected by binding its subcomponent builder into
 * the fragment injector map under the Place3rdFragment class key.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = Place3rdFragmentModule.Place3rdFragmentSubcomponent.class)
public abstract class Place3rdFragmentModule {

    /**
     * The private constructor blocks instances; the module is read only for its bindings.
     */
    private Place3rdFragmentModule() {}

    /**
     * The dispatching fragment injector finds this builder by fragment class, builds the
     * subcomponent and injects the fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(Place3rdFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFactory(
        Place3rdFragmentSubcomponent.Builder builder
    );

    @Subcomponent
    public interface Place3rdFragmentSubcomponent extends AndroidInjector<Place3rdFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Place3rdFragment> {}
    }
}
