/*
 * Places a run of already measured children, those from startChild up to but excluding endChild,
 * into the placement scope passed to invoke. Each child's alignment comes from its own parent data
 * when that is a zg5 with a non-null c; otherwise it comes from the policy's default d. ot4.h
 * receives the child's entry in sizes and the alignment result plus a shared offset. That offset
 * is offsets[startIndex], or 0 when offsets is null.
 */
package unnamed;

public final class ChildPlacementInvoker implements sg2 {
    public final int[] offsets;
    public final int startIndex;
    public final int startChild;
    public final int endChild;
    public final pt4[] children;
    public final ob2 policy;
    public final int spec;
    public final bj3 measureScope;
    public final int depth;
    /**
     * Indexed relative to startChild, with one entry for each placed child.
     */
    public final int[] sizes;

    public ChildPlacementInvoker(
            int[] offsets,
            int startIndex,
            int startChild,
            int endChild,
            pt4[] children,
            ob2 policy,
            int spec,
            bj3 measureScope,
            int depth,
            int[] sizes
    ) {
        this.offsets = offsets;
        this.startIndex = startIndex;
        this.startChild = startChild;
        this.endChild = endChild;
        this.children = children;
        this.policy = policy;
        this.spec = spec;
        this.measureScope = measureScope;
        this.depth = depth;
        this.sizes = sizes;
    }

    @Override
    public final Object invoke(Object rawPlaceableScope) {
        ot4 placeableScope = (ot4) rawPlaceableScope;

        int[] mainAxisOffsets = this.offsets;
        int mainAxisOffset = 0;
        if (mainAxisOffsets != null) {
            mainAxisOffset = mainAxisOffsets[this.startIndex];
        }

        for (int j = this.startChild; j < this.endChild; j++) {
            pt4 placeable = this.children[j];
            placeable.getClass();
            Object parentData = placeable.z();

            zg5 layoutParams = null;
            if (parentData instanceof zg5) {
                layoutParams = (zg5) parentData;
            }

            a91 childAlignmentAlignment;
            if (layoutParams != null && layoutParams.c != null) {
                childAlignmentAlignment = layoutParams.c;
            } else {
                childAlignmentAlignment = this.policy.d;
            }

            int crossAxisOffset = childAlignmentAlignment.c(
                    this.spec,
                    placeable.V(),
                    this.measureScope,
                    placeable,
                    this.depth
            ) + mainAxisOffset;

            // sizes is offset by startChild, so with startChild 3 the child at j = 5 uses
            // sizes[2].
            ot4.h(placeableScope, placeable, this.sizes[j - this.startChild], crossAxisOffset);
        }

        return pv6.a;
    }
}
