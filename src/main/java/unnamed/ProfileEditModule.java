/*
 * Provides the edit screen's launch source and binds ProfileEditPresenter as its presenter. The
 * static provideFromSource delegates to one shared Companion instance. That method rejects a null
 * activity through Kotlin's parameter check, then reads the intent's int "from" extra, returning 1
 * when the extra is missing.
 */
package unnamed;

import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is a Dagger module that binds the presenter and provides the launch source of the activity.
 */
@Module
public abstract class ProfileEditModule
{
    @Module
    public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is unused; the static companion field calls this with null.
       */
      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      @Provides
      public final int provideFromSource(ProfileEditActivity activity) {
        Intrinsics.checkParameterIsNotNull((Object)activity, "activity");
        return activity.getIntent().getIntExtra("from", 1);
      }
    }

    public static final Companion companion = new Companion(null);

    @Provides
    public static final int provideFromSource(ProfileEditActivity activity) {
        return companion.provideFromSource(activity);
    }

    @Binds
    public abstract ProfileEditContract.Presenter bindPresenter(ProfileEditPresenter presenter);
}
