/*
 * Singleton that approximates Kotlin types containing captured or intersection constructors. E
 * unwraps a type and handles simple and flexible forms, using approximateCapturedTypes on each
 * simple part. It then re-applies any enhancement from gia.p through a bound reference to
 * prepareType. approximateCapturedTypes also fills CapturedTypeConstructor.cachedType as a
 * per-constructor cache.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class TypeApproximator extends xt6 {
    public static final TypeApproximator INSTANCE;

    /**
     * Input that is not a vh3 goes to ux6.i with "Failed requirement." and yields null.
     */
    @Override
    public zw6 E(zh3 type) {
        if (type instanceof vh3) {
            zw6 unwrapped = ((vh3) type).r();
            zw6 prepareType;
            // A simple xy5 is approximated directly. A flexible w82 has both bounds approximated,
            // and the original object is kept when both come back identical by reference.
            if (unwrapped instanceof xy5) {
                prepareType = approximateCapturedTypes((xy5) unwrapped);
            } else {
                if (!(unwrapped instanceof w82)) {
                    // Any other unwrapped kind ends in sn7.b() and a null result.
                    sn7.b();
                    return null;
                }

                w82 flexible = (w82) unwrapped;
                xy5 upperBound = flexible.c;
                xy5 lowerBound = flexible.b;
                xy5 approximatedLower = approximateCapturedTypes(lowerBound);
                xy5 approximatedUpper = approximateCapturedTypes(upperBound);
                if (approximatedLower == lowerBound && approximatedUpper == upperBound) {
                    prepareType = unwrapped;
                } else {
                    prepareType = ih5.m(approximatedLower, approximatedUpper);
                }
            }

            // The bound prepareType reference runs only when gia.p finds an enhancement; gia.D
            // then pairs the prepared type with that result or with null.
            b0 prepare = new b0(1, this, TypeApproximator.class, "prepareType", "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;", 0, 9);
            vh3 enhancement = gia.p(unwrapped);
            return gia.D(prepareType, enhancement != null ? (vh3) prepare.invoke(enhancement) : null);
        }

        ux6.i("Failed requirement.");
        return null;
    }

    static {
        INSTANCE = new TypeApproximator();
    }

    /**
     * Returns a wg4 for a captured constructor and a rebuilt intersection for a u13 when type.o()
     * is true. Every other type comes back unchanged.
     */
    public static xy5 approximateCapturedTypes(xy5 type) {
        sr6 constructor = type.m();
        u13 approximated = null;
        if (constructor instanceof CapturedTypeConstructor) {
            CapturedTypeConstructor captured = (CapturedTypeConstructor) constructor;
            ts6 projection = captured.projection;
            ts6 inProjection;
            // Only an in-variance projection with a non-null type supplies a lower type; all other
            // cases pass null.
            if (projection.a() == ez6.IN_VARIANCE) {
                inProjection = projection;
            } else {
                inProjection = null;
            }

            vh3 projectionType;
            zw6 lowerType;
            if (inProjection != null && (projectionType = inProjection.b()) != null) {
                lowerType = projectionType.r();
            } else {
                lowerType = null;
            }

            xg4 cachedType = captured.cachedType;
            // Built once per constructor from captured.a(), with each supertype unwrapped through
            // r(). Later calls sharing the constructor reuse the same xg4 without recomputing
            // supertypes.
            if (cachedType == null) {
                Iterable supertypes = (Iterable) captured.a();
                ArrayList unwrappedSupertypes = new ArrayList<>(br0.v0(supertypes, 10));
                for (vh3 supertype : (Iterable<vh3>) supertypes) {
                    unwrappedSupertypes.add(supertype.r());
                }

                jl1 supertypesSource = new jl1(unwrappedSupertypes, 1);
                cachedType = new xg4(projection, supertypesSource, null, 8);
                captured.cachedType = cachedType;
            }

            // The result keeps the input's attributes and its type.o() value.
            nr6 attributes = type.l();
            boolean nullable = type.o();
            return new wg4(sh0.FOR_SUBTYPING, cachedType, lowerType, attributes, nullable, 32);
        }

        if (constructor instanceof u13 && type.o()) {
            u13 intersection = (u13) constructor;
            Iterable members = intersection.b;
            ArrayList convertedMembers = new ArrayList<>(br0.v0(members, 10));
            boolean changed = false;
            for (vh3 member : (Iterable<vh3>) members) {
                convertedMembers.add(d5a.H(member));
                // Set on the first member, so changed is false only when the intersection has no
                // members.
                changed = true;
            }

            if (changed) {
                vh3 alternative = intersection.a;
                zw6 alternativeType = alternative != null ? d5a.H(alternative) : null;
                convertedMembers.isEmpty();
                // The LinkedHashSet keeps first-seen order and drops members that convert to equal
                // types, e.g. converted [A, B, A] becomes {A, B}.
                LinkedHashSet memberSet = new LinkedHashSet<>(convertedMembers);
                memberSet.hashCode();
                approximated = new u13(memberSet);
                approximated.a = alternativeType;
            }

            // In both cases type becomes the b() of a u13: the rebuilt one, or the original when
            // the member list was empty.
            type = (approximated != null ? approximated : intersection).b();
        }

        return type;
    }
}
