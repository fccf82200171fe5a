/*
 * Implements a measure policy whose behaviour is chosen by an integer kind, with one shared
 * instance for each kind from 0 through 8. measure dispatches on kind. Some branches size the
 * layout from the constraints alone without measuring children. Others measure every child and
 * size to the largest, one puts children in a single row or stacks them, and any other kind wraps
 * children into lines through flushLine. Every branch returns scope.layout with an empty map and a
 * placement object, which gets the measured children where there are any.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LayoutPolicy implements MeasurePolicy {

    /**
     * Kind selects the branch in measure; 0 to 8 have their own branches, and any other value
     * passed here takes the line-wrapping branch.
     */
    public LayoutPolicy(int flag) {
        this.kind = flag;
    }

    public final int kind;

    public static final LayoutPolicy ROW = new LayoutPolicy(0);
    public static final LayoutPolicy BOX = new LayoutPolicy(1);
    public static final LayoutPolicy COLUMN = new LayoutPolicy(2);
    public static final LayoutPolicy INTRINSIC_MIN = new LayoutPolicy(3);
    public static final LayoutPolicy INTRINSIC_MAX = new LayoutPolicy(4);
    public static final LayoutPolicy FILL_WIDTH = new LayoutPolicy(5);
    public static final IndexedLambda PLACEMENT_NOOP = new IndexedLambda(13);
    public static final LayoutPolicy FLOW = new LayoutPolicy(6);
    public static final LayoutPolicy WRAP = new LayoutPolicy(7);
    public static final LayoutPolicy STACK = new LayoutPolicy(8);

    // Closes the current line: stores it at the front of the lines, records its cross size and
    // position, and resets the per-line counters.
    public static final void flushLine(
            ArrayList lines,
            IntRef crossOffset,
            MeasureScope scope,
            ArrayList line,
            ArrayList lineCrossSizes,
            IntRef lineCross,
            ArrayList crossPositions,
            IntRef maxMain,
            IntRef lineMain) {
        // The 12-unit gap goes before each line except the first, because lines is empty only on
        // the first flush.
        if (!lines.isEmpty()) {
            crossOffset.value = crossOffset.value + scope.roundToPx(12.0F);
        }
        // The stored entry is built from line before line is cleared at the end of this method and
        // refilled for the next line.
        lines.add(0, Lists.snapshot(line));
        lineCrossSizes.add(lineCross.value);
        crossPositions.add(crossOffset.value);
        crossOffset.value = crossOffset.value + lineCross.value;

        // maxMain keeps the widest line so far, which measure uses as the layout width.
        maxMain.value = Math.max(maxMain.value, lineMain.value);
        line.clear();
        lineCross.value = 0;
        lineMain.value = 0;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        int kind = this.kind;
        EmptyMap emptyMap = EmptyMap.INSTANCE;

        // Kind 3 measures no children and takes the minimum size the constraints allow.
        if (kind == 3) {
            return scope.layout(
                    Constraints.minWidth(constraints),
                    Constraints.minHeight(constraints),
                    emptyMap,
                    new SizedPlacement(20));
        } else if (kind == 5) {
            // Kind 5 measures no children and fills the maximum width and height.
            return scope.layout(
                    Constraints.maxWidth(constraints),
                    Constraints.maxHeight(constraints),
                    emptyMap,
                    PLACEMENT_NOOP);
        } else if (kind == 8) {
            // Kind 8 takes the maximum in each bounded dimension and falls back to 0 in an
            // unbounded one.
            return scope.layout(Constraints.hasBoundedWidth(constraints) ? Constraints.maxWidth(constraints) : 0,
                    Constraints.hasBoundedHeight(constraints) ? Constraints.maxHeight(constraints) : 0,
                    emptyMap,
                    new ContextPlacement(19));
        } else if (kind == 6) {
            // Kind 6 also skips measuring and reports the minimum size.
            return scope.layout(Constraints.minWidth(constraints),
                    Constraints.minHeight(constraints),
                    emptyMap,
                    new IndexedLambda(29));
        } else if (kind == 0) {
            // Kind 0 measures each child with the incoming constraints and sizes the layout to the
            // widest and tallest child.
            int width = 0;
            int height = 0;
            ArrayList placeables = new ArrayList(measurables.size());
            Iterator iterator = measurables.iterator();

            while (iterator.hasNext()) {
                Measurable measurable = (Measurable) iterator.next();
                Placeable placeable = measurable.measure(constraints);
                width = Math.max(width, placeable.width);
                height = Math.max(height, placeable.height);
                placeables.add(placeable);
            }

            // With no children both maxima stay 0, so the minimum constraints are used instead.
            if (measurables.isEmpty()) {
                width = Constraints.minWidth(constraints);
                height = Constraints.minHeight(constraints);
            }

            return scope.layout(width,
                    height,
                    emptyMap,
                    new ItemsPlacement(placeables, 0));
        } else if (kind == 2) {
            // Kind 2 measures every child but always reports the maximum size, whatever the
            // children measure.
            ArrayList placeables = new ArrayList(measurables.size());
            Iterator iterator = measurables.iterator();

            while (iterator.hasNext()) {
                Measurable measurable = (Measurable) iterator.next();
                Placeable placeable = measurable.measure(constraints);
                placeables.add(placeable);
            }

            return scope.layout(Constraints.maxWidth(constraints),
                    Constraints.maxHeight(constraints),
                    emptyMap,
                    new IndexedPlacement(placeables, 0));
        } else if (kind == 4) {
            // Kind 4 with no children reports 0 by 0 without consulting the constraints.
            if (measurables.isEmpty()) {
                return scope.layout(0,
                        0,
                        emptyMap,
                        new IndexedLambda(9));
            }

            // Intrinsic widths are read at the maximum height, then total = sum + (n - 1) * gap;
            // e.g. widths 30, 40 and 50 with an 8 px gap give 120 + 16 = 136.
            int itemSpacing = scope.roundToPx(8.0F);
            Iterable items = (Iterable) measurables;
            ArrayList intrinsicWidths = new ArrayList(Iterables.sizeOrDefault(items, 10));
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Measurable measurable = (Measurable) iterator.next();
                intrinsicWidths.add(Integer.valueOf(measurable.intrinsicWidth(Constraints.maxHeight(constraints))));
            }

            int sumIntrinsic = 0;
            Iterator widthIterator = intrinsicWidths.iterator();

            while (widthIterator.hasNext()) {
                sumIntrinsic += ((Number) widthIterator.next()).intValue();
            }

            int totalWidth = (measurables.size() - 1) * itemSpacing + sumIntrinsic;
            // If the total fits the max width, the children sit in one row: width is max(total,
            // min width) and height is the tallest child.
            if (totalWidth <= Constraints.maxWidth(constraints)) {
                ArrayList placeables = new ArrayList(Iterables.sizeOrDefault(items, 10));
                Iterator measurableIterator = items.iterator();

                while (measurableIterator.hasNext()) {
                    Measurable measurable = (Measurable) measurableIterator.next();
                    Placeable placeable = measurable.measure(Constraints.copy(constraints, 0, 0, 0, 0, 10));
                    placeables.add(placeable);
                }

                Iterator it = placeables.iterator();
                if (!it.hasNext()) {
                    CollectionErrors.emptyCollection();
                    return null;
                }

                int maxItemHeight = ((Placeable) it.next()).height;

                while (it.hasNext()) {
                    int itemHeight = ((Placeable) it.next()).height;
                    if (maxItemHeight < itemHeight) {
                        maxItemHeight = itemHeight;
                    }
                }

                return scope.layout(Math.max(totalWidth, Constraints.minWidth(constraints)),
                        maxItemHeight,
                        emptyMap,
                        new TextPathFunction(placeables, maxItemHeight, itemSpacing, 0));
            } else {
                // Otherwise each child is measured to exactly the max width with unbounded height
                // and stacked with a 4-unit gap; e.g. heights 20 and 30 with a 4 px gap give 54.
                int lineSpacing = scope.roundToPx(4.0F);
                int width = Constraints.maxWidth(constraints);
                if (width < 0) {
                    Preconditions.check("width must be >= 0");
                }

                long childConstraints = ConstraintFactory.bounded(width, width, 0, Integer.MAX_VALUE);
                ArrayList placeables = new ArrayList(Iterables.sizeOrDefault(items, 10));
                Iterator measurableIterator = items.iterator();

                while (measurableIterator.hasNext()) {
                    Measurable measurable = (Measurable) measurableIterator.next();
                    Placeable placeable = measurable.measure(childConstraints);
                    placeables.add(placeable);
                }

                int totalHeight = 0;
                Iterator placeableIterator = placeables.iterator();

                while (placeableIterator.hasNext()) {
                    Placeable placeable = (Placeable) placeableIterator.next();
                    totalHeight += placeable.height;
                }

                int contentHeight = (placeables.size() - 1) * lineSpacing + totalHeight;
                return scope.layout(Constraints.maxWidth(constraints),
                        contentHeight,
                        emptyMap,
                        new DispatchingFunction(lineSpacing, 1, placeables));
            }
        } else if (kind == 7) {
            // Kind 7 sizes like kind 0 but keeps 0 by 0 when there are no children, and passes an
            // IndexedPlacement.
            int width = 0;
            int height = 0;
            ArrayList placeables = new ArrayList(measurables.size());
            Iterator iterator = measurables.iterator();

            while (iterator.hasNext()) {
                Measurable measurable = (Measurable) iterator.next();
                Placeable placeable = measurable.measure(constraints);
                width = Math.max(width, placeable.width);
                height = Math.max(height, placeable.height);
                placeables.add(placeable);
            }

            return scope.layout(width,
                    height,
                    emptyMap,
                    new IndexedPlacement(placeables, 1));
        } else if (kind == 1) {
            // Kind 1 splits on child count: none gives 0 by 0, one child sizes the layout to
            // itself, and more size it to the largest.
            switch (measurables.size()) {
                case 0:
                    return scope.layout(0, 0, emptyMap, StaticPlacements.EMPTY);
                case 1: {
                    Placeable placeable = ((Measurable) measurables.get(0)).measure(constraints);
                    return scope.layout(placeable.width, placeable.height, emptyMap, new SinglePlacement(placeable, 1));
                }
                default: {
                    int width = 0;
                    int height = 0;
                    ArrayList placeables = new ArrayList(measurables.size());
                    Iterator iterator = measurables.iterator();

                    while (iterator.hasNext()) {
                        Measurable measurable = (Measurable) iterator.next();
                        Placeable placeable = measurable.measure(constraints);
                        width = Math.max(width, placeable.width);
                        height = Math.max(height, placeable.height);
                        placeables.add(placeable);
                    }

                    return scope.layout(width, height, emptyMap, new ItemsPlacement(placeables, 1));
                }
            }
        } else {
            // Kinds outside 0 to 8 wrap children into lines; flushLine fills lines, their cross
            // sizes and cross positions, while line, lineMain and lineCross track the line being
            // built.
            ArrayList lines = new ArrayList();
            ArrayList lineCrossSizes = new ArrayList();
            ArrayList crossPositions = new ArrayList();
            IntRef maxMain = new IntRef();
            IntRef crossOffset = new IntRef();
            ArrayList line = new ArrayList();
            IntRef lineMain = new IntRef();
            IntRef lineCross = new IntRef();

            Iterator iterator = measurables.iterator();

            while (iterator.hasNext()) {
                Measurable measurable = (Measurable) iterator.next();
                Placeable placeable = measurable.measure(constraints);
                if (!line.isEmpty() && lineMain.value + scope.roundToPx(8.0F) + placeable.width > Constraints.maxWidth(constraints)) {
                    flushLine(lines, crossOffset, scope, line, lineCrossSizes, lineCross,
                            crossPositions, maxMain, lineMain);
                }

                // The gap goes before every child except the first on a line.
                if (!line.isEmpty()) {
                    lineMain.value = lineMain.value + scope.roundToPx(8.0F);
                }

                line.add(placeable);
                lineMain.value = lineMain.value + placeable.width;
                lineCross.value = Math.max(lineCross.value, placeable.height);
            }

            // The last line is flushed here; with no children nothing is flushed, and the minimum
            // constraints decide the size.
            if (!line.isEmpty()) {
                flushLine(lines, crossOffset, scope, line, lineCrossSizes, lineCross,
                        crossPositions, maxMain, lineMain);
            }

            // Width is the widest line and height the summed line heights plus gaps, each raised
            // to the minimum constraint.
            int width = Math.max(maxMain.value, Constraints.minWidth(constraints));
            return scope.layout(width,
                    Math.max(crossOffset.value, Constraints.minHeight(constraints)),
                    emptyMap,
                    new WrapPlacement(lines, scope, width, crossPositions));
        }
    }
}
