/*
 * Dagger module for the option screen. It binds OptionPresenterImpl as the
 * RateContract.RatePresenter and provides the option type as an int read from OptionActivity's
 * intent. The static provideType forwards to a single Companion instance created in the static
 * initializer.
 */
package unnamed;

import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;

import dagger.Binds;
import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@dagger.Module
public abstract class OptionModule {
    /**
     * Created once, when the class is initialised, and used by the static provideType.
     */
    public static final Companion companion;

    @Provides
    public static final int provideType(OptionActivity activity) {
        return companion.provideType(activity);
    }

    @Binds
    public abstract RateContract.RatePresenter bindPresenter(OptionPresenterImpl presenter);

    static {
        companion = new Companion((DefaultConstructorMarker)null);
    }

    @dagger.Module
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Reads the option type passed with the launching intent.
        @Provides
        public final int provideType(OptionActivity optionActivity) {
            Intrinsics.checkParameterIsNotNull(optionActivity, "optionActivity");
            // Without a type extra the result is 0.
            return optionActivity.getIntent().getIntExtra("type", 0);
        }
    }
}
