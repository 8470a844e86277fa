/*
 * Factory that, on each get(), fetches the UpdateActivity from its provider and returns the boxed
 * result of UpdateModule.provideSource, which is the FROM intent extra or 0.
 */
package unnamed;

import com.ralvalix.pegasus.ui.update.UpdateActivity;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateModule_ProvideSourceFactory implements Factory {
    private final Provider<UpdateActivity> activityProvider;
    /**
     * Always true, so a null activity provider is stored without an AssertionError and only fails
     * later, when get() is called.
     */
    private static final boolean ASSERTIONS_DISABLED;

    static {
        ASSERTIONS_DISABLED = true;
    }

    public UpdateModule_ProvideSourceFactory(Provider<UpdateActivity> activityProvider) {
        super();
        if (!ASSERTIONS_DISABLED && activityProvider == null) {
            throw new AssertionError();
        } else {
            this.activityProvider = activityProvider;
        }
    }

    @Override
    public Object get() {
        return this.provideSource();
    }

    public Integer provideSource() {
        // The int is boxed before Preconditions.checkNotNull checks it, so it can never be null.
        return Preconditions.checkNotNull(Integer.valueOf(UpdateModule.provideSource(this.activityProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call returns a new factory around the given provider.
     */
    public static Factory<Integer> create(Provider<UpdateActivity> activityProvider) {
        return new UpdateModule_ProvideSourceFactory(activityProvider);
    }
}
