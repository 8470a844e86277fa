/*
 * Dagger factory for OptionFragment. Each get call builds a new fragment with its no-argument
 * constructor and runs the stored MembersInjector on it, so the bus and presenter are set before
 * the fragment is returned. create wraps a MembersInjector in this factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OptionFragmentFactory implements Factory {
    private static final boolean $assertionsOff;
    private final MembersInjector<OptionFragment> membersInjector;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return this.createFragment();
    }

    public OptionFragmentFactory(MembersInjector<OptionFragment> membersInjector) {
        super();

        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    public OptionFragment createFragment() {
        return MembersInjectors.injectMembers(membersInjector, new OptionFragment());
    }

    public static Factory<OptionFragment> create(MembersInjector<OptionFragment> membersInjector) {
        return new OptionFragmentFactory(membersInjector);
    }
}
