/*
 * Injects a ReceiptDetailFragment. The child fragment injector is set through Dagger's helper, and
 * then the event bus, receipt presenter and Booking are fetched and assigned to the fragment's
 * fields. It uses the same presenter and Booking types as the activity injector, so the fragment
 * and activity hold the same objects whenever those providers return the same instances.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class ReceiptFragmentMembersInjector implements MembersInjector {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
    private final Provider<Bus> bus;
    private final Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider;
    private final Provider<Booking> receiptDetailProvider;

    /**
     * Being true, it makes every assert in the constructor pass, so a null provider is only
     * noticed when injection calls get on it.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for anything that is not a ReceiptDetailFragment.
        this.injectReceiptFragment((ReceiptDetailFragment) instance);
    }

    public ReceiptFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> bus, Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider, Provider<Booking> receiptDetailProvider) {
        assert ASSERTIONS_DISABLED || childFragmentInjector != null;
        this.childFragmentInjector = childFragmentInjector;
        assert ASSERTIONS_DISABLED || bus != null;
        this.bus = bus;
        assert ASSERTIONS_DISABLED || presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert ASSERTIONS_DISABLED || receiptDetailProvider != null;
        this.receiptDetailProvider = receiptDetailProvider;
    }

    public static MembersInjector<ReceiptDetailFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<Bus> bus, Provider<ReceiptDetailContract.ReceiptDetailPresenter> presenterProvider, Provider<Booking> receiptDetailProvider) {
        return new ReceiptFragmentMembersInjector(childFragmentInjector, bus, presenterProvider, receiptDetailProvider);
    }

    public void injectReceiptFragment(ReceiptDetailFragment instance) {
        if (instance == null) {
            // Injecting into null fails at once with a message, before any provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, this.childFragmentInjector);
            instance.eventBus = this.bus.get();
            instance.presenter = this.presenterProvider.get();
            // The Booking is captured at injection time, so later setReceiptDetail calls on the
            // presenter do not change this field.
            instance.receipt = this.receiptDetailProvider.get();
        }
    }
}
