package com.ralvalix.pegasus.data.source;

import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

import dagger.android.DaggerService;
import unnamed.AnalyticsTracker;
import unnamed.DataRepository;

/**
 * The service the launcher and sign-in start once the user is registered; injected with the
 * repository and the analytics tracker (QUpServiceMembersInjector). Started, it stays (sticky) and
 * with it the process that holds the socket, which reconnects by itself (BookingSocket).
 */
public class QUpService extends DaggerService {
    @Inject
    public DataRepository repository;

    @Inject
    public AnalyticsTracker networkMonitor;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after killing it, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only; a bind gets no interface.
        return null;
    }
}
