package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Declares the ReferFragment subcomponent and binds its builder as a fragment subcomponent
 * factory.
 */
@dagger.Module(subcomponents = FragmentSubcomponentModule.FragmentSubcomponent.class)
public abstract class FragmentSubcomponentModule {
    @Binds
    abstract FragmentSubcomponentBase.SubcomponentFactory<? extends Fragment> bindFragmentBuilder(
            FragmentSubcomponent.FragmentSubcomponentBuilder builder);

    /**
     * Subcomponent scoped to a single ReferFragment.
     */
    @Subcomponent
    public interface FragmentSubcomponent extends FragmentSubcomponentBase<ReferFragment> {
        @Subcomponent.Builder
        abstract class FragmentSubcomponentBuilder
                extends FragmentSubcomponentBase.SubcomponentBuilder<ReferFragment> { }
    }

    /**
     * Private constructor, since this module is never instantiated.
     */
    private FragmentSubcomponentModule() { }
}
