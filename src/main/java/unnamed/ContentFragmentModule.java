/*
 * Registers BookDetailConfirmFragment for dagger.android injection. Its subcomponent builder is
 * bound into the support Fragment injector map under that class, and the dispatching injector uses
 * it to build a subcomponent when the fragment asks to be injected.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ContentFragmentModule.ContentFragmentSubcomponent.class)
public abstract class ContentFragmentModule {

    private ContentFragmentModule() {}

    @Subcomponent
    public interface ContentFragmentSubcomponent extends AndroidInjector<BookDetailConfirmFragment> {

        @Subcomponent.Builder
        abstract class ContentFragmentSubcomponentBuilder extends AndroidInjector.Builder<BookDetailConfirmFragment> {
        }
    }

    /**
     * Without this map entry the dispatching injector has no factory for
     * BookDetailConfirmFragment, and injecting it fails.
     */
    @Binds
    @IntoMap
    @FragmentKey(BookDetailConfirmFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragment(ContentFragmentSubcomponent.ContentFragmentSubcomponentBuilder builder);
}
