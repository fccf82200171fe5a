/*
 * Type constructor built around a single ts6 projection, with no parameters, a null o() and q()
 * always false. Its supertype collection depends on the projection's variance. TypeApproximator
 * reads the projection and stores a derived type in cachedType.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements zh0 {
    /**
     * Null until TypeApproximator.approximateCapturedTypes first handles this constructor, which
     * then fills it and reuses it on every later call.
     */
    public xg4 cachedType;
    public final ts6 projection;

    public CapturedTypeConstructor(ts6 projection) {
        super();
        this.projection = projection;
        projection.a();
    }

    @Override
    public Collection a() {
        vh3 type;
        // An out-variance projection supplies its own type as the only supertype source; any other
        // variance falls back to the type obtained through g().o().
        if (this.projection.a() == ez6.OUT_VARIANCE) {
            type = this.projection.b();
        } else {
            type = this.g().o();
        }

        return (Collection) l92.M(type);
    }

    @Override
    public dg3 g() {
        return this.projection.b().m().g();
    }

    @Override
    public List getParameters() {
        return ix1.a;
    }

    @Override
    public lo0 o() {
        return null;
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public String toString() {
        return "CapturedTypeConstructor(" + this.projection + ")";
    }

    @Override
    public ts6 v() {
        return this.projection;
    }
}
