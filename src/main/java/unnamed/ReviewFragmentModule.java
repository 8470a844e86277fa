/*
 * Registers BookDetailDowFragment for dagger.android injection. Its subcomponent builder is bound
 * into the support Fragment injector map under that class key, so the dispatching injector can
 * build a subcomponent when the fragment asks to be injected.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReviewFragmentModule.ReviewFragmentSubcomponent.class)
public abstract class ReviewFragmentModule {

    private ReviewFragmentModule() {}

    @Subcomponent
    public interface ReviewFragmentSubcomponent extends AndroidInjector<BookDetailDowFragment> {

        @Subcomponent.Builder
        abstract class ReviewFragmentSubcomponentBuilder extends AndroidInjector.Builder<BookDetailDowFragment> {
        }
    }

    @Binds
    @IntoMap
    @FragmentKey(BookDetailDowFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragment(ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder builder);
}
