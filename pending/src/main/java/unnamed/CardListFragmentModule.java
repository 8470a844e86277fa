package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Registers the ListCardFragment subcomponent and exposes its builder as a factory keyed to
 * support fragments.
 */
@dagger.Module(
        subcomponents = {CardListFragmentModule.CardListFragmentSubcomponent.class}
)
public abstract class CardListFragmentModule {

    // Holds only bindings and is never instantiated.
    private CardListFragmentModule() {}

    @Binds
    abstract FragmentSubcomponentBase.SubcomponentFactory<? extends Fragment> bindSubcomponentBuilder(CardListFragmentModule.CardListFragmentSubcomponent.CardListFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface CardListFragmentSubcomponent extends FragmentSubcomponentBase<ListCardFragment> {

        @Subcomponent.Builder
        abstract class CardListFragmentSubcomponentBuilder extends FragmentSubcomponentBase.SubcomponentBuilder<ListCardFragment> {
        }
    }
}
