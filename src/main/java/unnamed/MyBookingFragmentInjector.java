/*
 * Fills a BookingSearchFragment's injected members: the child-fragment injector, the Otto bus, the
 * booking-list presenter and a lazy handle to a history fragment. Providers are only stored at
 * construction and resolved in injectMembers.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

public final class MyBookingFragmentInjector implements MembersInjector<BookingSearchFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<Bus> bus;
    private final Provider<BookingListPresenter> presenter;
    private final Provider<BookingHistoryFragment> historyFragment;

    public MyBookingFragmentInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<Bus> bus, Provider<BookingListPresenter> presenter, Provider<BookingHistoryFragment> historyFragmentProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails at injection.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert bus != null;
        this.bus = bus;
        assert presenter != null;
        this.presenter = presenter;
        assert historyFragmentProvider != null;
        this.historyFragment = historyFragmentProvider;
    }

    public static MembersInjector<BookingSearchFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<Bus> bus, Provider<BookingListPresenter> presenter, Provider<BookingHistoryFragment> historyFragmentProvider) {
        return new MyBookingFragmentInjector(fragmentInjector, bus, presenter, historyFragmentProvider);
    }

    @Override
    public void injectMembers(BookingSearchFragment instance) {
        injectFragment(instance);
    }


    /**
     * Throws for a null fragment before any provider is touched. The four fields are written
     * directly, so they must stay visible to this package.
     */
    public void injectFragment(BookingSearchFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
            instance.eventBus = bus.get();
            instance.presenter = presenter.get();
            // DoubleCheck.lazy creates the history fragment on the first get() and returns that
            // same instance afterwards, instead of building one at injection time.
            instance.historyFragment = DoubleCheck.lazy(historyFragment);
        }
    }
}
