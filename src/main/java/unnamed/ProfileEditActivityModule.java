/*
 * Lets Dagger inject ProfileEditActivity. The nested subcomponent takes its bindings from
 * ProfileEditModule. The @IntoMap binding stores the subcomponent's builder under the activity's
 * class, so dispatching injection can choose the builder by that class when the activity asks to
 * be injected.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileEditActivityModule.ProfileEditActivitySubcomponent.class)
public abstract class ProfileEditActivityModule {

    private ProfileEditActivityModule() { /* cannot be instantiated */ }

    @Subcomponent(modules = ProfileEditModule.class)
    public interface ProfileEditActivitySubcomponent extends AndroidInjector<ProfileEditActivity> {

        /**
         * Acts as the AndroidInjector.Factory for this activity: create seeds the activity
         * instance, then builds the subcomponent that performs the injection.
         */
        @Subcomponent.Builder
        abstract class ProfileEditActivitySubcomponentBuilder extends AndroidInjector.Builder<ProfileEditActivity> {
        }
    }

    @Binds
    @IntoMap
    @ActivityKey(ProfileEditActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindProfileEditActivityInjector(
            ProfileEditActivitySubcomponent.ProfileEditActivitySubcomponentBuilder builder
    );
}
