/*
 * Registers RatingFragment with Dagger's Android injection: the subcomponent builder is bound into
 * the fragment-injector map under the RatingFragment key, so injecting a RatingFragment goes
 * through RatingFragmentSubcomponent.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {RatingFragmentModule.RatingFragmentSubcomponent.class}
)
public abstract class RatingFragmentModule {
   // The private constructor means the module is used only through its abstract binding.
   private RatingFragmentModule() {
   }

   @Binds
   @IntoMap
   @FragmentKey(RatingFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindRatingFragmentBuilder(RatingFragmentModule.RatingFragmentSubcomponent.RatingFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface RatingFragmentSubcomponent extends AndroidInjector<RatingFragment> {
      @Subcomponent.Builder
      public abstract class RatingFragmentSubcomponentBuilder extends AndroidInjector.Builder<RatingFragment> {
      }
   }
}
