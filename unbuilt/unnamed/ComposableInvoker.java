/*
 * Holds the arguments of one render call so the UI runtime can re-run it later with a new
 * composer. invoke casts its first argument to the composer, ignores the second and returns the
 * unit value.
 */
package unnamed;

public final class ComposableInvoker implements BinaryFunction {
    public final FontStyles onClose;
    public final boolean onError;
    public final ColorPalette colors;
    public final UiModifier icon;
    public final ShapeSpec state;
    public final Factory label;
    public final float onOpen;
    public final float currentState;
    public final int previousState;
    public final int side;

    public ComposableInvoker(FontStyles onClose, boolean onError, ColorPalette colors, UiModifier icon, ShapeSpec state, Factory label, float onOpen, float currentState, int previousState, int side) {
        this.onClose = onClose;
        this.onError = onError;
        this.colors = colors;
        this.icon = icon;
        this.state = state;
        this.label = label;
        this.onOpen = onOpen;
        this.currentState = currentState;
        this.previousState = previousState;
        this.side = side;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        UiComposer composer = (UiComposer) obj;
        // Re-runs the composable with the stored arguments.
        int flags = ForecastStore.updateChangedFlags(this.previousState | 1);
        onClose.render(onError, this.colors, icon, state, label, onOpen, currentState, composer, flags, side);
        return UnitValue.INSTANCE;
    }
}
