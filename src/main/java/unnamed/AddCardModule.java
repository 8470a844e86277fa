/*
 * Binds AddCardPresenter as the card presenter and supplies the card data that the launching
 * AddCardActivity carries in its intent.
 */
package unnamed;

import com.ralvalix.pegasus.ui.card.AddCardActivity;

import dagger.Binds;
import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public abstract class AddCardModule {
  public static final AddCardModule.AddCardModuleCompanion Companion = new AddCardModule.AddCardModuleCompanion(null);

  @Binds
  public abstract AddCardContract.Presenter bindPresenter(AddCardPresenter presenter);

  // Static entry point delegating to the companion object.
  @Provides
  public static final ZoneKey provideCardData(AddCardActivity activity) {
    return AddCardModule.Companion.provideCardData(activity);
  }

  @dagger.Module
  public static final class AddCardModuleCompanion {
    @Provides
    public final ZoneKey provideCardData(AddCardActivity activity) {
      // A null activity throws before the intent is read.
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      // Reads the Serializable extra stored under "cardData". A missing extra yields null, and an
      // extra of another type throws ClassCastException.
      return (ZoneKey) activity.getIntent().getSerializableExtra("cardData");
    }

    private AddCardModuleCompanion() {
    }

    public AddCardModuleCompanion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
