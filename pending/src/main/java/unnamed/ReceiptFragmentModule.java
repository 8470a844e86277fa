package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Declares the subcomponent that injects ReceiptDetailFragment and binds its builder as a fragment
 * subcomponent factory.
 */
@dagger.Module(
        subcomponents = ReceiptFragmentModule.ReceiptFragmentSubcomponent.class
)
public abstract class ReceiptFragmentModule {

   /**
    * Private, so the module is never instantiated; only its abstract bindings are used.
    */
   private ReceiptFragmentModule() {}

   @Binds
   abstract FragmentSubcomponentBase.SubcomponentFactory<? extends Fragment> bindBuilder(ReceiptFragmentModule.ReceiptFragmentSubcomponent.Builder builder);

   @dagger.Subcomponent
   public interface ReceiptFragmentSubcomponent extends FragmentSubcomponentBase<ReceiptDetailFragment> {

      @Subcomponent.Builder
      abstract class Builder extends FragmentSubcomponentBase.SubcomponentBuilder<ReceiptDetailFragment> {}
   }
}
