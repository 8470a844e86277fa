/*
 * Supplies the book id string for injection: each get call takes the current activity from its
 * provider, reads the id through MyBookDetailModule.provideBookId, and rejects a null result
 * before returning it.
 */
package unnamed;

import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookIdFactory implements Factory {

    // the null check on the injected provider never runs
    private static final boolean ASSERTIONS_DISABLED = true;

    private final Provider<MyBookDetailActivity> activityProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public BookIdFactory(Provider<MyBookDetailActivity> activityProvider) {
        if (!ASSERTIONS_DISABLED && activityProvider == null) {
            throw new AssertionError();
        }
        this.activityProvider = activityProvider;
    }

    /**
     * The activity is resolved again on every call, so the id follows whatever intent that
     * activity holds at the time. If the module returns null, checkNotNull throws
     * NullPointerException with the given message.
     */
    public String newInstance() {
        return Preconditions.checkNotNull(
                MyBookDetailModule.provideBookId(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(Provider<MyBookDetailActivity> activityProvider) {
        return new BookIdFactory(activityProvider);
    }
}
