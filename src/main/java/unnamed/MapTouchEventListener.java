package unnamed;

import android.view.MotionEvent;

/**
 * Receives raw touch phases from MapTouchView before gesture handling.
 */
public interface MapTouchEventListener {

    /**
     * Called as a touch down event is received.
     */
    void onTouchDown();

    /**
     * Called as a move event is received.
     */
    void onTouchMove(MotionEvent event);

    /**
     * Called as a touch up event is received.
     */
    void onTouchUp();

}
