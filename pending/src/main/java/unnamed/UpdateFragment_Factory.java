package unnamed;

import dagger.MembersInjector;

/**
 * Builds an UpdateFragment with the no-argument constructor, then hands it to auv.a with the
 * members injector.
 */
public final class UpdateFragment_Factory implements aus {
    private final MembersInjector<UpdateFragment> membersInjector;
    /**
     * Always true, so a null injector is stored without error.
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

    public UpdateFragment createFragment() {
        UpdateFragment fragment = new UpdateFragment();
        return auv.a(this.membersInjector, fragment);
    }

    public static aus<UpdateFragment> create(MembersInjector<UpdateFragment> membersInjector) {
        return new UpdateFragment_Factory(membersInjector);
    }
}
