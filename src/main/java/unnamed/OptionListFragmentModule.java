/*
 * Dagger-Android module that declares a subcomponent for RateFragment and binds its builder into
 * the map of fragment injector factories under the RateFragment key. This lets the dispatching
 * fragment injector supply RateFragment's members.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {OptionListFragmentModule.OptionListFragmentSubcomponent.class}
)
public abstract class OptionListFragmentModule {

    private OptionListFragmentModule(){}
    @Binds
    @IntoMap
    @FragmentKey(RateFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragmentBuilder(OptionListFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface OptionListFragmentSubcomponent
            extends AndroidInjector<RateFragment> {
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<RateFragment> {
        }
    }
}
