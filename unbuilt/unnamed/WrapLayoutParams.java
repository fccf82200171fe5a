/*
 * Layout params that carry a span index and span size on top of BaseLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WrapLayoutParams extends BaseLayoutParams {
    public int spanIndex;
    public int spanSize;

    public WrapLayoutParams(int width, int height) {
        super(width, height);
        // Only this constructor sets spanIndex to -1 and spanSize to 0; the other three leave both
        // at Java's default of 0.
        this.spanIndex = -1;
        this.spanSize = 0;
    }

    public WrapLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public WrapLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WrapLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
