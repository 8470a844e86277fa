/*
 * Supplies the booking id for injection: each get fetches the current RateDetailActivity from its
 * provider and hands it to RateDetailModule.provideBookId.
 */
package unnamed;

import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateDetailBookIdFactory
    implements Factory<String> {

  private final Provider<RateDetailActivity> activityProvider;

  public RateDetailBookIdFactory(Provider<RateDetailActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideBookId();
  }

  public String provideBookId() {
    // A null id, such as when the intent lacks the extra, throws here with this message rather
    // than reaching the fragment.
    return Preconditions.checkNotNull(
        RateDetailModule.provideBookId(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Provider<RateDetailActivity> activityProvider) {
    return new RateDetailBookIdFactory(activityProvider);
  }
}
