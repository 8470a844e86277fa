/*
 * Registers UpdateFragment with dagger.android: the binding puts the subcomponent builder into the
 * fragment injector-factory map under UpdateFragment's key, so a dispatching injector can create
 * an UpdateFragmentSubcomponent and inject that fragment type.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {UpdateFragmentModule.UpdateFragmentSubcomponent.class}
)
public abstract class UpdateFragmentModule {
    private UpdateFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(UpdateFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(UpdateFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface UpdateFragmentSubcomponent extends AndroidInjector<UpdateFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UpdateFragment> {
        }
    }
}
