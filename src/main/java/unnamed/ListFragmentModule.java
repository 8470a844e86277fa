/*
 * Declares a subcomponent that injects BookFragment and places its builder in the fragment
 * injector map. dagger-android then picks it whenever a BookFragment is injected.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {ListFragmentModule.ListFragmentSubcomponent.class}
)
public abstract class ListFragmentModule {
   private ListFragmentModule() {
   }

   // BookFragment.class is the map key. The builder given here acts as the AndroidInjector factory
   // for that fragment type.
   @Binds
   @IntoMap
   @FragmentKey(BookFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(ListFragmentSubcomponent.ListFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface ListFragmentSubcomponent extends AndroidInjector<BookFragment> {
      @Subcomponent.Builder
      abstract class ListFragmentSubcomponentBuilder extends AndroidInjector.Builder<BookFragment> {
      }
   }
}
