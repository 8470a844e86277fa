/*
 * Registers how LocationTabsFragment instances get injected by binding its subcomponent builder
 * into the fragment injector map under the LocationTabsFragment class key.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = LocationTabsFragmentModule.LocationTabsFragmentSubcomponent.class)
public abstract class LocationTabsFragmentModule {

    /**
     * The private constructor blocks instances; the module is read only for its bindings.
     */
    private LocationTabsFragmentModule() {}

    /**
     * The dispatching fragment injector looks up this key to get a builder, builds the
     * subcomponent and injects the fragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(LocationTabsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFactory(
        LocationTabsFragmentSubcomponent.Builder builder
    );

    @Subcomponent
    public interface LocationTabsFragmentSubcomponent extends AndroidInjector<LocationTabsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LocationTabsFragment> {}
    }
}
