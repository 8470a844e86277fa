/*
 * Registers a subcomponent builder for AddCardFragment in the fragment injector map, keyed by that
 * class, so a dispatching injector can look up the fragment and build an injector for it.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AddCardFragmentModule.AddCardFragmentSubcomponent.class
)
public abstract class AddCardFragmentModule {
  /**
   * The constructor is private because the module is only read for its bindings.
   */
  private AddCardFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(AddCardFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(AddCardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCardFragment> {}
  }
}
