/*
 * Function object that calls one of two text composables with captured arguments. A variant of 0
 * calls TitledTextComponents.titledText, and any other value calls ValueTextComponents.valueText.
 * Both calls receive the label, description, modifier and style, plus the composer passed in, and
 * both return the UnitValue singleton.
 */
package unnamed;

public final class ComposeContentLambda implements BinaryFunction {
    public final int changedFlags;
    public final String description;
    public final UiModifier modifier;
    public final String label;
    public final int variant;
    public final ContentStyle style;

    public ComposeContentLambda(String label, String description, UiModifier modifier, ContentStyle style, int changedFlags, int variant) {
        this.variant = variant;
        this.label = label;
        this.description = description;
        this.modifier = modifier;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // These are the changed flags captured at construction; the second invoke argument does
        // not replace them.
        int flags = this.changedFlags;
        UiModifier uiModifier = this.modifier;
        ContentStyle contentStyle = this.style;
        String text = this.description;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0: {
                ComposerHandle composerHandle = (ComposerHandle) composer;
                ((Integer) changed).getClass();
                // The incoming changed argument is only cast to Integer and null-checked. Instead,
                // the captured flags with bit 0 forced on go through
                // DrawableUtils.updateChangedFlags.
                TitledTextComponents.titledText(this.label, text, uiModifier, contentStyle, composerHandle, DrawableUtils.updateChangedFlags(flags | 1));
                return unit;
            }
            default: {
                ComposerHandle composerHandle = (ComposerHandle) composer;
                ((Integer) changed).getClass();
                ValueTextComponents.valueText(this.label, text, uiModifier, contentStyle, composerHandle, DrawableUtils.updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }
}
