/*
 * Registers ReferFragment with dagger-android. The binding puts the subcomponent builder into the
 * fragment-injector map under the ReferFragment key, which lets a DispatchingAndroidInjector find
 * it and inject that fragment through FragmentSubcomponent. The private constructor keeps the
 * module from being instantiated.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubcomponentModule.FragmentSubcomponent.class)
public abstract class FragmentSubcomponentModule {
    @Binds
    @IntoMap
    @FragmentKey(ReferFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
            FragmentSubcomponent.FragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface FragmentSubcomponent extends AndroidInjector<ReferFragment> {
        @Subcomponent.Builder
        abstract class FragmentSubcomponentBuilder
                extends AndroidInjector.Builder<ReferFragment> { }
    }

    private FragmentSubcomponentModule() { }
}
