/*
 * Shows a list of additional services. onViewCreated builds a ServicesAdapter with the presenter's
 * currency code. showExtras later replaces the adapter's contents with the models it receives and
 * binds the adapter to the lv_add_services list. Views are looked up through getCachedView, which
 * keeps found views in a map by id until onDestroyView clears it. onViewCreated has to run before
 * showExtras, because the adapter field is only assigned there.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mivitra.barg.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RatesResponse.RatesDetail;
import unnamed.AppConfig.AdditionalServiceSettings;
import unnamed.Book.RateType;

public final class AddServicesFragment2 extends BaseMvpFragment<RateContract.RatePresenter>
        implements RateContract.RateView {


    @Inject
    public AddServicesFragment2() {
    }

    /**
     * Needs an attached context and an injected presenter. Either being null throws
     * NullPointerException, so this must not run before injection.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        String title = this.getString(R.string.additional_services);
        Intrinsics.checkExpressionValueIsNotNull((Object)title, "getString(R.string.additional_services)");
        this.setScreenTitle((CharSequence)title);
        Context context = this.getContext();
        if(context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        RateContract.RatePresenter presenter = this.presenter;
        if(presenter == null) {
            Intrinsics.throwNpe();
        }
        String currencyIso = presenter.getCurrencyIso();
        this.adapter = new ServicesAdapter(context, currencyIso);
    }

    @Override
    public void showPackageRates(ArrayList<ServicePackage> packageRates) {
        Intrinsics.checkParameterIsNotNull(packageRates, "packageRates");
    }

    /**
     * Clears and then refills the adapter, so the list holds just the given models in their order.
     * Calling this before onViewCreated throws Kotlin's UninitializedPropertyAccessException for
     * adapter. The adapter is set on the list again on each call.
     */
    @Override
    public void showExtras(List<ServiceModel> virtualRates) {
        ServicesAdapter currentAdapter = this.adapter;
        if(currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        currentAdapter.clear();
        currentAdapter = this.adapter;
        if(currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        currentAdapter.addAll((Collection)virtualRates);
        ListView listView = (ListView)this.getCachedView(R.id.lv_add_services);
        Intrinsics.checkExpressionValueIsNotNull(listView, "lv_add_services");
        ListAdapter listAdapter = (ListAdapter)this.adapter;
        if(listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        listView.setAdapter(listAdapter);
    }

    @Override
    public void showFlightRates(RatesDetail ratesDetail, AdditionalServiceSettings option, RateType typeRate) {
        Intrinsics.checkParameterIsNotNull(typeRate, "typeRate");
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_services_fag;
    }

    @Override
    public void dismiss2() {
    }

    /**
     * Looks the id up in the map first. On a miss it searches the fragment's current view and
     * stores the result. With no view yet it returns null and caches nothing. A stored null counts
     * as a miss, so the search is repeated on the next call.
     */
    @Override
    public View getCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View v = this.getView();
            if(v == null) {
                return (View)null;
            }

            view = v.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Clearing the cache after the view is destroyed keeps a recreated layout from being served
     * views of the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    private ServicesAdapter adapter;
    private HashMap viewCache;
}
