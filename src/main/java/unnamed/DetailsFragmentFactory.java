/*
 * Builds DetailsFragment instances for the injection graph. Each newInstance call constructs a
 * fresh fragment and runs the stored members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DetailsFragmentFactory implements Factory<DetailsFragment> {
    private static final boolean assertionsOff;
    private final MembersInjector<DetailsFragment> injector;

    static {
        assertionsOff = true;
    }

    public DetailsFragmentFactory(MembersInjector<DetailsFragment> injector) {
        if (!(assertionsOff || injector != null)) {
            throw new AssertionError();
        }
        this.injector = injector;
    }

    @Override
    public DetailsFragment get() {
        // Nothing is cached, so every get() yields a new, fully injected fragment.
        return newInstance();
    }

    public DetailsFragment newInstance() {
        return MembersInjectors.injectMembers(this.injector, new DetailsFragment());
    }

    public static Factory<DetailsFragment> create(MembersInjector<DetailsFragment> injector) {
        return new DetailsFragmentFactory(injector);
    }
}
