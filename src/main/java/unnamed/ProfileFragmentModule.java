/*
 * Declares a subcomponent that injects PaymentListFragment and contributes its builder to the
 * fragment injector map under that class. When a PaymentListFragment is injected, dagger-android
 * builds a fresh subcomponent for it.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {ProfileFragmentModule.ProfileFragmentSubcomponent.class}
)
public abstract class ProfileFragmentModule {
   private ProfileFragmentModule() {
   }

   // Keyed by PaymentListFragment.class, which matches the subcomponent's injected type.
   @Binds
   @IntoMap
   @FragmentKey(PaymentListFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(ProfileFragmentSubcomponent.ProfileFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface ProfileFragmentSubcomponent extends AndroidInjector<PaymentListFragment> {
      @Subcomponent.Builder
      abstract class ProfileFragmentSubcomponentBuilder extends AndroidInjector.Builder<PaymentListFragment> {
      }
   }
}
