/*
 * Fills a BookingHistoryFragment's injected members: the child-fragment injector, the Otto bus and
 * the history presenter. The constructor and create only store providers, and each value is taken
 * from its provider when injectMembers runs.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class BookingHistoryFragmentInjector implements MembersInjector<BookingHistoryFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<Bus> bus;
    private final Provider<BookingHistoryContract.BookingHistoryPresenter> presenter;

    public BookingHistoryFragmentInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<Bus> bus, Provider<BookingHistoryContract.BookingHistoryPresenter> presenter) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails at injection.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert bus != null;
        this.bus = bus;
        assert presenter != null;
        this.presenter = presenter;
    }

    public static MembersInjector<BookingHistoryFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<Bus> bus, Provider<BookingHistoryContract.BookingHistoryPresenter> presenter) {
        return new BookingHistoryFragmentInjector(fragmentInjector, bus, presenter);
    }

    @Override
    public void injectMembers(BookingHistoryFragment instance) {
        injectFragment(instance);
    }


    /**
     * Throws for a null fragment before any provider is touched, then writes eventBus and
     * presenter directly on the instance, so those fields must stay visible to this package.
     */
    public void injectFragment(BookingHistoryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
            instance.eventBus = bus.get();
            instance.presenter = presenter.get();
        }
    }
}
