package unnamed;

import dagger.MembersInjector;

/**
 * Builds a new FlightInfoFragment on every get and injects its members before returning it.
 */
public final class FlightInfoFragmentFactory implements Factory<FlightInfoFragment> {
    private final MembersInjector<FlightInfoFragment> membersInjector;

    public FlightInfoFragmentFactory(MembersInjector<FlightInfoFragment> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FlightInfoFragment get() {
        return DaggerInjectors.injectMembers(membersInjector, new FlightInfoFragment());
    }

    public static Factory<FlightInfoFragment> create(MembersInjector<FlightInfoFragment> membersInjector) {
        return new FlightInfoFragmentFactory(membersInjector);}
}
