/*
 * Declares a subcomponent that injects ProfileFragment and binds its builder into the map of
 * AndroidInjector factories under the ProfileFragment class key. This lets a dagger-android
 * dispatching injector find it. The private constructor keeps the module uninstantiable, as it
 * holds only abstract bindings.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileFragmentModule2.ProfileFragmentSubcomponent.class)
public abstract class ProfileFragmentModule2
{
    private ProfileFragmentModule2()
    {
    }

    @Binds
    @IntoMap
    @FragmentKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
            ProfileFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProfileFragmentSubcomponent extends
            AndroidInjector<ProfileFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends
                AndroidInjector.Builder<ProfileFragment>
        {
        }
    }
}
