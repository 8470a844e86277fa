/*
 * Dagger factory for the option type: get() takes the current OptionActivity from its provider and
 * returns OptionModule.provideType of it as an Integer.
 */
package unnamed;

import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionTypeFactory implements Factory<Integer> {
  private final Provider<OptionActivity> activityProvider;

  public OptionTypeFactory(Provider<OptionActivity> activityProvider) {  assert activityProvider != null;
    this.activityProvider = activityProvider; }

  @Override
  public Integer get() {
    return provideType();
  }

  public Integer provideType() {
    // provideType returns a primitive int, so the boxed value is never null and this check always
    // passes.
    return Preconditions.checkNotNull(
        OptionModule.provideType(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(Provider<OptionActivity> activityProvider) {
    return new OptionTypeFactory(activityProvider);}
}
