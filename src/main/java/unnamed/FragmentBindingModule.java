/*
 * Dagger module that declares a subcomponent for injecting TermFragment and binds that
 * subcomponent's builder into the fragment injector-factory map under the TermFragment.class key,
 * where dagger.android's dispatching injector looks injectors up by fragment class.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBindingModule.FragmentSubcomponent.class)
public abstract class FragmentBindingModule {
    private FragmentBindingModule() {}

    @Subcomponent
    public interface FragmentSubcomponent extends AndroidInjector<TermFragment>{
        @Subcomponent.Builder
        abstract class FragmentSubcomponentBuilder
                extends AndroidInjector.Builder<TermFragment>{
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(TermFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
}
