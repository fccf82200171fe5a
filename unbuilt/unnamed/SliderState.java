/*
 * Holds a slider's value and drag position. dragBy moves a pixel offset, maps it onto valueRange,
 * and either reports the new value to onValueChange or stores it. setValue clamps and snaps before
 * writing rawValue, and getFraction maps the stored value back to 0..1.
 */
package unnamed;

public final class SliderState {
   public final int steps;
   public final ValueRange valueRange;
   public Function1 onValueChange;
   public final FloatState rawValue;
   public final boolean snapToSteps;
   public final float[] tickFractions;
   public final FontSizePreference horizontalStart;
   public final FontSizePreference verticalStart;
   public final FontSizePreference horizontalEnd;
   public final FontSizePreference verticalEnd;
   public final Orientation orientation;
   public final BooleanState pressedState;
   public final LayoutCallbackHolder layoutCallback;
   public final FloatState offset;
   public final FloatState velocity;
   public final GestureHandler gestureHandler;
   public final MotionTracker velocityTracker;
   public boolean ignoreChanges;

   public SliderState(float value, int steps, ValueRange valueRange) {
      this.steps = steps;
      this.valueRange = valueRange;
      this.rawValue = new FloatState(value);
      this.snapToSteps = true;
      float[] fractions;
      // Ticks include both ends, so steps intermediate stops give steps + 2 evenly spaced
      // fractions. With steps 3 they are 0, 0.25, 0.5, 0.75 and 1, and steps 0 gives no ticks.
      if (steps == 0) {
         fractions = new float[0];
      } else {
         int count = steps + 2;
         fractions = new float[count];

         for(int index = 0; index < count; ++index) {
            fractions[index] = (float)index / (steps + 1);
         }
      }

      this.tickFractions = fractions;
      this.horizontalStart = new FontSizePreference(0);
      this.verticalStart = new FontSizePreference(0);
      this.horizontalEnd = new FontSizePreference(0);
      this.verticalEnd = new FontSizePreference(0);
      this.orientation = Orientation.Horizontal;
      this.pressedState = StateFactory.mutableStateOf(Boolean.FALSE);
      this.layoutCallback = new LayoutCallbackHolder(this, 5);
      ValueRange range = this.valueRange;
      float start = range.start;
      float span = range.end - start;
      float initialOffset = Interpolation.lerp(0.0F, 0.0F, RangeMath.coerceIn(span == 0.0F ? 0.0F : (value - start) / span, 0.0F, 1.0F));
      this.offset = new FloatState(initialOffset);
      this.velocity = new FloatState(0.0F);
      this.gestureHandler = new GestureHandler(this);
      this.velocityTracker = new MotionTracker();
   }

   public final void dragBy(float delta) {
      float max;
      float min;
      if (this.orientation == Orientation.Vertical) {
         // The offset range is inset by half the end preference's value. With 300 from the start
         // preference and 20 from the end one, min is 10 and max is 290. max never drops below 0,
         // and min never exceeds max.
         float total = this.verticalStart.getValue();
         FontSizePreference thumb = this.verticalEnd;
         max = Math.max(total - thumb.getValue() / 2.0F, 0.0F);
         min = Math.min(thumb.getValue() / 2.0F, max);
      } else {
         float total = this.horizontalStart.getValue();
         FontSizePreference thumb = this.horizontalEnd;
         max = Math.max(total - thumb.getValue() / 2.0F, 0.0F);
         min = Math.min(thumb.getValue() / 2.0F, max);
      }

      FloatState offset = this.offset;
      float moved = offset.getValue() + delta;
      FloatState velocity = this.velocity;
      // Pending velocity is added into the offset once and then reset to zero.
      offset.setValue(velocity.getValue() + moved);
      velocity.setValue(0.0F);
      float snapped = SliderMath.snapValue(offset.getValue(), this.tickFractions, min, max);
      ValueRange range = this.valueRange;
      float start = range.start;
      float end = range.end;
      float span = max - min;
      // The snapped offset's position between min and max becomes the value's position in
      // valueRange. Offset 150 with min 10 and max 290 gives fraction 0.5, the midpoint of the
      // range, and a zero-width track yields the range start.
      float newValue = Interpolation.lerp(start, end, RangeMath.coerceIn(span == 0.0F ? 0.0F : (snapped - min) / span, 0.0F, 1.0F));
      if (newValue == this.rawValue.getValue()) {
         return;
      }

      Function1 callback = this.onValueChange;
      // When a callback is set, it receives the value and rawValue is left for the callback to
      // change. An unchanged value skips both paths.
      if (callback != null) {
         callback.invoke(newValue);
         return;
      }

      this.setValue(newValue);
   }

   public final float getFraction() {
      ValueRange range = this.valueRange;
      float start = range.start;
      float end = range.end;
      float current = RangeMath.coerceIn(this.rawValue.getValue(), start, end);
      float span = end - start;
      // The value is clamped into the range before dividing, and a zero-width range yields 0.
      return RangeMath.coerceIn(span == 0.0F ? 0.0F : (current - start) / span, 0.0F, 1.0F);
   }

   public final void setValue(float value) {
      if (this.snapToSteps) {
         ValueRange range = this.valueRange;
         float start = range.start;
         float end = range.end;
         value = SliderMath.snapValue(RangeMath.coerceIn(value, start, end), this.tickFractions, start, end);
      }

      this.rawValue.setValue(value);
   }
}
