/*
 * Captures the arguments for one ListItemLayout.render call and replays them when invoked with a
 * composer. This lets the layout be passed around as a two-argument function.
 */
package unnamed;

public final class DrawSpec implements dh2 {
    public final ContentSlot leadingContent;
    public final WidthSpec borderWidth;
    public final ContentSlot headlineContent;
    public final ContentSlot trailingContent;
    public final float spacing;
    public final ShapeSpec shape;
    public final ColorSet colors;

    public DrawSpec(ContentSlot leadingContent, WidthSpec borderWidth, ContentSlot headlineContent,
            ContentSlot trailingContent, float spacing, ShapeSpec shape, ColorSet colors, int mask) {
        this.leadingContent = leadingContent;
        this.borderWidth = borderWidth;
        this.headlineContent = headlineContent;
        this.trailingContent = trailingContent;
        this.spacing = spacing;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // Render flags come from the fixed value 3463 through DrawableUtils.changedFlags, not from
        // the second argument, which is only checked for null by getClass.
        int flags = DrawableUtils.changedFlags(3463);
        ListItemLayout.render(this.leadingContent, this.borderWidth, this.headlineContent, this.trailingContent,
                this.spacing, this.shape, this.colors, composer, flags);
        return pv6.a;
    }
}
