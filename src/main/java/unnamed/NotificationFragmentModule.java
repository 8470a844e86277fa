package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationFragmentModule.NotificationFragmentSubcomponent.class)
public abstract class NotificationFragmentModule {

  /**
   * Private constructor: the module is only read by Dagger for its abstract bindings.
   */
  private NotificationFragmentModule() {
  }

  /**
   * Lets Dagger inject a {@link NotificationFragment} by binding the builder of its subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(NotificationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
      NotificationFragmentSubcomponent.NotificationFragmentSubcomponentBuilder factory);

  /**
   * Subcomponent that injects a {@link NotificationFragment}.
   *
   * @see AndroidInjector
   */
  @Subcomponent
  public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {

    /**
     * Empty on purpose; Dagger generates the builder that creates a subcomponent for each
     * NotificationFragment.
     */
    @Subcomponent.Builder
    abstract class NotificationFragmentSubcomponentBuilder
        extends AndroidInjector.Builder<NotificationFragment> {

    }
  }
}
