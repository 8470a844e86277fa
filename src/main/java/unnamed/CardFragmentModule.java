/*
 * Registers a Dagger Android subcomponent for CardFragment. The @Binds @IntoMap method puts the
 * subcomponent's builder into the injector-factory map under the CardFragment class key, so a
 * dispatching injector can find the factory that injects that fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {CardFragmentModule.CardFragmentSubcomponent.class}
)
public abstract class CardFragmentModule {

    private CardFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(CardFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSubcomponentBuilder(CardFragmentModule.CardFragmentSubcomponent.CardFragmentSubcomponentBuilder builder);

    @Subcomponent
    public interface CardFragmentSubcomponent extends AndroidInjector<CardFragment> {

        @Subcomponent.Builder
        abstract class CardFragmentSubcomponentBuilder extends AndroidInjector.Builder<CardFragment> {
        }
    }
}
