/*
 * Declares a Dagger subcomponent whose injected type is ConfirmFragment and registers its builder
 * in the class-keyed fragment injector map. Injecting a ConfirmFragment through dagger-android
 * reaches this subcomponent.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
   subcomponents = {PaymentFragmentModule.PaymentFragmentSubcomponent.class}
)
public abstract class PaymentFragmentModule {
   private PaymentFragmentModule() {
   }

   // The ConfirmFragment.class key is what lets the dispatching injector pick this builder for
   // that fragment.
   @Binds
   @IntoMap
   @FragmentKey(ConfirmFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindFactory(PaymentFragmentSubcomponent.PaymentFragmentSubcomponentBuilder builder);

   @Subcomponent
   public interface PaymentFragmentSubcomponent extends AndroidInjector<ConfirmFragment> {
      @Subcomponent.Builder
      abstract class PaymentFragmentSubcomponentBuilder extends AndroidInjector.Builder<ConfirmFragment> {
      }
   }
}
