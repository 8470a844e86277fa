/*
 * Declares a subcomponent that injects OptionFragment and registers its builder in the fragment
 * injector map under that class. dagger-android can then inject an OptionFragment by looking up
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
   subcomponents = {SettingsFragmentModule.SettingsFragmentSubcomponent.class}
)
public abstract class SettingsFragmentModule {
   private SettingsFragmentModule() {
   }

   // OptionFragment.class is the key. This builder becomes the factory the dispatching injector
   // uses for each OptionFragment.
   @Binds
   @IntoMap
   @FragmentKey(OptionFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface SettingsFragmentSubcomponent extends AndroidInjector<OptionFragment> {
      @Subcomponent.Builder
      abstract class SettingsFragmentSubcomponentBuilder extends AndroidInjector.Builder<OptionFragment> {
      }
   }
}
