/*
 * Registers LauncherSubcomponent's builder in the fragment injector map under the LauncherFragment
 * key, so dagger.android's dispatching injector can build that subcomponent to inject a
 * LauncherFragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LauncherFragmentModule.LauncherSubcomponent.class)
public abstract class LauncherFragmentModule {
    /**
     * Private, as the module only carries an abstract binding and is never instantiated.
     */
    private LauncherFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(LauncherFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSubcomponentBuilder(LauncherSubcomponent.LauncherSubcomponentBuilder subcomponentBuilder);

    @Subcomponent
    public interface LauncherSubcomponent extends AndroidInjector<LauncherFragment> {
        @Subcomponent.Builder
        abstract class LauncherSubcomponentBuilder extends AndroidInjector.Builder<LauncherFragment> {

        }
    }
}
