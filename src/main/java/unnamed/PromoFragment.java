/*
 * Lists promotions and lets the user add a promo code. onViewCreated builds the adapter, asks the
 * presenter for promos and wires three listeners: swipe-to-refresh, the add button and a text
 * watcher that enables that button only while the code field has text. The presenter answers
 * through showPromos, which either sorts promos into the adapter or shows an empty message, and
 * through onPromoAdded and showErrorMessage. Views come from a lookup cache that onDestroyView
 * clears.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;
import com.mivitra.barg.R;

public final class PromoFragment extends BaseMvpFragment<PromoContract.Presenter> implements PromoContract.View2 {
    /**
     * The adapter is created in onViewCreated and kept across refreshes. Because showPromos
     * appends to it, the refresh listener clears it before fetching again.
     */
    private PromoAdapter2 adapter;
    // Views looked up by id, kept until the view is destroyed
    private HashMap<Integer, View> viewCache;

    @Inject
    public PromoFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // requireNonNull fails at once if the fragment is not attached to an activity.
        adapter = new PromoAdapter2(Objects.requireNonNull(getActivity()));
        presenter.fetchPromos();
        SwipeRefreshLayout swipeRefreshList = (SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list);
        Objects.requireNonNull(swipeRefreshList).setOnRefreshListener(() -> {
            if (adapter != null) {
                // The adapter is cleared here because showPromos adds items instead of replacing
                // them, so skipping this would duplicate every promo.
                Objects.requireNonNull(adapter).clear();
            }
            // All three colour arguments are the same resource, so the spinner shows a single
            // colour.
            Objects.requireNonNull((SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list))
                    .setColorSchemeResources(com.mivitra.barg.R.color.colorPrimary,
                            com.mivitra.barg.R.color.colorPrimary, com.mivitra.barg.R.color.colorPrimary);
            presenter.fetchPromos();
        });
        ((TextView) getCachedView(R.id.tvAdd)).setOnClickListener(view1 -> openLogin());
        // Each text change checks again whether the add button should be enabled.
        UiUtils.setOnTextChangedListener((EditText) getCachedView(R.id.edtPromoCode), it -> {
            dismiss2();
            return null;
        });
        setupUI(getCachedView(R.id.ctlParent));
    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.promo_frag;
    }

    /**
     * Enables the add button in blue when the code field has text and disables it in the hint
     * colour when the field is empty. For example, typing "A" enables it and deleting back to ""
     * disables it. Text made only of spaces counts as non-empty here, although openLogin trims it.
     */
    private void dismiss2() {
        EditText edtPromoCode = (EditText) getCachedView(R.id.edtPromoCode);
        TextView tvAdd = (TextView) getCachedView(R.id.tvAdd);
        if (!edtPromoCode.getText().toString().isEmpty()) {
            if (tvAdd != null) {
                tvAdd.setEnabled(true);
            }
            if (tvAdd != null) {
                tvAdd.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), com.mivitra.barg.R.color.txt_color_blue));
            }
        } else {
            if (tvAdd != null) {
                tvAdd.setEnabled(false);
            }
            if (tvAdd != null) {
                tvAdd.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), com.mivitra.barg.R.color.text_hint));
            }
        }
    }

    @Override
    public void showPromos(List<Promotion> promos) {
        onDestroy2();
        // The refresh spinner is stopped whether or not any promos came back.
        Objects.requireNonNull((SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list)).setRefreshing(false);
        ListView lvPromos = (ListView) getCachedView(R.id.lvPromos);
        TextView tvNoPromoCode = (TextView) getCachedView(R.id.tvNoPromoCode);
        // A null list and an empty list are treated alike: the list is hidden and the no-promo
        // text is shown.
        if (promos != null && !promos.isEmpty()) {
            // Promos are sorted by validTo with compareValues, which puts a null validTo before
            // any non-null one.
            Objects.requireNonNull(adapter).addAll(CollectionsKt.sortedWith(promos, new PromoValidToComparator()));
            Objects.requireNonNull(lvPromos).setAdapter(adapter);
            Objects.requireNonNull(lvPromos).setVisibility(View.VISIBLE);
            Objects.requireNonNull(tvNoPromoCode).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(lvPromos).setVisibility(View.GONE);
            Objects.requireNonNull(tvNoPromoCode).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A touch on the screen outside the promo code field hides the keyboard.
     */
    private void setupUI(View view) {
        // Returning false leaves the touch unconsumed, so the views still handle it normally.
        view.setOnTouchListener((touched, event) -> {
            UiUtils.getInputMethodManager(touched);
            return false;
        });
    }

    private void openLogin() {
        // Surrounding whitespace is trimmed, so " AB1 " is sent as "AB1", and a field of only
        // spaces is sent as an empty string.
        String promo = ((EditText) getCachedView(R.id.edtPromoCode)).getText().toString().trim();
        onStart2();
        presenter.applyPromoCode(promo);
    }

    @Override
    public void onPromoAdded(Promotion promo) {
        ((EditText) getCachedView(R.id.edtPromoCode)).setText(null);
        // The field is now empty, so this call disables the add button again.
        dismiss2();
        FragmentActivity activity = getActivity();
        // The toast is skipped when there is no activity, but the list update below still runs.
        if (activity != null) {
            UiUtils.showToast(activity, com.mivitra.barg.R.string.add_promo_success, false);
        }
        // This throws if onViewCreated never ran, because only onViewCreated sets adapter.
        Objects.requireNonNull(adapter);
        // A non-empty list gets the new promo at the top without re-sorting. An empty list
        // triggers a full fetch instead, so showPromos can replace the empty-state text.
        if (!adapter.isEmpty()) {
            onDestroy2();
            adapter.insert(promo, 0);
            adapter.notifyDataSetChanged();
        } else {
            presenter.fetchPromos();
        }
    }

    @Override
    public void showErrorMessage(int msgId) {
        FragmentActivity activity = getActivity();
        // With no activity attached, the error is dropped silently.
        if (activity != null) {
            UiUtils.showNotificationToast(activity, msgId, false);
        }
    }

    @Override
    public View getCachedView(int id) {
        // The lookup cache works the same way as the profile fragment's. When the root view is
        // null, this returns null, and the requireNonNull calls around the fragment then throw.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after super releases the views of the destroyed hierarchy.
        clearViewCache();
    }

}
