/*
 * When invoked with an l34, stores its mode in field k and also sets u to true when the mode is 1;
 * the other constructor arguments are not kept.
 */
package unnamed;

public final class FlagSetter implements is3 {
    public final int mode;

    public FlagSetter(bc source, int mode,
               kv4 previous, kv4 current) {
        this.mode = mode;
    }

    @Override
    public final void invoke(Object intent) {
        l34 target = (l34) intent;
        int mode = this.mode;
        if (mode == 1) {
            target.u = true;
        }
        target.k = mode;
    }
}
