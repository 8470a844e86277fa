/*
 * Registers BookDetailWtfFragment for dagger.android injection. Its subcomponent builder is bound
 * into the support Fragment injector map under that class key, so the dispatching injector can
 * build a subcomponent for the fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NoteFragmentModule.NoteFragmentSubcomponent.class)
public abstract class NoteFragmentModule {

    private NoteFragmentModule() {}

    @Subcomponent
    public interface NoteFragmentSubcomponent extends AndroidInjector<BookDetailWtfFragment> {

        @Subcomponent.Builder
        abstract class NoteFragmentSubcomponentBuilder extends AndroidInjector.Builder<BookDetailWtfFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(BookDetailWtfFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragment(NoteFragmentSubcomponent.NoteFragmentSubcomponentBuilder builder);
}
