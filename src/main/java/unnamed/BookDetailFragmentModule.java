/*
 * Registers how BookDetailFragment2 is injected. The subcomponent's builder is bound into Dagger's
 * map of injector factories under the fragment's class, so the dispatching injector can find it
 * when that fragment asks to be injected.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = BookDetailFragmentModule.BookDetailSubcomponent.class
)
public abstract class BookDetailFragmentModule {

   /**
    * Never instantiated; Dagger reads only the annotations.
    */
   private BookDetailFragmentModule() {}

   @Binds
   @IntoMap
   @FragmentKey(BookDetailFragment2.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(BookDetailFragmentModule.BookDetailSubcomponent.Builder builder);

   @dagger.Subcomponent
   public interface BookDetailSubcomponent extends AndroidInjector<BookDetailFragment2> {

      /**
       * Dagger generates the implementation; each builder is seeded with the one fragment instance
       * it injects.
       */
      @Subcomponent.Builder
      abstract class Builder extends AndroidInjector.Builder<BookDetailFragment2> {}
   }
}
