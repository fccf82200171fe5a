/*
 * Bundles many two-argument callbacks into one class. The kind field picks which branch invoke
 * runs, and source and target hold the two captured values, whose types depend on kind. Most kinds
 * are UI content bodies: they take a composer and change flags, run only when shouldExecute allows
 * it, and otherwise skip to the end of the group. Kind 12 measures a vertically scrolling lazy
 * list, applies the result back to the list state and returns it. Kind 15 builds the main screen
 * and keeps its settings in SharedPreferences through paired reader and writer objects. Other
 * kinds track removed slot values, handle a prompt result and fill a text context menu.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cydaren.wordexpert.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Instances never change after construction. A caller must pair kind with source and target
 * objects of the types that kind's branch casts them to, or invoke throws ClassCastException. Kind
 * 1 builds kind 2 instances itself to wrap its subcomposed content.
 */
public final class ComposeLambda2 implements Lambda2 {
    /**
     * Selects the branch in invoke. Values 0 to 21 have their own case, and every other value,
     * negative ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * First captured value, cast by the chosen branch. For kind 12 it is the item content factory,
     * for kind 15 the activity, and for kind 17 the mutable state.
     */
    public final Object source;
    /**
     * Second captured value, cast by the chosen branch. For kind 12 it is the list measure policy,
     * for kind 15 the SharedPreferences instance, and for kind 17 the selection callback.
     */
    public final Object target;

    /**
     * Fixes kind 17 and stores the state as source and the callback as target, the order in which
     * branch 17 reads them back.
     */
    public ComposeLambda2(Lambda1 onSelect, MutableStateHolder state) {
        kind = 17;
        this.target = onSelect;
        this.source = state;
    }

