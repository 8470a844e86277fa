/*
 * View contract for the booking list; it adds nothing to ViewLifecycle.
 */
package unnamed;

public interface BookingListView extends ViewLifecycle {

}
