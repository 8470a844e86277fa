/*
 * Supplies the card data of an AddCardActivity by calling AddCardModule.provideCardData on each
 * get().
 */
package unnamed;

import com.ralvalix.pegasus.ui.card.AddCardActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CardDataFactory implements Factory {
  private final Provider<AddCardActivity> activityProvider;

  public CardDataFactory(Provider<AddCardActivity> activityProvider2) {  
    assert activityProvider2 != null;
    this.activityProvider = activityProvider2;
  }

  @Override
  public Object get() {  
    return provideCardData();
  }

  public ZoneKey provideCardData() {
    // No null check is applied here, so an intent without card data makes get() return null.
    return AddCardModule.provideCardData(activityProvider.get());
  }

  public static Factory<ZoneKey> create(Provider<AddCardActivity> activityProvider2) {  
    return new CardDataFactory(activityProvider2);
  }
}
