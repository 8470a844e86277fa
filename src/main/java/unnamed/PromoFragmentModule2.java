/*
 * Registers PromoFragment with dagger.android by keying its subcomponent builder with the fragment
 * class. Injecting that fragment builds the subcomponent, which has no modules of its own and
 * takes its bindings from the parent component.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        PromoFragmentModule2.PromoFragmentSubcomponent.class
})
public abstract class PromoFragmentModule2 {

    // Exposes the subcomponent's builder as the injector factory for the fragment
    @Binds
    @IntoMap
    @FragmentKey(PromoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(
            PromoFragmentSubcomponent.Builder builder);

    // The module holds only an abstract binding, so it is never instantiated.
    private PromoFragmentModule2() {
    }

    @Subcomponent
    public interface PromoFragmentSubcomponent extends AndroidInjector<PromoFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PromoFragment> {
        }
    }

}
