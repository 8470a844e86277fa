/*
 * Declares a subcomponent that injects FleetCodeFragment and adds its builder to the fragment
 * injector map under that class. When a FleetCodeFragment asks to be injected, dagger-android uses
 * this builder to create the subcomponent.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {FleetCodeSubcomponentModule.FleetCodeSubcomponent.class}
)
public abstract class FleetCodeSubcomponentModule {
   private FleetCodeSubcomponentModule() {
   }

   // Binding the builder under FleetCodeFragment.class gives the multibound map its factory for
   // that fragment.
   @Binds
   @IntoMap
   @FragmentKey(FleetCodeFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(FleetCodeSubcomponent.FleetCodeSubcomponentBuilder builder);

   @Subcomponent
   public interface FleetCodeSubcomponent extends AndroidInjector<FleetCodeFragment> {
      @Subcomponent.Builder
      abstract class FleetCodeSubcomponentBuilder extends AndroidInjector.Builder<FleetCodeFragment> {
      }
   }
}
