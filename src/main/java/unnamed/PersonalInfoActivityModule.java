/*
 * Declares PersonalInfoActivity's injection path: a subcomponent over PersonalInfoModule, whose
 * builder sits in dagger.android's activity map under that class.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalInfoActivityModule.PersonalInfoActivitySubcomponent.class)
public abstract class PersonalInfoActivityModule {
  private PersonalInfoActivityModule() {}

  /**
   * The parameter is the generated builder. The return type is widened to AndroidInjector.Factory
   * because the map's value type is declared that way.
   */
  @Binds
  @IntoMap
  @ActivityKey(PersonalInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(PersonalInfoActivitySubcomponent.PersonalInfoActivitySubcomponentBuilder builder);

  @Subcomponent(modules = PersonalInfoModule.class)
  public interface PersonalInfoActivitySubcomponent extends AndroidInjector<PersonalInfoActivity> {
    @Subcomponent.Builder abstract class PersonalInfoActivitySubcomponentBuilder extends AndroidInjector.Builder<PersonalInfoActivity> {}
  }
}
