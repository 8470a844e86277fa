package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Registers the term fragment subcomponent so its builder can be bound below as the injector
 * factory.
 */
@dagger.Module(subcomponents = FragmentBindingModule.FragmentSubcomponent.class)
public abstract class FragmentBindingModule {
    private FragmentBindingModule() {}

    @Subcomponent
    public interface FragmentSubcomponent extends FragmentSubcomponentBase<TermFragment>{
        @Subcomponent.Builder
        abstract class FragmentSubcomponentBuilder
                extends FragmentSubcomponentBase.SubcomponentBuilder<TermFragment>{
        }
    }

    @Binds
    abstract FragmentSubcomponentBase.InjectorFactory<? extends Fragment> bindFragmentInjectorFactory(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
}
