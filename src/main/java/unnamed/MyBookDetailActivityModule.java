/*
 * Declares the Dagger subcomponent for MyBookDetailActivity, built on MyBookDetailModule, and maps
 * the activity's class to that subcomponent's builder for dagger.android.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyBookDetailActivityModule.MyBookDetailActivitySubcomponent.class)
public abstract class MyBookDetailActivityModule {
  private MyBookDetailActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(MyBookDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(MyBookDetailActivitySubcomponent.MyBookDetailActivitySubcomponentBuilder builder);

  @Subcomponent(modules = MyBookDetailModule.class)
  public interface MyBookDetailActivitySubcomponent extends AndroidInjector<MyBookDetailActivity> {
    @Subcomponent.Builder abstract class MyBookDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<MyBookDetailActivity> {}
  }
}
