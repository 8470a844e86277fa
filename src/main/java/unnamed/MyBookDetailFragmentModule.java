/*
 * Registers BookDetailFragment with dagger.android. The subcomponent injects it, and bindFragment
 * adds that subcomponent's builder to the support Fragment injector map under the
 * BookDetailFragment class key, which the dispatching injector looks up when the fragment requests
 * injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyBookDetailFragmentModule.MyBookDetailFragmentSubcomponent.class)
public abstract class MyBookDetailFragmentModule {

    private MyBookDetailFragmentModule() {}

    @Subcomponent
    public interface MyBookDetailFragmentSubcomponent extends AndroidInjector<BookDetailFragment> {

        @Subcomponent.Builder
        abstract class MyBookDetailFragmentSubcomponentBuilder extends AndroidInjector.Builder<BookDetailFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(BookDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragment(MyBookDetailFragmentSubcomponent.MyBookDetailFragmentSubcomponentBuilder builder);
}
