/*
 * A map view that takes over double-tap and pinch zoom so that zoom pivots around a
 * caller-supplied focus point instead of the touch location. Each touch goes first to a scale
 * detector and then to a gesture detector. Only touches that neither consumes, and that arrive
 * while no pinch is in progress, fall through to the normal map handling. Pinch zoom is applied
 * step by step from the change in horizontal finger span between scale events.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class MapGestureView extends MapView {
    private GestureDetectorCompat gestureDetector;
    private boolean scaleInProgress;
    private Point focus;
    private ScaleGestureDetector scaleDetector;

    public MapGestureView(Context context) {
        super(context);
        initGestureDetectors(context);
    }

    public final void setFocus(Point point) {
        this.focus = point;
    }

    private final void initGestureDetectors(Context context) {
        // Called from the constructor after the field initializers have run, so both listener
        // fields below are already assigned here.
        this.gestureDetector = new GestureDetectorCompat(context, (GestureDetector.OnGestureListener) this.doubleTapListener);
        this.scaleDetector = new ScaleGestureDetector(context, (ScaleGestureDetector.OnScaleGestureListener) this.scaleListener);
    }

    private final GestureDetector.SimpleOnGestureListener doubleTapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            TencentMap map = MapGestureView.this.getMap();
            // Zooms in one level, animated, around the stored focus rather than the tapped point.
            map.animateCamera(CameraUpdateFactory.zoomBy(1.0F, focus));
            return true;
        }
    };

    private final ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private float lastSpan;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            scaleInProgress = true;
            this.lastSpan = Companion.getSpanX(scaleGestureDetector);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float currentSpanX = Companion.getSpanX(scaleGestureDetector);
            // Ratio of the current span to the previous one; a previous span of zero gives 1,
            // meaning no zoom, and avoids dividing by zero.
            float scaleFactor = this.lastSpan > (float) 0 ? currentSpanX / this.lastSpan : 1.0F;
            TencentMap map = MapGestureView.this.getMap();
            // The ratio becomes zoom levels: spreading the fingers from 200 to 220 px gives 1.1,
            // so zoomBy(0.2) around the focus, while 200 to 180 px gives -0.2.
            map.moveCamera(CameraUpdateFactory.zoomBy((scaleFactor - (float) 1) * (float) 2, focus));
            // Keeping the latest span makes each step relative to the previous event, so the steps
            // add up over the gesture.
            this.lastSpan = currentSpanX;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaleInProgress = false;
            super.onScaleEnd(detector);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so scaleInProgress is current before it is
        // checked below.
        this.scaleDetector.onTouchEvent(event);
        boolean detected;
        // A touch counts as handled when the gesture detector consumes it or a pinch is under way;
        // only onDoubleTap returns true among the overridden gesture callbacks.
        if (!this.gestureDetector.onTouchEvent(event) && !this.scaleInProgress) {
            detected = false;
        } else {
            detected = true;
        }

        boolean handled = detected;
        // Handled touches never reach the base MapView, so its own zoom gestures do not run
        // alongside these.
        return handled || super.dispatchTouchEvent(event);
    }

    public static final MapGestureView.SpanHelper Companion = new MapGestureView.SpanHelper();

    public static final class SpanHelper {
        /**
         * getCurrentSpanX needs API level 11, as the annotation marks.
         */
        @TargetApi(11)
        public final float getSpanX(ScaleGestureDetector scaleGestureDetector) {
            return scaleGestureDetector.getCurrentSpanX();
        }

        private SpanHelper() {
        }

    
    }

}
