/*
 * Fills the injectable fields of a BookDetailFragment2 after it has been constructed. Dagger
 * obtains the injector through create and calls injectMembers with the fragment. The child
 * fragment injector, the event bus and the presenter are each pulled from their provider at
 * injection time.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class BookDetailFragmentMembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    private final Provider<Bus> bus;
    private final Provider<BookDetailContract3.BookDetailPresenter> presenterProvider;

    /**
     * Because this is true, every assert in the constructor passes whatever the argument is, so a
     * null provider is stored and fails only when injection calls get on it.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for anything that is not a BookDetailFragment2.
        this.injectBookDetailFragment((BookDetailFragment2) instance);
    }

    public BookDetailFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> bus, Provider<BookDetailContract3.BookDetailPresenter> presenterProvider) {
        assert ASSERTIONS_DISABLED || childFragmentInjector != null;
        this.childFragmentInjector = childFragmentInjector;
        assert ASSERTIONS_DISABLED || bus != null;
        this.bus = bus;
        assert ASSERTIONS_DISABLED || presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BookDetailFragment2> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> bus, Provider<BookDetailContract3.BookDetailPresenter> presenterProvider) {
        return new BookDetailFragmentMembersInjector(childFragmentInjector, bus, presenterProvider);
    }

    public void injectBookDetailFragment(BookDetailFragment2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The child fragment injector is set first through Dagger's own helper, then the event
            // bus and presenter fields; each provider's get runs once per injected fragment.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjector);
            instance.eventBus = this.bus.get();
            instance.presenter = this.presenterProvider.get();
        }
    }
}
