/*
 * Fills an UpdateFragment's fields from four providers. The child fragment injector goes through
 * the DaggerFragment helper, followed by the event bus, presenter and source integer.
 * injectMembers is the untyped route into injectFragment, and every injection calls get() on each
 * provider again.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class UpdateFragment_MembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private final Provider<Bus> eventBus;
    private final Provider<TripContract.Presenter> presenter;
    /**
     * Supplies the boxed value that is unboxed into the fragment's int source.
     */
    private final Provider<Integer> source;
    /**
     * Always true, so the constructor stores null providers without an AssertionError.
     */
    private static final boolean ASSERTIONS_DISABLED;

    static {
        ASSERTIONS_DISABLED = true;
    }

    public UpdateFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<Bus> eventBus, Provider<TripContract.Presenter> presenter, Provider<Integer> source) {
        super();
        if (!ASSERTIONS_DISABLED && supportFragmentInjector == null) {
            throw new AssertionError();
        } else {
            this.supportFragmentInjector = supportFragmentInjector;
            if (!ASSERTIONS_DISABLED && eventBus == null) {
                throw new AssertionError();
            } else {
                this.eventBus = eventBus;
                if (!ASSERTIONS_DISABLED && presenter == null) {
                    throw new AssertionError();
                } else {
                    this.presenter = presenter;
                    if (!ASSERTIONS_DISABLED && source == null) {
                        throw new AssertionError();
                    } else {
                        this.source = source;
                    }
                }
            }
        }
    }

    public static MembersInjector<UpdateFragment> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<Bus> eventBus, Provider<TripContract.Presenter> presenter, Provider<Integer> source) {
        return new UpdateFragment_MembersInjector(supportFragmentInjector, eventBus, presenter, source);
    }

    /**
     * A null fragment throws NullPointerException before any provider is read.
     */
    public void injectFragment(UpdateFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.supportFragmentInjector);
            instance.eventBus = this.eventBus.get();
            instance.presenter = this.presenter.get();
            // Unboxing means a null Integer from the provider would throw NullPointerException
            // here, after the other three fields are already set.
            instance.source = this.source.get().intValue();
        }
    }

    /**
     * An argument that is not an UpdateFragment fails the cast with ClassCastException.
     */
    @Override
    public void injectMembers(Object x0) {
        this.injectFragment((UpdateFragment)x0);
    }
}
