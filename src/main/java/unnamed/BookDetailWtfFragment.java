/*
 * Shows one booking's details: pickup and destination addresses, note, promo, payment method,
 * pickup time and the total of added-service fees. The book id comes from injection or, after
 * recreation, from saved state. dismiss asks the presenter for that book and finishes the activity
 * when it is missing. onViewCreated binds the book, wires four click handlers back to the
 * presenter and sets a bottom sheet peek height. The Otto subscribers rebind or patch rows when
 * edit-destination, book-change or note events arrive. Every view is reached through
 * getCachedView, whose map is emptied in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import com.mivitra.barg.R;

public final class BookDetailWtfFragment extends BaseMvpFragment<BookDetailContract2.BookDetailPresenter>
    implements BookDetailContract2.BookDetailView {

  /**
   * Set by the injector and, when state was saved, replaced in onViewCreated; it keys both the
   * presenter lookup and the match in onBookChanged.
   */
  @Inject public String bookId;
  /**
   * Must be set before onViewCreated finds a book, or that method throws for an uninitialized
   * property.
   */
  public BottomSheetBehavior<?> bottomSheetBehavior;

  @Inject public BookDetailWtfFragment() {
    this.bookId = "";
  }

  public final void setBottomSheetBehavior(BottomSheetBehavior<?> behavior) {
    Intrinsics.checkParameterIsNotNull(behavior, "<set-?>");
    this.bottomSheetBehavior = behavior;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Saved state takes priority over the injected id, so a recreated fragment shows the same book
    // as before.
    if (savedInstanceState != null) {
      String _bookId = savedInstanceState.getString("BookId");
      Intrinsics.checkExpressionValueIsNotNull((Object) _bookId, "savedInstanceState.getString(\"BookId\")");
      this.bookId = _bookId;
    }

    // A null book means the activity has been asked to finish, so binding, listeners and peek
    // height are all skipped.
    Book book = dismiss();
    if (book != null) {
      bindBook(book);

      ((Button) getCachedView(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // The presenter is read when the click happens, not when the listener is created.
          BookDetailContract2.BookDetailPresenter _presenter = BookDetailWtfFragment.this.presenter;
          if (_presenter == null) {
            Intrinsics.throwNpe();
          }

          // The captured book is the one fetched in this onViewCreated call; a later rebind in
          // onBookChanged does not change which ids these handlers send.
          _presenter.cancelBook(book.getFleetId(), book.getBookId());
        }
      });
      ((TextView) getCachedView(R.id.tvAddServices)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          BookDetailContract2.BookDetailPresenter _presenter = BookDetailWtfFragment.this.presenter;
          if (_presenter == null) {
            Intrinsics.throwNpe();
          }

          _presenter.onAddServicesClicked(book.getBookId());
        }
      });
      ((TextView) getCachedView(R.id.tvDestination)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          BookDetailContract2.BookDetailPresenter _presenter = BookDetailWtfFragment.this.presenter;
          if (_presenter == null) {
            Intrinsics.throwNpe();
          }

          _presenter.onDestinationClicked(book.getBookId());
        }
      });
      ((TextView) getCachedView(R.id.tvNote)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          BookDetailContract2.BookDetailPresenter _presenter = BookDetailWtfFragment.this.presenter;
          if (_presenter == null) {
            Intrinsics.throwNpe();
          }

          _presenter.onNoteClicked(book.getBookId());
        }
      });
      // Peek height is three and a half times the pickup row height
      int peekHeight = (int) (this.getViewHeight(getCachedView(R.id.tvPickUp)) * 3.5);
      BottomSheetBehavior<?> behavior = this.bottomSheetBehavior;
      if (behavior == null) {
        Intrinsics.throwUninitializedPropertyAccessException("behavior");
      }

      behavior.setPeekHeight(peekHeight);
    }
  }

  // Returns the shown book, or finishes the activity when it no longer exists
  private Book dismiss() {
    BookDetailContract2.BookDetailPresenter _presenter = this.presenter;
    if (_presenter == null) {
      Intrinsics.throwNpe();
    }

    Book _book = _presenter.getBookDetail(bookId);
    // Called from onViewCreated and from both book-related subscribers, so any of them can end the
    // activity once the repository no longer has the book.
    if (_book == null) {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
        activity.finish();
      }

      return null;
    } else {
      return _book;
    }
  }

  @Subscribe
  public final void onEditDestinationResponse(MapInfo response) {
    Intrinsics.checkParameterIsNotNull(response, "response");
    // Only a response whose edit flag is false changes anything; a true flag leaves the
    // destination row as it is.
    if (!response.getEditDestination()) {
      Book book = dismiss();
      if (book == null) {
        return;
      }

      // With no destination the row is hidden and the pin icon switches to the pickup drawable. In
      // every case the row then loses its click listener and compound drawables, so it can no
      // longer be tapped.
      if (book.getDestination() == null) {
        UiUtils.makeGone(getCachedView(R.id.tvDestination));
        ((ImageView) getCachedView(R.id.imv_pick_des)).setImageResource(com.mivitra.barg.R.drawable.ic_pick);
      }

      ((TextView) getCachedView(R.id.tvDestination)).setOnClickListener(null);
      ((TextView) getCachedView(R.id.tvDestination)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
  }

  @Subscribe
  public final void onBookChanged(final BookingHolder event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Intrinsics.areEqual compares without failing on null, so events for other books are ignored
    // and only a matching id triggers a fresh fetch and rebind.
    if (Intrinsics.areEqual((Object) bookId, (Object) event.getBook().getBookId())) {
      Book book = dismiss();
      if (book == null) {
        return;
      }
      bindBook(book);
    }

  }

  /**
   * Writes the note text from the response straight into the note row, without fetching the book
   * again.
   */
  @Subscribe
  public final void onNoteResponse(NoteResponse response) {
    Intrinsics.checkParameterIsNotNull(response, "response");
    ((TextView) getCachedView(R.id.tvNote)).setText((CharSequence) response.getNote());
  }

  private int getViewHeight(View view) {
    // A height spec of 0 is MeasureSpec.UNSPECIFIED, so the view reports the height it wants
    // rather than one constrained by its parent.
    view.measure(view.getWidth(), 0);
    return view.getMeasuredHeight();
  }

  /**
   * Writes each row from the book and hides rows that have nothing to show. It never shows a row
   * again, so a view hidden by one call stays hidden after a later rebind.
   */
  private void bindBook(Book book) {
    TextView pickupView = (TextView) getCachedView(R.id.tvPickUp);
    PlaceLocation pickup = book.getPickup();
    if (pickup == null) {
      Intrinsics.throwNpe();
    }

    pickupView.setText((CharSequence) PlaceLocationKt.getAddress(pickup));
    // Without a destination the row keeps whatever text it already had.
    if (book.getDestination() != null) {
      TextView destinationView = (TextView) getCachedView(R.id.tvDestination);
      PlaceLocation destination = book.getDestination();
      if (destination == null) {
        Intrinsics.throwNpe();
      }

      destinationView.setText((CharSequence) PlaceLocationKt.getAddress(destination));
    }

    CharSequence note = (CharSequence) book.getNote();
    // A missing or empty note leaves the row's existing text untouched rather than clearing it.
    if (note != null && note.length() != 0) {
      ((TextView) getCachedView(R.id.tvNote)).setText((CharSequence) book.getNote());
    }

    CharSequence promoValue = (CharSequence) book.getPromoValue();
    // The promo row and v5 are hidden together through hidePromo when the value is missing or
    // empty.
    if (promoValue == null || promoValue.length() == 0) {
      hidePromo();
    } else {
      ((TextView) getCachedView(R.id.tvPromo)).setText((CharSequence) book.getPromoValue());
    }

    // Code 1 shows the cash string, 5 direct billing and 6 fleet card; any other code hides the
    // payment row and v4.
    switch (book.getPaymentType()) {
      case 1:
        ((TextView) getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.cash);
        break;
      case 5:
        ((TextView) getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.direct_billing);
        break;
      case 6:
        ((TextView) getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.fleet_card);
        break;
      default:
        UiUtils.makeGone(getCachedView(R.id.tvPaymentMethod));
        UiUtils.makeGone(getCachedView(R.id.v4));
    }

    DateUtils dateUtils = DateUtils.instance;
    String pickUpTime = book.getPickUpTime();
    if (pickUpTime == null) {
      Intrinsics.throwNpe();
    }

    PlaceLocation pickupLocation = book.getPickup();
    if (pickupLocation == null) {
      Intrinsics.throwNpe();
    }

    String timezone = pickupLocation.getTimezone();
    BookDetailContract2.BookDetailPresenter _presenter = this.presenter;
    if (_presenter == null) {
      Intrinsics.throwNpe();
    }

    // The pickup time is formatted in the pickup location's time zone, with the presenter's
    // canEditDestination result passed as the third argument.
    String time = dateUtils.formatTimeInZone(pickUpTime, timezone, _presenter.canEditDestination());
    ((TextView) getCachedView(R.id.tvTimePickup)).setText((CharSequence) time);

    List<ServiceModel> optionsList = book.getBookAddServices();
    if (optionsList != null && !optionsList.isEmpty()) {
      double totalValue = 0;

      for (ServiceModel service : optionsList) {
        // A service counts when it is enabled or active; only one that is neither is skipped. Fees
        // of 2.0 (enabled), 3.5 (active only) and 1.0 (neither) sum to 5.5.
        if (!service.getEnable() && !service.getActive()) {
          continue;
        }
        totalValue += service.getFee();
      }

      TextView addServicesView = (TextView) getCachedView(R.id.tvAddServices);
      Locale locale = Locale.US;
      Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
      Object[] formatArgs = new Object[]{getString(com.mivitra.barg.R.string.additional_services), CurrencyFormatter.INSTANCE.format(book.getCurrencyISO(), totalValue)};
      // Produces the additional services label followed by the formatted total in parentheses;
      // Locale.US fixes the formatting locale whatever the device settings are.
      String formatted = String.format(locale, "%s (%s)", Arrays.copyOf(formatArgs, formatArgs.length));
      Intrinsics.checkExpressionValueIsNotNull((Object) formatted, "java.lang.String.format(locale, format, *args)");
      addServicesView.setText((CharSequence) formatted);
    } else {
      // A null or empty service list hides the row, so its click handler cannot be reached.
      UiUtils.makeGone(getCachedView(R.id.tvAddServices));
    }

    // These nine views are hidden for every book, whatever it contains.
    UiUtils.makeGone(getCachedView(R.id.tvBookType));
    UiUtils.makeGone(getCachedView(R.id.v7));
    UiUtils.makeGone(getCachedView(R.id.tv_type_rate));
    UiUtils.makeGone(getCachedView(R.id.v8));
    UiUtils.makeGone(getCachedView(R.id.tv_flight_info));
    UiUtils.makeGone(getCachedView(R.id.tv_flight_number));
    UiUtils.makeGone(getCachedView(R.id.v9));
    UiUtils.makeGone(getCachedView(R.id.tv_ride_sharing));
    UiUtils.makeGone(getCachedView(R.id.v10));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkParameterIsNotNull(outState, "outState");
    outState.putString("BookId", this.bookId);
    super.onSaveInstanceState(outState);
  }

  private void hidePromo() {
    UiUtils.makeGone(getCachedView(R.id.tvPromo));
    UiUtils.makeGone(getCachedView(R.id.v5));
  }

  @Override
  public int getLayoutId() {
    return com.mivitra.barg.R.layout.book_detail_wtf_frag;
  }

  // Looks views up by id once and caches them until the view is destroyed
  @Override
  public View getCachedView(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(viewId);
    // A cached null counts as absent, so an id that findViewById cannot find is searched again on
    // every call.
    if (view == null) {
      View v = getView();
      // Before the view exists or after it is destroyed there is nothing to search, so null comes
      // back and the map is left unchanged.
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
    // Emptying the map after the base teardown stops views from a destroyed hierarchy being
    // returned for the next one.
    clearViewCache();
  }

  private HashMap viewCache;
}
