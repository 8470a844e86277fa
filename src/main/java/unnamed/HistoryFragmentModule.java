/*
 * Declares a Dagger subcomponent for PaymentFragment and contributes its builder to the
 * class-keyed map of fragment injector factories. dagger-android can then inject a PaymentFragment
 * by looking up its class.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {HistoryFragmentModule.HistoryFragmentSubcomponent.class}
)
public abstract class HistoryFragmentModule {
   private HistoryFragmentModule() {
   }

   // The key PaymentFragment.class selects this builder. It creates the subcomponent that injects
   // each PaymentFragment.
   @Binds
   @IntoMap
   @FragmentKey(PaymentFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(HistoryFragmentSubcomponent.HistoryFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface HistoryFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
      @Subcomponent.Builder
      abstract class HistoryFragmentSubcomponentBuilder extends AndroidInjector.Builder<PaymentFragment> {
      }
   }
}
