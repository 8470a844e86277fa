/*
 * Add place fragment that caches views looked up by id and empties that cache when its view is
 * destroyed.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import javax.inject.Inject;

public final class AddPlaceFragment extends BaseMvpFragment<AddPlacePresenter> implements AddPlaceView {
  @Override
  public int getLayoutId() {
    return 0;
  }

  @Inject
  public AddPlaceFragment() {
    super();
  }

  private HashMap viewCache;

  /**
   * Creates the map lazily. Before the view exists it returns null without caching, and a null
   * lookup result is stored but looked up again on the next call.
   */
  @Override
  public View getCachedView(int id) {
    if (viewCache == null)
      viewCache = new HashMap();
    View view = (View) viewCache.get(id);
    if (view == null) {
      View v = getView();
      if (v == null) return null;
      view = v.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void clearViewCache() {
    if (viewCache != null)
      viewCache.clear();
  }

  /**
   * Clearing after super keeps views of a destroyed hierarchy from being returned once the
   * fragment builds a new one.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

}
