/*
 * Registers how ReceiptDetailFragment is injected. The subcomponent's builder is bound into
 * Dagger's map of injector factories under the fragment's class, so the dispatching injector can
 * pick it when that fragment asks to be injected.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = ReceiptFragmentModule.ReceiptFragmentSubcomponent.class
)
public abstract class ReceiptFragmentModule {

   /**
    * Never instantiated; Dagger reads only the annotations.
    */
   private ReceiptFragmentModule() {}

   @Binds
   @IntoMap
   @FragmentKey(ReceiptDetailFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(ReceiptFragmentModule.ReceiptFragmentSubcomponent.Builder builder);

   @dagger.Subcomponent
   public interface ReceiptFragmentSubcomponent extends AndroidInjector<ReceiptDetailFragment> {

      /**
       * Dagger generates the implementation; each builder is seeded with the one fragment instance
       * it injects.
       */
      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<ReceiptDetailFragment> {}
   }
}
