/*
 * Dagger factory that builds a BookingHistoryFragment with its no-argument constructor and then
 * runs the members injector on it, so each get() returns a new, injected fragment.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookingHistoryFragmentFactory implements Factory<BookingHistoryFragment> {
    private final MembersInjector<BookingHistoryFragment> membersInjector;

    public BookingHistoryFragmentFactory(MembersInjector<BookingHistoryFragment> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public BookingHistoryFragment get() {
        return MembersInjectors.injectMembers(membersInjector, new BookingHistoryFragment());
    }


    /**
     * Static creator that wraps the given injector.
     */
    public static Factory<BookingHistoryFragment> create(MembersInjector<BookingHistoryFragment> membersInjector) {
        return new BookingHistoryFragmentFactory(membersInjector);
    }

}
