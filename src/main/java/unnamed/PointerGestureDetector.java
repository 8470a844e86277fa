package unnamed;

import android.util.SparseArray;
import android.view.MotionEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PointerGestureDetector {

    public static final Companion Companion = new Companion(null);

    private float pointerUpDistance;
    private float pointerDownDistance;
    private Long lastUpTime;
    private final SparseArray<Long> eventTimes = new SparseArray<>();

    /**
     * Returns 0 for no gesture, 2 for a tap started shortly after the previous release,
     * 3 for a two-finger tap, 4 when a second pointer goes down, 5 for a multi-pointer move
     * and 6 when a pinch ends.
     */
    public final int detectGesture(MotionEvent event) {
        int action = event.getActionMasked();
        int pointerCount = event.getPointerCount();

        // Stores the latest time per action code; ACTION_UP later checks which of these were seen
        // since the last reset.
        eventTimes.put(action, System.currentTimeMillis());

        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Measure distance between the first two pointers.
                pointerDownDistance = GeoUtils.INSTANCE.distance(
                        event.getX(0), event.getY(0),
                        event.getX(1), event.getY(1)
                );
                // Code 4 is an active gesture, so MultiTouchLayout recentres this event.
                return 4;
            case MotionEvent.ACTION_POINTER_UP:
                // Measure distance between the first two pointers.
                pointerUpDistance = GeoUtils.INSTANCE.distance(
                        event.getX(0), event.getY(0),
                        event.getX(1), event.getY(1)
                );
                return 0;
            case MotionEvent.ACTION_UP: {
                // Before any completed release, 0 stands in, making the first tap compare against
                // the epoch and return 0.
                long lastUp = lastUpTime != null ? lastUpTime : 0L;

                // If we detected 2 pointers before release, this is a two-finger action.
                if (eventTimes.get(MotionEvent.ACTION_POINTER_DOWN) != null && eventTimes.get(MotionEvent.ACTION_POINTER_UP) != null) {
                    // Pointers that barely changed their distance make a two-finger tap, otherwise a pinch ended.
                    int gesture = Math.abs(pointerUpDistance - pointerDownDistance) < 10.0F ? 3 : 6;
                    resetState();
                    return gesture;
                }

                // A tap that started soon after the previous release.
                int gesture = eventTimes.get(MotionEvent.ACTION_DOWN) - lastUp <= 150 ? 2 : 0;
                resetState();
                return gesture;
            }
            case MotionEvent.ACTION_MOVE:
                // A move with two or more pointers is code 5, which also triggers recentring.
                return pointerCount <= 1 ? 0 : 5;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the sequence so a later up is not judged against stale pointer
                // times.
                resetState();
                return 0;
            default:
                return 0;
        }
    }

    private void resetState() {
        // Must read the up time before clear(), since it seeds the next tap comparison.
        lastUpTime = eventTimes.get(MotionEvent.ACTION_UP);
        eventTimes.clear();
        pointerDownDistance = 0f;
        pointerUpDistance = 0f;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
