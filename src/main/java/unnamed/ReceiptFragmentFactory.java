/*
 * Creates ReceiptDetailFragment instances for Dagger. Each get calls the no-argument constructor
 * and then fills the fragment's fields through the members injector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReceiptFragmentFactory implements Factory {
    private final MembersInjector<ReceiptDetailFragment> membersInjector;

    /**
     * Being true, it makes the constructor's assert pass even for a null injector.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public Object get() {
        return this.newInstance();
    }

    public ReceiptFragmentFactory(MembersInjector<ReceiptDetailFragment> membersInjector) {
        assert ASSERTIONS_DISABLED || membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ReceiptDetailFragment newInstance() {
        // A fresh fragment on every call; this class keeps no instance.
        return MembersInjectors.injectMembers(this.membersInjector, new ReceiptDetailFragment());
    }

    public static Factory<ReceiptDetailFragment> create(MembersInjector<ReceiptDetailFragment> membersInjector) {
        return new ReceiptFragmentFactory(membersInjector);
    }
}
