/*
 * Function object that captures eight arguments and, when invoked, forwards all of them plus the
 * composer to rsb.e. Only the first invoke argument is used, and it must be a wi2. The result is
 * always the constant pv6.a, so callers get nothing back from rsb.e.
 */
package unnamed;

public final class ComposeBridge implements dh2 {
    public final zk4 state;
    public final boolean enabled;
    public final xd5 colors;
    public final boolean readOnly;
    public final long duration;
    public final float threshold;
    public final n84 content;
    /**
     * Raw flags as given at construction; invoke adjusts them before each forwarding call.
     */
    public final int flags;

    public ComposeBridge(zk4 state,
                         boolean enabled,
                         xd5 colors,
                         boolean readOnly,
                         long duration,
                         float threshold,
                         n84 content,
                         int flags) {
        this.state = state;
        this.enabled = enabled;
        this.colors = colors;
        this.readOnly = readOnly;
        this.duration = duration;
        this.threshold = threshold;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        wi2 composer = (wi2) composerObject;

        // The lowest bit is forced on before srb.J turns the flags into the final argument of
        // rsb.e, e.g. flags 6 become 7 before conversion.
        int changed = srb.J(this.flags | 1);
        rsb.e(this.state, this.enabled, this.colors, this.readOnly, this.duration, this.threshold, this.content, composer, changed);

        return pv6.a;
    }
}
