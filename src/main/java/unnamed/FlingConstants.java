/*
 * Shared constants for fling physics: the system scroll friction and a deceleration exponent built
 * from two logarithms.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float FRICTION = ViewConfiguration.getScrollFriction();
    /**
     * ln(0.78) / ln(0.9) evaluates to about 2.358, so the minus-one value below is about 1.358.
     */
    public static final double DECELERATION_RATE = Math.log(0.78d) / Math.log(0.9d);
    public static final double DECELERATION_RATE_MINUS_ONE = FlingConstants.DECELERATION_RATE - 1.0;
}
