/*
 * Android application class built on Dagger's DaggerApplication. attachBaseContext turns on vector
 * drawables from resources and installs MultiDex before anything else runs. DaggerApplication's
 * onCreate calls applicationInjector, which builds the app component, injects this instance to
 * fill component, and returns the component as the injector. onCreate then registers that
 * ConnectionManager for component callbacks, and getAppContext reads the context through the same
 * field.
 */
package com.ralvalix.pegasus;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.AppLogger;
import unnamed.ConnectionManager;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Application entry point; the field below is filled only when applicationInjector() runs and injects this instance.
 */
public final class BaseApplication extends DaggerApplication {

    @Inject
    public ConnectionManager component;

    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkParameterIsNotNull(base, "base");
        super.attachBaseContext(base);
        // Allow vector drawables to be loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        try {
            // Any Throwable from the install is caught and dropped, so startup goes on.
            MultiDex.install(this);
        } catch (Throwable err) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate(), where the injector has already filled component.
        registerComponentCallbacks((ComponentCallbacks) component);
        AppLogger.INSTANCE.configure(4, false);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AppComponent appComponent = AppComponentImpl.builder().application((Application) this).build();
        appComponent.inject(this);
        return (AndroidInjector) appComponent;
    }

    public final Context getAppContext() {
        ConnectionManager connectionManager = component;
        return connectionManager != null ? connectionManager.getContext() : null;
    }
}
