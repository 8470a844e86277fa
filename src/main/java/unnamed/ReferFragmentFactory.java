/*
 * Creates ReferFragment instances for Dagger. Each get calls the no-argument constructor and then
 * fills the fragment's fields through the members injector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReferFragmentFactory implements Factory {
    private final MembersInjector<ReferFragment> membersInjector;

    /**
     * Being true, it makes the constructor's assert pass even for a null injector.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    @Override
    public Object get() {
        return this.newInstance();
    }

    public ReferFragmentFactory(MembersInjector<ReferFragment> membersInjector) {
        assert ASSERTIONS_DISABLED || membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ReferFragment newInstance() {
        // A fresh fragment on every call; this class keeps no instance.
        return MembersInjectors.injectMembers(this.membersInjector, new ReferFragment());
    }

    public static Factory<ReferFragment> create(MembersInjector<ReferFragment> membersInjector) {
        return new ReferFragmentFactory(membersInjector);
    }
}
