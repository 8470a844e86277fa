package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = FragmentModule.FragmentSubcomponent.class)
public abstract class FragmentModule {

  /**
   * Private constructor: the module is only read by Dagger for its abstract bindings and is never
   * instantiated.
   */
  private FragmentModule() {
  }

  /**
   * Lets Dagger inject an {@link InboxFragment} by binding the builder of its subcomponent.
   */
  @Binds
  abstract FragmentSubcomponentBase.InjectorFactory<? extends Fragment> bindFragmentBuilder(
      FragmentSubcomponent.FragmentSubcomponentBuilder factory);

  /**
   * Subcomponent that injects an {@link InboxFragment}.
   *
   * @see FragmentSubcomponentBase
   */
  @Subcomponent
  public interface FragmentSubcomponent extends FragmentSubcomponentBase<InboxFragment> {

    /**
     * Empty on purpose; Dagger generates the builder that creates this subcomponent for each
     * InboxFragment.
     */
    @Subcomponent.Builder
    abstract class FragmentSubcomponentBuilder
        extends FragmentSubcomponentBase.Builder<InboxFragment> {

    }
  }
}
