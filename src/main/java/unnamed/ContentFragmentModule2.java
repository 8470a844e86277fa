/*
 * Sets up injection for VehicleListFragment by declaring a subcomponent for that fragment. The
 * subcomponent's builder is contributed to the fragment injector map under the fragment's class,
 * where a dispatching Android injector finds it.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {ContentFragmentModule2.ContentFragmentSubcomponent.class}
)
public abstract class ContentFragmentModule2 {
   private ContentFragmentModule2() {
   }

   // The map key and the subcomponent's injected type are both VehicleListFragment, so a request
   // to inject that class reaches this builder and nothing else.
   @Binds
   @IntoMap
   @FragmentKey(VehicleListFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(ContentFragmentSubcomponent.ContentFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface ContentFragmentSubcomponent extends AndroidInjector<VehicleListFragment> {
      @Subcomponent.Builder
      abstract class ContentFragmentSubcomponentBuilder extends AndroidInjector.Builder<VehicleListFragment> {
      }
   }
}
