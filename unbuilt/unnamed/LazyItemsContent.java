/*
 * Renders one lazy-list entry as a row of cells. invoke receives the item scope, a row index, the
 * composer and change flags, then looks up that row's list of items. It emits a full-width row
 * node with one fixed-size box per item, and each box renders its item through
 * UiHelpers.renderItem with a click handler remembered per cell. Groups and nodes opened here are
 * closed in reverse order by the end calls at the bottom; when the composer declines execution,
 * the whole group is skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyItemsContent implements QuaternaryFunction {
    public final ArrayList items;
    public final float originalX;
    public final float originalY;
    public final boolean newX;
    public final boolean newY;
    public final boolean active;
    public final long originalWidth;
    public final boolean originalHeight;
    public final int frameCount;
    public final UnaryFunction scaleX;

    public LazyItemsContent(ArrayList items, float originalX, float originalY, boolean newX, boolean newY, boolean active, long originalWidth, boolean originalHeight, int frameCount, UnaryFunction scaleX) {
        this.items = items;
        this.originalX = originalX;
        this.originalY = originalY;
        this.newX = newX;
        this.newY = newY;
        this.active = active;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.frameCount = frameCount;
        this.scaleX = scaleX;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope lazyItem = (ItemScope) obj;
        int indexInList = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When bits 2 and 4 of changed (mask 6) are both clear, the scope's state is unknown, so
        // the composer is asked: 4 is added if it changed, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyItem) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index is handled the same way in mask 0x30: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(indexInList) ? 32 : 16;
        }
        // The second argument is false only when the masked bits equal 146 (0x92): scope unchanged
        // (2), index unchanged (16), bit 128 set and bit 1 clear. For example, dirty 0x92 gives
        // false, while 0x94, where the scope changed, gives true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The index goes straight into items, so it must be below items.size().
            List row = (List) this.items.get(indexInList);
            composer.startGroup(-89446509);
            FillModifier fill = SizeModifiers.FILL;
            HorizontalAlign align = new HorizontalAlign(7);
            float originalX = this.originalX;
            // originalX becomes the gap between adjacent cells.
            RowPolicy rowPolicy = RowPolicies.create(new SpacedArrangement(originalX, align), Alignments.rowAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier modifier = ModifierMaterializer.materialize(composer, fill);
            NodeFactory factory = NodeSetters.constructor;
            // Emits the row node, creating it on first composition.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These setters come after startNode and before the child group, so the measure
            // policy, locals, key hash and modifier apply to this row node.
            NodeUpdates.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(NodeSetters.setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdates.set(NodeSetters.setKeyHash, composer, boxedKeyHash);
            NodeUpdates.apply(composer, NodeSetters.applyKeyHash);
            NodeUpdates.set(NodeSetters.setModifier, composer, modifier);
            composer.startGroup(-1271097198);
            // Each cell opens its own node, closed by the end(true) at the end of the loop body,
            // so start and end calls stay paired per item.
            for (ItemData item : (List<ItemData>) row) {
                // originalY sets the size of every cell box.
                UiModifier cellModifier = SizeModifiers.sized(EmptyModifier.INSTANCE, this.originalY);
                BoxPolicy boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false);
                int cellKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap cellLocals = composer.currentLocals();
                UiModifier cellMaterialized = ModifierMaterializer.materialize(composer, cellModifier);
                NodeFactory cellFactory = NodeSetters.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(cellFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
                NodeUpdates.set(NodeSetters.setLocals, composer, cellLocals);
                Integer boxedCellKeyHash = cellKeyHash;
                NodeUpdates.set(NodeSetters.setKeyHash, composer, boxedCellKeyHash);
                NodeUpdates.apply(composer, NodeSetters.applyKeyHash);
                NodeUpdates.set(NodeSetters.setModifier, composer, cellMaterialized);
                UnaryFunction scaleX = this.scaleX;
                // The ItemClick is rebuilt only when scaleX or the item instance changed, or when
                // nothing was remembered yet. Otherwise the earlier handler is reused across
                // recompositions.
                boolean invalid = composer.changed(scaleX) | composer.changedInstance(item);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ComposerEmpty.VALUE) {
                    remembered = new ItemClick(scaleX, item, 0);
                    composer.updateRememberedValue(remembered);
                }
                NoArgFunction onClick = (NoArgFunction) remembered;
                // The null and the trailing 0 are fixed. The flags and frame count are passed
                // unchanged to every cell.
                UiHelpers.renderItem(item, null, newX, newY, active, originalWidth, originalHeight, this.frameCount, onClick, composer, 0);
                composer.end(true);
            }
            // These three calls close, innermost first, the cell group, the row node and the outer
            // group; end(true) is the one that closes a node.
            composer.end(false);
            composer.end(true);
            composer.end(false);
        } else {
            // When skipped, the composer keeps this group's earlier output.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
