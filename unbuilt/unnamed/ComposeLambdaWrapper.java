/*
 * A two-argument callback whose behaviour depends on kind, with first and second cast per kind.
 * Kinds 0 and 3 emit a node through the same composer sequence and run captured content inside it,
 * kind 2 forwards to pi6.a, and kind 1 compares both arguments with the stored pair. Any other
 * kind invokes the stored fh2 with the stored wg6. The composing kinds call composer.V() instead
 * of their body when composer.S returns false.
 */
package unnamed;

public final class ComposeLambdaWrapper implements dh2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Sets kind 4, which reaches the default branch; content goes into second and scope into
     * first, matching the casts there.
     */
    public ComposeLambdaWrapper(fh2 content, wg6 scope) {
        this.kind = 4;
        this.second = content;
        this.first = scope;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        k84 emptyModifier = k84.a;
        pv6 unit = pv6.a;
        switch (this.kind) {
            case 0: {
                wi2 composer = (wi2) arg1;
                int changed = ((Number) arg2).intValue();
                // The second argument is false only when the two low bits of changed equal 2, e.g.
                // changed 2.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    n84 rowModifier = ve.G(rz5.a(emptyModifier, gb0.c, gb0.d), (rp4) this.first);
                    kc arrangement = t76.d;
                    v50 alignment = in9.k;
                    fh2 content = (fh2) this.second;
                    ch5 rowPolicy = ah5.a(arrangement, alignment, composer, 54);
                    int keyHash = ih5.o(composer);
                    js4 localMap = composer.l();
                    n84 materializedModifier = c67.D(composer, rowModifier);
                    hv0.a9.getClass();
                    tw0 nodeFactory = gv0.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    r70.C(gv0.f, composer, rowPolicy);
                    r70.C(gv0.e, composer, localMap);
                    mj keySetter = gv0.g;
                    // g31.s runs only when composer.S is set or the remembered slot differs from
                    // keyHash; an unchanged key skips it.
                    if (composer.S || !j23.g(composer.P(), Integer.valueOf(keyHash))) {
                        g31.s(keyHash, composer, keyHash, keySetter);
                    }
                    r70.C(gv0.d, composer, materializedModifier);
                    // The content receives eh5.a as its scope and 6 as its change bits.
                    content.invoke(eh5.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                uf0 expectedFirst = (uf0) this.first;
                uf0 expectedSecond = (uf0) this.second;
                ua1 actualFirst = (ua1) arg1;
                ua1 actualSecond = (ua1) arg2;
                // True only when both actual arguments match the stored ones under j23.g, position
                // by position.
                return Boolean.valueOf(j23.g(actualFirst, expectedFirst) && j23.g(actualSecond, expectedSecond));
            }
            case 2: {
                wi2 composer = (wi2) arg1;
                int changed = ((Number) arg2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    pi6.a(((yt6) this.first).j, (hu0) this.second, composer, 0);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                wi2 composer = (wi2) arg1;
                int changed = ((Number) arg2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Same node setup as kind 0, but built from x80.c with the plain k84.a
                    // modifier and no padding; the content runs with the stored bl5 scope.
                    hu0 content = (hu0) this.first;
                    bl5 scope = (bl5) this.second;
                    n14 boxPolicy = x80.c(in9.a, false);
                    int keyHash = ih5.o(composer);
                    js4 localMap = composer.l();
                    n84 materializedModifier = c67.D(composer, emptyModifier);
                    hv0.a9.getClass();
                    tw0 nodeFactory = gv0.b;
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    r70.C(gv0.f, composer, boxPolicy);
                    r70.C(gv0.e, composer, localMap);
                    mj keySetter = gv0.g;
                    if (composer.S || !j23.g(composer.P(), Integer.valueOf(keyHash))) {
                        g31.s(keyHash, composer, keyHash, keySetter);
                    }
                    r70.C(gv0.d, composer, materializedModifier);
                    content.invoke(scope, composer, Integer.valueOf(6));
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Reached by kind 4 from the two-argument constructor and by any unlisted kind from
            // the three-argument one.
            default: {
                wi2 composer = (wi2) arg1;
                int changed = ((Number) arg2).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    ((fh2) this.second).invoke((wg6) this.first, composer, 6);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }

    public ComposeLambdaWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
