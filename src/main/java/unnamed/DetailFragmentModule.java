/*
 * Declares a Dagger subcomponent for MenuFragment and binds its builder into the class-keyed map
 * of fragment injector factories. A dispatching Android injector can then inject a MenuFragment by
 * its class.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {DetailFragmentModule.DetailFragmentSubcomponent.class}
)
public abstract class DetailFragmentModule {
   private DetailFragmentModule() {
   }

   // Keyed by MenuFragment.class, so only a MenuFragment instance being injected picks up this
   // builder as its AndroidInjector factory.
   @Binds
   @IntoMap
   @FragmentKey(MenuFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface DetailFragmentSubcomponent extends AndroidInjector<MenuFragment> {
      @Subcomponent.Builder
      abstract class DetailFragmentSubcomponentBuilder extends AndroidInjector.Builder<MenuFragment> {
      }
   }
}
