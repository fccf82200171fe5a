/*
 * Callbacks a nested-scroll participant receives when a scroll starts or is accepted, before and
 * after a child scrolls, and when a target view is removed.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
	void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int scrollAxes);

	void onNestedPreScroll(View target, int dx, int dy, int[] out_consumed, int scrollAxes);

	boolean onStartNestedScroll(View target, View directTarget, int axes, int scrollAxes);

	void onNestedScrollAccepted(View target, View directTarget, int axesConsumed, int scrollAxes);

	void onViewRemoved(int scrollAxes, View target);
}
