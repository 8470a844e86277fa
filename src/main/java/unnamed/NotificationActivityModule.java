/*
 * Sets up injection for NotificationActivity: a subcomponent running NotificationPresenterModule,
 * whose builder is added to dagger.android's map under NotificationActivity's class.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.notification.NotificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationActivityModule.NotificationActivitySubcomponent.class)
public abstract class NotificationActivityModule {
  private NotificationActivityModule() {}

  /**
   * The map key must be exactly NotificationActivity.class. The dispatcher matches on the runtime
   * class, so a subclass would not find this entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(NotificationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(NotificationActivitySubcomponent.NotificationActivitySubcomponentBuilder builder);

  @Subcomponent(modules = NotificationPresenterModule.class)
  public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {
    @Subcomponent.Builder abstract class NotificationActivitySubcomponentBuilder extends AndroidInjector.Builder<NotificationActivity> {}
  }
}
