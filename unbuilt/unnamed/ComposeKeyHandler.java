/*
 * Builds a key-event modifier during a composer pass and returns it from invoke. Only the second
 * argument is used, cast to wi2. Two helper objects are kept in composer slots so they survive
 * across calls. A fresh zg6 presenter is built from them and the captured fields on every call.
 * Its process method, taking an android KeyEvent and returning a boolean, is bound into a handler
 * and attached to k84.a through ev3.D.
 */
package unnamed;

public final class ComposeKeyHandler implements fh2 {
    public final qo3 owner;
    public final qh6 navigator;
    public final yh6 config;
    public final boolean enabled;
    public final boolean visible;
    public final yk4 theme;
    public final kv6 scope;
    public final sg2 callback;
    public final int keyFlags;

    public ComposeKeyHandler(qo3 owner,
                             qh6 navigator,
                             yh6 config,
                             boolean enabled,
                             boolean visible,
                             yk4 theme,
                             kv6 scope,
                             sg2 callback,
                             int keyFlags) {
        this.owner = owner;
        this.navigator = navigator;
        this.config = config;
        this.enabled = enabled;
        this.visible = visible;
        this.theme = theme;
        this.scope = scope;
        this.callback = callback;
        this.keyFlags = keyFlags;
    }

    @Override
    public Object invoke(Object centralWidget, Object convertView, Object position) {
        wi2 composer = (wi2) convertView;

        // Paired with composer.p(false) just before returning, with the same integer key on every
        // call, so no early return may skip the closing call.
        composer.a0(851809892);

        // When P yields the sentinel nv0.a, nothing is stored yet, so a new bj6 is created and
        // handed to k0. Otherwise the stored instance is reused, keeping the same object across
        // calls.
        Object itemName = composer.P();
        vb sortOrder = nv0.a;
        if (itemName == sortOrder) {
            itemName = new bj6();
            composer.k0(itemName);
        }
        bj6 pressedKeys = (bj6) itemName;

        itemName = composer.P();
        if (itemName == sortOrder) {
            itemName = new na1();
            composer.k0(itemName);
        }
        na1 currentComposition = (na1) itemName;

        // The presenter itself is not stored; it is rebuilt every time and only the two slot
        // objects carry over.
        final zg6 presenter = new zg6(owner,
                navigator,
                config,
                enabled,
                visible,
                pressedKeys,
                theme,
                scope,
                currentComposition,
                callback,
                keyFlags);

        // The bound handler is rebuilt only when h reports a different presenter or the slot is
        // still empty; otherwise the earlier b0 is reused.
        boolean changed = composer.h(presenter);
        Object destination = composer.P();
        if (changed || destination == sortOrder) {
            // Binds zg6's process method; the descriptor string names its KeyEvent parameter and
            // boolean result.
            b0 reference = new b0(1, presenter, zg6.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 14);
            composer.k0(reference);
            destination = reference;
        }

        n84 eventHandling = ev3.D(k84.a, (sg2) (ac3) destination);

        composer.p(false);

        return eventHandling;
    }
}
