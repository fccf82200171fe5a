/*
 * Exposes one slot of a MorphingShapeDrawable's levels array, chosen by index, as an animatable
 * float property. Reads return 0 when the array is absent. A write changes the slot only when the
 * new value differs. After a change, if a size listener is attached, a value derived from the
 * drawable's current size is pushed to the listener's MaterialButton, and then the drawable is
 * invalidated.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class ButtonFloatProperty extends FloatValueProperty {
    public final int index;

    public ButtonFloatProperty(int index) {
        this.index = index;
    }

    @Override
    public final float getValue(AnimatedTarget target) {
        float[] levels = ((MorphingShapeDrawable) target).levels;
        if (levels != null) {
            return levels[this.index];
        }
        return 0.0f;
    }

    @Override
    public final void setValue(AnimatedTarget target, float value) {
        MorphingShapeDrawable drawable = (MorphingShapeDrawable) target;
        float[] levels = drawable.levels;
        if (levels != null) {
            int i = this.index;
            // Equal values return early, so the listener and the redraw run only on real changes.
            if (levels[i] != value) {
                levels[i] = value;
                ButtonSizeListener listener = drawable.sizeChangeListener;
                if (listener != null) {
                    float size = drawable.getCurrentSize();
                    MaterialButton materialButton = (MaterialButton) listener.button;
                    int[] states = MaterialButton.N;
                    // The shift is 11% of the current size, truncated toward zero: a size of 50
                    // gives 5.5, stored as 5.
                    int shift = (int) (size * 0.11f);
                    // The button is updated and invalidated only when the derived shift differs
                    // from what it already holds.
                    if (materialButton.E != shift) {
                        materialButton.E = shift;
                        materialButton.w();
                        materialButton.invalidate();
                    }
                }
                drawable.invalidateSelf();
            }
        }
    }
}
