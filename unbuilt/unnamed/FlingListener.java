/*
 * Gesture listener that turns flings into focus moves on a host view. A fling moves focus only
 * when the config is enabled and the fling's dominant axis matches the configured orientation. It
 * returns true for every gesture event it is asked about.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingListener implements GestureDetector.OnGestureListener {

    public final FlingConfig config;

    public FlingListener(FlingConfig config) {
        this.config = config;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        FlingConfig config = this.config;
        ComposeHost host = (ComposeHost) config.target;
        if (config.disabled) {
            return true;
        }
        // Orientation 1 reacts to horizontal flings and orientation 2 to vertical ones; a fling
        // counts only if its axis is the faster one. A positive velocity passes direction code 1
        // and a negative one passes 2. For example, with orientation 1, velocityX -800 and
        // velocityY 100 call moveFocus(2, false).
        int orientation = config.orientation;
        if (orientation == 1) {
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                ((FocusController) host.view.getFocusOwner()).moveFocus(velocityX > 0.0f ? 1 : 2, false);
                return true;
            }
        } else if (orientation == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
            ((FocusController) host.view.getFocusOwner()).moveFocus(velocityY > 0.0f ? 1 : 2, false);
            return true;
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
