/*
 * Listener that keeps a position index; its state callback reads the index and does nothing else,
 * and its enter and exit hooks have empty bodies.
 */
package unnamed;

public final class PositionedListener extends BaseListener {
    public final int index;

    public PositionedListener(int index) {
        this.index = index;
    }

    @Override
    public final void onState(ListenerState state) {
        int index = this.index;
    }

    private final void onEnterState(ListenerState state) {
    }

    private final void onExitState(ListenerState state) {
    }
}
