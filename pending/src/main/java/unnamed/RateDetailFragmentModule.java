package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Registers the subcomponent that injects RateDetailFragment, keyed on Fragment.
 */
@dagger.Module(subcomponents = RateDetailFragmentModule.RateDetailFragmentSubcomponent.class)
public abstract class RateDetailFragmentModule {
    private RateDetailFragmentModule() {
    }

    /**
     * Binds the subcomponent builder as the injector factory for this fragment type.
     */
    @Binds
    abstract ComponentInjector.InjectorFactory<? extends Fragment> bindBuilder(
            RateDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface RateDetailFragmentSubcomponent extends ComponentInjector<RateDetailFragment> {

        @Subcomponent.Builder
        public static abstract class Builder extends ComponentInjector.InjectorBuilder<RateDetailFragment> {
        }
    }
}
