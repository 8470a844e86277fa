/*
 * Hosts a map SDK view inside a touch-intercepting container and implements MapDelegate by
 * converting Google Maps coordinates to the SDK's own types. Touch callbacks from the container
 * drive what the MapCallback listener is told. A touch down cancels polling and hides. Lifting the
 * finger shows again and starts a poll that checks the center every 5 seconds. Once the center has
 * moved, a 600 ms debounce fires onStart and stops polling. The cameraMoving flag, set by long
 * presses and pinch ends, keeps that debounce from being scheduled. Rx results are observed on the
 * main thread, where the touch callbacks also arrive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLngBounds;
import com.mivitra.mapprovider.map.QUpMap;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

public final class MapFragment extends Fragment implements MapTouchEventListener, MapTouchView.MapGestureListener, MapDelegate {

    /**
     * Set in onCreateView from mapView; methods that use it assume onCreateView has already run.
     */
    private TencentMap map;
    private MapGestureView mapView;
    private MapTouchView mapContainer;
    /**
     * Screen point whose map position counts as the center; when null, the camera target is used
     * instead.
     */
    private Point focus;
    /**
     * Repeating interval that calls dispatchCameraChange; it is null or disposed while not
     * polling.
     */
    private Disposable pollSubscription;
    /**
     * Pending 600 ms timer that reports onStart; it is disposed on touch moves, on each poll tick
     * and on destroy.
     */
    private Disposable cameraDebounce;
    /**
     * Center recorded by the last poll or by setFocus, and compared against the next poll's
     * center.
     */
    private LatLng lastCenter;
    /**
     * True after a long press or a pinch end; while true, a detected center change does not
     * schedule the debounce.
     */
    private boolean cameraMoving;
    private QUpMap.MapCallback listener;

    private void cancelPoll() {
        // A subscription that is already disposed stays referenced here, and startPoll then
        // overwrites it.
        if (this.pollSubscription != null && !this.pollSubscription.isDisposed()) {
            this.pollSubscription.dispose();
            this.pollSubscription = null;
        }
    }

   @Override
    public void setListener(QUpMap.MapCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setFocus(Point focus) {
        // The focus is pushed to both views, and lastCenter is reseeded so the next poll compares
        // against the position under the new focus.
        this.focus = focus;
        this.mapView.setFocus(this.focus);
        this.mapContainer.setCenterCoordinates(this.focus);
        this.lastCenter = this.map.getProjection().fromScreenLocation(this.focus);
    }

    @Override
    public void setGesturesEnabled(boolean enabled) {
        if (this.mapView != null) {
            this.map.getUiSettings().setScrollGesturesEnabled(enabled);
            this.map.getUiSettings().setZoomGesturesEnabled(enabled);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        // The container wraps the map view so it sees touches first and reports them through the
        // two listener interfaces this fragment implements.
        mapView = new MapGestureView(context);
        mapContainer = new MapTouchView(context);

        mapContainer.addView(mapView);
        mapContainer.setTouchListener(this);
        mapContainer.setGestureListener(this);
        map = mapView.getMap();
        // Setup and onReady run only when the view yields a map, and a listener set after this
        // point never receives onReady.
        if (map != null) {
            configureUiSettings();
            moveToLastLocation();
            if (listener != null) {
                listener.onReady();
                // This turns off the my-location layer that configureUiSettings just enabled, but
                // only when a listener exists.
                setMyLocationEnabled(false);
            }
        }

        return mapContainer;
    }

    private void moveToLastLocation() {
        // The camera starts at the cached last fix, if there is one, without animation and at zoom
        // 15 through moveCamera.
        Location lastLocation = LocationCache.Companion.getInstance(getActivity()).getLastLocation();
        if (lastLocation != null) {
            moveCamera(new com.google.android.gms.maps.model.LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public com.google.android.gms.maps.model.LatLng getCameraCenter() {
        // This reads the raw camera target, unlike dispatchCameraChange, which prefers the point
        // under focus.
        LatLng target = map.getCameraPosition().target;
        return new com.google.android.gms.maps.model.LatLng(target.latitude, target.longitude);
    }

    @Override
    public void setMapInteractive(boolean enabled) {
    }

    @Override
    public void setZoom(float level) {
        map.moveCamera(CameraUpdateFactory.zoomTo(level));
    }

    @Override
    public com.google.android.gms.maps.model.LatLng screenToLatLng(Point point) {
        LatLng latLng = map.getProjection().fromScreenLocation(point);
        return new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude);
    }

    @Override
    public void moveCamera(com.google.android.gms.maps.model.LatLng latLng, boolean animated) {
        // Each move also forces zoom 15, which replaces the current zoom level.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), 15);

        if (animated) {
            map.animateCamera(cameraUpdate);
        } else {
            map.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void fitBounds(LatLngBounds latLngBounds) {
        com.tencent.tencentmap.mapsdk.maps.model.LatLng southwest = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude);
        com.tencent.tencentmap.mapsdk.maps.model.LatLng northeast = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude);
        com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds bounds = new com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds(southwest, northeast);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Rect padding = map.getMapPadding();
        // Screen-based margins are added to the existing map padding: on a 1080x1920 screen that
        // is 270 px left and right, 90 px top (taken from the width) and 640 px bottom.
        padding.left += displayMetrics.widthPixels / 4;
        padding.right += displayMetrics.widthPixels / 4;
        padding.top += displayMetrics.widthPixels / 12;
        padding.bottom += displayMetrics.heightPixels / 3;
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding.left, padding.right, padding.top, padding.bottom));
    }

    @Override
    public Object addMarker(MapMarker<?> markerItem) {
        MarkerOptions options = new MarkerOptions(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(markerItem.getLatitude(), markerItem.getLongitude()));
        options = options.alpha(markerItem.getAlpha());

        // A positive resource id takes priority over a bitmap; with neither, no icon is set on the
        // options.
        if (markerItem.getIconResId() > 0) {
            options.icon(BitmapDescriptorFactory.fromResource(markerItem.getIconResId()));
        } else if (markerItem.getIcon() != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(markerItem.getIcon()));
        }

        // The anchor is applied only when both parts are positive, so an anchor such as (0.5, 0)
        // is ignored.
        if (markerItem.getAnchorX() > 0 && markerItem.getAnchorY() > 0) {
            options.anchor(markerItem.getAnchorX(), markerItem.getAnchorY());
        }
        // Returns the SDK Marker, which is also what MarkerClickDelegate later passes to a click
        // callback.
        return map.addMarker(options);
    }

    @Override
    public void setMyLocationEnabled(boolean isMyLocationEnabled) {
        map.setMyLocationEnabled(isMyLocationEnabled);
    }

    @Override
    public void setMarkerClickListener(final Function1<Object, Unit> listener) {
        // Replaces any earlier click listener; the callback receives the clicked SDK marker.
        map.setOnMarkerClickListener(new MarkerClickDelegate(listener));
    }

    @Override
    public void clearMarkerClickListener() {
        // This restores the default info-window behaviour rather than removing click handling.
        map.setOnMarkerClickListener(InfoWindowMarkerClickListener.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // Both timers are stopped before the map view is destroyed, so no later tick or debounce
        // reaches the map or the listener.
        cancelPoll();
        if (cameraDebounce != null && !cameraDebounce.isDisposed()) {
            cameraDebounce.dispose();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    private void startPoll() {
        cancelPoll();

        // The first tick comes after 100 ms and then every 5 s; ticks are observed on the main
        // thread, where the map is queried.
        pollSubscription = Observable.interval(100L, 5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        // A still-pending debounce is dropped before each check, so polling keeps
                        // at most one timer outstanding.
                        if (cameraDebounce != null && !cameraDebounce.isDisposed()) {
                            cameraDebounce.dispose();
                        }
                        dispatchCameraChange();
                    }
                }, PollErrorHandler.INSTANCE);
    }

    private void configureUiSettings() {
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScaleViewEnabled(false);
        setMyLocationEnabled(true);
    }

    private void dispatchCameraChange() {
        try {
            LatLng currentCenter;

            // The position under focus is used when a focus is set, otherwise the camera target.
            if (focus != null) {
                currentCenter = map.getProjection().fromScreenLocation(focus);
            } else {
                currentCenter = map.getCameraPosition().target;
            }

            // Skips the update when either coordinate matches the last center
            if (lastCenter != null) {
                if (currentCenter.latitude == lastCenter.latitude || currentCenter.longitude == lastCenter.longitude) {
                    return;
                }
            }

            // A detected change schedules onStart only when no long press or pinch has flagged the
            // camera as moving.
            if (!cameraMoving) {
                cameraDebounce = Observable.timer(600L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long tick) {
                                if (listener != null) {
                                    // If the timer is not disposed within 600 ms, the listener
                                    // gets onStart and polling stops until the next touch up.
                                    listener.onStart();
                                }
                                cancelPoll();
                            }
                        }, CameraErrorHandler.INSTANCE);
            }

            // This is updated even when the debounce is suppressed, so later polls compare against
            // the newest position.
            lastCenter = currentCenter;
        } catch (Exception e) {
            // Exceptions are printed and swallowed so they never escape to the interval
            // subscription, which therefore keeps running.
            e.printStackTrace();
        }
    }

    @Override
    public void onDoubleTapConfirmed() {
    }

    @Override
    public void onTouchDown() {
        // A new touch clears the moving flag, stops polling and tells the listener to hide.
        cameraMoving = false;
        cancelPoll();
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

    @Override
    public void onTouchMove(MotionEvent motionEvent) {
        // Finger movement cancels a pending onStart, because the center is still changing.
        if (cameraDebounce != null && !cameraDebounce.isDisposed()) {
            cameraDebounce.dispose();
        }
    }

    @Override
    public void onTouchUp() {
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
        // The first check of the restarted poll runs 100 ms after the finger lifts.
        startPoll();
    }

    @Override
    public boolean canLongPress() {
        // Flags the camera as moving so polls skip the debounce, reports onEnd, and always returns
        // true.
        cameraMoving = true;
        if (listener != null) {
            listener.onEnd();
        }
        return true;
    }

    @Override
    public void onTapUp() {
        // When pinch zoom is allowed, a tap clears the moving flag and re-enables the panning that
        // onPinchEnd turned off.
        if (map.getUiSettings().isZoomGesturesEnabled()) {
            cameraMoving = false;
            map.getUiSettings().setScrollGesturesEnabled(true);
        }
        if (listener != null) {
            listener.onEnd();
        }
    }

    @Override
    public void onPinchEnd() {
        if (map.getUiSettings().isZoomGesturesEnabled()) {
            // Panning stays off until onTapUp or setGesturesEnabled(true) turns it back on, while
            // onTouchDown clears only the flag.
            cameraMoving = true;
            map.getUiSettings().setScrollGesturesEnabled(false);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        map.setPadding(left, top, right, bottom);
    }
}
