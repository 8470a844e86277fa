/*
 * Declares a subcomponent that injects ProfileEditFragment and binds its builder into the map of
 * AndroidInjector factories under the ProfileEditFragment class key. This lets a dagger-android
 * dispatching injector find it. The private constructor keeps the module uninstantiable, since it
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

@Module(subcomponents = ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.class)
public abstract class ProfileEditFragmentModule
{
    private ProfileEditFragmentModule()
    {
    }

    @Binds
    @IntoMap
    @FragmentKey(ProfileEditFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
            ProfileEditFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProfileEditFragmentSubcomponent extends
            AndroidInjector<ProfileEditFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends
                AndroidInjector.Builder<ProfileEditFragment>
        {
        }
    }
}
