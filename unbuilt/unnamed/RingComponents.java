/*
 * Provides two composable functions that share one pattern. Each opens a restartable group, folds
 * parameter change bits into a dirty mask, and renders or skips. It then attaches a restarter to
 * the scope that endGroup returns, so the function can rerun with its original arguments.
 * BorderSurface draws a surface around border content with a remembered state callback;
 * ProgressRing draws a fixed-size box painted in the theme's accent colour.
 */
package unnamed;

public abstract class RingComponents {
    public static final float ringSize;

    static {
        // Works out to 50 / 2.4142137, about 20.71, and is passed alongside 25 as the ring's size.
        ringSize = 25.0F * 2.0F / 2.4142137F;
    }

    public static final void BorderSurface(SurfaceState state, UiModifier modifier, long color, UiComposer composer, int changed) {
        composer.startGroup(1776202187);
        // The state's change sits in bits 1–2 (4 or 2) and the modifier's in bits 4–5 (32 or 16);
        // 0x80 is always set for the colour.
        int dirty = (composer.hasChanged(state) ? 4 : 2) | changed | (composer.hasChanged(modifier) ? 32 : 16) | 0x80;
        if (composer.shouldRender(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int flags;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipGroup();
                flags = dirty & ~0x380;
            } else {
                flags = dirty & ~0x380;
                // Default colour when the caller passed none.
                color = 9205357640488583168L;
            }

            composer.endDefaults();
            int stateFlags = flags & 0xe;
            boolean stateChanged = stateFlags == 4;
            Object callback = composer.rememberedValue();
            // A new StateLambda is remembered only when the state changed (flags equal 4) or
            // nothing was stored yet; otherwise the earlier callback is reused.
            if (stateChanged || callback == CompositionSentinels.EMPTY) {
                callback = new StateLambda(state, 4);
                composer.updateRememberedValue(callback);
            }

            UiModifier withCallback = ModifierExtensions.applyCallback(modifier, false, (UnaryFunction)callback);
            SurfaceLayouts.drawSurface(state, SurfaceShapes.DEFAULT, LambdaFactory.rememberLambda(-1653527038, new BorderContent(color, withCallback), composer), composer, stateFlags | 0x1b0);
        } else {
            composer.skipGroup();
        }

        RestartScope scope = composer.endGroup();
        if (scope != null) {
            BorderSurfaceRestarter block = new BorderSurfaceRestarter(state, modifier, color, changed);
            scope.block = block;
        }
    }

    public static final void ProgressRing(UiModifier modifier, UiComposer composer, int changed, int defaults) {
        composer.startGroup(694251107);
        int useDefault = defaults & 1;
        int dirty;
        if (useDefault != 0) {
            // An omitted modifier is marked with 6, so its own change is never queried; it is
            // replaced with BaseModifier.INSTANCE before use.
            dirty = changed | 6;
        } else {
            dirty = (composer.hasChanged(modifier) ? 4 : 2) | changed;
        }

        if (composer.shouldRender(dirty & 1, (dirty & 3) != 2)) {
            if (useDefault != 0) {
                modifier = BaseModifier.INSTANCE;
            }

            UiModifier sized = SizeModifiers.size(modifier, ringSize, 25.0F);
            long accent = ((ThemeColors)composer.readLocal(ThemeLocals.COLORS)).accent;
            SurfaceLayouts.drawBox(composer, DrawModifiers.withDrawing(sized, new RingDrawer(accent, 0)));
        } else {
            composer.skipGroup();
        }

        RestartScope scope = composer.endGroup();
        if (scope != null) {
            ProgressRingRestarter block = new ProgressRingRestarter(modifier, changed, defaults);
            scope.block = block;
        }
    }
}
