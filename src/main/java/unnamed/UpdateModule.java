/*
 * Binds UpdatePresenter as the screen's presenter and provides the source integer read from the
 * launching intent's FROM extra. The static provideSource only forwards to the Companion instance,
 * which does the reading.
 */
package unnamed;

import com.ralvalix.pegasus.ui.update.UpdateActivity;

import dagger.Binds;
import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public abstract class UpdateModule {
    public static final UpdateModule.Companion Companion = new UpdateModule.Companion((DefaultConstructorMarker)null);

    @Binds
    public abstract TripContract.Presenter bindPresenter(UpdatePresenter presenter);

    @Provides
    public static final int provideSource(UpdateActivity activity) {
        return Companion.provideSource(activity);
    }

    @dagger.Module
    public static final class Companion {
        @Provides
        public final int provideSource(UpdateActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // A missing extra yields 0, which UpdateFragment treats as the forced-update case with
            // no skip buttons.
            return activity.getIntent().getIntExtra("FROM", 0);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
