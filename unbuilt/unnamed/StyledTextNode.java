/*
 * A layout node that turns minLines and maxLines into pixel height bounds for the content it
 * wraps. onAttach resolves the style against the node's density and builds the paragraph settings.
 * measure measures one and two sample lines to derive the bounds, caches them until needsMeasure
 * is set again, and clamps the child's height constraints to them. onUpdate, invalidate and
 * refresh set needsMeasure and cancel the pending job, while onDetach clears the cached state.
 */
package unnamed;

public final class StyledTextNode extends ValueWrapper2 implements MeasuringNode, NodeLifecycle, NodeMarker {
    public StyleConfig baseStyle;
    public int minLines;
    public int maxLines;
    /**
     * Set by onAttach, onUpdate, invalidate and refresh; cleared once measure has recomputed
     * minHeight and maxHeight.
     */
    public boolean needsMeasure;
    /**
     * minHeight and maxHeight are pixel bounds, with -1 meaning no bound on that side.
     */
    public int minHeight;
    public int maxHeight;
    public StyleConfig resolvedStyle;
    public FontState paragraph;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        TextSettings textSettings = (TextSettings) ModifierLocals.getLocal(this, Keys.TEXT_SETTINGS);
        resolvedStyle = StyleResolver.resolve(baseStyle, NodeLookup.nodeOf(this).density);
        FontFamilySpec fontFamily = getResolvedStyle().info.fontFamily;
        DirectionSpec direction = getResolvedStyle().info.direction;
        // A missing direction falls back to DirectionSpec.DEFAULT, a missing line limit to 0 and a
        // missing overflow to 65535.
        DirectionSpec resolvedDirection = direction == null ? DirectionSpec.DEFAULT : direction;
        LineLimit lines = getResolvedStyle().info.lines;
        int lineValue = lines != null ? lines.value : 0;
        OverflowLimit overflow = getResolvedStyle().info.overflow;
        int overflowValue = overflow != null ? overflow.value : 65535;
        paragraph = ((TextSettingsImpl) textSettings).create(fontFamily, resolvedDirection, lineValue, overflowValue);
        UiHelpers.observeReads(this, new ReadObserver(this, 0));
        needsMeasure = true;
    }

    @Override
    public final void onDetach() {
        resolvedStyle = null;
        paragraph = null;
        needsMeasure = false;
    }

    @Override
    public final void onUpdate() {
        resolvedStyle = StyleResolver.resolve(baseStyle, NodeLookup.nodeOf(this).density);
        needsMeasure = true;
        AppUtils.cancelJob(this);
    }

    /**
     * Calls the failure helpers when resolvedStyle is null, as it is after onDetach, because
     * measure and onAttach depend on it.
     */
    public final StyleConfig getResolvedStyle() {
        StyleConfig resolvedStyle = this.resolvedStyle;
        if (resolvedStyle != null) {
            return resolvedStyle;
        }
        StateChecks.fail("Resolved style is not set.");
        ErrorThrower.raise();
        return null;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasureTarget measurable, long constraints) {
        if (needsMeasure) {
            StyleConfig style = getResolvedStyle();
            TextSettings textSettings = (TextSettings) ModifierLocals.getLocal(this, Keys.TEXT_SETTINGS);
            String sample = LineSamples.SAMPLE;
            // Height of one line, then the added height of each further line.
            int firstLineHeight = (int) (LineSamples.measureLine(style, scope, textSettings, sample, 1) & 0xffffffffL);
            int lineHeight = (int) (LineSamples.measureLine(style, scope, textSettings, sample + "\n" + sample, 2) & 0xffffffffL) - firstLineHeight;
            int minLines = this.minLines;
            // minLines 1 means no lower bound (-1). Otherwise, with those numbers, minLines 3
            // gives 20 + 2 * 26 = 72.
            this.minHeight = minLines == 1 ? -1 : (minLines - 1) * lineHeight + firstLineHeight;
            int maxLines = this.maxLines;
            // maxLines of Integer.MAX_VALUE means no upper bound.
            this.maxHeight = maxLines == Integer.MAX_VALUE ? -1 : (maxLines - 1) * lineHeight + firstLineHeight;
            needsMeasure = false;
        }
        int minHeight = this.minHeight;
        // Stored bounds are clamped into the incoming height range so the child's constraints stay
        // within the parent's; a minHeight of 72 against [0, 50] becomes 50.
        int lowerHeight = minHeight != -1
                ? MathHelpers.clamp(minHeight, ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
                : ConstraintBits.minHeight(constraints);
        int maxHeight = this.maxHeight;
        // Only the height range comes from this node; the other arguments to copy are constants.
        MeasuredItem item = measurable.measure(ConstraintBits.copy(constraints, 0, 0, lowerHeight,
                maxHeight != -1
                        ? MathHelpers.clamp(maxHeight, ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
                        : ConstraintBits.maxHeight(constraints),
                3));
        int width = item.width;
        int height = item.height;
        PlacementBlock placement = new PlacementBlock(item, 1);
        // The node reports the child's own size and places the child through PlacementBlock.
        return scope.layout(width, height, EmptyMapHolder.INSTANCE, placement);
    }

    @Override
    public final void invalidate() {
        needsMeasure = true;
        AppUtils.cancelJob(this);
    }

    @Override
    public final void refresh() {
        // Read observation restarts only when paragraph is set, which is from onAttach until
        // onDetach. needsMeasure is set either way.
        if (paragraph != null) {
            UiHelpers.observeReads(this, new ReadObserver(this, 1));
        }
        needsMeasure = true;
        AppUtils.cancelJob(this);
    }
}
