/*
 * Shows the book_detail_pob_frag layout with an injected presenter and keeps a lookup cache of its
 * views. getCachedView fills a map from view ids to found views, and onDestroyView empties that
 * map after the base class tears down, so a later view hierarchy is searched afresh.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailPobFragment extends BaseMvpFragment<BookDetailPobContract.Presenter>
    implements BookDetailPobContract.View {

  @Inject public BookDetailPobFragment() {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // A null view is rejected before the base class sees it.
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public int getLayoutId() {
    return com.mivitra.barg.R.layout.book_detail_pob_frag;
  }

  // Looks views up by id once and caches them until the view is destroyed
  @Override
  public View getCachedView(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(viewId);
    if (view == null) {
      View v = getView();
      // Before the view exists or after it is gone there is nothing to search, so null comes back
      // and nothing is cached.
      if (v == null) {
        return null;
      }
      view = v.findViewById(viewId);
      viewCache.put(viewId, view);
    }
    return view;
  }

  @Override
  public void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  private HashMap viewCache;
}
