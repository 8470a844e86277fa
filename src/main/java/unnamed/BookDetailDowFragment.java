/*
 * Hosts the book_detail_dow_frag layout as an MVP fragment whose presenter and event bus are set
 * by BookDetailDowFragment_MembersInjector. Each view is looked up by id once and cached under
 * that id until the view hierarchy is destroyed, when the cache is emptied.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailDowFragment extends BaseMvpFragment<BookDetailDowContract.Presenter>
        implements BookDetailDowContract.View2 {
    /**
     * Map from view id to the View found for it, created on first lookup; it is a raw type, so
     * keys are stored as boxed Integers.
     */
    private HashMap cachedViews;

    @Inject
    public BookDetailDowFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Throws at once if view is null.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);

    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.book_detail_dow_frag;
    }

    /**
     * Returns null and caches nothing while the fragment has no view. A null from findViewById is
     * stored, but get then reads it as a miss, so that id is looked up again on the next call.
     */
    @Override
    public View getCachedView(int key) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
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
        // Emptying the cache after super means views from the destroyed hierarchy are never handed
        // out for the next one.
        super.onDestroyView();
        this.clearViewCache();
    }
}
