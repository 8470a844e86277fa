/*
 * Builds a BookDetailFragment on each get call using its no-argument constructor, then runs the
 * injected MembersInjector on it, so the fields are set before the fragment is handed out.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyBookDetailFragmentFactory implements Factory {

    // the null check on the injected members injector never runs
    private static final boolean ASSERTIONS_DISABLED = true;

    private final MembersInjector<BookDetailFragment> membersInjector;

    @Override
    public Object get() {
        return newInstance();
    }

    public MyBookDetailFragmentFactory(MembersInjector<BookDetailFragment> membersInjector) {
        if (!ASSERTIONS_DISABLED && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    /**
     * Nothing is cached: two calls return two separate fragments, each injected on its own.
     */
    public BookDetailFragment newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new BookDetailFragment());
    }

    public static Factory<BookDetailFragment> create(
            MembersInjector<BookDetailFragment> membersInjector) {
        return new MyBookDetailFragmentFactory(membersInjector);
    }
}
