/*
 * Hosts the book_detail_dropped_frag layout as an MVP fragment whose presenter and event bus come
 * from BookDetailDroppedFragment_MembersInjector. Found views are cached by id, and the cache is
 * emptied when the view hierarchy is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailDroppedFragment extends
        BaseMvpFragment<BookDetailDroppedContract.Presenter> implements BookDetailDroppedContract.View2 {
    /**
     * Map from view id to the View found for it, created on the first lookup.
     */
    private HashMap cachedViews;

    @Inject
    public BookDetailDroppedFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Throws at once if view is null.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);

    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.book_detail_dropped_frag;
    }

    /**
     * With no fragment view, returns null and caches nothing. A null lookup result is cached but
     * reads as a miss, so that id is searched again next time.
     */
    @Override
    public View getCachedView(int key) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap<>();
        }

        View view = (View) this.cachedViews.get(key);
        if (view == null) {
            View fragmentView = this.getView();
            if (fragmentView == null) {
                return null;
            }
            view = fragmentView.findViewById(key);
            this.cachedViews.put(key, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public void onDestroyView() {
        // Emptying the cache after super keeps views of the old hierarchy from being returned for
        // the next one.
        super.onDestroyView();
        this.clearViewCache();
    }
}
