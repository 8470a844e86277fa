/*
 * Declares a Dagger subcomponent that injects DetailsFragment and registers that subcomponent's
 * builder in the map of fragment injector factories. dagger-android can then find the right
 * injector from the fragment's class.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {AddressFragmentModule.AddressFragmentSubcomponent.class}
)
public abstract class AddressFragmentModule {
   private AddressFragmentModule() {
   }

   // The entry is looked up by DetailsFragment.class, and the subcomponent builder passed in
   // serves as the factory that builds a new subcomponent for each fragment it injects.
   @Binds
   @IntoMap
   @FragmentKey(DetailsFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(AddressFragmentSubcomponent.AddressFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface AddressFragmentSubcomponent extends AndroidInjector<DetailsFragment> {
      @Subcomponent.Builder
      abstract class AddressFragmentSubcomponentBuilder extends AndroidInjector.Builder<DetailsFragment> {
      }
   }
}
