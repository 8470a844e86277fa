package unnamed;

import dagger.MembersInjector;

/**
 * Creates a new RateFragment on every call and injects its members before returning it.
 */
public final class OptionListFragmentFactory implements Factory<RateFragment> {
    private final MembersInjector<RateFragment> membersInjector;

    public OptionListFragmentFactory(MembersInjector<RateFragment> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public RateFragment get() {
        return DaggerInjectors.injectMembers(membersInjector, new RateFragment());
    }

    public static Factory<RateFragment> create(MembersInjector<RateFragment> membersInjector) {
        return new OptionListFragmentFactory(membersInjector);
    }
}
