/*
 * Factory that returns a newly built and member-injected UpdateFragment on each get(); create
 * wraps the given members injector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds an UpdateFragment with the no-argument constructor, then hands it to MembersInjectors.injectMembers with the
 * members injector.
 */
public final class UpdateFragment_Factory implements Factory {
    private final MembersInjector<UpdateFragment> membersInjector;
    /**
     * Always true, so a null members injector passes the constructor without an AssertionError.
     */
    private static final boolean ASSERTIONS_DISABLED;

    static {
        ASSERTIONS_DISABLED = true;
    }

    public UpdateFragment_Factory(MembersInjector<UpdateFragment> membersInjector) {
        super();
        if (!ASSERTIONS_DISABLED && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
        }
    }

    @Override
    public Object get() {
        return this.createFragment();
    }

    /**
     * Nothing is cached, so two calls return two separate fragments, each injected on its own.
     */
    public UpdateFragment createFragment() {
        UpdateFragment fragment = new UpdateFragment();
        return MembersInjectors.injectMembers(this.membersInjector, fragment);
    }

    public static Factory<UpdateFragment> create(MembersInjector<UpdateFragment> membersInjector) {
        return new UpdateFragment_Factory(membersInjector);
    }
}
