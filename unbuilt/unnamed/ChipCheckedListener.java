/*
 * Forwards a chip's checked-state changes to the listener in the chip's field i, when one is set,
 * passing the same button and value through.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Chip chip = this.chip;
        Rect rect = Chip.w;

        // The field is read on every change, so a listener set after this object was built is
        // still reached.
        CompoundButton.OnCheckedChangeListener listener = chip.i;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
