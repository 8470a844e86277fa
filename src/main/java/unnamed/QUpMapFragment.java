/*
 * Adapts the SupportMapFragment's GoogleMap to the MapDelegate calls and reports camera state to a
 * QUpMap callback. onCreateView wraps the map view in a MapTouchView that sends touch and gesture
 * events back here. The async ready callback stores the map, sets up gestures, jumps to the cached
 * last location and calls onReady. Idle detection is a chain: touch up starts polling, each tick
 * runs scheduleCameraIdle, and a changed center arms a 600 ms timer that reports onStart and stops
 * polling; touch down, touch move and pinch end interrupt it. Most delegate methods dereference
 * map unguarded, so they need the ready callback to have run.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.mivitra.mapprovider.map.QUpMap;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

public final class QUpMapFragment
extends SupportMapFragment
implements MapTouchEventListener, MapTouchView.MapGestureListener, MapDelegate {
    /**
     * Center seen at the last idle check, or the coordinates under the focus point from setFocus;
     * scheduleCameraIdle compares each new center with it.
     */
    private LatLng lastCenter;
    /**
     * Screen point treated as the map center when set; while it is null, the camera target is used
     * instead.
     */
    private Point focusPoint;
    /**
     * Pending 600 ms idle timer; a refresh tick or a touch move disposes it before it can fire.
     */
    private Disposable debounceSubscription;
    /**
     * Polling interval started on touch up; at most one runs, because startRefresh cancels the
     * previous one first.
     */
    private Disposable refreshSubscription;
    private GoogleMap map;
    private MapTouchView container;
    private QUpMap.MapCallback listener;
    /**
     * Set by pinch end and long press, and cleared by touch down and by tap up while zoom gestures
     * are on. While it is true, idle checks arm no timer.
     */
    private boolean cameraMoving;

    public QUpMapFragment() {
    }

    /**
     * These static accessors let the anonymous callbacks below reach the fragment's private
     * members.
     */
    public static final void setupUiSettingsFrom(QUpMapFragment fragment) {
        fragment.setupUiSettings();
    }

    public static final void setMap(QUpMapFragment fragment, GoogleMap map) {
        fragment.map = map;
    }

    public static final void moveToCurrentLocationFrom(QUpMapFragment fragment) {
        fragment.moveToCurrentLocation();
    }

    public static final QUpMap.MapCallback getListener(QUpMapFragment fragment) {
        return fragment.listener;
    }

    public static final Disposable getDebounceSubscription(QUpMapFragment fragment) {
        return fragment.debounceSubscription;
    }

    public static final void scheduleCameraIdleFrom(QUpMapFragment fragment) {
        fragment.scheduleCameraIdle();
    }

    public static final void cancelRefreshFrom(QUpMapFragment fragment) {
        fragment.cancelRefresh();
    }

    @Override
    public void setListener(QUpMap.MapCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setFocus(Point focus) {
        this.focusPoint = focus;

        // Needs the map ready and onCreateView to have run. Seeding lastCenter with the point's
        // coordinates makes that position the baseline for the next idle check.
        this.lastCenter = map.getProjection().fromScreenLocation(focus);

        this.container.setCenterCoordinates(focus);
    }

    @Override
    public void setGesturesEnabled(boolean gesturesEnabled) {
        if (this.map == null) {
            return;
        }

        this.map.getUiSettings().setScrollGesturesEnabled(gesturesEnabled);
        this.map.getUiSettings().setZoomGesturesEnabled(gesturesEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view;

        view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // The returned root is this wrapper rather than the map view, so touch and gesture events
        // reach this fragment through it.
        this.container = new MapTouchView(getActivity());

        // If super returns no view, the wrapper is returned empty.
        if (view != null) {
            this.container.addView(view);
        }
        this.container.setTouchListener(this);
        this.container.setGestureListener(this);

        getMapAsync(new OnMapReadyCallback() {
            @Override
            public final void onMapReady(GoogleMap map) {
                // The map is stored first because each call after it dereferences the map.
                setMap(QUpMapFragment.this, map);
                setupUiSettingsFrom(QUpMapFragment.this);

                moveToCurrentLocationFrom(QUpMapFragment.this);

                // The my-location layer that setupUiSettings turned on is switched off again only
                // when a callback is already registered at this point.
                if (getListener(QUpMapFragment.this) != null) {
                    QUpMap.MapCallback callback;

                    callback = getListener(QUpMapFragment.this);

                    if (callback == null) {
                        Intrinsics.throwNpe();
                    }

                    callback.onReady();
                    setMyLocationEnabled(false);
                }
            }
        });

        return (View) this.container;
    }

    /**
     * Jumps without animation, at zoom 15, to the last location cached for the activity. With no
     * cached location the camera stays where it is; a detached fragment throws.
     */
    private final void moveToCurrentLocation() {
        LocationCache.Companion locationCache;
        Location location;
        FragmentActivity activity;

        locationCache = LocationCache.Companion;
        activity = getActivity();

        if (activity == null) {
            Intrinsics.throwNpe();
        }

        location = locationCache.getInstance(activity).getLastLocation();

        if (location != null) {
            moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), false);
        }
    }

    private final void startRefresh() {
        // Disposing any earlier interval keeps a single poll running.
        cancelRefresh();
        // The first tick comes after 100 ms and then every 5 s, delivered on the main thread
        // because ticks read the map. A touch up at t=0 checks at 100, 5100 and 10100 ms until the
        // idle timer or a touch stops it.
        this.refreshSubscription = Observable.interval(100L, 5000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new Consumer() {
            @Override
            public void accept(Object o) {
                onTick((Long) o);
            }

            final void onTick(Long it) {
                // Drops a still-pending idle timer so that the check below can arm a fresh one
                // from this tick.
                if (getDebounceSubscription(QUpMapFragment.this) != null) {
                    Disposable debounceSubscription;

                    debounceSubscription = getDebounceSubscription(QUpMapFragment.this);

                    if (debounceSubscription == null) {
                        Intrinsics.throwNpe();
                    }

                    if (!debounceSubscription.isDisposed()) {
                        debounceSubscription = getDebounceSubscription(QUpMapFragment.this);

                        if (debounceSubscription == null) {
                            Intrinsics.throwNpe();
                        }

                        debounceSubscription.dispose();
                    }
                }
                scheduleCameraIdleFrom(QUpMapFragment.this);
            }

        }, (Consumer) ErrorLogger.instance);
    }

    private final void cancelRefresh() {
        Disposable refreshSubscription;
        Disposable s;

        // The field is cleared only when the subscription was still live; a disposed one stays
        // stored.
        if (this.refreshSubscription != null) {
            s = this.refreshSubscription;

            if (s == null) {
                Intrinsics.throwNpe();
            }

            if (!s.isDisposed()) {
                refreshSubscription = this.refreshSubscription;

                if (refreshSubscription == null) {
                    Intrinsics.throwNpe();
                }

                refreshSubscription.dispose();
                this.refreshSubscription = (Disposable) null;
            }
        }
    }

    /**
     * Turns pan and zoom gestures on, turns tilt, rotate and the on-screen zoom buttons off, and
     * enables the my-location layer if permission allows. The map must already be set.
     */
    private final void setupUiSettings() {
        this.map.getUiSettings().setZoomGesturesEnabled(true);
        this.map.getUiSettings().setScrollGesturesEnabled(true);
        this.map.getUiSettings().setTiltGesturesEnabled(false);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.setMyLocationEnabled(true);
    }

    private final void scheduleCameraIdle() {
        LatLng centerCoordinates = null;

        try {
            // With a focus point, the center is the coordinate under that screen point instead of
            // the camera target.
            if (this.focusPoint != null) {
                centerCoordinates = this.map.getProjection().fromScreenLocation(this.focusPoint);
                Intrinsics.checkExpressionValueIsNotNull((Object) centerCoordinates, "mGoogleMap!!.projection.fromScreenLocation(focus)");
            } else {
                LatLng target;
                target = this.map.getCameraPosition().target;
                Intrinsics.checkExpressionValueIsNotNull((Object) target, "mGoogleMap!!.cameraPosition.target");
                centerCoordinates = target;
            }

            LatLng center;
            center = centerCoordinates;

            if (this.lastCenter != null) {
                double latitude = center.latitude;

                LatLng previous = this.lastCenter;
                if (previous == null) {
                    Intrinsics.throwNpe();
                }

                if (latitude == previous.latitude) {
                    return;
                }

                if (center.longitude == this.lastCenter.longitude) {
                    return;
                }
            }

            // While a pinch or long press has set cameraMoving, no timer is armed, but the center
            // is still recorded below.
            if (!this.cameraMoving) {
                // If no tick or touch disposes this timer within 600 ms, the callback hears
                // onStart and polling stops.
                this.debounceSubscription = Observable
                        .timer(600L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer) new Consumer() {
                                               @Override
                                               public void accept(Object o) {
                                                   onTick((Long) o);
                                               }

                                               final void onTick(Long it) {
                                                   if (getListener(QUpMapFragment.this) != null) {
                                                       QUpMap.MapCallback callback;

                                                       callback = getListener(QUpMapFragment.this);

                                                       if (callback == null) {
                                                           Intrinsics.throwNpe();
                                                       }

                                                       callback.onStart();
                                                   }

                                                   // Ending polling here means nothing more is checked
                                                   // after an idle report until the next touch up
                                                   // restarts it.
                                                   cancelRefreshFrom(QUpMapFragment.this);// cancel refresh
                                               }
                                           }, (Consumer) ErrorPrinter.INSTANCE);
            }

            // Not reached on the early returns above, so lastCenter keeps its older value in those
            // cases.
            this.lastCenter = center;
        } catch (Exception exception) {
            // An exception, such as one from a null map, is printed and swallowed, and lastCenter
            // stays unchanged.
            ThrowableExtension.printStackTrace(exception);
        }

    }

    @Override
    public LatLng getCameraCenter() {
        LatLng target;
        // Returns the raw camera target and ignores focusPoint, unlike scheduleCameraIdle.
        target = this.map.getCameraPosition().target;
        Intrinsics.checkExpressionValueIsNotNull((Object) target, "mGoogleMap!!.cameraPosition.target");
        return target;
    }

    @Override
    public final LatLng screenToLatLng(Point point) {
        LatLng latLng;
        // Converts a pixel point to coordinates using the map's current projection.
        latLng = this.map.getProjection().fromScreenLocation(point);
        Intrinsics.checkExpressionValueIsNotNull((Object) latLng, "mGoogleMap!!.projection.fromScreenLocation(point)");
        return latLng;
    }

    @Override
    public final void setZoom(float zoom) {
        // Changes the zoom instantly, without animation, and keeps the current target.
        this.map.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
    public void moveCamera(LatLng latLng, boolean animated) {
        CameraUpdate update;
        // Always zooms to 15, overriding the current zoom; animated picks animateCamera over the
        // instant move.
        update = CameraUpdateFactory.newLatLngZoom(latLng, 15.0F);

        if (animated) {
            this.map.animateCamera(update);
        } else {
            this.map.moveCamera(update);
        }
    }

    @Override
    public Object addMarker(MapMarker<?> mapMarker) {
        MarkerOptions options;
        MarkerOptions markerOptions;
        MarkerOptions positioned;
        Marker marker;
        options = new MarkerOptions();
        markerOptions = options;
        Float alpha;
        // The marker's alpha must be non-null, or this method throws before anything is added.
        alpha = mapMarker.getAlpha();

        if (alpha == null) {
            Intrinsics.throwNpe();
        }

        // MarkerOptions setters return the same options object, so positioned and markerOptions
        // are one builder, and the icon and anchor set later reach the options added below.
        positioned = markerOptions.alpha(alpha.floatValue()).position(new LatLng(mapMarker.getLatitude(), mapMarker.getLongitude()));

        // A resource id above 0 wins over a bitmap; with neither, the default marker icon stays.
        if (mapMarker.getIconResId() > 0) {
            positioned.icon(BitmapDescriptorFactory.fromResource(mapMarker.getIconResId()));
        } else if (mapMarker.getIcon() != null) {
            positioned.icon(BitmapDescriptorFactory.fromBitmap(mapMarker.getIcon()));
        }

        // The anchor and info-window anchor are set only when both fractions are above 0: (0.5,
        // 1.0) applies, while (0, 1) keeps the default anchor.
        if (mapMarker.getAnchorX() > (float)0 && mapMarker.getAnchorY() > 0) {
            positioned.anchor(mapMarker.getAnchorX(), mapMarker.getAnchorY());
            positioned.infoWindowAnchor(mapMarker.getAnchorX(), mapMarker.getAnchorY());
        }

        marker = this.map.addMarker(markerOptions);
        Intrinsics.checkExpressionValueIsNotNull((Object) marker, "mGoogleMap!!.addMarker(options)");
        return (Object) marker;
    }

    @Override
    public void clearMarkerClickListener() {
        // Restores the shared default handler, which opens a marker's info window only when the
        // marker has a title.
        this.map.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener)TitleInfoWindowClickListener.INSTANCE);
    }

    @Override
    public void setMarkerClickListener(Function1<Object, Unit> listener) {
        GoogleMap googleMap;
        GoogleMap.OnMarkerClickListener onMarkerClickListener;

        googleMap = this.map;
        // Wraps the function so that each marker click passes the marker to it and consumes the
        // click.
        onMarkerClickListener = (GoogleMap.OnMarkerClickListener) (new MarkerClickCallback(listener));
        googleMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    @Override
    public void setMapInteractive(boolean interactive) {
        // Toggles only rotation; pan and zoom are handled by setGesturesEnabled.
        this.map.getUiSettings().setRotateGesturesEnabled(interactive);
    }

    @Override
    public final void fitBounds(LatLngBounds latLngBounds) {
        Resources resources;
        DisplayMetrics displayMetrics;
        int width;

        resources = this.getResources();

        Intrinsics.checkExpressionValueIsNotNull((Object) resources, "resources");
        displayMetrics = resources.getDisplayMetrics();

        // Padding is a quarter of the screen width: a screen 1080 px wide gives 270 px around the
        // bounds.
        width = displayMetrics.widthPixels / 4;
        this.map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, width));
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        FragmentActivity activity;

        activity = this.getActivity();

        if (activity != null) {
            Context context;

            context = activity;
            // Either fine or coarse location permission is enough (0 is PERMISSION_GRANTED). With
            // neither, or with no attached activity, the call does nothing.
            if (ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                            == 0) {
                this.map.setMyLocationEnabled(enabled);
            }
        }
    }

    @Override
    public void onTouchDown() {
        // A new touch clears the moving flag, stops polling and reports visibility false to the
        // callback.
        this.cameraMoving = false;
        this.cancelRefresh();

        if (this.listener != null) {
            QUpMap.MapCallback callback;
            callback = this.listener;

            if (callback == null) {
                Intrinsics.throwNpe();
            }

            callback.onVisibilityChanged(false);
        }
    }

    @Override
    public void onTouchMove(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
        Disposable test;

        // Dragging disposes any pending idle timer so idle is not reported mid-drag; a running
        // poll can still arm another one.
        if (this.debounceSubscription != null) {
            test = this.debounceSubscription;

            if (test == null) {
                Intrinsics.throwNpe();
            }

            if (!test.isDisposed()) {
                test = this.debounceSubscription;

                if (test == null) {
                    Intrinsics.throwNpe();
                }

                test.dispose();
            }
        }
    }

    @Override
    public void onTouchUp() {
        // Reports visibility true, then restarts polling so the center where the camera comes to
        // rest is checked.
        if (this.listener != null) {
            QUpMap.MapCallback callback;
            callback = this.listener;

            if (callback == null) {
                Intrinsics.throwNpe();
            }

            callback.onVisibilityChanged(true);
        }

        this.startRefresh();
    }

    @Override
    public boolean canLongPress() {
        // Flags the camera as moving, so idle checks arm no timer, and reports onEnd; always
        // returns false.
        this.cameraMoving = true;

        if(this.listener != null) {
            QUpMap.MapCallback callback = this.listener;

            if (callback == null) {
                Intrinsics.throwNpe();
            }

            callback.onEnd();
        }

        return false;
    }

    @Override
    public void onDoubleTapConfirmed() {
    }

    @Override
    public void onTapUp() {
        if (this.map == null) {
            return;
        } else {
            // Reverses onPinchEnd, clearing the moving flag and re-enabling scrolling, but only
            // while zoom gestures are enabled.
            if (this.map.getUiSettings().isZoomGesturesEnabled()) {
                this.cameraMoving = false;
                this.map.getUiSettings().setScrollGesturesEnabled(true);
            }

            if (this.listener != null) {
                QUpMap.MapCallback callback = this.listener;

                if (callback == null) {
                    Intrinsics.throwNpe();
                }

                callback.onEnd();
            }

        }
    }

    @Override
    public void onPinchEnd() {
        if (this.map == null) {
            return;
        } else {
            if (this.map.getUiSettings().isZoomGesturesEnabled()) {
                // After a pinch, scrolling is disabled and the camera is flagged as moving, so
                // idle checks arm no timer until a tap or a touch down clears the flag.
                this.cameraMoving = true;
                this.map.getUiSettings().setScrollGesturesEnabled(false);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Stops the interval before the fragment is destroyed so that ticks no longer reach the
        // map.
        this.cancelRefresh();
        super.onDestroy();
    }

    @Override
    public void setPadding(int i, int i1, int i2, int i3) {
        // Passes left, top, right and bottom padding to GoogleMap.setPadding; the map must be
        // ready.
        this.map.setPadding(i, i1, i2, i3);
    }
}
