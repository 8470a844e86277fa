/*
 * Passes the multi-touch layout's hooks on to two listeners: raw down, move and up actions go to
 * the touch listener, while taps, double taps, long-press checks and pinch ends go to the gesture
 * listener. Both listeners must be set before touch events arrive, since every hook calls them
 * without a null check.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapTouchView extends MultiTouchLayout {

    public static final MapTouchView.Companion Companion = new MapTouchView.Companion(null);

    private MapTouchEventListener touchListener;
    private MapGestureListener gestureListener;
    private final Handler handler = new Handler();

    public MapTouchView(Context context) {
        super(context);
    }

    @Override
    public boolean isMultiTouchEnabled() {
        // Turning multi-touch on makes the base dispatch run the gesture detector and send its
        // codes to the overrides below.
        return true;
    }

    @Override
    public boolean onTapUp() {
        scheduleTapUp();
        return false;
    }

    @Override
    public boolean onSingleTap() {
        scheduleTapUp();
        return false;
    }

    private void scheduleTapUp() {
        // The no-argument Handler posts to the looper of the thread that built this view, so
        // onTapUp reaches the listener 100 ms later on that thread.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                gestureListener.onTapUp();
            }
        }, 100);
    }

    @Override
    public boolean onDoubleTap() {
        gestureListener.onDoubleTapConfirmed();
        scheduleTapUp();
        // Returning true marks the event as handled, so the base dispatch skips the normal child
        // dispatch.
        return true;
    }

    @Override
    public boolean canLongPress() {
        return gestureListener.canLongPress();
    }

    @Override
    public boolean onPinchEnd() {
        gestureListener.onPinchEnd();
        return false;
    }

    @Override
    public boolean handleTouchAction(MotionEvent action) {
        switch(action.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchListener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
                touchListener.onTouchUp();
                break;
            case MotionEvent.ACTION_MOVE:
                touchListener.onTouchMove(action);
                break;
            default:
                // Any other action, such as a pointer going down or up or a cancel, is reported as
                // a touch down.
                touchListener.onTouchDown();
                break;
        }
        return false;
    }

    public final void setTouchListener(MapTouchEventListener listener) {
        touchListener = listener;
    }

    public final void setGestureListener(MapGestureListener listener) {
        gestureListener = listener;
    }

    public interface MapGestureListener {
        void onTapUp();
        void onDoubleTapConfirmed();

        boolean canLongPress();
        void onPinchEnd();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
