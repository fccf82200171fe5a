/*
 * Acts as one of four composable content bodies, chosen by kind. Each reads the caller's change
 * flags from changedArg, asks the composer whether to render or skip its group, and then draws
 * from arg. Kind 0 draws an ActionItem's icon in the receiver colour, kind 1 invokes arg with the
 * composer, kind 2 renders a Drawable, and any other kind renders a RemoteAction's icon; every
 * kind returns pv6.a.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

public final class ComposeContent implements CoroutineBody {
    public final int kind;
    public final Object arg;

    public ComposeContent(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        pv6 unit = pv6.a;
        Object arg = this.arg;
        boolean shouldDraw = false;
        switch (kind) {
            case 0: {
                long color = ((ColorValue) receiver).packed;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Bits 1–2 (mask 6) clear means the caller sent no change state for the colour, so
                // the composer is asked directly: 4 marks it changed, 2 unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.hasChangedLong(color) ? 4 : 2;
                }
                // For 18 the masked value equals 18, so nothing is reported changed and the group
                // may be skipped; for 20 it is 16 and rendering goes ahead.
                if (!composer.shouldRender(intValue & 1, (intValue & 19) != 18)) {
                    composer.skipGroup();
                } else {
                    // Shifts the colour's change bits up three places into mask 112 for drawIcon,
                    // so 4 becomes 32.
                    ActionIcons.drawIcon(((ActionItem) arg).content, color, composer, 0 | ((intValue << 3) & 112));
                }
                return unit;
            }
            case 1: {
                LayoutScope scope = (LayoutScope) receiver;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Mask 17 keeps bits 0 and 4; only a result of 16 lets the composer skip.
                if (!composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipGroup();
                } else {
                    ((dh2) arg).invoke(composer, 0);
                }
                return unit;
            }
            case 2: {
                long color = ((ColorValue) receiver).packed;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 17) != 16) {
                    shouldDraw = true;
                }
                if (!composer.shouldRender(intValue & 1, shouldDraw)) {
                    composer.skipGroup();
                } else {
                    FontStyles.renderer.drawableIcon((Drawable) arg, composer, 48);
                }
                return unit;
            }
            default: {
                long color = ((ColorValue) receiver).packed;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 17) != 16) {
                    shouldDraw = true;
                }
                if (!composer.shouldRender(intValue & 1, shouldDraw)) {
                    composer.skipGroup();
                } else {
                    FontStyles.renderer.remoteIcon(((RemoteAction) arg).getIcon(), composer, 48);
                }
                return unit;
            }
        }
    }
}
