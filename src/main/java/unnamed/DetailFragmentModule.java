package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite its name, this wires the injector subcomponent for MenuFragment.
 */
@dagger.Module(
   subcomponents = {DetailFragmentModule.DetailFragmentSubcomponent.class}
)
public abstract class DetailFragmentModule {
   private DetailFragmentModule() {
   }

   @Binds
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface DetailFragmentSubcomponent extends AndroidInjector<MenuFragment> {
      @Subcomponent.Builder
      abstract class DetailFragmentSubcomponentBuilder extends AndroidInjector.Builder<MenuFragment> {
      }
   }
}
