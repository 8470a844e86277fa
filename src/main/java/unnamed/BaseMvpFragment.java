package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.squareup.otto.Bus;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the screens' fragments: injected when attached, it inflates getLayoutId(), is its
 * presenter's view and gets the bus's events from onViewCreated to onDestroyView (also while
 * stopped behind another screen, whose results come on the bus). The presenter is attached once the
 * subclass's own onViewCreated has run (onActivityCreated).
 */
public abstract class BaseMvpFragment<P extends MvpView> extends DaggerFragment {
    @Inject
    public P presenter;

    @Inject
    public Bus eventBus;

    private HashMap<Integer, View> viewCache;

    private LocationTracker locationTracker;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set first: presenters show their data on attach when they have a view.
        presenter.setView(this);
        // Registered once per view and unregistered in onDestroyView, so the bus holds the
        // fragment only while it has a view.
        eventBus.register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attach(getContext());
    }

    @Override
    public void onDestroyView() {
        // The tracker exists only after requestLocation. It is stopped with the view but kept, so
        // a later requestLocation reuses it.
        if (locationTracker != null) {
            locationTracker.stopUpdates();
        }
        // Presenter and bus are let go before super.onDestroyView, so no callback or event reaches
        // a view being torn down. The cache is cleared last, so a new view is looked up afresh.
        presenter.detach();
        eventBus.unregister(this);
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * The view with this id in the fragment's view, looked up once; null before the view exists.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cached = viewCache.get(id);
        // A lookup that finds nothing stores null, which reads as a miss, so the id is searched
        // again on the next call. Without a view nothing is stored.
        if (cached == null && getView() != null) {
            cached = getView().findViewById(id);
            viewCache.put(id, cached);
        }
        return cached;
    }

    /**
     * The fragment's view; only between onCreateView and onDestroyView.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Shows the progress dialog while a presenter's request runs.
     */
    public void onStart2() {
        // Null once the fragment is detached; then no dialog is shown.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtils.showProgressDialog(activity);
        }
    }

    /**
     * Hides it when the request ended (onStop2) or its answer came (onDestroy2).
     */
    public void onStop2() {
        UiUtils.dismissDialog();
    }

    public void onDestroy2() {
        UiUtils.dismissDialog();
    }

    public void hideLoading() {
        UiUtils.dismissDialog();
    }

    /**
     * Runs action once the view has been laid out (on the next pass of the main thread).
     */
    public void runDelayed(final Function0<Unit> action) {
        View view = getView();
        if (view != null) {
            // The action is dropped, not queued, when there is no view yet.
            view.post(() -> action.invoke());
        }
    }

    /**
     * Gives callback the device's last known location, or null when there is none; without a
     * location permission it is not called.
     */
    public void requestLocation(Function1<? super Location, Unit> callback) {
        if (locationTracker == null) {
            // The tracker's own update callback discards locations; only requestLastLocation's
            // callback receives one. The coverage flag is read once, here at creation.
            // requireContext throws when the fragment is not attached.
            locationTracker = new LocationTracker(requireContext(),
                    LocationCache.getInstance(requireContext()).getInCoverage(), location -> Unit.INSTANCE);
        }
        // The cast holds at run time: a callback taking any supertype of Location accepts a
        // Location.
        locationTracker.requestLastLocation((Function1<Location, Unit>) callback);
    }

    /**
     * Sets the title shown in the activity's Header, when it has one.
     */
    public void setToolbarTitle(String title) {
        View header = getActivity() != null ? getActivity().findViewById(com.mivitra.barg.R.id.header) : null;
        if (header instanceof com.ralvalix.pegasus.Header) {
            ((com.ralvalix.pegasus.Header) header).setTitle(title);
        }
    }

    /**
     * Shows or hides the activity's Header (View.VISIBLE, View.GONE), when it has one.
     */
    public void setHeaderVisibility(int visibility) {
        View header = getActivity() != null ? getActivity().findViewById(com.mivitra.barg.R.id.header) : null;
        // Unlike the title setters, this acts on any view with the header id, not only a Header.
        if (header != null) {
            header.setVisibility(visibility);
        }
    }

    /**
     * Shows or hides the up arrow of the activity's action bar, when it has one.
     */
    public void setHomeAsUpEnabled(boolean enabled) {
        FragmentActivity activity = getActivity();
        // Only an AppCompatActivity has a support action bar; any other activity is left as is.
        ActionBar actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * Shows title in the activity's Header, when it has one.
     */
    public void setScreenTitle(CharSequence title) {
        View header = getActivity() == null ? null : getActivity().findViewById(com.mivitra.barg.R.id.header);
        if (header instanceof com.ralvalix.pegasus.Header) {
            ((com.ralvalix.pegasus.Header) header).setTitle(title);
        }
    }

    public void showKeyboard(View view) {
        // Focus comes first because the input method serves the focused view.
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Goes by the window token, so any view of the window will do.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
