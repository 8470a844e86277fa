/*
 * Builds LocationTabsFragment instances for Dagger: get and createFragment call the no-argument
 * constructor and then run the members injector, so eventBus and presenter are set before the
 * fragment is returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationFragmentFactory implements Factory {
    private final MembersInjector<LocationTabsFragment> membersInjector;
    private static final boolean assertionsDisabled;

    @Override
    public Object get() {
        return this.createFragment();
    }

    public LocationFragmentFactory(MembersInjector<LocationTabsFragment> membersInjector) {
        super();
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    public LocationTabsFragment createFragment() {
        return MembersInjectors.injectMembers(this.membersInjector, new LocationTabsFragment());
    }

    static {
        // Always true, so the constructor's null assertion is skipped.
        assertionsDisabled = true;
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<LocationTabsFragment> create(MembersInjector<LocationTabsFragment> membersInjector) {
        return new LocationFragmentFactory(membersInjector);
    }
}
