/*
 * Shows the user's current bookings in a swipe-refreshable list that loads more pages as the user
 * scrolls to its end. The presenter hands each batch to showBooks, which appends it to both the
 * local books list and the adapter. onScroll asks for the next page only when the last request
 * filled a whole page. A swipe refresh empties everything, resets the offset and the presenter's
 * cache, then asks for the first page again. Taps open a detail screen, and looked-up views stay
 * cached until the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.mivitra.barg.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookNowFragment extends BaseMvpFragment<BookNowContract.BookNowPresenter> implements BookNowContract.BookNowView, AbsListView.OnScrollListener {

    private ComingBookAdapter adapter;
    /**
     * Local copy of every booking shown since the last refresh. Its size is compared with page +
     * pageSize to decide whether another page may exist, and an empty list makes appendBooks treat
     * the next batch as a new first page.
     */
    private List<Book> books;
    /**
     * Offset of the last requested page, counted in bookings rather than page numbers: 0, 20, 40
     * with the default page size.
     */
    private int page;
    /**
     * True while a next-page request is pending, so that repeated onScroll calls at the end of the
     * list don't send duplicate fetches; appendBooks clears it.
     */
    private boolean loading;
    private int pageSize = 20;

    /**
     * Dagger can build the fragment through this constructor. books starts empty, so the first
     * batch takes the first-page path in appendBooks.
     */
    @Inject
    public BookNowFragment() {
        books = new ArrayList<>();
    }

    public final void setPage(int p) {
        page = p;
    }

    /**
     * Returns the current page offset, which the refresh handler passes to fetchBookings as the
     * skip.
     */
    public final int dismiss2() {
        return page;
    }

    public final int openLogin() {
        return pageSize;
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedIndexInstance If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedIndexInstance) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The adapter and list listeners must exist before any refresh or showBooks call touches
        // them (the presenter shows the cached bookings as soon as it is attached).
        setupListView();
        super.onViewCreated(view, savedIndexInstance);
        setHasOptionsMenu(true);

        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Both the adapter and books are emptied so that appendBooks sees an empty list
                // and replaces it with the new first page, instead of appending after stale rows.
                if (adapter != null) {
                    ComingBookAdapter bookingAdapter = adapter;
                    if (bookingAdapter == null) {
                        Intrinsics.throwNpe();
                    }
                    bookingAdapter.clear();
                }

                if (books != null) {
                    List list = books;
                    if (list == null) {
                        Intrinsics.throwNpe();
                    }
                    list.clear();
                }
                SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list);
                mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
                // Paging restarts at offset 0, so onScroll's full-page check is measured against
                // the first page again.
                setPage(0);

                BookNowContract.BookNowPresenter presenter = (BookNowContract.BookNowPresenter) BookNowFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                // The cache is reset first because fetchBookings shows the repository's stored
                // page whenever it is non-empty, and goes to the network only when that page is
                // empty.
                presenter.resetCache();

                presenter = (BookNowContract.BookNowPresenter) BookNowFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                presenter.fetchBookings(dismiss2(), openLogin());
            }
        });
    }


    /**
     * Creates the adapter and wires it, the scroll listener and the click listener to the list
     * view. The fragment must be attached to an activity and the presenter must be injected,
     * otherwise this throws a NullPointerException.
     */
    private final void setupListView() {

        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = (Context) activity;

        BookNowContract.BookNowPresenter presenter = (BookNowContract.BookNowPresenter) BookNowFragment.this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        adapter = new ComingBookAdapter(context, presenter);

        ListView listView = (ListView) getCachedView(R.id.lvMyBookingNow);
        if (listView == null) {
            Intrinsics.throwNpe();
        }
        listView.setOnScrollListener((AbsListView.OnScrollListener) this);

        listView = (ListView) getCachedView(R.id.lvMyBookingNow);
        if (listView == null) {
            Intrinsics.throwNpe();
        }
        listView.setOnItemClickListener((AdapterView.OnItemClickListener) (new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openBookDetail(position);
            }
        }));

        listView = (ListView) getCachedView(R.id.lvMyBookingNow);
        if (listView == null) {
            Intrinsics.throwNpe();
        }
        listView.setAdapter((ListAdapter) adapter);

        ComingBookAdapter bookingAdapter = adapter;
        if (bookingAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookingAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the detail screen for the tapped row. It does nothing when the adapter has no book at
     * that position or the fragment has no activity.
     */
    private final void openBookDetail(int position) {
        ComingBookAdapter bookingAdapter = adapter;
        if (bookingAdapter == null) {
            Intrinsics.throwNpe();
        }
        Book book = bookingAdapter.getItem(position);
        if (book != null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            Context context = (Context) activity;
            Intent intent = new Intent(context, MyBookDetailActivity.class);
            intent.putExtra("BookId", book.getBookId());
            // Started from the activity rather than the fragment, so the result for request code
            // 102 arrives in the activity's onActivityResult.
            activity.startActivityForResult(intent, 102);
        }
    }

    /**
     * The presenter calls this for every batch, including an empty list after a failed load, so on
     * failures too the refresh spinner stops and the loading flag is cleared.
     */
    @Override
    public void showBooks(List<Book> books) {
        Intrinsics.checkParameterIsNotNull(books, "books");
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) getCachedView(R.id.swipe_refresh_list);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "swipe_refresh_list");
        refreshLayout.setRefreshing(false);
        appendBooks(books);
    }

    /**
     * Otto bus handler: a posted BookingHolder makes the adapter update the matching row through
     * refreshBook, then redraw.
     */
    @Subscribe
    public final void onBookingEvent(BookingHolder event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ComingBookAdapter bookingAdapter = adapter;
        if (bookingAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookingAdapter.refreshBook(event.getBook());
        bookingAdapter = adapter;
        if (bookingAdapter == null) {
            Intrinsics.throwNpe();
        }
        bookingAdapter.notifyDataSetChanged();
    }

    /**
     * Merges a batch into books and the adapter. When books is empty, the batch becomes a new copy
     * of the list and the adapter is set on the list view again. Otherwise the batch is appended
     * to both. Example: books holds 20 and a batch of 7 arrives, so books grows to 27 and the
     * adapter gains the same 7 rows.
     */
    private final void appendBooks(List<Book> models) {
        List loadedBooks = books;
        if (loadedBooks == null) {
            Intrinsics.throwNpe();
        }

        if (loadedBooks.isEmpty()) {
            books = (List) (new ArrayList((Collection) models));
            ComingBookAdapter bookingAdapter = adapter;
            if (bookingAdapter == null) {
                Intrinsics.throwNpe();
            }
            loadedBooks = books;
            if (loadedBooks == null) {
                Intrinsics.throwNpe();
            }
            bookingAdapter.addAll((Collection) loadedBooks);
            ListView listView = (ListView) getCachedView(R.id.lvMyBookingNow);
            if (listView == null) {
                Intrinsics.throwNpe();
            }

            listView.setAdapter((ListAdapter) adapter);
        } else {
            loadedBooks = books;
            if (loadedBooks == null) {
                Intrinsics.throwNpe();
            }
            loadedBooks.addAll((Collection) models);

            ComingBookAdapter bookingAdapter = adapter;
            if (bookingAdapter == null) {
                Intrinsics.throwNpe();
            }
            bookingAdapter.addAll((Collection) models);
        }

        ComingBookAdapter bookingAdapter = adapter;
        if (bookingAdapter == null) {
            Intrinsics.throwNpe();
        }

        bookingAdapter.notifyDataSetChanged();
        TextView noBookingView = (TextView) getCachedView(R.id.tvNoBooking);
        if (noBookingView == null) {
            Intrinsics.throwNpe();
        }

        loadedBooks = books;
        if (loadedBooks == null) {
            Intrinsics.throwNpe();
        }

        // The empty-state text appears only when nothing is loaded, for example after an empty
        // first page or a failed first load.
        noBookingView.setVisibility(loadedBooks.isEmpty() ? View.VISIBLE : View.GONE);
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Runs repeatedly while the list scrolls. When the last row is visible and no request is
     * pending, it fetches the next page, but only if the last batch was full. Example with page
     * size 20: after the first page books has 20, equal to 0 + 20, so page becomes 20 and
     * fetchBookings(20, 20) runs. If that returns 7, books has 27, not 40, so paging stops.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (firstVisibleItem + visibleItemCount == totalItemCount && !loading) {
            List loadedBooks = books;
            if (loadedBooks == null) {
                Intrinsics.throwNpe();
            }

            // a full page came back, so more may be available
            if (loadedBooks.size() == page + pageSize) {
                page += pageSize;
                loading = true;
                BookNowContract.BookNowPresenter presenter = (BookNowContract.BookNowPresenter) this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }

                presenter.fetchBookings(page, pageSize);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_now_frag;
    }

    private HashMap viewsById;

    /**
     * Finds a view under the fragment's root once, then serves it from the map. Returns null while
     * the fragment has no view. A lookup that finds nothing stores null, so it is retried on the
     * next call.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewsById == null) {
            viewsById = new HashMap();
        }

        View cachedView = (View) viewsById.get(id);
        View view;
        if (cachedView == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewsById.put(id, view);
        } else {
            view = cachedView;
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewsById != null) {
            viewsById.clear();
        }
    }

    /**
     * The cache is cleared here so that a recreated view hierarchy doesn't get views from the
     * destroyed one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
