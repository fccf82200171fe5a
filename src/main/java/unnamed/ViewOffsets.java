/*
 * Mutable holder pairing a fixed View with start, offset and end coordinates on both axes.
 */
package unnamed;

import android.view.View;

public final class ViewOffsets
{
   public final View view;
   public int startX;
   public int startY;
   public int offsetX;
   public int offsetY;
   public int endX;
   public int endY;
   
   public ViewOffsets(final View view) {
      this.view = view;
   }
}
