/*
 * Presenter contract for the booking list; it adds nothing to MvpView.
 */
package unnamed;

public interface BookingListPresenter extends MvpView<BookingListView> {

}
