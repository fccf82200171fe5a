/*
 * Holds every argument for one definition screen. When invoked with a composer and a change mask,
 * it forwards all of them to DefinitionUi.showDefinitionScreen and returns pv6.a.
 */
package unnamed;

public final class ComposeSlotInvoker implements dh2 {
    public final String tag;
    public final String label;

    public final boolean enabled;
    public final boolean visible;

    public final pg2 onClick;
    public final pg2 onDismiss;
    public final pg2 trailingContent;

    public final sg2 content;
    public final sg2 itemContent;

    public final ShapeStyle shape;
    public final boolean checked;
    public final boolean selected;

    public ComposeSlotInvoker(
            String tag, String label,
            boolean enabled, boolean visible, pg2 onClick,
            sg2 content, pg2 onDismiss,
            ShapeStyle shape, boolean checked, boolean selected,
            sg2 itemContent,
            pg2 trailingContent,
            int flags
    ) {
        this.tag = tag;
        this.label = label;

        this.enabled = enabled;
        this.visible = visible;

        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.trailingContent = trailingContent;

        this.content = content;
        this.itemContent = itemContent;

        this.shape = shape;
        this.checked = checked;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The first argument must be a wi2; any other type fails with ClassCastException.
        wi2 composer = (wi2) rawComposer;
        ((Integer) rawChanged).getClass();
        // The incoming mask is only checked for being a non-null Integer and is otherwise ignored;
        // the flags passed on always come from srb.J(1572865).
        int realChanged = srb.J(1572865);

        // Arguments keep the constructor's order, with the composer and the computed flags
        // appended at the end.
        DefinitionUi.showDefinitionScreen(
                tag, label, enabled, visible, onClick, content, onDismiss,
                shape, checked, selected, itemContent, trailingContent, composer, realChanged
        );

        return pv6.a;
    }
}
