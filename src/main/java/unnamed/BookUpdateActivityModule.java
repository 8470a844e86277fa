/*
 * Supplies BookUpdateActivity's injector: a subcomponent over BookUpdateModule, reached through
 * the activity-class map that dagger.android consults when the activity injects itself.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.book.update.BookUpdateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BookUpdateActivityModule.BookUpdateActivitySubcomponent.class)
public abstract class BookUpdateActivityModule {
  private BookUpdateActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(BookUpdateActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(BookUpdateActivitySubcomponent.BookUpdateActivitySubcomponentBuilder builder);

  /**
   * A new subcomponent is built for each BookUpdateActivity instance injected, so nothing created
   * in it is shared across activity instances unless it is bound in a parent.
   */
  @Subcomponent(modules = BookUpdateModule.class)
  public interface BookUpdateActivitySubcomponent extends AndroidInjector<BookUpdateActivity> {
    @Subcomponent.Builder abstract class BookUpdateActivitySubcomponentBuilder extends AndroidInjector.Builder<BookUpdateActivity> {}
  }
}
