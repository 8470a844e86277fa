/*
 * Builds PaymentFragment instances. newInstance constructs a fresh fragment with its no-argument
 * constructor and runs the stored members injector on it before handing it back.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PaymentFragmentFactory implements Factory<PaymentFragment> {
    /**
     * Fixed to true, so the constructor accepts a null injector.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<PaymentFragment> injector;

    static {
        assertionsOff = true;
    }

    public PaymentFragmentFactory(MembersInjector<PaymentFragment> injector) {
        if (!(assertionsOff || injector != null)) {
            throw new AssertionError();
        }
        this.injector = injector;
    }

    @Override
    public PaymentFragment get() {
        // Every get() creates another fragment; nothing is cached here.
        return newInstance();
    }

    public static Factory<PaymentFragment> create(MembersInjector<PaymentFragment> injector) {
        return new PaymentFragmentFactory(injector);
    }

    public PaymentFragment newInstance() {
        return MembersInjectors.injectMembers(this.injector, new PaymentFragment());
    }
}
