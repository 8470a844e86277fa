/*
 * Sets the injectable fields of BookDetailFragment from four providers given at construction.
 * injectMembers casts its argument and forwards it to injectFragment. That method installs the
 * child fragment dispatcher through the DaggerFragment helper, then pulls a bus, a presenter and
 * the book id from their providers on each call.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MyBookDetailFragmentMembersInjector implements MembersInjector {

    // the null checks on the injected providers never run
    private static final boolean ASSERTIONS_DISABLED = true;

    private final Provider<Bus> bus;
    /**
     * Any Provider<String> fits this type, so the component wiring decides which string arrives
     * here; the fragment stores it as bookId.
     */
    private final Provider<String> bookIdProvider;
    private final Provider<MyBookDetailContract.Presenter> presenterProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

    @Override
    public void injectMembers(Object myBookDetailFragment) {
        // An argument that is not a BookDetailFragment fails the cast; null gets through the cast
        // and throws in injectFragment.
        injectFragment((BookDetailFragment) myBookDetailFragment);
    }

    public MyBookDetailFragmentMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<Bus> bus,
            Provider<MyBookDetailContract.Presenter> presenterProvider,
            Provider<String> bookIdProvider) {
        if (!ASSERTIONS_DISABLED && supportFragmentInjector == null) {
            throw new AssertionError();
        }
        this.supportFragmentInjector = supportFragmentInjector;
        if (!ASSERTIONS_DISABLED && bus == null) {
            throw new AssertionError();
        }
        this.bus = bus;
        if (!ASSERTIONS_DISABLED && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!ASSERTIONS_DISABLED && bookIdProvider == null) {
            throw new AssertionError();
        }
        this.bookIdProvider = bookIdProvider;
    }

    /**
     * Takes its parameters in exactly the constructor's order.
     */
    public static MembersInjector<BookDetailFragment> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<Bus> bus,
            Provider<MyBookDetailContract.Presenter> presenterProvider,
            Provider<String> bookIdProvider) {
        return new MyBookDetailFragmentMembersInjector(
                supportFragmentInjector,
                bus,
                presenterProvider,
                bookIdProvider);
    }

    public void injectFragment(BookDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The DaggerFragment child injector is set before this class's own fields, following
            // supertype-first injection.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.supportFragmentInjector);
            instance.eventBus = this.bus.get();
            instance.presenter = this.presenterProvider.get();
            // The id is read once, at injection time. A later change at the source does not reach
            // the stored field.
            instance.bookId = this.bookIdProvider.get();
        }
    }
}
