/*
 * Declares a Dagger subcomponent for VehicleDetailFragment and binds its builder into the map of
 * fragment injector factories keyed by fragment class. A dispatching Android injector uses it for
 * that fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {PromoFragmentModule.PromoFragmentSubcomponent.class}
)
public abstract class PromoFragmentModule {
   private PromoFragmentModule() {
   }

   // The VehicleDetailFragment.class key selects this builder, which then creates the subcomponent
   // that injects the fragment.
   @Binds
   @IntoMap
   @FragmentKey(VehicleDetailFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(PromoFragmentSubcomponent.PromoFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface PromoFragmentSubcomponent extends AndroidInjector<VehicleDetailFragment> {
      @Subcomponent.Builder
      abstract class PromoFragmentSubcomponentBuilder extends AndroidInjector.Builder<VehicleDetailFragment> {
      }
   }
}
