/*
 * Registers a subcomponent builder for AddServicesFragment in the fragment injector map, keyed by
 * that class, so a dispatching injector can create the fragment's injector on demand.
 */
package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = AddServicesFragmentModule.AddServicesFragmentSubcomponent.class
)
public abstract class AddServicesFragmentModule {
  /**
   * The constructor is private because the module is used only through its bindings.
   */
  private AddServicesFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(AddServicesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindBuilder(AddServicesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AddServicesFragmentSubcomponent extends AndroidInjector<AddServicesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddServicesFragment> {}
  }
}
