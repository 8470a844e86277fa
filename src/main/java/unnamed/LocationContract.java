/*
 * Declares the location screen's view and presenter calls: the view shows place details, errors,
 * loading and search progress and switches tabs; the presenter tracks whether a search is active.
 */
package unnamed;

public interface LocationContract {

    interface View extends ViewLifecycle {
        void showLocationDetails(PlaceLocation location) throws Throwable;

        void showErrorMessage(String errorMessage);

        void setLoadingVisible(boolean visible);

        void selectTab(int searchType);

        void clearSearch();

        void showSearchProgress();

        void hideSearchProgress();

        void onSearchFinished();
    }

    interface Presenter extends MvpView<LocationContract.View> {
        boolean isSearchActive();

        void setSearchActive(boolean active);
    }
}
