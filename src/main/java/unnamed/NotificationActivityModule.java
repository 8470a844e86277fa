package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.notification.NotificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the subcomponent that injects NotificationActivity, with its bindings from
 * NotificationModule.
 */
@Module(subcomponents = NotificationActivityModule.NotificationActivitySubcomponent.class)
public abstract class NotificationActivityModule {
  private NotificationActivityModule() {}

  /**
   * Maps the builder to the activity injector factory so the activity can be injected.
   */
  @Binds
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(NotificationActivitySubcomponent.NotificationActivitySubcomponentBuilder builder);

  @Subcomponent(modules = NotificationPresenterModule.class)
  public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {
    @Subcomponent.Builder abstract class NotificationActivitySubcomponentBuilder extends AndroidInjector.Builder<NotificationActivity> {}
  }
}
