/*
 * Registers ProfilePersonalFragment with dagger.android. The fragment class is the map key for its
 * subcomponent builder, so injecting that support fragment looks up this builder, builds the
 * subcomponent and injects the fragment. The subcomponent lists no modules and takes its bindings
 * from its parent.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        ProfilePersonalFragmentModule.ProfilePersonalFragmentSubcomponent.class
})
public abstract class ProfilePersonalFragmentModule {

    // Exposes the subcomponent's builder as the injector factory for the fragment
    @Binds
    @IntoMap
    @FragmentKey(ProfilePersonalFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(
            ProfilePersonalFragmentSubcomponent.Builder builder);

    // The module holds only abstract bindings, so it is never instantiated.
    private ProfilePersonalFragmentModule() {
    }

    @Subcomponent
    public interface ProfilePersonalFragmentSubcomponent extends AndroidInjector<ProfilePersonalFragment> {

        /**
         * The Builder inherits seedInstance and build from AndroidInjector.Builder.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfilePersonalFragment> {
        }
    }

}
