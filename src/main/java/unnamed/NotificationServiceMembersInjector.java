/*
 * Dagger members injector for NotificationService. It keeps two providers and, on each injection,
 * assigns a fresh get() result from each to the service's bookingRepository and session fields.
 * create builds the injector, and injectMembers delegates to injectNotificationService.
 */
package unnamed;

import com.ralvalix.pegasus.data.source.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationServiceMembersInjector implements MembersInjector<NotificationService> {
    private static final boolean $assertionsDisabled;
    private final Provider<IntentStore> notifierProvider;
    private final Provider<UserPrefs> dbSourceProvider;

    static {
        // With this flag set to true, the constructor's null checks short-circuit and never throw,
        // so both providers are stored as given.
        $assertionsDisabled = true;
    }

    public NotificationServiceMembersInjector(Provider<IntentStore> notifierProvider, Provider<UserPrefs> dbSourceProvider) {
        if ($assertionsDisabled || notifierProvider != null) {
            this.notifierProvider = notifierProvider;
            if ($assertionsDisabled || dbSourceProvider != null) {
                this.dbSourceProvider = dbSourceProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public void injectMembers(NotificationService instance) {
        injectNotificationService(instance);
    }

    public static MembersInjector<NotificationService> create(Provider<IntentStore> notifierProvider, Provider<UserPrefs> dbSourceProvider) {
        return new NotificationServiceMembersInjector(notifierProvider, dbSourceProvider);
    }

    public void injectNotificationService(NotificationService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() on both providers; whether that returns a shared or new
        // object depends on how the providers were bound.
        instance.bookingRepository = notifierProvider.get();
        instance.session = dbSourceProvider.get();
    }
}
