package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

/**
 * Declares the subcomponent used to inject ProfileEditFragment.
 */
@Module(subcomponents = ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.class)
public abstract class ProfileEditFragmentModule
{
    private ProfileEditFragmentModule()
    {
    }

    /**
     * Exposes this subcomponent's builder as the factory for ProfileEditFragment injection.
     */
    @Binds
    abstract FragmentSubcomponentBase.SubcomponentFactory<? extends Fragment> bindFragmentBuilder(
            ProfileEditFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ProfileEditFragmentSubcomponent extends
            FragmentSubcomponentBase<ProfileEditFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends
                FragmentSubcomponentBase.SubcomponentBuilder<ProfileEditFragment>
        {
        }
    }
}
