/*
 * Dagger factory for FlightInfoFragment: each get() builds a new fragment with the no-argument
 * constructor and runs the members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FlightInfoFragmentFactory implements Factory<FlightInfoFragment> {
    private final MembersInjector<FlightInfoFragment> membersInjector;

    public FlightInfoFragmentFactory(MembersInjector<FlightInfoFragment> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FlightInfoFragment get() {
        return MembersInjectors.injectMembers(membersInjector, new FlightInfoFragment());
    }

    /**
     * Static alternative to the constructor, taking the same members injector.
     */
    public static Factory<FlightInfoFragment> create(MembersInjector<FlightInfoFragment> membersInjector) {
        return new FlightInfoFragmentFactory(membersInjector);}
}
