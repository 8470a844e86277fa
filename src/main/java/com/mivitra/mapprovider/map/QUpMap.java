/*
 * Hosts a swappable map fragment inside a frame layout and forwards map operations to it. show
 * decides which MapDelegate fragment to use from the given position and flag, records the coverage
 * result in LocationCache, and hands the delegate to attachFragment. attachFragment commits the
 * fragment transaction right away unless suspend has been called; a deferred or failed commit
 * leaves pending set, so resume retries it with the stored manager and delegate. Every other
 * public method forwards to the current delegate and does nothing, or returns null, until show has
 * attached one.
 */
package com.mivitra.mapprovider.map;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.GeoUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LocationCache;
import unnamed.MapDelegate;
import unnamed.MapFragment;
import unnamed.MapMarker;
import unnamed.QUpMapFragment;
import unnamed.ResourceIds;
import kotlin.Unit;

public final class QUpMap extends FrameLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Kept so that resume can re-run a deferred transaction; null until the first attachFragment
     * call.
     */
    private FragmentManager fragmentManager;
    // Set when a fragment transaction still has to be committed.
    private boolean pending;
    // 1 while suspended (no fragment transactions), 2 otherwise.
    private int state = 2;
    /**
     * The active map fragment, viewed through MapDelegate; it is replaced on each show call.
     */
    private MapDelegate mapInterface;
    private QUpMap.MapCallback listener;
    /**
     * Null until show runs, after which it is false unless a non-null position was passed and
     * judged in coverage.
     */
    private Boolean inCoverage;

    private void inflateLayout() {
        LayoutInflater.from(this.getContext()).inflate(ResourceIds.LayoutIds.qup_map_view, (ViewGroup)this);
    }

    public final void suspend() {
        // Only affects later commits; a fragment that is already attached stays in place.
        this.state = 1;
    }

    public final void resume() {
        this.state = 2;
        // If show ran while suspended, the commit was skipped, so the fragment is attached here. A
        // failure is printed rather than thrown, which leaves pending set for the next resume.
        if (this.pending) {
            try {
                this.attachFragment(this.fragmentManager, this.mapInterface);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

    }

    /**
     * The listener is stored before the delegate is created, so attachFragment can pass it on. A
     * null latLng skips the coverage lookup, leaving inCoverage false and the cache untouched.
     */
    public final void show(FragmentManager fragmentManager, boolean forceGoogle, LatLng latLng, QUpMap.MapCallback listener) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        MapDelegate mapDelegate;
        // Resetting here stops a previous call's result leaking into this one when latLng is null.
        this.inCoverage = false;
        this.listener = listener;
        if (latLng != null) {
            this.inCoverage = GeoUtils.INSTANCE.isInChina(this.getContext(), latLng);
            LocationCache.Companion cacheCompanion = LocationCache.Companion;
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            LocationCache locationCache = cacheCompanion.getInstance(context);
            Boolean inCoverage = this.inCoverage;
            if (inCoverage == (Boolean)null) {
                Intrinsics.throwNpe();
            }

            locationCache.setInCoverage(inCoverage);
        }

        // MapFragment is chosen only when forceGoogle is true and the position was judged in
        // coverage. For example, forceGoogle true with a null latLng still falls through to
        // QUpMapFragment.
        if (forceGoogle) {
            Boolean inCoverage = this.inCoverage;
            if (inCoverage == (Boolean)null) {
                Intrinsics.throwNpe();
            }

            if (inCoverage) {
                mapDelegate = (MapDelegate)(new MapFragment());
                this.attachFragment(fragmentManager, mapDelegate);
                return;
            }
        }

        mapDelegate = (MapDelegate)(new QUpMapFragment());
        this.attachFragment(fragmentManager, mapDelegate);
    }

    /**
     * Throws IllegalArgumentException if either argument is null. The delegate and manager are
     * stored before anything else, so a later resume can reuse them.
     */
    private final void attachFragment(FragmentManager fragmentManager, MapDelegate mapInterface) {
        if (mapInterface != null && fragmentManager != null) {
            this.mapInterface = mapInterface;
            this.fragmentManager = fragmentManager;
            // The listener is pushed to the new delegate on each attach, because every show
            // creates a fresh fragment.
            if (this.listener != null) {
                MapDelegate delegate = this.mapInterface;
                if (delegate != null) {
                    QUpMap.MapCallback callback = this.listener;
                    if (callback == null) {
                        Intrinsics.throwNpe();
                    }

                    delegate.setListener(callback);
                }
            }

            // Set before the commit attempt, so both a suspended state and a failed commit leave
            // the transaction marked for resume.
            this.pending = true;
            if (this.state != 1) {
                try {
                    // The fragment goes into the container whose id is this view's id. Allowing
                    // state loss lets the commit run after the host's state has been saved.
                    fragmentManager.beginTransaction().replace(this.getId(), (Fragment)this.mapInterface).commitAllowingStateLoss();
                    this.pending = false;
                } catch (Throwable ignored) {
                    ;
                }

            }
        } else {
            throw new IllegalArgumentException("Either mapInterface or fragmentManager is null");
        }
    }

    /**
     * This and the similar forwarding methods below are no-ops until show has attached a delegate.
     */
    public final void setFocus(Point focus) {
        Intrinsics.checkParameterIsNotNull(focus, "focus");
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.setFocus(focus);
        }

    }

    public final void setGestureEnable(boolean enable) {
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.setGesturesEnabled(enable);
        }

    }

    public final LatLng getCenter() {
        MapDelegate delegate = this.mapInterface;
        return delegate != null ? delegate.getCameraCenter() : null;
    }

    public final LatLng screenToLatLng(Point point) {
        Intrinsics.checkParameterIsNotNull(point, "point");
        MapDelegate delegate = this.mapInterface;
        return delegate != null ? delegate.screenToLatLng(point) : null;
    }

    public final void setZoom(float level) {
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.setZoom(level);
        }

    }

    public final void moveCamera(LatLng latLng, boolean animatable) {
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.moveCamera(latLng, animatable);
        }

    }

    public final void moveCameraToBounds(LatLngBounds latLngBounds) {
        Intrinsics.checkParameterIsNotNull(latLngBounds, "latLngBounds");
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.fitBounds(latLngBounds);
        }

    }

    /**
     * Returns whatever the delegate's addMarker returns, so calling this adds the marker to the
     * map as a side effect.
     */
    public final Object getMarkerData(MapMarker<?> marker) {
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        MapDelegate delegate = this.mapInterface;
        return delegate != null ? delegate.addMarker(marker) : null;
    }

    public final void setMyLocationEnabled(boolean isMyLoc) {
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.setMyLocationEnabled(isMyLoc);
        }

    }

    /**
     * Forwards only to clearMarkerClickListener; no other delegate state is touched here.
     */
    public final void clear() {
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.clearMarkerClickListener();
        }

    }

    public final void setOnMarkerClick(Function1<Object, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.setMarkerClickListener(listener);
        }

    }

    public final void setPadding(int left, int top, int right, int bottom) {
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.setPadding(left, top, right, bottom);
        }

    }

    /**
     * Forwards to the delegate's setMapInteractive with the same flag.
     */
    public final void setRotateGesturesEnabled(boolean isRotate) {
        MapDelegate delegate = this.mapInterface;
        if (delegate != null) {
            delegate.setMapInteractive(isRotate);
        }

    }

    /**
     * Treats the not-yet-computed null state as false.
     */
    public final boolean isInCoverage() {
        Boolean inCoverage = this.inCoverage;
        return inCoverage != (Boolean)null ? inCoverage : false;
    }

    /**
     * Each constructor inflates the layout into this view as its parent, so the child views exist
     * as soon as construction finishes.
     */
    public QUpMap(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.inflateLayout();
    }

    public QUpMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.inflateLayout();
    }

    public QUpMap(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.inflateLayout();
    }

    public abstract static class MapListener {
    }

    /**
     * Every hook has an empty default, so callers override only the events they need.
     */
    public static class MapCallback extends QUpMap.MapListener {
        public void onReady() {
        }

        public void onStart() {
        }

        public void onEnd() {
        }

        public void onVisibilityChanged(boolean isVisible) {
        }
    }

    /**
     * Holds no members; it exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
