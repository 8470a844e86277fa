/*
 * Builds LauncherFragment instances for Dagger: get and createFragment call the no-argument
 * constructor and then run the members injector, so eventBus and presenter are set before the
 * fragment is returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LauncherFragmentFactory implements Factory {
    private final MembersInjector<LauncherFragment> membersInjector;
    private static final boolean assertionsDisabled;

    @Override
    public Object get() {
        return this.createFragment();
    }

    public LauncherFragmentFactory(MembersInjector<LauncherFragment> membersInjector) {
        super();
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    public LauncherFragment createFragment() {
        return MembersInjectors.injectMembers(this.membersInjector, new LauncherFragment());
    }

    static {
        // Set to true, so the constructor's null assertion is skipped.
        assertionsDisabled = true;
    }

    public static Factory<LauncherFragment> create(MembersInjector<LauncherFragment> membersInjector) {
        return new LauncherFragmentFactory(membersInjector);
    }
}
