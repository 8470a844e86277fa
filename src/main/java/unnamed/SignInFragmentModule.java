/*
 * Registers SignInFragment with dagger-android. The binding puts the subcomponent builder into the
 * fragment-injector map under the SignInFragment key, which lets a DispatchingAndroidInjector find
 * it and inject that fragment through SignInFragmentSubcomponent. The private constructor keeps
 * the module from being instantiated.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SignInFragmentModule.SignInFragmentSubcomponent.class)
public abstract class SignInFragmentModule {
    @Binds
    @IntoMap
    @FragmentKey(SignInFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
            SignInFragmentSubcomponent.SignInFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
        @Subcomponent.Builder
        abstract class SignInFragmentSubcomponentBuilder
                extends AndroidInjector.Builder<SignInFragment> { }
    }

    private SignInFragmentModule() { }
}
