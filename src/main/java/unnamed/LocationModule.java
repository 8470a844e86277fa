/*
 * Supplies the location screen's bindings: three presenter interfaces are bound to concrete
 * classes, and the search type and search case are read from the LocationActivity's intent. The
 * static @Provides methods forward to the single companion instance made in the static block,
 * whose methods cast the "searchType" and "searchCase" extras.
 */
package unnamed;

import com.ralvalix.pegasus.ui.location.LocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Module
public abstract class LocationModule {
    /**
     * Created once in the static initializer and never replaced.
     */
    public static final LocationModule.LocationModuleCompanion companion;

    public LocationModule() {
        super();
    }

    @Provides
    public static final LocationActivity.SearchType provideSearchType(LocationActivity activity) {
        return companion.provideSearchTypeFromIntent(activity);
    }

    @Provides
    public static final RouteInfo provideSearchCase(LocationActivity activity) {
        return companion.provideSearchCaseFromIntent(activity);
    }

    @Binds
    public abstract LocationContract.Presenter bindLocationPresenter(LocationPresenter presenter);

    @Binds
    public abstract PlacesContract.Presenter bindPlacesPresenter(PlacesPresenter presenter);

    @Binds
    public abstract RouteContract.Presenter bindRoutePresenter(LocationPresenter2 presenter);

    static {
        companion = new LocationModule.LocationModuleCompanion(null);
    }

    @Module
    public static final class LocationModuleCompanion {
        private LocationModuleCompanion() {
            super();
        }

        @Provides
        public final LocationActivity.SearchType provideSearchTypeFromIntent(LocationActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // getSerializableExtra returns null when the extra is absent and the cast keeps that
            // null; an extra of another Serializable type fails the cast with ClassCastException.
            Object searchType = activity.getIntent().getSerializableExtra("searchType");
            return ((LocationActivity.SearchType) searchType);
        }

        @Provides
        public final RouteInfo provideSearchCaseFromIntent(LocationActivity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Object searchCase = activity.getIntent().getSerializableExtra("searchCase");
            return ((RouteInfo) searchCase);
        }

        /**
         * Public constructor taking an unused marker; the static block calls it with null, and it
         * only delegates to the private constructor.
         */
        public LocationModuleCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
