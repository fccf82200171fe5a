/*
 * Composable body that, unless composition may skip, shows content wrapped with the given scope
 * inside rp9.e. That content is tinted with the m color of the current yt6 and given
 * timeoutMillis.
 */
package unnamed;

public final class ContentFrameRenderer implements dh2 {
    public final rp4 scope;
    public final fh2 content;
    public final long timeoutMillis;

    public ContentFrameRenderer(
            long timeoutMillis,
            rp4 drawerState,
            fh2 content
    ) {
        this.timeoutMillis = timeoutMillis;
        this.scope = drawerState;
        this.content = content;
    }

    @Override
    public final Object invoke(
            Object rawComposer,
            Object rawChanged
    ) {
        wi2 composer = (wi2) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        // The low bits of changed decide this: with changed equal to 2 or 6 the second argument is
        // false, while 0 or 1 makes it true.
        if (composer.S(
                changed & 1,
                (changed & 3) != 2
        )) {
            yt6 colorScheme = (yt6) composer.j(au6.a);
            lj6 winColor = colorScheme.m;

            hu0 successDialogContent = hz3.E(
                    417635459,
                    new ComposeLambdaWrapper(0, this.scope, this.content),
                    composer
            );

            rp9.e(this.timeoutMillis, winColor, successDialogContent, composer, 384);
        } else {
            // The else branch only calls composer.V() and emits nothing else here.
            composer.V();
        }

        return pv6.a;
    }
}
