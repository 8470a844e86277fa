/*
 * Supplies the profile edit screen's launch source as a boxed Integer. Each get asks the provider
 * for the current ProfileEditActivity and passes it to ProfileEditModule.provideFromSource, which
 * reads the int "from" extra of the activity's intent and returns 1 when that extra is absent.
 */
package unnamed;

import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FromSourceFactory implements Factory<Integer> {
  private final Provider<ProfileEditActivity> activityProvider;

  public FromSourceFactory(Provider<ProfileEditActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return Preconditions.checkNotNull(
        Integer.valueOf(ProfileEditModule.provideFromSource(activityProvider.get())),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<ProfileEditActivity> activityProvider) {
    return new FromSourceFactory(activityProvider);
  }
}
