/*
 * Turns touches on a RecyclerView into item click and long-press callbacks. A GestureDetector
 * examines each intercepted event. A tap on an item calls onItemClick with the item's view and
 * adapter position, and a long press does the same through onItemLongClick.
 */
package e.f.a.a.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final ItemTouchCallback listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, ItemTouchCallback listener) {
        this.listener = listener;
        // The detector keeps gesture state across events, so it has to see each event through
        // onInterceptTouchEvent.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent motionEvent) {
                // The long press is located from the event's coordinates. Presses outside any
                // child, or with no listener set, do nothing.
                View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (findChildViewUnder != null && listener != null) {
                    listener.onItemLongClick(findChildViewUnder, recyclerView.getChildAdapterPosition(findChildViewUnder));
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // Returning true here makes the detector's onTouchEvent report true on tap-up,
                // which is what triggers the click below.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The gesture detector runs only when a child is under the touch and a listener exists.
        // Its true result, a tap-up, fires the click.
        if (!(findChildViewUnder == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            // The position can be RecyclerView.NO_POSITION if the view is no longer bound to an
            // adapter item.
            this.listener.onItemClick(findChildViewUnder, recyclerView.getChildAdapterPosition(findChildViewUnder));
        }
        // Returning false never takes over the gesture, so scrolling and child views still get
        // every event.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    public interface ItemTouchCallback {
        void onItemClick(View view, int i);

        void onItemLongClick(View view, int i);
    }
}
