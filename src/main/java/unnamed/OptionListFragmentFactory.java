/*
 * Dagger factory for RateFragment: each get() constructs a new RateFragment and passes it through
 * the members injector before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OptionListFragmentFactory implements Factory<RateFragment> {
    private final MembersInjector<RateFragment> membersInjector;

    public OptionListFragmentFactory(MembersInjector<RateFragment> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public RateFragment get() {
        return MembersInjectors.injectMembers(membersInjector, new RateFragment());
    }

    /**
     * Static alternative to the constructor, taking the same members injector.
     */
    public static Factory<RateFragment> create(MembersInjector<RateFragment> membersInjector) {
        return new OptionListFragmentFactory(membersInjector);
    }
}
