/*
 * Draws a three-argument content callback: inside the given padding it emits a column that first
 * shows DefinitionHeader, then a box whose body follows the current value of state. A loading or
 * null state shows a centered u05.a element. A loaded state shows the not-found view or the
 * definitions list. A failed state runs a remembered BrandingLoader effect and shows a load error
 * with a remembered retry handler. Every composer.a0 call is paired with a composer.p(false)
 * before the box and column are closed.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public final class AdLoadingContent implements fh2 {
    public final String adUnitId;
    public final DefinitionHeaderData adRequest;
    public final Activity activity;
    public final DefinitionViewModel onError;
    public final sg2 itemFactory;
    public final boolean isVisible;
    public final boolean isRetryEnabled;
    public final j66 state;
    public final sg2 onRetry;
    public final pg2 onLoaded;
    public final int maxItems;

    /**
     * Only stores the eleven arguments; nothing is read or shown until invoke runs.
     */
    public AdLoadingContent(String adUnitId, DefinitionHeaderData adRequest, boolean isVisible, boolean isRetryEnabled, sg2 onRetry, pg2 onLoaded, int maxItems, sg2 itemFactory, Activity activity, DefinitionViewModel onError, dd4 state) {
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.isVisible = isVisible;
        this.isRetryEnabled = isRetryEnabled;
        this.onRetry = onRetry;
        this.onLoaded = onLoaded;
        this.maxItems = maxItems;
        this.itemFactory = itemFactory;
        this.activity = activity;
        this.onError = onError;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        rp4 padding = (rp4) first;
        wi2 composer = (wi2) second;
        int changed = ((Number) third).intValue();
        w50 center = in9.e;
        padding.getClass();
        // When bits 1 and 2 of changed are both clear, they are filled from composer.f(padding): 4
        // if it returns true, else 2. For example, changed 0 becomes 4 or 2, and changed 1 with f
        // false becomes 3.
        if ((changed & 6) == 0) {
            changed |= composer.f(padding) ? 4 : 2;
        }
        // The second argument is false only when, of bits 0, 1 and 4, exactly bits 1 and 4 are set
        // (changed & 19 == 18); changed 2 gives true. When S returns false the body never runs and
        // composer.V() is called instead.
        if (composer.S(changed & 1, (changed & 19) != 18)) {
            n84 paddedModifier = ve.G(rz5.c, padding);
            yr0 columnPolicy = xr0.a(t76.c, in9.m, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            js4 localMap = composer.l();
            n84 columnModifier = c67.D(composer, paddedModifier);
            hv0.a9.getClass();
            tw0 nodeFactory = gv0.b;
            // composer.S picks between k(nodeFactory) and n0(); the r70.C calls after it then pass
            // the column policy, local map, key hash and modifier, in that order.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            r70.C(gv0.f, composer, columnPolicy);
            r70.C(gv0.e, composer, localMap);
            mj keySetter = gv0.g;
            r70.C(keySetter, composer, Integer.valueOf(keyHash));
            r70.B(composer, gv0.h);
            r70.C(gv0.d, composer, columnModifier);
            // The header is emitted inside the column before the box, so it always precedes the
            // state-dependent content.
            DefinitionHeader.show(adUnitId, adRequest, this.isVisible, this.isRetryEnabled, this.onRetry, this.onLoaded, null, composer, 0);
            // The box repeats the column's setup sequence with its own policy, key hash and
            // modifier, with fo0.r in place of the separate key-setter and r70.B calls.
            n14 boxPolicy = x80.c(in9.a, false);
            int boxKeyHash = Long.hashCode(composer.T);
            js4 boxLocalMap = composer.l();
            n84 boxModifier = c67.D(composer, rz5.c);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            r70.C(gv0.f, composer, boxPolicy);
            r70.C(gv0.e, composer, boxLocalMap);
            fo0.r(boxKeyHash, composer, keySetter, composer, gv0.h);
            r70.C(gv0.d, composer, boxModifier);
            in9 fill = in9.p;
            DefinitionState value = (DefinitionState) state.getValue();
            // A null state is handled like DefinitionLoading, so nothing is read from it.
            if (value instanceof DefinitionLoading || value == null) {
                composer.a0(1051153347);
                u05.a(fill.b(k84.a, center), 0L, 0.0f, 0L, 0, 0.0f, composer, 0);
                composer.p(false);
            } else if (value instanceof DefinitionLoaded) {
                composer.a0(1051327784);
                List definitions = ((DefinitionLoaded) value).definitions;
                // An empty list shows the not-found view; otherwise the list goes through ar0.k1
                // together with maxItems before being shown with itemFactory.
                if (definitions.isEmpty()) {
                    composer.a0(1051374346);
                    DefinitionUi.showDefinitionNotFound(fill.b(k84.a, center), composer, 0);
                    composer.p(false);
                } else {
                    composer.a0(1051490472);
                    DefinitionUi.showDefinitionList(ar0.k1(definitions, this.maxItems), this.itemFactory, composer, 0);
                    composer.p(false);
                }
                // Closes the DefinitionLoaded group after whichever inner group ran.
                composer.p(false);
            } else {
                // A state of none of the three known types closes its group, calls sn7.b() and
                // returns null without reaching the p(true) calls below.
                if (!(value instanceof DefinitionFailed)) {
                    composer.a0(-1490114585);
                    composer.p(false);
                    sn7.b();
                    return null;
                }
                composer.a0(1051684346);
                Activity activity = this.activity;
                // The single | runs all three composer calls on every pass instead of stopping at
                // the first true one.
                boolean keysChanged = composer.h(activity) | composer.f(adUnitId) | composer.h(value);
                Object effect = composer.P();
                // The effect is rebuilt only when the activity, ad unit id or state value changed,
                // or the slot still holds nv0.a, and is then stored with k0; otherwise the earlier
                // BrandingLoader is reused.
                if (keysChanged || effect == nv0.a) {
                    effect = new BrandingLoader(activity, adUnitId, value, null, 2);
                    composer.k0(effect);
                }
                qm9.g(adUnitId, "Load definition failed, API error", (dh2) effect, composer);
                // The retry handler is keyed only on onError, so it is kept across state and ad
                // unit changes.
                boolean handlerChanged = composer.h(onError);
                Object retry = composer.P();
                if (handlerChanged || retry == nv0.a) {
                    retry = new LambdaGroup(onError, 13);
                    composer.k0(retry);
                }
                DefinitionUi.showLoadError((pg2) retry, fill.b(k84.a, center), composer, 0);
                composer.p(false);
            }
            // Closes the box, then the column, the reverse of the order in which they were opened.
            composer.p(true);
            composer.p(true);
        } else {
            composer.V();
        }
        return pv6.a;
    }
}
