package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.profile.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = ProfileActivityModule.ProfileActivitySubcomponent.class)
public abstract class ProfileActivityModule {

    private ProfileActivityModule() { /* cannot be instantiated */ }

    @Subcomponent(modules = ProfileModule.class)
    public interface ProfileActivitySubcomponent extends FragmentSubcomponentBase<ProfileActivity> {

        @Subcomponent.Builder
        abstract class ProfileActivitySubcomponentBuilder extends FragmentSubcomponentBase.SubcomponentBuilder<ProfileActivity> {
        }
    }

    /**
     * Hands out the builder as a factory for some Activity subtype, so ProfileActivity gets its
     * own graph from ProfileModule.
     */
    @Binds
    abstract FragmentSubcomponentBase.SubcomponentFactory<? extends Activity> bindProfileActivityInjector(
            ProfileActivitySubcomponent.ProfileActivitySubcomponentBuilder builder
    );
}
