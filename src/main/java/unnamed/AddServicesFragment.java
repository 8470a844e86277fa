/*
 * Shows the extra services of one Book in a list. The book id arrives by field injection and is
 * kept across recreation under the saved-state key "BookId". The list is not built in
 * onViewCreated. It is filled when dismiss2 runs, which fetches the Book, builds a ServicesAdapter
 * for its currency and hands the services to setServices. Views are looked up through a
 * per-fragment id cache that onDestroyView empties.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import com.mivitra.barg.R;

public final class AddServicesFragment extends BaseMvpFragment<AddServicesContract.Presenter> implements AddServicesContract.View2 {
    /**
     * Maps view ids to found views; it is created on the first lookup and emptied, not dropped,
     * when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * Set only in dismiss2; setServices throws while it is still unset.
     */
    private ServicesAdapter adapter;
    /**
     * Set by injection, then replaced by the saved value in onViewCreated when the fragment is
     * recreated.
     */
    @Inject
    public String bookId;

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.add_services_fag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // On recreation the saved id replaces the injected one; a bundle that lacks "BookId" makes
        // the next check throw.
        if (savedInstanceState != null) {
            String string = savedInstanceState.getString("BookId");
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "savedInstanceState.getString(\"BookId\")");
            this.bookId = string;
        }
        String string2 = getString(com.mivitra.barg.R.string.additional_services);
        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(R.string.additional_services)");
        setScreenTitle(string2);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        // Must use the same key that onViewCreated reads back.
        outState.putString("BookId", this.bookId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (menuInflater != null) {
            menuInflater.inflate(com.mivitra.barg.R.menu.action_save, menu);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void dismiss2() {
        AddServicesContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        // Looks up the book for the current id. If there is no book there is nothing to show, so
        // the hosting activity is finished instead.
        Book bookDetails = presenter.getBookDetails(this.bookId);
        if (bookDetails == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context!!");
        String currencyISO = bookDetails.getCurrencyISO();
        // A book without a currency code throws NullPointerException before any adapter exists.
        if (currencyISO == null) {
            Intrinsics.throwNpe();
        }
        this.adapter = new ServicesAdapter(context, currencyISO);
        ServicesAdapter servicesAdapter = this.adapter;
        if (servicesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        servicesAdapter.setCompulsoryEnabled(true);
        List<ServiceModel> bookAddServices = bookDetails.getBookAddServices();
        // When the book has no service list, the new adapter is never attached to the ListView.
        if (bookAddServices != null) {
            setServices(bookAddServices);
        }
    }

    /**
     * Replaces the adapter's content with the given list and attaches the adapter to the list
     * view. Calling this before dismiss2 has created an adapter throws.
     */
    public final void setServices(List<ServiceModel> services) {
        ServicesAdapter servicesAdapter = this.adapter;
        if (servicesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        servicesAdapter.clear();
        servicesAdapter.addAll(services);
        ListView listView = (ListView) getCachedView(R.id.lv_add_services);
        Intrinsics.checkExpressionValueIsNotNull((Object) listView, "lv_add_services");
        listView.setAdapter(servicesAdapter);
    }

    // Looks up a view by id, caching the result until the view is destroyed.
    @Override
    public View getCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        // A cached null is treated as a miss, so an id that was not found before is searched for
        // again.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // With no root view nothing is cached, so a later call can still succeed.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Inject
    public AddServicesFragment() {
        this.bookId = "";
    }
}
