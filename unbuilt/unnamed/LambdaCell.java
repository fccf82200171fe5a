/*
 * Adapts an ItemContent render call to a two-argument function of composer and change flags. The
 * constructor chosen sets one of two modes.
 */
package unnamed;

public final class LambdaCell implements dh2 {
    public final int kind;
    public final ItemContent block;
    public final int id;
    public final Object value;

    /**
     * Kind 0: renders only when the composer agrees the content must run.
     */
    public LambdaCell(int id, ItemContent block, Object value) {
        this.kind = 0;
        this.block = block;
        this.id = id;
        this.value = value;
    }

    /**
     * Kind 1: renders on every call.
     */
    public LambdaCell(ItemContent block, int id, Object value, int mask) {
        this.kind = 1;
        this.block = block;
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                ComposerHandle composer = (ComposerHandle) p1;
                int changed = ((Number) p2).intValue();
                // Passes the low bit and whether the two low bits differ from 2; for example
                // changed 2 gives (0, false), and when shouldExecute refuses, the group is
                // skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    block.render(id, value, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return pv6.a;
            default:
                ComposerHandle composer_ = (ComposerHandle) p1;
                ((Number) p2).intValue();
                // Ignores the caller's flags and always passes changedFlags(1).
                block.render(id, value, composer_, DrawableUtils.changedFlags(1));
                return pv6.a;
        }
    }
}
