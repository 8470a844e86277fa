/*
 * Wires dependency injection for ProfileActivity: the module declares a subcomponent whose
 * bindings come from ProfileModule. It then puts that subcomponent's builder into a map keyed by
 * the activity class, where Dagger's activity injection looks up the injector for an incoming
 * activity.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.profile.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProfileActivityModule.ProfileActivitySubcomponent.class)
public abstract class ProfileActivityModule {

    private ProfileActivityModule() { /* cannot be instantiated */ }

    @Subcomponent(modules = ProfileModule.class)
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

        /**
         * Dagger generates this builder; its create call seeds the ProfileActivity instance into
         * the subcomponent and then builds it.
         */
        @Subcomponent.Builder
        abstract class ProfileActivitySubcomponentBuilder extends AndroidInjector.Builder<ProfileActivity> {
        }
    }

    @Binds
    @IntoMap
    @ActivityKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindProfileActivityInjector(
            ProfileActivitySubcomponent.ProfileActivitySubcomponentBuilder builder
    );
}
