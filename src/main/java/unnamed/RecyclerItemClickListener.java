/*
 * Turns touches on a RecyclerView into item tap and long-press callbacks. onInterceptTouchEvent
 * feeds each touch that lands on a child view to a GestureDetector and reports a completed tap
 * through onItemClick. Long presses are reported from the detector's own listener, which looks up
 * the child again from the event coordinates. The listener never claims the touch stream, so
 * RecyclerView keeps handling the events itself.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final Context context;

    private final OnItemClickListener listener;

    private final RecyclerView recyclerView;

    private GestureDetector gestureDetector;

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(e, "e");
        // A touch outside every child skips the detector entirely, so a gesture that starts
        // between items is not seen by it.
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            GestureDetector detector = this.gestureDetector;
            Boolean isAttached = null;
            if (detector != null) {
                isAttached = detector.onTouchEvent(e);
            }

            if (isAttached == null) {
                Intrinsics.throwNpe();
            }

            // With the SimpleOnGestureListener below, a tap's up event returns true through
            // onSingleTapUp, and that is what triggers onItemClick. The position is that of the
            // child under the up event; for example, a tap on the third row reports position 2.
            if (isAttached) {
                OnItemClickListener onItemClickListener = listener;
                int childAdapterPosition = view.getChildAdapterPosition(childView);

                onItemClickListener.onItemClick(childView, childAdapterPosition);
            }
        }
        // Always false: the listener only watches, and RecyclerView keeps passing the event to its
        // children and its own scrolling.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerItemClickListener(final Context context, OnItemClickListener mListener,
                                     RecyclerView recyclerView) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mListener, "mListener");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.context = context;
        this.listener = mListener;
        this.recyclerView = recyclerView;
        // The detector keeps this gesture listener for the life of the object. onLongPress finds
        // the child from the press coordinates and reports its adapter position, which can be
        // RecyclerView.NO_POSITION (-1) when the child has no adapter position.
        this.gestureDetector =
                new GestureDetector((Context) context, (GestureDetector.OnGestureListener) (new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        View child = RecyclerItemClickListener.this.getRecyclerView().findChildViewUnder(e.getX(), e.getY());
                        if (child != null) {
                            RecyclerItemClickListener.this.getListener().onItemLongClick(child, RecyclerItemClickListener.this.getRecyclerView().getChildAdapterPosition(child));
                        }
                    }
                }));
    }

    public final OnItemClickListener getListener() {
        return this.listener;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
  }

    /**
     * Receivers get the touched child view and its position from getChildAdapterPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(View childView, int position

        );

        void onItemLongClick(View childView, int position

        );
    }
}
