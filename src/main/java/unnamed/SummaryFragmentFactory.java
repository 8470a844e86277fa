/*
 * Builds ConfirmFragment instances. newInstance constructs a fresh fragment and runs the stored
 * members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SummaryFragmentFactory implements Factory<ConfirmFragment> {
    /**
     * Fixed to true, so a null injector is accepted here.
     */
    private static final boolean assertionsOff;
    private final MembersInjector<ConfirmFragment> injector;

    static {
        assertionsOff = true;
    }

    public SummaryFragmentFactory(MembersInjector<ConfirmFragment> injector) {
        if (!(assertionsOff || injector != null)) {
            throw new AssertionError();
        }
        this.injector = injector;
    }

    @Override
    public ConfirmFragment get() {
        // Nothing is cached; each get() produces a separate injected fragment.
        return newInstance();
    }

    public ConfirmFragment newInstance() {
        return MembersInjectors.injectMembers(this.injector, new ConfirmFragment());
    }

    public static Factory<ConfirmFragment> create(MembersInjector<ConfirmFragment> injector) {
        return new SummaryFragmentFactory(injector);
    }
}
