/*
 * Registers a Dagger Android subcomponent for ListCardFragment. The @Binds @IntoMap method puts
 * the subcomponent's builder into the injector-factory map under the ListCardFragment class key,
 * so a dispatching injector can find the factory that injects each ListCardFragment the card pager
 * creates.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {CardListFragmentModule.CardListFragmentSubcomponent.class}
)
public abstract class CardListFragmentModule {

    private CardListFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(ListCardFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSubcomponentBuilder(CardListFragmentModule.CardListFragmentSubcomponent.CardListFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface CardListFragmentSubcomponent extends AndroidInjector<ListCardFragment> {

        @Subcomponent.Builder
        abstract class CardListFragmentSubcomponentBuilder extends AndroidInjector.Builder<ListCardFragment> {
        }
    }
}
