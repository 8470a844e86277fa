/*
 * Wires BookDetailPobFragment into dagger.android injection. The nested subcomponent injects that
 * fragment, and its builder is bound into the support Fragment injector map under the fragment's
 * class key, where a DispatchingAndroidInjector can find it.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects BookDetailPobFragment.
 */
@dagger.Module(subcomponents = ChapterFragmentModule.ChapterFragmentSubcomponent.class)
public abstract class ChapterFragmentModule {

    private ChapterFragmentModule() {}

    /**
     * The builder extends AndroidInjector.Builder, which is seeded with the fragment being
     * injected, so each injection gets its own subcomponent.
     */
    @Subcomponent
    public interface ChapterFragmentSubcomponent extends AndroidInjector<BookDetailPobFragment> {

        @Subcomponent.Builder
        abstract class ChapterFragmentSubcomponentBuilder extends AndroidInjector.Builder<BookDetailPobFragment> {
        }
    }

    /**
     * Registers the builder as the support Fragment injector factory for BookDetailPobFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(BookDetailPobFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragment(ChapterFragmentSubcomponent.ChapterFragmentSubcomponentBuilder builder);
}