    // Measures the vertical lazy list for the given scope and constraints.
    private final Object measureList(Object scopeArg, Object constraintsArg) {
        // This flag is read only near the end of both measuring branches. When it is false and the
        // pass is not lookahead, the final layout size is clamped to the content constraints again
        // after the item animator has run.
        boolean skipConstrain = LayoutFlags.isSet(0L, 0L);
        // For kind 12, source is the item content factory that backs the measure scope, and target
        // is the policy that supplies arrangement, padding, alignment, state and the item
        // provider.
        ItemContentFactory contentFactory = (ItemContentFactory) this.source;
        ListMeasurePolicy policy = (ListMeasurePolicy) this.target;
        LazyMeasureScope scope = (LazyMeasureScope) scopeArg;
        LayoutConstraints constraintsHolder = (LayoutConstraints) constraintsArg;
        // This measure scope combines the layout scope with the content factory. It goes to
        // measuredItems, to arrangement.arrange and into the result, so every item is measured
        // through the same scope.
        ListMeasureScope measureScope = new ListMeasureScope(contentFactory, scope);
        long constraints = constraintsHolder.value;
        // getClass is called only for its null check, so a null policy throws NullPointerException
        // here rather than further in.
        policy.getClass();
        VerticalArrangement arrangement = policy.verticalArrangement;
        ContentPadding padding = policy.contentPadding;
        ListState state = policy.state;
        // The value is read and thrown away. Only the read itself matters, because it ties this
        // measurement to that state.
        state.remeasureTrigger.getValue();
        boolean hasLookahead;
        // hasLookahead is true during a lookahead pass or once the state has recorded one. It
        // later chooses where the scroll delta comes from and is passed to the item animator.
        if (!state.hasLookaheadOccurred && !scope.isLookingAhead()) {
            hasLookahead = false;
        } else {
            hasLookahead = true;
        }
        ScrollOrientation orientation = ScrollOrientation.Vertical;
        // Checks that the incoming constraints suit a vertically scrolling list before any padding
        // is taken off.
        UiChecks.checkScrollableConstraints(constraints, orientation);
        // Start and end padding depend on layout direction, so they are resolved against the
        // scope's direction. Top and bottom padding are not.
        int startPadding = scope.roundToPx(padding.calculateStart(scope.getLayoutDirection()));
        int endPadding = scope.roundToPx(padding.calculateEnd(scope.getLayoutDirection()));
        int beforePadding = scope.roundToPx(padding.calculateTop());
        // The total adds the bottom padding to the top padding, and afterPadding below takes the
        // top back off. Example: top 8 and bottom 24 give a total of 32 and afterPadding 24.
        int totalVerticalPadding = scope.roundToPx(padding.calculateBottom()) + beforePadding;
        int totalHorizontalPadding = endPadding + startPadding;
        int afterPadding = totalVerticalPadding - beforePadding;
        // Passes both padding totals negated, so the resulting constraints describe the area
        // inside the padding where items are measured.
        long contentConstraints = ConstraintsMath.offset(-totalHorizontalPadding, constraints, -totalVerticalPadding);
        ListItemProvider itemProvider = (ListItemProvider) policy.itemProviderLambda.invoke();
        ListItemScope itemScope = itemProvider.itemScope;
        int maxWidth = LayoutConstraints.maxWidth(contentConstraints);
        int maxHeight = LayoutConstraints.maxHeight(contentConstraints);
        // Publishes the content's maximum width and height into the item scope's state holders
        // before any item is measured, so items that read those holders see the current bounds.
        itemScope.maxWidthState.setIntValue(maxWidth);
        itemScope.maxHeightState.setIntValue(maxHeight);
        // A null arrangement skips all of the measuring and ends at the failure at the bottom of
        // the method.
        if (arrangement != null) {
            int spacing = scope.roundToPx(arrangement.spacing());
            int itemCount = itemProvider.getItemCount();
            // This is the height left for items along the scroll axis: the outer maximum height
            // minus top and bottom padding. It is both the height the fill loops try to cover and,
            // with afterPadding, the end offset stored in the result.
            int mainAxisAvailable = LayoutConstraints.maxHeight(constraints) - totalVerticalPadding;
            HorizontalAlignment alignment = policy.horizontalAlignment;
            ListState sameState = policy.state;
            // The last argument packs start padding into the high 32 bits and before padding into
            // the low 32 bits of one long. Start 16 and before 8 give 0x0000001000000008. The mask
            // stops a negative before padding from spilling into the high bits.
            MeasuredItemProvider measuredItems = new MeasuredItemProvider(contentConstraints, itemProvider, measureScope, itemCount, spacing, alignment, beforePadding, afterPadding, (long) startPadding << 32 | beforePadding & 0xffffffffL, sameState);
            long childConstraints = measuredItems.childConstraints;
            ListItemProvider measuredProvider = (ListItemProvider) measuredItems.itemProvider;
            KeyIndexMap keyIndexMap = measuredProvider.keyIndexMap;
            // Keeps the current snapshot and its read observer so both can be put back after the
            // scroll position has been read without being observed.
            StateSnapshot snapshot = SnapshotThreads.currentThreadSnapshot();
            Lambda1 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            // Reads from here to the finally block go through the snapshot that
            // makeCurrentNonObservable makes current. The finally restores the previous snapshot
            // and the observer even when the lookup throws.
            StateSnapshot previousSnapshot = SnapshotThreads.makeCurrentNonObservable(snapshot);
            int scrollOffset;
            int firstIndex;
            try {
                int oldIndex = state.getFirstVisibleItemIndex();
                ScrollPosition scrollPosition = state.scrollPosition;
                // Resolves the first visible index again through the key last seen at that
                // position. When items are inserted or removed above it, the list stays on the
                // same item.
                firstIndex = IndexRanges.findIndexByKey(oldIndex, itemProvider, scrollPosition.lastKnownFirstItemKey);
                // Only a changed index is written back. The nearby range is rebuilt only when the
                // old index also differs from the last first item recorded there.
                if (oldIndex != firstIndex) {
                    ((IntStateHolder) scrollPosition.indexState).setIntValue(firstIndex);
                    NearestRangeState nearestRange = (NearestRangeState) scrollPosition.nearestRangeState;
                    if (oldIndex != nearestRange.lastFirstVisibleItem) {
                        nearestRange.lastFirstVisibleItem = oldIndex;
                        // Rounds the old index down to a multiple of 30, then builds a window from
                        // 100 before that point to 130 after it, floored at 0. Example: index 75
                        // rounds to 60, giving bounds 0 and 190. Index 250 rounds to 240, giving
                        // 140 and 370.
                        int rangeStart = oldIndex / 30 * 30;
                        IntRangeValue range = IndexRanges.until(Math.max(rangeStart - 100, 0), rangeStart + 130);
                        nearestRange.rangeState.setValue(range);
                    }
                }
                // Read inside the same block as the index, so the offset read is not observed
                // either.
                scrollOffset = state.getFirstVisibleItemScrollOffset();
            } finally {
                SnapshotThreads.restoreNonObservable(snapshot, previousSnapshot, readObserver);
            }
            // Pinned items and beyond-bounds intervals name items that must be measured even when
            // they are off screen. Both feed extraIndices below.
            PinnedItemList pinnedItems = state.pinnedItems;
            BeyondBoundsInfo beyondBounds = state.beyondBoundsInfo;
            ObjectVector intervals = (ObjectVector) beyondBounds.intervals;
            int hasIntervals = intervals.size != 0 ? 1 : 0;
            List itemsInfo = EmptyListValue.INSTANCE;
            List extraIndices;
            // With no intervals and no pinned items, extraIndices and itemsInfo both stay the
            // shared empty list and nothing is allocated.
            if (hasIntervals == 0 && pinnedItems.items.isEmpty()) {
                extraIndices = itemsInfo;
                itemsInfo = extraIndices;
            } else {
                ArrayList indexList = new ArrayList<>();
                extraIndices = indexList;
                IntProgressionValue beyondRange;
                // The beyond-bounds range runs from the smallest interval start to the largest
                // interval end, capped at the last item index. Example: intervals 3..8 and 5..20
                // with 12 items give 3..11.
                if (((ObjectVector) beyondBounds.intervals).size != 0) {
                    Object emptyRange = IntRangeValue.EMPTY;
                    int count = intervals.size;
                    if (count == 0) {
                        Failures.noSuchElement("MutableVector is empty.");
                        return null;
                    }
                    Object[] content = intervals.content;
                    int minIndex = ((BoundsInterval) content[0]).start;
                    for (int k = 0; k < count; k++) {
                        int start = ((BoundsInterval) content[k]).start;
                        if (start < minIndex) {
                            minIndex = start;
                        }
                    }
                    // A negative smallest start fails the requirement.
                    if (minIndex < 0) {
                        Requirements.failRequire("negative minIndex");
                    }
                    int endCount = intervals.size;
                    if (endCount == 0) {
                        Failures.noSuchElement("MutableVector is empty.");
                        return null;
                    }
                    Object[] endContent = intervals.content;
                    int maxIndex = ((BoundsInterval) endContent[0]).end;
                    for (int k = 0; k < endCount; k++) {
                        int end = ((BoundsInterval) endContent[k]).end;
                        if (end > maxIndex) {
                            maxIndex = end;
                        }
                    }
                    // With zero items the cap is -1, so the range from minIndex to -1 holds no
                    // indices.
                    int lastIndex = Math.min(maxIndex, itemProvider.getItemCount() - 1);
                    beyondRange = new IntRangeValue(minIndex, lastIndex, 1);
                } else {
                    beyondRange = IntRangeValue.EMPTY;
                }
                // A pinned item is added only when its resolved index lies outside the
                // beyond-bounds range and within 0 to itemCount - 1. The range loop below
                // therefore does not list it again, and pins beyond the end are dropped.
                int pinnedCount = pinnedItems.items.size();
                for (int k = 0; k < pinnedCount; k++) {
                    PinnedItem pinned = (PinnedItem) pinnedItems.get(k);
                    Object pinnedKey = pinned.key;
                    // Looks the pinned item up by key from its stored index, as was done for the
                    // first visible item, so a pinned item that moved is still found.
                    int pinnedIndex = IndexRanges.findIndexByKey(pinned.index, itemProvider, pinnedKey);
                    int rangeFirst = beyondRange.first;
                    if ((pinnedIndex > beyondRange.last || rangeFirst > pinnedIndex) && pinnedIndex >= 0 && pinnedIndex < itemProvider.getItemCount()) {
                        indexList.add(Integer.valueOf(pinnedIndex));
                    }
                }
                // Appends every index of the beyond-bounds range after the pinned ones. The loop
                // tests for the last index before incrementing, so a range ending at
                // Integer.MAX_VALUE cannot overflow.
                int next = beyondRange.first;
                int rangeLast = beyondRange.last;
                if (next <= rangeLast) {
                    while (true) {
                        indexList.add(Integer.valueOf(next));
                        if (next == rangeLast) {
                            break;
                        }
                        next++;
                    }
                }
            }
            // A regular pass that follows a lookahead takes the delta from the lookahead
            // animation's current value. Every other pass uses the scroll the state still has to
            // consume.
            float scrollDelta = !scope.isLookingAhead() && hasLookahead ? ((Number) ((AnimState) state.lookaheadAnimation.state).valueState.getValue()).floatValue() : state.scrollToBeConsumed;
            ItemAnimator itemAnimator = state.itemAnimator;
            boolean isLookingAhead = scope.isLookingAhead();
            CoroutineScopeHandle coroutineScope = policy.coroutineScope;
            MutableStateHolder placementInvalidator = state.placementInvalidator;
            StickyItemsPlacement stickyPlacement = policy.stickyItemsPlacement;
            boolean approachPass = state.approachPass;
            // Both paddings must be non-negative. afterPadding came from the bottom padding, so
            // this checks that value too.
            if (beforePadding < 0) {
                Requirements.failRequire("invalid beforeContentPadding");
            }
            if (afterPadding < 0) {
                Requirements.failRequire("invalid afterContentPadding");
            }
            EmptyMapValue emptyMap = EmptyMapValue.INSTANCE;
            ListMeasureResult result;
            MeasureScopeBase resultScope;
            // With no items, the animator is still told about the pass with an empty list and no
            // offsets. Outside lookahead it may ask for room for items that are disappearing
            // before the size is settled.
            if (itemCount <= 0) {
                int layoutWidth = LayoutConstraints.minWidth(contentConstraints);
                int layoutHeight = LayoutConstraints.minHeight(contentConstraints);
                itemAnimator.onMeasured(layoutWidth, layoutHeight, new ArrayList<>(), keyIndexMap, measuredItems, isLookingAhead, hasLookahead, 0, 0);
                if (!isLookingAhead) {
                    itemAnimator.minSizeToFitDisappearing();
                    if (!skipConstrain) {
                        layoutWidth = ConstraintsMath.constrainWidth(0, contentConstraints);
                        layoutHeight = ConstraintsMath.constrainHeight(0, contentConstraints);
                    }
                }
                SimpleLambda emptyPlacement = new SimpleLambda(10);
                // The layout adds both padding totals back to the content size and clamps the sum
                // to the original constraints.
                LayoutResult layout = scope.layout(ConstraintsMath.constrainWidth(layoutWidth + totalHorizontalPadding, constraints), ConstraintsMath.constrainHeight(layoutHeight + totalVerticalPadding, constraints), emptyMap, emptyPlacement);
                long resultConstraints = measuredItems.childConstraints;
                // The empty result has no first item, offset 0, no forward scroll, no consumed
                // scroll and zero items. Its viewport runs from -beforePadding to
                // mainAxisAvailable + afterPadding.
                result = new ListMeasureResult(null, 0, false, 0.0F, layout, 0.0F, false, coroutineScope, measureScope, resultConstraints, itemsInfo, -beforePadding, mainAxisAvailable + afterPadding, 0, orientation, afterPadding, spacing);
                resultScope = scope;
            } else {
                // After items are removed, the stored index may lie past the end. The last item is
                // used instead, at offset 0.
                if (firstIndex >= itemCount) {
                    firstIndex = itemCount - 1;
                    scrollOffset = 0;
                }
                // firstItemOffset is where the first item would start after the pending scroll.
                // Example: offset 10 and delta 30 give -20. At index 0 this is clamped to 0 and
                // the delta shrinks to 10, because the list cannot scroll above its first item.
                int scrollDeltaPx = Math.round(scrollDelta);
                int firstItemOffset = scrollOffset - scrollDeltaPx;
                if (firstIndex == 0 && firstItemOffset < 0) {
                    scrollDeltaPx += firstItemOffset;
                    firstItemOffset = 0;
                }
                ItemDeque visibleItems = new ItemDeque();
                int minOffset = -beforePadding;
                // Negative spacing lowers the start offset by that spacing. Zero or positive
                // spacing leaves it at -beforePadding.
                int startOffset = minOffset + (spacing < 0 ? spacing : 0);
                int currentOffset = firstItemOffset + startOffset;
                int maxCrossAxis = 0;
                MeasuredItem item;
                // Measure items before the first one while there is space above it.
                for (; currentOffset < 0 && firstIndex > 0; currentOffset += item.mainAxisSizeWithSpacings) {
                    firstIndex--;
                    item = measuredItems.getAndMeasure(firstIndex, childConstraints);
                    visibleItems.add(0, item);
                    maxCrossAxis = Math.max(maxCrossAxis, item.crossAxisSize);
                }
                // If filling backward reached index 0 without covering the space, the rest of the
                // scroll cannot be used. The unused amount is taken off the delta and the offset
                // is pinned at startOffset.
                if (currentOffset < startOffset) {
                    scrollDeltaPx -= startOffset - currentOffset;
                    currentOffset = startOffset;
                }
                // This is how far the first item in the deque starts above startOffset, so it is
                // zero or positive here.
                int firstItemScrollOffset = currentOffset - startOffset;
                // The raw end of the viewport in item coordinates. maxOffset floors it at 0 for
                // the fill loops, and the result receives the raw value.
                int maxOffsetRaw = mainAxisAvailable + afterPadding;
                int maxOffset;
                if (maxOffsetRaw < 0) {
                    maxOffset = 0;
                } else {
                    maxOffset = maxOffsetRaw;
                }
                // mainAxisUsed starts at minus the hidden part of the first item and grows by each
                // item's size with spacing. Once it reaches maxOffset the viewport is full.
                int mainAxisUsed = -firstItemScrollOffset;
                int nextIndex = firstIndex;
                int position = 0;
                boolean remeasureNeeded = false;
                // Walks the items already in the deque, the ones added while filling backward. Any
                // item that starts at or past the viewport end is dropped and remeasureNeeded is
                // set. nextIndex ends one past the last item kept.
                while (position < visibleItems.size) {
                    if (mainAxisUsed >= maxOffset) {
                        visibleItems.removeAt(position);
                        remeasureNeeded = true;
                        continue;
                    }
                    nextIndex++;
                    mainAxisUsed += ((MeasuredItem) visibleItems.get(position)).mainAxisSizeWithSpacings;
                    position++;
                }
                // Measures forward until the viewport end is reached. It also keeps going while
                // mainAxisUsed is not positive or the deque is empty, so at least one item is kept
                // whenever any exist.
                for (; nextIndex < itemCount && (mainAxisUsed < maxOffset || mainAxisUsed <= 0 || visibleItems.isEmpty()); nextIndex++) {
                    MeasuredItem measured = measuredItems.getAndMeasure(nextIndex, childConstraints);
                    int size = measured.mainAxisSizeWithSpacings;
                    mainAxisUsed += size;
                    // An item ending at or before startOffset has scrolled fully out. It is not
                    // kept, the first index moves past it and its size comes off the offset. The
                    // last item is always kept, so the deque cannot end empty.
                    if (mainAxisUsed <= startOffset && nextIndex != itemCount - 1) {
                        firstItemScrollOffset -= size;
                        firstIndex = nextIndex + 1;
                        remeasureNeeded = true;
                    } else {
                        maxCrossAxis = Math.max(maxCrossAxis, measured.crossAxisSize);
                        visibleItems.addLast(measured);
                    }
                }
                int consumedScroll;
                // When the items run out before filling the viewport, the list scrolls back by the
                // shortfall and measures earlier items to fill the top. Example: available 800 and
                // used 650 give a shortfall of 150, which is taken off firstItemScrollOffset.
                if (mainAxisUsed < mainAxisAvailable) {
                    int shortfall = mainAxisAvailable - mainAxisUsed;
                    mainAxisUsed += shortfall;
                    firstItemScrollOffset -= shortfall;
                    MeasuredItem earlier;
                    // Adds earlier items while the offset is below beforePadding and an earlier
                    // item exists, each time raising the offset by that item's size.
                    for (; firstItemScrollOffset < beforePadding && firstIndex > 0; firstItemScrollOffset += earlier.mainAxisSizeWithSpacings) {
                        firstIndex--;
                        earlier = measuredItems.getAndMeasure(firstIndex, childConstraints);
                        visibleItems.add(0, earlier);
                        maxCrossAxis = Math.max(maxCrossAxis, earlier.crossAxisSize);
                    }
                    // The shortfall counts as scroll consumed on top of the delta that was already
                    // used.
                    consumedScroll = scrollDeltaPx + shortfall;
                    // Reaching index 0 with a negative offset means even the first item cannot
                    // close the gap. The excess is taken off both the consumed scroll and the used
                    // size, and the offset is clamped to 0.
                    if (firstItemScrollOffset < 0) {
                        consumedScroll += firstItemScrollOffset;
                        mainAxisUsed += firstItemScrollOffset;
                        firstItemScrollOffset = 0;
                    }
                } else {
                    consumedScroll = scrollDeltaPx;
                }
                float consumedDelta;
                // The consumed amount replaces the requested delta only when both have the same
                // sign and the request is at least as large. Otherwise the whole delta is reported
                // as consumed. Example: delta 30.4 rounds to 30 and consumed 12 gives
                // consumedDelta 12 with 18.4 left over. Consumed -5 gives consumedDelta 30.4 with
                // 0 left over.
                if (Integer.signum(Math.round(scrollDelta)) == Integer.signum(consumedScroll) && Math.abs(Math.round(scrollDelta)) >= Math.abs(consumedScroll)) {
                    consumedDelta = consumedScroll;
                } else {
                    consumedDelta = scrollDelta;
                }
                float leftover = scrollDelta - consumedDelta;
                float scrollBack = 0.0F;
                // In a lookahead pass that consumed more than was asked and left nothing over,
                // scrollBack records the extra. Delta 10, consumed 25 and leftover 0 give 15.
                if (isLookingAhead && consumedScroll > scrollDeltaPx && leftover <= 0.0F) {
                    scrollBack = consumedScroll - scrollDeltaPx + leftover;
                }
                // A negative offset fails the requirement.
                if (firstItemScrollOffset < 0) {
                    Requirements.failRequire("negative currentFirstItemScrollOffset");
                }
                // itemsScrollOffset is the start coordinate of the first deque item. The stacking
                // branch below moves it forward item by item.
                int itemsScrollOffset = -firstItemScrollOffset;
                if (visibleItems.isEmpty()) {
                    Failures.noSuchElement("ArrayDeque is empty.");
                    return null;
                }
                // firstVisible starts as the deque head. With top padding or negative spacing,
                // items wholly covered by the offset are skipped, so the result names the first
                // item that actually shows.
                MeasuredItem firstVisible = (MeasuredItem) visibleItems.elements[visibleItems.head];
                if (beforePadding > 0 || spacing < 0) {
                    int visibleCount = visibleItems.getSize();
                    int pos = 0;
                    while (pos < visibleCount) {
                        int size = ((MeasuredItem) visibleItems.get(pos)).mainAxisSizeWithSpacings;
                        // Stops at the first item larger than the remaining offset, when the
                        // offset reaches 0, or at the last item. Each skipped item's size comes
                        // off firstItemScrollOffset. Example: offset 120 with sizes 50 and 100
                        // skips the first and leaves 70 on the second.
                        if (firstItemScrollOffset == 0 || size > firstItemScrollOffset || pos == visibleItems.getSize() - 1) {
                            break;
                        }
                        firstItemScrollOffset -= size;
                        pos++;
                        firstVisible = (MeasuredItem) visibleItems.get(pos);
                    }
                }
                int firstExtraBound = Math.max(0, firstIndex);
                int before = firstIndex - 1;
                List extraBefore;
                if (firstExtraBound <= before) {
                    extraBefore = null;
                    while (true) {
                        if (extraBefore == null) {
                            extraBefore = new ArrayList<>();
                        }
                        extraBefore.add(measuredItems.getAndMeasure(before, childConstraints));
                        if (before == firstExtraBound) {
                            break;
                        }
                        before--;
                    }
                } else {
                    extraBefore = null;
                }
                // Walks extraIndices from the end and measures every index below firstExtraBound
                // into extraBefore. The placement loop stacks them upward in the order they were
                // added.
                Collection extraIndexCollection = (Collection) extraIndices;
                int idx = extraIndexCollection.size() - 1;
                if (idx >= 0) {
                    while (true) {
                        int prevIdx = idx - 1;
                        int extraIndex = ((Number) extraIndices.get(idx)).intValue();
                        if (extraIndex < firstExtraBound) {
                            if (extraBefore == null) {
                                extraBefore = new ArrayList<>();
                            }
                            extraBefore.add(measuredItems.getAndMeasure(extraIndex, childConstraints));
                        }
                        if (prevIdx < 0) {
                            break;
                        }
                        idx = prevIdx;
                    }
                }
                // Falls back to the shared empty list so that later size and emptiness checks need
                // no null test.
                if (extraBefore == null) {
                    extraBefore = itemsInfo;
                }
                Collection beforeCollection = (Collection) extraBefore;
                int beforeCount = beforeCollection.size();
                // Off-screen extra items still widen the layout, because their cross-axis sizes
                // count toward maxCrossAxis.
                for (int k = 0; k < beforeCount; k++) {
                    maxCrossAxis = Math.max(maxCrossAxis, ((MeasuredItem) extraBefore.get(k)).crossAxisSize);
                }
                int endIndex = Math.min(((MeasuredItem) CollectionExt.last(visibleItems)).index, itemCount - 1);
                int after = ((MeasuredItem) CollectionExt.last(visibleItems)).index + 1;
                List extraAfter;
                if (after <= endIndex) {
                    extraAfter = null;
                    while (true) {
                        if (extraAfter == null) {
                            extraAfter = new ArrayList<>();
                        }
                        extraAfter.add(measuredItems.getAndMeasure(after, childConstraints));
                        if (after == endIndex) {
                            break;
                        }
                        after++;
                    }
                } else {
                    extraAfter = null;
                }
                // If anything was added after the last visible item, endIndex moves to the last
                // such index so those indices are not measured twice below.
                if (extraAfter != null && ((MeasuredItem) CollectionExt.last(extraAfter)).index > endIndex) {
                    endIndex = ((MeasuredItem) CollectionExt.last(extraAfter)).index;
                }
                // Extra indices past endIndex are measured into extraAfter in list order and
                // stacked below the visible items.
                int extraCount = extraIndexCollection.size();
                for (int k = 0; k < extraCount; k++) {
                    int extraIndex = ((Number) extraIndices.get(k)).intValue();
                    if (extraIndex > endIndex) {
                        if (extraAfter == null) {
                            extraAfter = new ArrayList<>();
                        }
                        extraAfter.add(measuredItems.getAndMeasure(extraIndex, childConstraints));
                    }
                }
                if (extraAfter == null) {
                    extraAfter = itemsInfo;
                }
                Collection afterCollection = (Collection) extraAfter;
                int afterCount = afterCollection.size();
                for (int k = 0; k < afterCount; k++) {
                    maxCrossAxis = Math.max(maxCrossAxis, ((MeasuredItem) extraAfter.get(k)).crossAxisSize);
                }
                if (visibleItems.isEmpty()) {
                    Failures.noSuchElement("ArrayDeque is empty.");
                    return null;
                }
                // onlyVisible is 1 when the reported first item is still the deque head and there
                // are no extra items. It decides whether the first and last indices below come
                // from the positioned list or from the deque.
                int onlyVisible = Equality.areEqual(firstVisible, visibleItems.elements[visibleItems.head]) && extraBefore.isEmpty() && extraAfter.isEmpty() ? 1 : 0;
                // Width comes from the widest measured item and height from the main-axis size
                // used, each clamped to the content constraints.
                int layoutWidth = ConstraintsMath.constrainWidth(maxCrossAxis, contentConstraints);
                int layoutHeight = ConstraintsMath.constrainHeight(mainAxisUsed, contentConstraints);
                int fitsWithoutScroll;
                // fitsWithoutScroll is set when the items use less than both the layout height and
                // the available height. Such items are placed by the arrangement instead of
                // stacked from the scroll offset, and their scroll offset must be 0.
                if (mainAxisUsed < Math.min(layoutHeight, mainAxisAvailable)) {
                    fitsWithoutScroll = 1;
                } else {
                    fitsWithoutScroll = 0;
                }
                if (fitsWithoutScroll != 0 && itemsScrollOffset != 0) {
                    Requirements.failCheck("non-zero itemsScrollOffset");
                }
                int dequeSize = visibleItems.getSize();
                int beforeAndVisible = extraBefore.size() + dequeSize;
                int afterSize = extraAfter.size();
                // Sized for every item that gets a position: extras before, visible items and
                // extras after.
                ArrayList positionedItems = new ArrayList<>(afterSize + beforeAndVisible);
                if (fitsWithoutScroll != 0) {
                    // Arranged placement requires that there are no extra items.
                    if (!extraBefore.isEmpty() || !extraAfter.isEmpty()) {
                        Requirements.failRequire("no extra items");
                    }
                    int arrangedCount = visibleItems.getSize();
                    int[] sizes = new int[arrangedCount];
                    for (int k = 0; k < arrangedCount; k++) {
                        sizes[k] = ((MeasuredItem) visibleItems.get(k)).mainAxisSize;
                    }
                    int[] offsets = new int[arrangedCount];
                    if (arrangement == null) {
                        Requirements.failNotNull("null verticalArrangement when isVertical == true");
                        Failures.unreachable();
                        return null;
                    }
                    // The arrangement fills offsets from the item sizes and the layout height.
                    // Each item is then placed at its own offset.
                    arrangement.arrange(measureScope, layoutHeight, sizes, offsets);
                    Object emptyRange = IntRangeValue.EMPTY;
                    IntProgressionValue indices = new IntRangeValue(0, arrangedCount - 1, 1);
                    int lastIdx = indices.last;
                    int step = indices.step;
                    // The range is 0 to count - 1 with step 1, so this test skips the loop only
                    // when there are no items.
                    if (step > 0 && lastIdx >= 0 || step < 0 && lastIdx <= 0) {
                        int k = 0;
                        while (true) {
                            int offset = offsets[k];
                            MeasuredItem arranged = (MeasuredItem) visibleItems.get(k);
                            arranged.position(offset, layoutWidth, layoutHeight);
                            positionedItems.add(arranged);
                            if (k == lastIdx) {
                                break;
                            }
                            k += step;
                        }
                    }
                } else {
                    int beforeSize = beforeCollection.size();
                    // Extras before are stacked upward from the first visible item's start, each
                    // lowered by its own size. Visible items and then extras after are stacked
                    // downward from that start. Example: start -20 with sizes 100 places visible
                    // items at -20, 80 and 180.
                    int offset = itemsScrollOffset;
                    for (int k = 0; k < beforeSize; k++) {
                        MeasuredItem placed = (MeasuredItem) extraBefore.get(k);
                        offset -= placed.mainAxisSizeWithSpacings;
                        placed.position(offset, layoutWidth, layoutHeight);
                        positionedItems.add(placed);
                    }
                    int visibleSize = visibleItems.getSize();
                    for (int k = 0; k < visibleSize; k++) {
                        MeasuredItem placed = (MeasuredItem) visibleItems.get(k);
                        placed.position(itemsScrollOffset, layoutWidth, layoutHeight);
                        positionedItems.add(placed);
                        itemsScrollOffset += placed.mainAxisSizeWithSpacings;
                    }
                    int trailingSize = afterCollection.size();
                    for (int k = 0; k < trailingSize; k++) {
                        MeasuredItem placed = (MeasuredItem) extraAfter.get(k);
                        placed.position(itemsScrollOffset, layoutWidth, layoutHeight);
                        positionedItems.add(placed);
                        itemsScrollOffset += placed.mainAxisSizeWithSpacings;
                    }
                }
                // The item animator hears about positioned items in every pass except an approach
                // pass.
                if (!approachPass) {
                    itemAnimator.onMeasured(layoutWidth, layoutHeight, positionedItems, keyIndexMap, measuredItems, isLookingAhead, hasLookahead, firstItemScrollOffset, mainAxisUsed);
                }
                // Outside lookahead the animator may ask for room for disappearing items. Unless
                // skipConstrain is set, the size is then clamped again. If the height changes,
                // every positioned item gets the new main-axis layout size so it lays out against
                // the final height.
                if (!isLookingAhead) {
                    itemAnimator.minSizeToFitDisappearing();
                    if (!skipConstrain) {
                        layoutWidth = ConstraintsMath.constrainWidth(Math.max(layoutWidth, 0), contentConstraints);
                        int constrainedHeight = ConstraintsMath.constrainHeight(Math.max(layoutHeight, 0), contentConstraints);
                        if (constrainedHeight != layoutHeight) {
                            int positionedCount = positionedItems.size();
                            for (int k = 0; k < positionedCount; k++) {
                                ((MeasuredItem) positionedItems.get(k)).mainAxisLayoutSize = constrainedHeight;
                            }
                        }
                        layoutHeight = constrainedHeight;
                    }
                }
                // The first and last visible indices come from the deque. An empty deque gives 0
                // for both.
                MeasuredItem firstItem = (MeasuredItem) (visibleItems.isEmpty() ? null : visibleItems.elements[visibleItems.head]);
                int firstVisibleIndex;
                if (firstItem != null) {
                    firstVisibleIndex = firstItem.index;
                } else {
                    firstVisibleIndex = 0;
                }
                MeasuredItem lastItem = (MeasuredItem) visibleItems.lastOrNull();
                int lastVisibleIndex = lastItem != null ? lastItem.index : 0;
                // A missing header list counts as empty, which disables sticky headers.
                IntListValue headerIndexes = measuredProvider.intervalContent.headerIndexes;
                if (headerIndexes == null) {
                    headerIndexes = IntLists.EMPTY;
                }
                int headerCount;
                List stickingItems;
                boolean canScrollForward;
                // Sticky headers apply only with a sticky placement, at least one positioned item
                // and at least one header index.
                if (stickyPlacement != null && !positionedItems.isEmpty() && (headerCount = headerIndexes.size) != 0) {
                    IntListValue stickyCandidates;
                    // Picks the last header index at or before the first visible index. The loop
                    // stops at the first header past it, so headers are expected in ascending
                    // order. With headers 0, 5, 12 and first visible 7 it picks 5. If the first
                    // header already lies past the first visible item, the result is -1 and there
                    // is no candidate.
                    if (lastVisibleIndex - firstVisibleIndex >= 0 && headerCount != 0) {
                        IntProgressionValue headerRange = IndexRanges.until(0, headerCount);
                        int headerPos = headerRange.first;
                        int headerEnd = headerRange.last;
                        int stickyIndex;
                        if (headerPos <= headerEnd) {
                            stickyIndex = -1;
                            for (; headerIndexes.get(headerPos) <= firstVisibleIndex; headerPos++) {
                                stickyIndex = headerIndexes.get(headerPos);
                                if (headerPos == headerEnd) {
                                    break;
                                }
                            }
                        } else {
                            stickyIndex = -1;
                        }
                        if (stickyIndex == -1) {
                            stickyCandidates = IntLists.EMPTY;
                        } else {
                            IntListValue emptyIntList = IntLists.EMPTY;
                            stickyCandidates = new IntListValue(1);
                            stickyCandidates.add(stickyIndex);
                        }
                    } else {
                        stickyCandidates = IntLists.EMPTY;
                    }
                    ArrayList stickyItems = new ArrayList<>();
                    int positionedCount = positionedItems.size();
                    ArrayList visibleHeaders = new ArrayList<>(positionedCount);
                    int scanCount = positionedItems.size();
                    // Collects the positioned items that are headers, in positioned order. This
                    // runs before the sticky header is removed below, so the list can still
                    // contain it.
                    for (int k = 0; k < scanCount; k++) {
                        Object candidate = positionedItems.get(k);
                        int candidateIndex = ((MeasuredItem) candidate).index;
                        int[] headerContent = headerIndexes.content;
                        int headerSize = headerIndexes.size;
                        for (int h = 0; h < headerSize; h++) {
                            if (headerContent[h] == candidateIndex) {
                                visibleHeaders.add(candidate);
                                break;
                            }
                        }
                    }
                    int[] candidateContent = stickyCandidates.content;
                    int candidateSize = stickyCandidates.size;
                    for (int k = 0; k < candidateSize; k++) {
                        int headerIndex = candidateContent[k];
                        // foundAt is the sticky header's position among the positioned items, or
                        // -1. A found header is removed there so it is drawn only among the
                        // sticking items. A missing one is measured now.
                        Iterator iterator = positionedItems.iterator();
                        int foundAt = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                foundAt = -1;
                                break;
                            }
                            if (((MeasuredItem) iterator.next()).index == headerIndex) {
                                break;
                            }
                            foundAt++;
                        }
                        MeasuredItem header = foundAt == -1 ? measuredItems.getAndMeasure(headerIndex, childConstraints) : (MeasuredItem) positionedItems.remove(foundAt);
                        int headerMainSize = header.mainAxisSizeWithSpacings;
                        int currentHeaderOffset;
                        if (foundAt == -1) {
                            // Integer.MIN_VALUE marks a header that had no position. A found
                            // header's main-axis offset comes from the low 32 bits of its packed
                            // offset.
                            currentHeaderOffset = Integer.MIN_VALUE;
                        } else {
                            currentHeaderOffset = (int) (header.getOffset(0) & 0xffffffffL);
                        }
                        int visibleHeaderCount = visibleHeaders.size();
                        int h = 0;
                        Object nextCandidate;
                        // Finds the first visible header other than the sticky one. Its offset
                        // limits how far down the sticky header may sit.
                        while (true) {
                            if (h >= visibleHeaderCount) {
                                nextCandidate = null;
                                break;
                            }
                            nextCandidate = visibleHeaders.get(h);
                            if (((MeasuredItem) nextCandidate).index != headerIndex) {
                                break;
                            }
                            h++;
                        }
                        MeasuredItem nextHeader = (MeasuredItem) nextCandidate;
                        int nextHeaderOffset;
                        if (nextHeader != null) {
                            nextHeaderOffset = (int) (nextHeader.getOffset(0) & 0xffffffffL);
                        } else {
                            nextHeaderOffset = Integer.MIN_VALUE;
                        }
                        int headerOffset;
                        // The sticky header sits at minOffset, or at its own position if that is
                        // lower. It is then pushed up so it ends where the next header starts.
                        // Example: minOffset -8, own offset 0, size 40 and next header at 25 give
                        // max(-8, 0) = 0, then min(0, 25 - 40) = -15.
                        if (currentHeaderOffset == Integer.MIN_VALUE) {
                            headerOffset = minOffset;
                        } else {
                            headerOffset = Math.max(minOffset, currentHeaderOffset);
                        }
                        if (nextHeaderOffset != Integer.MIN_VALUE) {
                            headerOffset = Math.min(headerOffset, nextHeaderOffset - headerMainSize);
                        }
                        // Marked nonScrollable before it is placed, and added to the sticking
                        // items drawn apart from the scrolling ones.
                        header.nonScrollable = true;
                        header.position(headerOffset, layoutWidth, layoutHeight);
                        stickyItems.add(header);
                    }
                    stickingItems = stickyItems;
                    canScrollForward = true;
                } else {
                    canScrollForward = true;
                    stickingItems = itemsInfo;
                }
                Integer firstKeyIndex;
                if (onlyVisible != 0) {
                    MeasuredItem edge = (MeasuredItem) CollectionExt.firstOrNull(positionedItems);
                    if (edge != null) {
                        firstKeyIndex = edge.index;
                    } else {
                        firstKeyIndex = null;
                    }
                } else {
                    MeasuredItem edge = (MeasuredItem) (visibleItems.isEmpty() ? null : visibleItems.elements[visibleItems.head]);
                    if (edge != null) {
                        firstKeyIndex = edge.index;
                    } else {
                        firstKeyIndex = null;
                    }
                }
                Integer lastKeyIndex;
                if (onlyVisible != 0) {
                    MeasuredItem edge = (MeasuredItem) CollectionExt.lastOrNull(positionedItems);
                    if (edge != null) {
                        lastKeyIndex = edge.index;
                    } else {
                        lastKeyIndex = null;
                    }
                } else {
                    MeasuredItem edge = (MeasuredItem) visibleItems.lastOrNull();
                    if (edge != null) {
                        lastKeyIndex = edge.index;
                    } else {
                        lastKeyIndex = null;
                    }
                }
                // Forward scrolling is reported impossible only when every item was measured and
                // they fit within the available height.
                if (nextIndex >= itemCount && mainAxisUsed <= mainAxisAvailable) {
                    canScrollForward = false;
                }
                // The placement captures the invalidator, the positioned items and the sticking
                // items. The layout adds both padding totals back and clamps to the original
                // constraints.
                CapturingLambda placement = new CapturingLambda(placementInvalidator, positionedItems, stickingItems, isLookingAhead);
                LayoutResult layout = scope.layout(ConstraintsMath.constrainWidth(layoutWidth + totalHorizontalPadding, constraints), ConstraintsMath.constrainHeight(layoutHeight + totalVerticalPadding, constraints), emptyMap, placement);
                int fromIndex = firstKeyIndex != null ? firstKeyIndex.intValue() : 0;
                int toIndex = lastKeyIndex != null ? lastKeyIndex.intValue() : 0;
                // The item info holds the sticking items plus the positioned items whose index
                // lies between the first and last reported indices, sorted by index. Extras
                // outside that span are left out. With no positioned items it stays empty.
                if (!positionedItems.isEmpty()) {
                    Collection stickingCollection = (Collection) stickingItems;
                    ArrayList resultItems = new ArrayList<>(stickingCollection);
                    int positionedSize = positionedItems.size();
                    for (int k = 0; k < positionedSize; k++) {
                        MeasuredItem placed = (MeasuredItem) positionedItems.get(k);
                        int placedIndex = placed.index;
                        if (fromIndex <= placedIndex && placedIndex <= toIndex) {
                            resultItems.add(placed);
                        }
                    }
                    ListSorting.sortWith(resultItems, ComposeUtil.INDEX_COMPARATOR);
                    itemsInfo = resultItems;
                }
                long resultConstraints = measuredItems.childConstraints;
                resultScope = scope;
                // The result carries minOffset as the viewport start and the unfloored
                // maxOffsetRaw as its end, together with the consumed delta, scrollBack and
                // remeasureNeeded.
                result = new ListMeasureResult(firstVisible, firstItemScrollOffset, canScrollForward, consumedDelta, layout, scrollBack, remeasureNeeded, coroutineScope, measureScope, resultConstraints, itemsInfo, minOffset, maxOffsetRaw, itemCount, orientation, afterPadding, spacing);
            }
            // The result is applied to the list state before it is returned, so the state and the
            // caller see the same measurement.
            state.applyMeasureResult(result, resultScope.isLookingAhead(), false);
            return result;
        }
        // Reached only with a null vertical arrangement.
        Requirements.failNotNull("null verticalArrangement when isVertical == true");
        Failures.unreachable();
        return null;
    }

    // Builds the activity's main screen with its remembered and persisted state.
    private final Object mainScreen(Object composerArg, Object flagsArg) {
        // For kind 15, source is the activity and target is the preferences object that every
        // setting below reads and writes.
        MainActivity activity = (MainActivity) this.source;
        SharedPreferences prefs = (SharedPreferences) this.target;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        int launchState = MainActivity.launchState;
        // shouldExecute decides from the low two bits of flags whether the body runs. When it does
        // not, the composer skips to the group end and Unit is returned.
        boolean shouldRun = composer.shouldExecute(flags & 1, (flags & 3) != 2);
        UnitValue unit = UnitValue.INSTANCE;
        if (shouldRun) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            // Each block of this shape reads the next remembered slot, builds the value only when
            // the slot holds EMPTY, and stores it. No key is passed, so these blocks must run in
            // the same order on every pass.
            Object servicesValue = composer.rememberedValue();
            EmptySlot empty = ComposerConstants.EMPTY;
            if (servicesValue == empty) {
                // The services object is created once from the context and reused on later passes.
                servicesValue = (AppServices) AppServices.provider.create(context);
                composer.updateRememberedValue(servicesValue);
            }
            AppServices appServices = (AppServices) servicesValue;
            int screenWidthDp = ((Configuration) composer.consume(AndroidLocals.configuration)).screenWidthDp;
            // Widths of 840 or more count as expanded and 1100 or more as large. Both flags go to
            // the main content.
            boolean isExpanded = screenWidthDp >= 840;
            boolean isLarge = screenWidthDp >= 1100;
            Object themeValue = composer.rememberedValue();
            if (themeValue == empty) {
                // The theme starts from the saved string, with System as the default. A null from
                // getString also becomes System.
                String string = prefs.getString("themeMode", "System");
                themeValue = States.mutableOf(string != null ? string : "System");
                composer.updateRememberedValue(themeValue);
            }
            MutableStateHolder themeMode = (MutableStateHolder) themeValue;
            Object counterValue = composer.rememberedValue();
            if (counterValue == empty) {
                // The counter's first value is computed once from the context and services, then
                // kept as an int state.
                int initialCount = UiChecks.computeInitialCount(context, appServices);
                IntStateHolder counter = new IntStateHolder(initialCount);
                composer.updateRememberedValue(counter);
                counterValue = counter;
            }
            IntStateHolder counterState = (IntStateHolder) counterValue;
            Object[] screenInputs = new Object[0];
            Object screenInit = composer.rememberedValue();
            if (screenInit == empty) {
                // The initializer lambda is remembered too, so rememberSaveable receives the same
                // instance on every pass.
                screenInit = new InitialValueLambda(27);
                composer.updateRememberedValue(screenInit);
            }
            MutableStateHolder currentScreen = (MutableStateHolder) SaveableState.rememberSaveable(screenInputs, (Lambda0) screenInit, composer, 48);
            Object itemsValue = composer.rememberedValue();
            if (itemsValue == empty) {
                itemsValue = States.mutableOf(EmptyListValue.INSTANCE);
                composer.updateRememberedValue(itemsValue);
            }
            MutableStateHolder itemsState = (MutableStateHolder) itemsValue;
            Object busyValue = composer.rememberedValue();
            if (busyValue == empty) {
                busyValue = States.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            MutableStateHolder busyState = (MutableStateHolder) busyValue;
            Object[] detailInputs = new Object[0];
            Object detailInit = composer.rememberedValue();
            if (detailInit == empty) {
                detailInit = new InitialValueLambda(21);
                composer.updateRememberedValue(detailInit);
            }
            MutableStateHolder detailScreen = (MutableStateHolder) SaveableState.rememberSaveable(detailInputs, (Lambda0) detailInit, composer, 48);
            Object[] overlayInputs = new Object[0];
            Object overlayInit = composer.rememberedValue();
            if (overlayInit == empty) {
                overlayInit = new InitialValueLambda(24);
                composer.updateRememberedValue(overlayInit);
            }
            MutableStateHolder overlayScreen = (MutableStateHolder) SaveableState.rememberSaveable(overlayInputs, (Lambda0) overlayInit, composer, 48);
            Object[] dialogInputs = new Object[0];
            Object dialogInit = composer.rememberedValue();
            if (dialogInit == empty) {
                dialogInit = new InitialValueLambda(25);
                composer.updateRememberedValue(dialogInit);
            }
            MutableStateHolder dialogScreen = (MutableStateHolder) SaveableState.rememberSaveable(dialogInputs, (Lambda0) dialogInit, composer, 48);
            // The first back handler is on away from the Main screen. It runs a navigation lambda
            // over the current, detail and overlay screen states and is rebuilt when any of those
            // state objects changes.
            boolean notOnMain = !Equality.areEqual((String) currentScreen.getValue(), "Main");
            boolean backChanged = composer.changed(currentScreen) | composer.changed(detailScreen) | composer.changed(overlayScreen);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new NavigationLambda(currentScreen, detailScreen, overlayScreen, 2);
                composer.updateRememberedValue(backValue);
            }
            ComposeUtil.backHandler(notOnMain, (Lambda0) backValue, composer, 0);
            Object lastBackValue = composer.rememberedValue();
            if (lastBackValue == empty) {
                lastBackValue = new LongStateHolder(0L);
                composer.updateRememberedValue(lastBackValue);
            }
            LongStateHolder lastBackPress = (LongStateHolder) lastBackValue;
            // The second back handler is on only while Main shows. Its lambda captures the
            // activity, the context and a long state that starts at 0.
            boolean onMain = Equality.areEqual((String) currentScreen.getValue(), "Main");
            boolean exitChanged = composer.changedInstance(activity) | composer.changedInstance(context);
            Object exitValue = composer.rememberedValue();
            if (exitChanged || exitValue == empty) {
                exitValue = new ExitLambda(8, activity, context, lastBackPress);
                composer.updateRememberedValue(exitValue);
            }
            ComposeUtil.backHandler(onMain, (Lambda0) exitValue, composer, 0);
            Object saveValue = composer.rememberedValue();
            if (saveValue == empty) {
                saveValue = new SaveLambda(25);
                composer.updateRememberedValue(saveValue);
            }
            Lambda2 save = (Lambda2) saveValue;
            Object restoreValue = composer.rememberedValue();
            if (restoreValue == empty) {
                restoreValue = new SimpleLambda(17);
                composer.updateRememberedValue(restoreValue);
            }
            Lambda1 restore = (Lambda1) restoreValue;
            // Builds a saver from the remembered save and restore lambdas. Wrappers around that
            // saver form a second saver, which rememberSaveableWithSaver uses for the saved search
            // value.
            SaverPair saver = new SaverPair(22, save, restore);
            Object[] searchInputs = new Object[0];
            Object searchInit = composer.rememberedValue();
            if (searchInit == empty) {
                searchInit = new InitialValueLambda(26);
                composer.updateRememberedValue(searchInit);
            }
            Lambda0 searchFactory = (Lambda0) searchInit;
            Object[] searchInputsCopy = Arrays.copyOf(searchInputs, 0);
            ValueLambda saveWrapper = new ValueLambda(saver, 17);
            RestoreLambda restoreWrapper = new RestoreLambda(saver, 7);
            MutableStateHolder savedSearch = (MutableStateHolder) SaveableState.rememberSaveableWithSaver(searchInputsCopy, new SaverPair(22, saveWrapper, restoreWrapper), searchFactory, composer, 3456);
            // The default search type id falls back to 7 when nothing is stored. It is converted
            // to a type once and seeds both the saveable type and a plain state.
            int defaultSearchId = prefs.getInt("defaultSearchType", 7);
            Object searchTypeValue = composer.rememberedValue();
            SearchTypeFactory searchTypes = SearchType.COMPANION;
            if (searchTypeValue == empty) {
                searchTypes.getClass();
                searchTypeValue = SearchTypeFactory.fromId(defaultSearchId);
                composer.updateRememberedValue(searchTypeValue);
            }
            SearchType defaultSearchType = (SearchType) searchTypeValue;
            Object[] searchTypeInputs = new Object[0];
            Object searchTypeInit = composer.rememberedValue();
            if (searchTypeInit == empty) {
                searchTypeInit = new SearchTypeLambda(defaultSearchType, 21);
                composer.updateRememberedValue(searchTypeInit);
            }
            MutableStateHolder savedSearchType = (MutableStateHolder) SaveableState.rememberSaveable(searchTypeInputs, (Lambda0) searchTypeInit, composer, 48);
            Object searchTypeStateValue = composer.rememberedValue();
            if (searchTypeStateValue == empty) {
                searchTypeStateValue = States.mutableOf(defaultSearchType);
                composer.updateRememberedValue(searchTypeStateValue);
            }
            MutableStateHolder searchTypeState = (MutableStateHolder) searchTypeStateValue;
            Object[] optionInputs = new Object[0];
            // Each setting below pairs a reader, used as the saveable initializer, with a writer
            // launched keyed on the current value. Both are rebuilt when the preferences instance
            // changes, and the writer also when its state object changes.
            boolean optionReaderChanged = composer.changedInstance(prefs);
            Object optionReader = composer.rememberedValue();
            if (optionReaderChanged || optionReader == empty) {
                optionReader = new PreferenceReader(prefs, 0);
                composer.updateRememberedValue(optionReader);
            }
            MutableStateHolder optionFlagState = (MutableStateHolder) SaveableState.rememberSaveable(optionInputs, (Lambda0) optionReader, composer, 0);
            Boolean optionFlag = (Boolean) optionFlagState.getValue();
            // Unboxing the value makes a null throw NullPointerException here. The result is not
            // used.
            optionFlag.booleanValue();
            boolean optionWriterChanged = composer.changedInstance(prefs) | composer.changed(optionFlagState);
            Object optionWriter = composer.rememberedValue();
            if (optionWriterChanged || optionWriter == empty) {
                optionWriter = new PreferenceWriter(prefs, optionFlagState, null, 3);
                composer.updateRememberedValue(optionWriter);
            }
            Effects.launched((Lambda2) optionWriter, composer, optionFlag);
            Object[] sortInputs = new Object[0];
            boolean sortReaderChanged = composer.changedInstance(prefs);
            Object sortReader = composer.rememberedValue();
            if (sortReaderChanged || sortReader == empty) {
                sortReader = new PreferenceReader(prefs, 1);
                composer.updateRememberedValue(sortReader);
            }
            MutableStateHolder sortOrderState = (MutableStateHolder) SaveableState.rememberSaveable(sortInputs, (Lambda0) sortReader, composer, 0);
            SortOrder sortOrder = (SortOrder) sortOrderState.getValue();
            boolean sortWriterChanged = composer.changedInstance(prefs) | composer.changed(sortOrderState);
            Object sortWriter = composer.rememberedValue();
            if (sortWriterChanged || sortWriter == empty) {
                sortWriter = new PreferenceWriter(prefs, sortOrderState, null, 4);
                composer.updateRememberedValue(sortWriter);
            }
            Effects.launched((Lambda2) sortWriter, composer, sortOrder);
            Object[] displayInputs = new Object[0];
            boolean displayReaderChanged = composer.changedInstance(prefs);
            Object displayReader = composer.rememberedValue();
            if (displayReaderChanged || displayReader == empty) {
                displayReader = new PreferenceReader(prefs, 2);
                composer.updateRememberedValue(displayReader);
            }
            MutableStateHolder displayModeState = (MutableStateHolder) SaveableState.rememberSaveable(displayInputs, (Lambda0) displayReader, composer, 0);
            DisplayMode displayMode = (DisplayMode) displayModeState.getValue();
            boolean displayWriterChanged = composer.changedInstance(prefs) | composer.changed(displayModeState);
            Object displayWriter = composer.rememberedValue();
            if (displayWriterChanged || displayWriter == empty) {
                displayWriter = new PreferenceWriter(prefs, displayModeState, null, 5);
                composer.updateRememberedValue(displayWriter);
            }
            Effects.launched((Lambda2) displayWriter, composer, displayMode);
            Object[] extraInputs = new Object[0];
            boolean extraReaderChanged = composer.changedInstance(prefs);
            Object extraReader = composer.rememberedValue();
            if (extraReaderChanged || extraReader == empty) {
                extraReader = new PreferenceReader(prefs, 3);
                composer.updateRememberedValue(extraReader);
            }
            MutableStateHolder extraFlagState = (MutableStateHolder) SaveableState.rememberSaveable(extraInputs, (Lambda0) extraReader, composer, 0);
            Boolean extraFlag = (Boolean) extraFlagState.getValue();
            extraFlag.booleanValue();
            boolean extraWriterChanged = composer.changedInstance(prefs) | composer.changed(extraFlagState);
            Object extraWriter = composer.rememberedValue();
            if (extraWriterChanged || extraWriter == empty) {
                extraWriter = new PreferenceWriter(prefs, extraFlagState, null, 6);
                composer.updateRememberedValue(extraWriter);
            }
            Effects.launched((Lambda2) extraWriter, composer, extraFlag);
            Object[] hintInputs = new Object[0];
            boolean hintReaderChanged = composer.changedInstance(prefs);
            Object hintReader = composer.rememberedValue();
            if (hintReaderChanged || hintReader == empty) {
                hintReader = new PreferenceReader(prefs, 4);
                composer.updateRememberedValue(hintReader);
            }
            MutableStateHolder hintFlagState = (MutableStateHolder) SaveableState.rememberSaveable(hintInputs, (Lambda0) hintReader, composer, 0);
            Boolean hintFlag = (Boolean) hintFlagState.getValue();
            hintFlag.booleanValue();
            boolean hintWriterChanged = composer.changedInstance(prefs) | composer.changed(hintFlagState);
            Object hintWriter = composer.rememberedValue();
            if (hintWriterChanged || hintWriter == empty) {
                hintWriter = new PreferenceWriter(prefs, hintFlagState, null, 7);
                composer.updateRememberedValue(hintWriter);
            }
            Effects.launched((Lambda2) hintWriter, composer, hintFlag);
            FontSizeBounds fontSizes = FontSizes.current(composer);
            Object fontSizeValue = composer.rememberedValue();
            if (fontSizeValue == empty) {
                // A stored resultFontSize above 0 is used as it is. Otherwise the older
                // preferences file is tried, and then the default size.
                int fontSize = prefs.getInt("resultFontSize", 0);
                if (fontSize <= 0) {
                    // Fall back to the size stored by the older settings screen, if it is in range.
                    Integer legacySize;
                    try {
                        // The older value is a string in the package's default preferences file.
                        // It is accepted only as an integer from 14 to 40, so 12 or 41 falls back
                        // to the default, and any exception while reading counts as no value.
                        String string = context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
                                .getString("FontSize", null);
                        if (string != null) {
                            legacySize = NumberParsing.toIntOrNull(string);
                            if (legacySize != null) {
                                int legacyValue = legacySize.intValue();
                                if (14 > legacyValue || legacyValue >= 41) {
                                    legacySize = null;
                                }
                            } else {
                                legacySize = null;
                            }
                        } else {
                            legacySize = null;
                        }
                    } catch (Exception e) {
                        legacySize = null;
                    }
                    if (legacySize != null) {
                        fontSize = legacySize;
                    } else {
                        fontSize = fontSizes.defaultSize;
                    }
                }
                // Whatever its source, the size is clamped to the range from 14 to the bounds'
                // maximum. With a maximum of 32, a stored 60 becomes 32 and a stored 10 becomes
                // 14.
                int clampedSize = IndexRanges.coerceIn(fontSize, 14, fontSizes.maxSize);
                fontSizeValue = new IntStateHolder(clampedSize);
                composer.updateRememberedValue(fontSizeValue);
            }
            IntStateHolder fontSizeState = (IntStateHolder) fontSizeValue;
            Integer fontSizeKey = fontSizeState.getValue();
            boolean fontSizeChanged = composer.changedInstance(prefs);
            Object fontSizeEffect = composer.rememberedValue();
            if (fontSizeChanged || fontSizeEffect == empty) {
                // An effect launched keyed on the current size. It is rebuilt only when the
                // preferences instance changes.
                fontSizeEffect = new StateSyncEffect(prefs, fontSizeState, null, 8);
                composer.updateRememberedValue(fontSizeEffect);
            }
            Effects.launched((Lambda2) fontSizeEffect, composer, fontSizeKey);
            Object barPositionValue = composer.rememberedValue();
            if (barPositionValue == empty) {
                String string = prefs.getString("searchBarPosition", null);
                // With no stored position, Bottom is chosen when the preferences contain
                // lastSeenVersionName, and Top otherwise.
                barPositionValue = States.mutableOf(string == null ? prefs.contains("lastSeenVersionName") ? "Bottom" : "Top" : string);
                composer.updateRememberedValue(barPositionValue);
            }
            MutableStateHolder searchBarPosition = (MutableStateHolder) barPositionValue;
            String barPosition = (String) searchBarPosition.getValue();
            boolean barChanged = composer.changedInstance(prefs);
            Object barWriter = composer.rememberedValue();
            if (barChanged || barWriter == empty) {
                barWriter = new PreferenceWriter(prefs, searchBarPosition, null, 8);
                composer.updateRememberedValue(barWriter);
            }
            Effects.launched((Lambda2) barWriter, composer, barPosition);
            Object initialValue = composer.rememberedValue();
            if (initialValue == empty) {
                // Seeded once from the activity's initialState and kept as state for the content.
                initialValue = States.mutableOf(activity.initialState);
                composer.updateRememberedValue(initialValue);
            }
            MutableStateHolder initialStateHolder = (MutableStateHolder) initialValue;
            Object lengthsValue = composer.rememberedValue();
            Set emptySet = EmptySetValue.INSTANCE;
            if (lengthsValue == empty) {
                // Stored lengths are strings, and entries that do not parse as integers are
                // dropped. Example: the set of "5", "x" and "7" becomes {5, 7}.
                Set<String> stringSet = prefs.getStringSet("selectedLengths", emptySet);
                Iterable iterable = (Iterable) (stringSet == null ? emptySet : stringSet);
                ArrayList list = new ArrayList<>();
                for (String entry : (Iterable<String>) iterable) {
                    entry.getClass();
                    Integer length = NumberParsing.toIntOrNull(entry);
                    if (length != null) {
                        list.add(length);
                    }
                }
                lengthsValue = States.mutableOf(CollectionExt.toSet(list));
                composer.updateRememberedValue(lengthsValue);
            }
            MutableStateHolder selectedLengths = (MutableStateHolder) lengthsValue;
            Set lengths = (Set) selectedLengths.getValue();
            boolean lengthsChanged = composer.changedInstance(prefs);
            Object lengthsWriter = composer.rememberedValue();
            if (lengthsChanged || lengthsWriter == empty) {
                lengthsWriter = new PreferenceWriter(prefs, selectedLengths, null, 0);
                composer.updateRememberedValue(lengthsWriter);
            }
            Effects.launched((Lambda2) lengthsWriter, composer, lengths);
            Object favoritesValue = composer.rememberedValue();
            if (favoritesValue == empty) {
                Set<String> stringSet = prefs.getStringSet("favorites", emptySet);
                Iterable iterable = (Iterable) (stringSet != null ? stringSet : emptySet);
                ArrayList list = new ArrayList<>(IterableSizes.collectionSizeOrDefault(iterable, 10));
                // Each entry is "typeId|word" with an optional third part.
                for (String entry : (Iterable<String>) iterable) {
                    entry.getClass();
                    List parts = TextSplit.split(entry, new String[]{"|"}, 0, 6);
                    // The first part must be a decimal integer, and the second part is the word.
                    // Example: "3|apple|fruit" gives the key made of the type for id 3 and
                    // "apple", with note "fruit". "3|apple" gives a null note.
                    int typeId = Integer.parseInt((String) parts.get(0));
                    searchTypes.getClass();
                    SearchType type = SearchTypeFactory.fromId(typeId);
                    String word = (String) parts.get(1);
                    String note = parts.size() > 2 ? (String) parts.get(2) : null;
                    PairValue key = new PairValue(type, word);
                    list.add(new PairValue(key, note));
                }
                favoritesValue = States.mutableOf(list);
                composer.updateRememberedValue(favoritesValue);
            }
            MutableStateHolder favorites = (MutableStateHolder) favoritesValue;
            List favoriteList = (List) favorites.getValue();
            boolean favoritesChanged = composer.changedInstance(prefs);
            Object favoritesWriter = composer.rememberedValue();
            if (favoritesChanged || favoritesWriter == empty) {
                favoritesWriter = new PreferenceWriter(prefs, favorites, null, 1);
                composer.updateRememberedValue(favoritesWriter);
            }
            Effects.launched((Lambda2) favoritesWriter, composer, favoriteList);
            // Actions are remembered and rebuilt when the instances they capture change. Lambdas
            // that capture only state holders, such as the favorites update, are built once.
            boolean favoriteActionChanged = composer.changedInstance(activity) | composer.changedInstance(context);
            Object favoriteActionValue = composer.rememberedValue();
            if (favoriteActionChanged || favoriteActionValue == empty) {
                favoriteActionValue = new FavoritesLambda(4, activity, context, favorites);
                composer.updateRememberedValue(favoriteActionValue);
            }
            Lambda2 favoriteAction = (Lambda2) favoriteActionValue;
            Object favoriteUpdateValue = composer.rememberedValue();
            if (favoriteUpdateValue == empty) {
                favoriteUpdateValue = new ListUpdateLambda(favorites, 0);
                composer.updateRememberedValue(favoriteUpdateValue);
            }
            Lambda3 favoriteUpdate = (Lambda3) favoriteUpdateValue;
            boolean searchTypeActionChanged = composer.changedInstance(prefs) | composer.changedInstance(context);
            Object searchTypeActionValue = composer.rememberedValue();
            if (searchTypeActionChanged || searchTypeActionValue == empty) {
                searchTypeActionValue = new CapturingLambda(11, prefs, context, searchTypeState);
                composer.updateRememberedValue(searchTypeActionValue);
            }
            Lambda1 searchTypeAction = (Lambda1) searchTypeActionValue;
            StoreOwner owner = (StoreOwner) composer.consume(OwnerLocals.storeOwner);
            // A view model store owner is required. Without one the method fails with illegalState
            // and returns null.
            if (owner != null) {
                ExtrasValue extras = Effects.creationExtras(owner);
                MainViewModel viewModel = (MainViewModel) ViewModels.obtain(ClassLookup.factory.classOf(MainViewModel.class), owner, null, extras, composer);
                ViewModelState viewModelState = viewModel.uiState;
                Object firstLaunchValue = composer.rememberedValue();
                // firstLaunch is true only for the first pass that finds the view model's started
                // flag clear, and that pass sets the flag. The remembered value keeps the answer
                // fixed on later passes.
                if (firstLaunchValue == empty) {
                    boolean isFirst;
                    if (viewModel.started) {
                        isFirst = false;
                    } else {
                        viewModel.started = true;
                        isFirst = true;
                    }
                    firstLaunchValue = isFirst;
                    composer.updateRememberedValue(firstLaunchValue);
                }
                boolean firstLaunch = (Boolean) firstLaunchValue;
                Object[] sheetInputs = new Object[0];
                Object sheetInit = composer.rememberedValue();
                if (sheetInit == empty) {
                    sheetInit = new InitialValueLambda(19);
                    composer.updateRememberedValue(sheetInit);
                }
                MutableStateHolder sheetOpen = (MutableStateHolder) SaveableState.rememberSaveable(sheetInputs, (Lambda0) sheetInit, composer, 48);
                Object[] menuInputs = new Object[0];
                Object menuInit = composer.rememberedValue();
                if (menuInit == empty) {
                    menuInit = new InitialValueLambda(20);
                    composer.updateRememberedValue(menuInit);
                }
                MutableStateHolder menuOpen = (MutableStateHolder) SaveableState.rememberSaveable(menuInputs, (Lambda0) menuInit, composer, 48);
                Object[] infoInputs = new Object[0];
                Object infoInit = composer.rememberedValue();
                if (infoInit == empty) {
                    infoInit = new InitialValueLambda(22);
                    composer.updateRememberedValue(infoInit);
                }
                MutableStateHolder infoOpen = (MutableStateHolder) SaveableState.rememberSaveable(infoInputs, (Lambda0) infoInit, composer, 48);
                Object[] promptInputs = new Object[0];
                Object promptInit = composer.rememberedValue();
                if (promptInit == empty) {
                    promptInit = new InitialValueLambda(23);
                    composer.updateRememberedValue(promptInit);
                }
                MutableStateHolder promptOpen = (MutableStateHolder) SaveableState.rememberSaveable(promptInputs, (Lambda0) promptInit, composer, 48);
                // The list state is remembered here and handed to the main content, which shares
                // one scroll position.
                ListState listState = ListStates.remember(composer);
                String themeName = (String) themeMode.getValue();
                boolean themeChanged = composer.changedInstance(prefs);
                Object themeWriter = composer.rememberedValue();
                if (themeChanged || themeWriter == empty) {
                    themeWriter = new PreferenceWriter(prefs, themeMode, null, 2);
                    composer.updateRememberedValue(themeWriter);
                }
                Effects.launched((Lambda2) themeWriter, composer, themeName);
                CompositionLocalKey configurationLocal = AndroidLocals.configuration;
                float fontScale = ((Configuration) composer.consume(configurationLocal)).fontScale;
                Float fontScaleKey = fontScale;
                // Font scale is compared as a float, so the effect is rebuilt when the
                // configuration's scale changes.
                boolean fontScaleChanged = composer.changedFloat(fontScale);
                Object fontScaleEffect = composer.rememberedValue();
                if (fontScaleChanged || fontScaleEffect == empty) {
                    fontScaleEffect = new FontScaleEffect(fontScale, null);
                    composer.updateRememberedValue(fontScaleEffect);
                }
                Effects.launched((Lambda2) fontScaleEffect, composer, fontScaleKey);
                boolean servicesChanged = composer.changedInstance(appServices);
                Object servicesEffect = composer.rememberedValue();
                if (servicesChanged || servicesEffect == empty) {
                    servicesEffect = new ServicesEffect(appServices, null, 0);
                    composer.updateRememberedValue(servicesEffect);
                }
                Effects.launched((Lambda2) servicesEffect, composer, unit);
                boolean startupChanged = composer.changedInstance(prefs) | composer.changedInstance(context) | composer.changedInstance(activity);
                Object startupValue = composer.rememberedValue();
                Context effectContext;
                // effectContext is assigned on both branches. The startup effect captures the
                // preferences, context, activity and items state, and it is rebuilt when any of
                // the first three instances changes.
                if (!startupChanged && startupValue != empty) {
                    effectContext = context;
                } else {
                    StartupEffect startup = new StartupEffect(prefs, effectContext = context, activity, itemsState, null);
                    composer.updateRememberedValue(startup);
                    startupValue = startup;
                }
                Effects.launched((Lambda2) startupValue, composer, unit);
                Integer counterKey = counterState.getValue();
                Object counterEffect = composer.rememberedValue();
                if (counterEffect == empty) {
                    counterEffect = new ServicesEffect(counterState, null, 1);
                    composer.updateRememberedValue(counterEffect);
                }
                Effects.launched((Lambda2) counterEffect, composer, counterKey);
                String screenName = (String) currentScreen.getValue();
                // Rebuilt when the context or the screen state object changes, and launched keyed
                // on the screen name.
                boolean screenChanged = composer.changedInstance(effectContext) | composer.changed(currentScreen);
                Object screenEffect = composer.rememberedValue();
                if (screenChanged || screenEffect == empty) {
                    screenEffect = new StateSyncEffect(effectContext, currentScreen, null, 6);
                    composer.updateRememberedValue(screenEffect);
                }
                Effects.launched((Lambda2) screenEffect, composer, screenName);
                FocusManagerRef focusManager = (FocusManagerRef) composer.consume(FocusLocals.focusManager);
                String focusScreenName = (String) currentScreen.getValue();
                boolean focusChanged = composer.changed(currentScreen) | composer.changedInstance(focusManager);
                Object focusEffect = composer.rememberedValue();
                if (focusChanged || focusEffect == empty) {
                    focusEffect = new StateSyncEffect(focusManager, currentScreen, null, 7);
                    composer.updateRememberedValue(focusEffect);
                }
                Effects.launched((Lambda2) focusEffect, composer, focusScreenName);
                // The settings lambda is rebuilt when the context, services, view model state or
                // sort order state changes. The Ref variables keep the holders it captured for
                // later lambdas.
                boolean settingsChanged = composer.changedInstance(effectContext) | composer.changedInstance(appServices) | composer.changed(viewModelState) | composer.changed(sortOrderState);
                Object settingsValue = composer.rememberedValue();
                IntStateHolder counterRef;
                MutableStateHolder sortOrderRef;
                Context screenContext;
                Object settingsLambda;
                if (!settingsChanged && settingsValue != empty) {
                    counterRef = counterState;
                    sortOrderRef = sortOrderState;
                    screenContext = effectContext;
                    settingsLambda = settingsValue;
                } else {
                    settingsLambda = new SettingsLambda(screenContext = effectContext, appServices, counterRef = counterState, viewModelState, sortOrderRef = sortOrderState, 2);
                    composer.updateRememberedValue(settingsLambda);
                }
                Lambda1 settingsAction = (Lambda1) settingsLambda;
                boolean themeActionChanged = composer.changedInstance(screenContext);
                Object themeActionValue = composer.rememberedValue();
                if (themeActionChanged || themeActionValue == empty) {
                    themeActionValue = new ContextStateLambda(screenContext, themeMode, 0);
                    composer.updateRememberedValue(themeActionValue);
                }
                Lambda1 themeAction = (Lambda1) themeActionValue;
                String selectedTheme = (String) themeMode.getValue();
                boolean darkTheme;
                // Light and Dark force the theme. Any other value follows the system night mode,
                // which is on when uiMode masked with 0x30 equals 32 (UI_MODE_NIGHT_YES). Each
                // branch opens its own replace group, so only the system branch reads the
                // configuration inside its group.
                if (Equality.areEqual(selectedTheme, "Light")) {
                    composer.startReplaceGroup(597378303);
                    composer.endGroup(false);
                    darkTheme = false;
                } else if (Equality.areEqual(selectedTheme, "Dark")) {
                    composer.startReplaceGroup(597410010);
                    composer.endGroup(false);
                    darkTheme = true;
                } else {
                    composer.startReplaceGroup(-2058937786);
                    if ((((Configuration) composer.consume(configurationLocal)).uiMode & 0x30) == 32) {
                        darkTheme = true;
                    } else {
                        darkTheme = false;
                    }
                    composer.endGroup(false);
                }
                View view = (View) composer.consume(AndroidLocals.view);
                Boolean darkKey = darkTheme;
                // The system bars effect is rebuilt when the activity, the view or the dark flag
                // changes, and it is launched keyed on the dark flag.
                boolean barsChanged = composer.changedInstance(activity) | composer.changedInstance(view) | composer.changedBoolean(darkTheme);
                Object barsEffect = composer.rememberedValue();
                if (barsChanged || barsEffect == empty) {
                    barsEffect = new SystemBarsEffect(activity, view, darkTheme, null);
                    composer.updateRememberedValue(barsEffect);
                }
                Effects.launched((Lambda2) barsEffect, composer, darkKey);
                boolean backActionChanged = composer.changed(detailScreen) | composer.changed(overlayScreen) | composer.changed(currentScreen);
                Object backActionValue = composer.rememberedValue();
                if (backActionChanged || backActionValue == empty) {
                    backActionValue = new NavigationLambda(detailScreen, overlayScreen, currentScreen, 0);
                    composer.updateRememberedValue(backActionValue);
                }
                Lambda0 backAction = (Lambda0) backActionValue;
                boolean openDialogChanged = composer.changedInstance(screenContext) | composer.changed(dialogScreen) | composer.changed(detailScreen) | composer.changed(overlayScreen);
                Object openDialogValue = composer.rememberedValue();
                if (openDialogChanged || openDialogValue == empty) {
                    openDialogValue = new DialogLambda(screenContext, dialogScreen, detailScreen, overlayScreen, 0);
                    composer.updateRememberedValue(openDialogValue);
                }
                Lambda1 openDialogAction = (Lambda1) openDialogValue;
                boolean closeDialogChanged = composer.changedInstance(screenContext) | composer.changed(dialogScreen) | composer.changed(detailScreen) | composer.changed(overlayScreen);
                Object closeDialogValue = composer.rememberedValue();
                Object closeDialogLambda;
                if (!closeDialogChanged && closeDialogValue != empty) {
                    closeDialogLambda = closeDialogValue;
                } else {
                    MutableStateHolder overlayCopy;
                    closeDialogLambda = new DialogLambda(screenContext, dialogScreen, detailScreen, overlayCopy = overlayScreen, 1);
                    overlayScreen = overlayCopy;
                    composer.updateRememberedValue(closeDialogLambda);
                }
                Lambda1 closeDialogAction = (Lambda1) closeDialogLambda;
                boolean activityActionChanged = composer.changedInstance(screenContext) | composer.changedInstance(activity);
                Object activityActionValue = composer.rememberedValue();
                if (activityActionChanged || activityActionValue == empty) {
                    activityActionValue = new PairCaptureLambda(23, screenContext, activity);
                    composer.updateRememberedValue(activityActionValue);
                }
                Lambda0 activityAction = (Lambda0) activityActionValue;
                boolean navigateBackChanged = composer.changed(currentScreen) | composer.changed(detailScreen) | composer.changed(overlayScreen);
                Object navigateBackValue = composer.rememberedValue();
                if (navigateBackChanged || navigateBackValue == empty) {
                    navigateBackValue = new NavigationLambda(currentScreen, detailScreen, overlayScreen, 1);
                    composer.updateRememberedValue(navigateBackValue);
                }
                Lambda0 navigateBackAction = (Lambda0) navigateBackValue;
                // This lambda captures six values, and any change to them rebuilds it.
                boolean servicesActionChanged = composer.changedInstance(appServices) | composer.changed(detailScreen) | composer.changed(overlayScreen) | composer.changed(dialogScreen) | composer.changedInstance(screenContext) | composer.changed(currentScreen);
                Object servicesActionValue = composer.rememberedValue();
                MutableStateHolder overlayRef;
                MutableStateHolder dialogRef;
                if (!servicesActionChanged && servicesActionValue != empty) {
                    overlayRef = overlayScreen;
                    dialogRef = dialogScreen;
                } else {
                    Context servicesContext;
                    AppServices servicesCopy;
                    ServicesLambda servicesLambda = new ServicesLambda(servicesCopy = appServices, servicesContext = screenContext, detailScreen, overlayRef = overlayScreen, dialogRef = dialogScreen, currentScreen, 1);
                    appServices = servicesCopy;
                    screenContext = servicesContext;
                    composer.updateRememberedValue(servicesLambda);
                    servicesActionValue = servicesLambda;
                }
                Lambda1 servicesAction = (Lambda1) servicesActionValue;
                boolean optionActionChanged = composer.changed(optionFlagState) | composer.changedInstance(screenContext);
                Object optionActionValue = composer.rememberedValue();
                if (optionActionChanged || optionActionValue == empty) {
                    optionActionValue = new ContextStateLambda(screenContext, optionFlagState, 1);
                    composer.updateRememberedValue(optionActionValue);
                }
                Lambda1 optionFlagAction = (Lambda1) optionActionValue;
                boolean sortActionChanged = composer.changed(sortOrderRef) | composer.changedInstance(screenContext);
                Object sortActionValue = composer.rememberedValue();
                if (sortActionChanged || sortActionValue == empty) {
                    sortActionValue = new ContextStateLambda(screenContext, sortOrderRef, 2);
                    composer.updateRememberedValue(sortActionValue);
                }
                Lambda1 sortOrderAction = (Lambda1) sortActionValue;
                boolean displayActionChanged = composer.changed(displayModeState) | composer.changedInstance(screenContext);
                Object displayActionValue = composer.rememberedValue();
                if (displayActionChanged || displayActionValue == empty) {
                    displayActionValue = new ContextStateLambda(screenContext, displayModeState, 3);
                    composer.updateRememberedValue(displayActionValue);
                }
                Lambda1 displayModeAction = (Lambda1) displayActionValue;
                boolean extraActionChanged = composer.changed(extraFlagState) | composer.changedInstance(screenContext);
                Object extraActionValue = composer.rememberedValue();
                if (extraActionChanged || extraActionValue == empty) {
                    extraActionValue = new ContextStateLambda(screenContext, extraFlagState, 4);
                    composer.updateRememberedValue(extraActionValue);
                }
                Lambda1 extraFlagAction = (Lambda1) extraActionValue;
                boolean hintActionChanged = composer.changed(hintFlagState) | composer.changedInstance(screenContext);
                Object hintActionValue = composer.rememberedValue();
                if (hintActionChanged || hintActionValue == empty) {
                    hintActionValue = new ContextStateLambda(screenContext, hintFlagState, 5);
                    composer.updateRememberedValue(hintActionValue);
                }
                Lambda1 hintFlagAction = (Lambda1) hintActionValue;
                boolean darkThemeArg;
                // Everything built above goes into one remembered content lambda under the theme.
                // The theme gets the dark flag computed here, and the content captures the same
                // flag.
                ThemeHost.apply(darkThemeArg = darkTheme,
                        ComposableLambdas.remember(1340038569,
                        new MainContentLambda(activity, appServices, screenContext, isExpanded, themeAction, currentScreen, savedSearch, savedSearchType, searchTypeAction, optionFlagAction, viewModelState, firstLaunch, sheetOpen, menuOpen, infoOpen,
                        promptOpen, listState, sortOrderAction, displayModeAction, extraFlagAction, hintFlagAction, favoriteAction, favoriteUpdate, servicesAction, isLarge, settingsAction, darkThemeArg, itemsState, initialStateHolder, detailScreen, busyState, overlayRef, backAction,
                        openDialogAction, navigateBackAction, closeDialogAction, activityAction, dialogRef, themeMode, searchTypeState, optionFlagState, sortOrderRef, displayModeState, extraFlagState, hintFlagState, selectedLengths, fontSizeState, searchBarPosition, favorites, counterRef, 0),
                        composer), composer, 384);
                return unit;
            }
            // Reached only when no view model store owner was provided.
            Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return null;
        }
        composer.skipToGroupEnd();
        return unit;
    }

    /**
     * Dispatches on kind. Every branch returns Unit except three: kind 1 returns the layout
     * policy's measure result, kind 12 returns the list measure result, and failure paths return
     * null.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // Stays null unless kind 19 finds a context position.
        PackedOffset menuPosition = null;
        EmptySlot empty = ComposerConstants.EMPTY;
        boolean falseFlag = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object targetValue = this.target;
        Object sourceValue = this.source;
        switch (kind) {
            case 0:
                {
                    String selectedId = (String) sourceValue;
                    Lambda1 onSelect = (Lambda1) targetValue;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    // As in the other composable kinds, the body runs only when shouldExecute
                    // allows it from the low two change bits. Otherwise the group is skipped.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ModifierCompanion base = Modifiers.BASE;
                        AlignmentLambda alignment = new AlignmentLambda(7);
                        // The choices sit in a row with spacing 2.0 and the row alignment.
                        RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(2.0F, alignment), Alignments.rowAlignment, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier modifier = ModifierMaterializer.materialize(composer, base);
                        NodeFactories.COMPANION.getClass();
                        NodeConstructor factory = NodeOps.constructor;
                        // A new node is created while inserting, and the existing one is reused
                        // otherwise. Its measure policy, locals, key hash and modifier are then
                        // set in that order.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        UpdaterOps.set(NodeOps.setMeasurePolicy, composer, rowPolicy);
                        UpdaterOps.set(NodeOps.setLocalMap, composer, localMap);
                        Integer hashKey = hashCode;
                        UpdaterOps.set(NodeOps.setKeyHash, composer, hashKey);
                        UpdaterOps.apply(composer, NodeOps.applyKeyHash);
                        UpdaterOps.set(NodeOps.setModifier, composer, modifier);
                        composer.startReplaceGroup(774576846);
                        // One card is drawn per entry of ChoiceLists.items. The card whose id
                        // equals selectedId gets the secondary container color and a primary
                        // border of width 1.0. The others get a transparent color and no border. A
                        // null selectedId selects none.
                        for (ChoiceItem choice : (List<ChoiceItem>) ChoiceLists.items) {
                            boolean selected = choice.id.equals(selectedId);
                            RoundedShape shape = ShapeFactory.rounded(8.0F);
                            long containerColor;
                            if (selected) {
                                composer.startReplaceGroup(2143324960);
                                containerColor = ((ColorSet) composer.consume(ColorLocals.colorScheme)).secondaryContainer;
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(2143325851);
                                composer.endGroup(false);
                                containerColor = ColorConstants.TRANSPARENT;
                            }
                            BorderValue border;
                            if (selected) {
                                composer.startReplaceGroup(2143327877);
                                border = BorderFactory.border(1.0F, ((ColorSet) composer.consume(ColorLocals.colorScheme)).primary);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(2018711757);
                                composer.endGroup(false);
                                border = null;
                            }
                            ModifierCompanion cardModifier = Modifiers.BASE;
                            // Each card's click lambda captures the callback and the choice, and
                            // it is rebuilt when either changes.
                            boolean clickChanged = composer.changed(onSelect) | composer.changedInstance(choice);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new PairCaptureLambda(21, onSelect, choice);
                                composer.updateRememberedValue(onClick);
                            }
                            CardComponents.card((Lambda0) onClick, cardModifier, false, shape, containerColor, 0L, 0.0F, 0.0F, border, null,
                                    ComposableLambdas.remember(1305652645, new ChoiceContentLambda(choice, selected, 1), composer), composer, 48, 740);
                        }
                        // Closes the choice replace group first, then the node group opened by
                        // startReusableNode.
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LayoutPolicy layoutPolicy = (LayoutPolicy) sourceValue;
                    ComposableLambdaHolder content = (ComposableLambdaHolder) targetValue;
                    LazyMeasureScope scope = (LazyMeasureScope) first;
                    LayoutConstraints constraints = (LayoutConstraints) second;
                    long constraintsValue = constraints.value;
                    ConstraintsScopeValue constraintsScope = new ConstraintsScopeValue(scope, constraintsValue);
                    // Wraps the content in a kind 2 instance that passes the constraints scope to
                    // it, and subcomposes that under Unit. The layout policy then measures the
                    // result with the original constraints.
                    ComposeLambda2 scopedContent = new ComposeLambda2(2, content, constraintsScope);
                    return layoutPolicy.measure(scope, scope.subcompose(unit, new ComposableLambdaHolder(scopedContent, -431986394, true)), constraints.value);
                }
            case 2:
                {
                    ComposableLambdaHolder content = (ComposableLambdaHolder) sourceValue;
                    ConstraintsScopeValue constraintsScope = (ConstraintsScopeValue) targetValue;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The content receives the constraints scope and change flags of 0.
                        content.invoke(constraintsScope, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    UiModifier modifier = (UiModifier) sourceValue;
                    Lambda1 callback = (Lambda1) targetValue;
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    // The incoming flags are only cast and null-checked, and the call gets
                    // ChangedFlags.update(1). Kinds 4, 5, 6, 8 and 21 and the default branch
                    // follow the same pattern, and kind 18 uses update(49).
                    ScreenHost.show(ChangedFlags.update(1), callback, composer, modifier);
                    return unit;
                }
            case 4:
                {
                    CardRenderer renderer = (CardRenderer) sourceValue;
                    CardArgs args = (CardArgs) targetValue;
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    renderer.render(args, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 5:
                {
                    PanelRenderer renderer = (PanelRenderer) sourceValue;
                    PanelArgs args = (PanelArgs) targetValue;
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    renderer.render(args, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 6:
                {
                    SheetRenderer renderer = (SheetRenderer) sourceValue;
                    SheetArgs args = (SheetArgs) targetValue;
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    renderer.render(args, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 7:
                {
                    ContextMenuSource menuSource = (ContextMenuSource) sourceValue;
                    ContextMenuState menuState = (ContextMenuState) targetValue;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        boolean sourceChanged = composer.changed(menuSource);
                        Object derived = composer.rememberedValue();
                        // The menu data is wrapped in a derived state over the source's data
                        // property, rebuilt only when the source changes. Its current value is
                        // read on each pass.
                        if (sourceChanged || derived == empty) {
                            derived = DerivedStates.derivedOf(new PropertyRefLambda(0, menuSource, ContextMenuSource.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    4));
                            composer.updateRememberedValue(derived);
                        }
                        ContextMenus.show(menuState, (ContextMenuData) ((StateRead) derived).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ContextMenuState menuState = (ContextMenuState) sourceValue;
                    ContextMenuData menuData = (ContextMenuData) targetValue;
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    ContextMenus.show(menuState, menuData, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 9:
                {
                    SortOrder current = (SortOrder) sourceValue;
                    Lambda1 onSelect = (Lambda1) targetValue;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Offers three sort orders as menu items. The current order is marked
                        // selected with a check mark. Each click lambda is rebuilt when the
                        // callback or the option's ordinal changes.
                        for (SortOrder option : (List<SortOrder>) ListFactory.listOf(new SortOrder[]{SortOrder.ALPHABET, SortOrder.SCORE_DESC, SortOrder.SCORE_ASC})) {
                            boolean selected;
                            if (current == option) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            boolean clickChanged = composer.changed(onSelect) | composer.changedInt(option.ordinal());
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new PairCaptureLambda(15, onSelect, option);
                                composer.updateRememberedValue(onClick);
                            }
                            MenuItems.item(selected, (Lambda0) onClick, ComposableLambdas.remember(-509915678, new ValueLambda(option, 6), composer), null, false, selected ? CheckMarks.CHECK : null,
                                    null, null, null, null, composer, 384, 4056);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    // Takes a slot index and a slot value. Remembered holders are queued on the
                    // tracker and skippable values are ignored. Releasable values are removed from
                    // the slot and released, and reusable nodes are removed and deactivated. Any
                    // other value is left as it is.
                    RememberEventTracker tracker = (RememberEventTracker) sourceValue;
                    SlotEditor slots = (SlotEditor) targetValue;
                    int slotIndex = (Integer) first;
                    if (second instanceof RememberedHolder) {
                        RememberedHolder holder = (RememberedHolder) second;
                        ((ObjectVector) tracker.pendingHolders).add(holder);
                    } else if (!(second instanceof SkippableValue)) {
                        if (second instanceof ReleasableValue) {
                            SlotCleanup.onRemoved(slots, slotIndex, second);
                            tracker.release((ReleasableValue) second);
                        } else if (second instanceof ReusableNode) {
                            SlotCleanup.onRemoved(slots, slotIndex, second);
                            ((ReusableNode) second).deactivate();
                        }
                    }
                    return unit;
                }
            case 11:
                {
                    ItemContentFactory contentFactory = (ItemContentFactory) sourceValue;
                    ItemKeyHolder keyHolder = (ItemKeyHolder) targetValue;
                    Object key = keyHolder.key;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The provider is fetched fresh on every pass, so the count and keys are
                        // the current ones.
                        ListItemProvider itemProvider = (ListItemProvider) contentFactory.itemProviderLambda.invoke();
                        int index = keyHolder.index;
                        // The cached index is stale when the item moved; look it up by key again.
                        if (index >= itemProvider.getItemCount() || !itemProvider.getKey(index).equals(key)) {
                            // getIndex gives -1 when the key no longer exists. Then nothing
                            // renders and the cached index keeps its old value.
                            index = itemProvider.keyIndexMap.getIndex(key);
                            if (index != -1) {
                                keyHolder.index = index;
                            }
                        }
                        // Both outcomes open a replace group with their own key, so rendering and
                        // not rendering occupy different groups.
                        if (index != -1) {
                            composer.startReplaceGroup(-1664741271);
                            ItemContentRenderer.render(itemProvider, contentFactory.saveableStateHolder, index, key, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1664505826);
                            composer.endGroup(false);
                        }
                        boolean holderChanged = composer.changedInstance(keyHolder);
                        Object onDispose = composer.rememberedValue();
                        if (holderChanged || onDispose == empty) {
                            onDispose = new ItemDisposeLambda(keyHolder, 23);
                            composer.updateRememberedValue(onDispose);
                        }
                        // The disposable effect is keyed on the item key, and its dispose lambda
                        // captures the key holder.
                        Effects.disposable(key, (Lambda1) onDispose, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                return measureList(first, second);
            case 13:
                {
                    ComposableLambdaHolder content = (ComposableLambdaHolder) sourceValue;
                    ListItemScopeValue itemScope = (ListItemScopeValue) targetValue;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.invoke(itemScope, composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    LedgerPrompt prompt = (LedgerPrompt) sourceValue;
                    ResultCallback callback = (ResultCallback) targetValue;
                    boolean accepted = (Boolean) first;
                    String ledgerId = (String) second;
                    // The showing flag is cleared first, whatever the result. An accepted result
                    // without a ledger id stores legacyLedgerAsked as true in the default
                    // preferences. A non-null id is passed to the callback with its label from
                    // LedgerNames.byId, whether or not it was accepted.
                    LedgerPrompt.showing.set(false);
                    if (accepted && ledgerId == null) {
                        SharedPreferences preferences = PreferenceStore.defaults(prompt.context);
                        preferences.getClass();
                        preferences.edit().putBoolean("legacyLedgerAsked", true).apply();
                    }
                    if (ledgerId != null) {
                        String label = (String) LedgerNames.byId.get(ledgerId);
                        callback.invoke(new LedgerSelection(ledgerId, label, "ledger"));
                    }
                    return unit;
                }
            case 15:
                return mainScreen(first, second);
            case 16:
                {
                    ActionTarget actionTarget = (ActionTarget) sourceValue;
                    ActionCallback callback = (ActionCallback) targetValue;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        boolean enabled = actionTarget != null;
                        boolean clickChanged = composer.changedInstance(actionTarget) | composer.changedInstance(callback);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            onClick = new ActionClickLambda(actionTarget, callback);
                            composer.updateRememberedValue(onClick);
                        }
                        IconButtons.button((Lambda0) onClick, null, enabled, null, null, null, ComposableLambdas.remember(-1205972371, new ActionIconLambda(actionTarget, 4), composer), composer,
                                805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    Lambda1 onSelect = (Lambda1) targetValue;
                    MutableStateHolder state = (MutableStateHolder) sourceValue;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : falseFlag)) {
                        boolean selectChanged = composer.changed(onSelect);
                        // The click lambda captures the callback and the state, and it is rebuilt
                        // only when the callback changes.
                        Object onClick = composer.rememberedValue();
                        if (selectChanged || onClick == empty) {
                            onClick = new PairCaptureLambda(28, onSelect, state);
                            composer.updateRememberedValue(onClick);
                        }
                        IconButtons.button((Lambda0) onClick, null, false, null, null, null, UpdaterOps.defaultIcon, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    DrawableView drawableView = (DrawableView) sourceValue;
                    Drawable drawable = (Drawable) targetValue;
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    drawableView.draw(drawable, composer, ChangedFlags.update(49));
                    return unit;
                }
            case 19:
                {
                    TextSelectionState selection = (TextSelectionState) sourceValue;
                    CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) targetValue;
                    MenuBuilderScope menuBuilder = (MenuBuilderScope) first;
                    Context context = (Context) second;
                    // The context position packs two ints into the high and low 32 bits. Each one
                    // is mapped through the offset mapping and packed again. Example: (3 << 32) |
                    // 7 maps 3 and 7 separately. With no position, menuPosition stays null.
                    boolean editable = selection.isEditable();
                    TextValue selectedText = selection.getSelectedText();
                    String text = selectedText != null ? selectedText.text : null;
                    PackedOffset position = selection.contextPosition;
                    if (position != null) {
                        long packed = position.packed;
                        CoordinateMapper mapper = selection.offsetMapping;
                        long mapped = UpdaterOps.packInts(mapper.map((int) (packed >> 32)), mapper.map((int) (packed & 0xffffffffL)));
                        menuPosition = new PackedOffset(mapped);
                    }
                    // The lambda given to the menu captures the selection, the coroutine scope and
                    // the context.
                    TextMenus.populate(menuBuilder, context, editable, text, menuPosition, selection.textToolbar, new CapturingLambda(20, selection, coroutineScope, context));
                    return unit;
                }
            case 20:
                {
                    ColorSet colors = (ColorSet) sourceValue;
                    ComposableLambdaHolder content = (ComposableLambdaHolder) targetValue;
                    UiComposer composer = (UiComposer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The title style is bold, size 22, line height 28, spacing 0. The body
                        // style is medium, size 16, line height 24, spacing 0.5. Both go into the
                        // typography applied with the given colors around the content.
                        FontWeights titleWeight = FontWeights.bold;
                        long titleSize = SpUnits.fromInt(22);
                        long titleLineHeight = SpUnits.fromInt(28);
                        long titleSpacing = SpUnits.fromInt(0);
                        TextStyleValue titleStyle = new TextStyleValue(0L, titleSize, titleWeight, titleSpacing, 0, titleLineHeight, 16646009);
                        FontWeights bodyWeight = FontWeights.medium;
                        long bodySize = SpUnits.fromInt(16);
                        long bodyLineHeight = SpUnits.fromInt(24);
                        long bodySpacing = SpUnits.fromDouble(0.5);
                        TextStyleValue bodyStyle = new TextStyleValue(0L, bodySize, bodyWeight, bodySpacing, 0, bodyLineHeight, 16646009);
                        ThemeComponents.material(colors, null, new TypographySet(titleStyle, bodyStyle, 32191), content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    List items = (List) sourceValue;
                    Lambda1 onSelect = (Lambda1) targetValue;
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    // Kind 21 shows the list content for the captured items and selection
                    // callback.
                    ListScreens.listContent(items, onSelect, composer, ChangedFlags.update(1));
                    return unit;
                }
            default:
                {
                    // The default branch, for any kind not matched above, shows box content for
                    // the captured action and modifier.
                    Lambda0 action = (Lambda0) sourceValue;
                    UiModifier modifier = (UiModifier) targetValue;
                    UiComposer composer = (UiComposer) first;
                    ((Integer) second).getClass();
                    ListScreens.boxContent(action, modifier, composer, ChangedFlags.update(1));
                    return unit;
                }
        }
    }

    /**
     * General constructor. The caller picks kind and the matching source and target types.
     */
    public ComposeLambda2(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Same as the three-argument constructor with kind given last. The third argument is not
     * stored.
     */
    public ComposeLambda2(Object source, Object target, int unused, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }
}
