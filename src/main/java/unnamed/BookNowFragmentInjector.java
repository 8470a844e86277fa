/*
 * Fills a BookNowFragment's injected members: the child-fragment injector, the Otto bus and the
 * booking-list presenter. The constructor and create only store providers, and each value is taken
 * from its provider when injectMembers runs.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class BookNowFragmentInjector implements MembersInjector<BookNowFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<Bus> bus;
    private final Provider<BookNowContract.BookNowPresenter> presenter;

    public BookNowFragmentInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<Bus> bus, Provider<BookNowContract.BookNowPresenter> presenter) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails at injection.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert bus != null;
        this.bus = bus;
        assert presenter != null;
        this.presenter = presenter;
    }

    public static MembersInjector<BookNowFragment> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<Bus> bus, Provider<BookNowContract.BookNowPresenter> presenter) {
        return new BookNowFragmentInjector(fragmentInjector, bus, presenter);
    }

    @Override
    public void injectMembers(BookNowFragment instance) {
        injectFragment(instance);
    }


    /**
     * Throws for a null fragment before any provider is touched, then writes eventBus and
     * presenter directly, so those fields must stay visible to this package.
     */
    public void injectFragment(BookNowFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector);
            instance.eventBus = bus.get();
            instance.presenter = presenter.get();
        }
    }
}
