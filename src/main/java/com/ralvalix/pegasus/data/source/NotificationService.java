package com.ralvalix.pegasus.data.source;

import android.content.Intent;
import android.os.IBinder;

import dagger.android.DaggerService;
import unnamed.IntentStore;
import unnamed.UserPrefs;

/**
 * The notification service as its injector (NotificationServiceMembersInjector) fills it: the
 * notifier and the local store. Nothing in the app starts or binds it.
 */
public class NotificationService extends DaggerService {
    public IntentStore bookingRepository;

    public UserPrefs session;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service offers no binder interface.
        return null;
    }
}
