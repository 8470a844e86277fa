/*
 * Builds CardFragment instances for Dagger: each get() creates a new fragment with the no-argument
 * constructor, runs the stored members injector on it, and returns it. The static create wraps a
 * given injector in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardFragmentFactory implements Factory<CardFragment> {
    /**
     * Set to true in the static block, so the constructor's null check never throws.
     */
    private static final boolean $assertionsDisabled;
    private final MembersInjector<CardFragment> membersInjector;

    @Override
    public CardFragment get() {
        return create();
    }

    static {
        $assertionsDisabled = true;
    }

    public CardFragmentFactory(MembersInjector<CardFragment> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    public CardFragment create() {
        // The same instance the injector filled in is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new CardFragment());
    }

    public static Factory<CardFragment> create(MembersInjector<CardFragment> membersInjector) {
        return new CardFragmentFactory(membersInjector);
    }
}
