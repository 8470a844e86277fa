/*
 * Registers BookDetailDroppedFragment for dagger.android injection. Its subcomponent builder is
 * bound into the support Fragment injector map under that class key, and the dispatching injector
 * uses it when the fragment requests injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ShareFragmentModule.ShareFragmentSubcomponent.class)
public abstract class ShareFragmentModule {

    private ShareFragmentModule() {}

    @Subcomponent
    public interface ShareFragmentSubcomponent extends AndroidInjector<BookDetailDroppedFragment> {

        @Subcomponent.Builder
        abstract class ShareFragmentSubcomponentBuilder extends AndroidInjector.Builder<BookDetailDroppedFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(BookDetailDroppedFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragment(ShareFragmentSubcomponent.ShareFragmentSubcomponentBuilder builder);
}
