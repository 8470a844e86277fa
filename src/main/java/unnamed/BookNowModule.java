/*
 * Adds the Dagger subcomponent that injects BookNowFragment. Its builder is bound into the map of
 * fragment injector factories under BookNowFragment's class key, so the Android injector picks it
 * for that fragment. The module must list the subcomponent for Dagger to generate it.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {BookNowModule.BookNowSubcomponent.class})
abstract public class BookNowModule {
    private BookNowModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(BookNowFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindBookNowSubcomponentBuilder(
            BookNowSubcomponent.BookNowSubcomponentBuilder builder);

    @Subcomponent
    public interface BookNowSubcomponent extends AndroidInjector<BookNowFragment> {
        @Subcomponent.Builder
        abstract class BookNowSubcomponentBuilder extends AndroidInjector.Builder<BookNowFragment> {
        }
    }
}
