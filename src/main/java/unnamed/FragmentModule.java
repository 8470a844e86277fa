package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule.FragmentSubcomponent.class)
public abstract class FragmentModule {

  /**
   * Private constructor: the module is only read by Dagger for its abstract bindings and is never
   * instantiated.
   */
  private FragmentModule() {
  }

  /**
   * Lets Dagger inject an {@link AddPlaceFragment} by binding the builder of its subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(AddPlaceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(
      FragmentSubcomponent.FragmentSubcomponentBuilder factory);

  /**
   * Subcomponent that injects an {@link AddPlaceFragment}.
   *
   * @see AndroidInjector
   */
  @Subcomponent
  public interface FragmentSubcomponent extends AndroidInjector<AddPlaceFragment> {

    /**
     * Empty on purpose; Dagger generates the builder that creates this subcomponent for each
     * AddPlaceFragment.
     */
    @Subcomponent.Builder
    abstract class FragmentSubcomponentBuilder
        extends AndroidInjector.Builder<AddPlaceFragment> {

    }
  }
}
