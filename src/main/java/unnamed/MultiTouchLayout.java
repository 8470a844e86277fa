/*
 * Intercepts every touch event before children see it, offering it first to a subclass hook and
 * then, when multi-touch is enabled, to a gesture detector whose numeric result selects one of
 * several overridable callbacks. Any true result stops the event there; otherwise it goes on to
 * the normal RelativeLayout dispatch, possibly moved so its pointers center on a stored point.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class MultiTouchLayout extends RelativeLayout {

    public static final Companion Companion = new Companion(null);

    private Point centerCoordinates;
    private PointerGestureDetector gestureDetector;

    public MultiTouchLayout(Context context) {
        super(context);
        initDetector();
    }

    public boolean isMultiTouchEnabled() {
        return false;
    }

    private void initDetector() {
        gestureDetector = new PointerGestureDetector();
    }

    public boolean handleTouchAction(MotionEvent action) {
        return false;
    }

    public final void setCenterCoordinates(Point coordinates) {
        centerCoordinates = coordinates;
    }

    public boolean onTapUp() {
        return false;
    }

    /**
     * Private, so subclasses cannot override it and code 5 always yields false.
     */
    private boolean onPointerDown() {
        return false;
    }

    public boolean onSingleTap() {
        return false;
    }

    public boolean onDoubleTap() {
        return false;
    }

    public boolean canLongPress() {
        return false;
    }

    public boolean onPinchEnd() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        MotionEvent currentEvent = event;
        boolean handled = handleTouchAction(currentEvent);
        if (isMultiTouchEnabled()) {
            int gesture = gestureDetector.detectGesture(currentEvent);
            if (Companion.isActiveGesture(gesture)) {
                currentEvent = Companion.offsetToCenter(currentEvent, centerCoordinates);
            }
            // checkGesture comes first in the expression so it still runs when handleTouchAction
            // has already returned true.
            handled = checkGesture(gesture) || handled;
        }
        // A true result returns without calling super, so child views never receive this event.
        return handled || super.dispatchTouchEvent(currentEvent);
    }

    // Gesture codes are the ones returned by PointerGestureDetector.detectGesture.
    private boolean checkGesture(int gesture) {
        switch (gesture) {
            case 1:
                return onSingleTap();
            case 2:
                return canLongPress();
            case 3:
                return onDoubleTap();
            case 4:
                return onPinchEnd();
            case 5:
                return onPointerDown();
            case 6:
                return onTapUp();
            default:
                return false;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Moves the event so that the average of its pointers lies on the given point.
        public final MotionEvent offsetToCenter(MotionEvent motionEvent, Point centerPoint) {
            int pointerCount = motionEvent.getPointerCount();
            float avgX = 0f;
            float avgY = 0f;
            for (int i = 0; i < pointerCount; i++) {
                avgX += motionEvent.getX(i);
                avgY += motionEvent.getY(i);
            }
            avgX /= pointerCount;
            avgY /= pointerCount;

            if (centerPoint != null) {
                // offsetLocation shifts the event itself, so the caller's object is changed and
                // then returned. Example: pointers at (100,200) and (300,400) average to
                // (200,300); with center (500,500) the event moves by (300,200). With a null
                // center the event comes back unchanged.
                motionEvent.offsetLocation(centerPoint.x - avgX, centerPoint.y - avgY);
            }
            return motionEvent;
        }

        public final boolean isActiveGesture(int gesture) {
            // Codes 2, 4 and 5 are the ones whose event is recentered before normal dispatch.
            return gesture == 2 || gesture == 4 || gesture == 5;
        }
    }
}
