/*
 * Measures layout children for the default mode. With no children the layout takes the constraint
 * size, with one child it takes that child's size clamped to the constraints, and with several it
 * takes the largest width and the largest height among them, clamped. Any other mode throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyImpl extends UnsupportedMeasurePolicy {
	/**
	 * UNDEFINED_POLICY uses mode 0, so it measures normally; its message is only passed to the
	 * superclass.
	 */
	public static final MeasurePolicyImpl UNDEFINED_POLICY = new MeasurePolicyImpl("Undefined intrinsics block and it is required", 0);
	public final int mode;

	public MeasurePolicyImpl(String message, int mode) {
		super(message);
		this.mode = mode;
	}

	@Override
	public final MeasureResult measure(MeasureScope $this$measure, List measurables, long constraints) {
		switch(this.mode) {
		case 0:
			EmptyAlignmentLines alignmentLines = EmptyAlignmentLines.INSTANCE;
			MeasureResult result;
			Placeable placeable;
			switch(measurables.size()) {
			case 0:
				result = $this$measure.layout(SizeUtils.widthOf(constraints), SizeUtils.heightOf(constraints), alignmentLines, Placements.EMPTY);
				break;
			case 1:
				placeable = ((Measurable)measurables.get(0)).measureFor(constraints);
				result = $this$measure.layout(Constraints.constrainWidth(placeable.width, constraints), Constraints.constrainHeight(placeable.height, constraints), alignmentLines, new SinglePlacement(placeable, 6));
				break;
			default:
				List placeables = new ArrayList(measurables.size());
				int count = measurables.size();
				int maxWidth = 0;
				int maxHeight = 0;
				for(int i = 0; i < count; ++i) {
					placeable = ((Measurable)measurables.get(i)).measureFor(constraints);
					// Example: children measuring 40×10 and 20×30 give a 40×30 layout before the
					// constraints are applied, and all children are placed through one
					// PlacementBlock.
					maxWidth = Math.max(placeable.width, maxWidth);
					maxHeight = Math.max(placeable.height, maxHeight);
					placeables.add(placeable);
				}

				result = $this$measure.layout(Constraints.constrainWidth(maxWidth, constraints), Constraints.constrainHeight(maxHeight, constraints), alignmentLines, new PlacementBlock(placeables, 3));
			}

			return result;
		default:
			throw new IllegalStateException("Undefined measure and it is required");
		}
	}
}
