/*
 * Two suspend routines that bring consentAnimatable to defaultConsentShareValue. Each returns at
 * once when the current value already matches by cq1.b, and sets the value directly when animation
 * is off. Otherwise each calls gv1.a with an extra spec: consentSync takes it from consentShare,
 * and consentSyncWithJb picks it from the current value.
 */
package unnamed

internal suspend fun consentSync(
    consentAnimatable: vj,
    defaultConsentShareValue: Float,
    isAnimationEnabled: Boolean,
    animationSpec: o03?,
    consentShare: dd4,
) {
    if (cq1.b((consentAnimatable.e.value as cq1).a, defaultConsentShareValue)) {
        return
    } else if (!isAnimationEnabled) {
        consentAnimatable.e(cq1(defaultConsentShareValue))
    } else {
        // Passes the spec stored by the previous call next to the new animationSpec; on the first
        // call this is whatever consentShare held at the start.
        val initialConsentShareValue = consentShare.value as o03?
        gv1.a(consentAnimatable, defaultConsentShareValue, initialConsentShareValue, animationSpec)
    }
    // Reached on both the direct-set path and the animated path but not after the early return, so
    // consentShare changes only when the value differed.
    consentShare.value = animationSpec
}

internal suspend fun consentSyncWithJb(consentAnimatable: vj, defaultConsentShareValue: Float, isAnimationEnabled: Boolean, animationSpec: o03?, consentShare: jb0) {
    if (cq1.b((consentAnimatable.e.value as cq1).a, defaultConsentShareValue)) {
        return
    } else if (!isAnimationEnabled) {
        consentAnimatable.e(cq1(defaultConsentShareValue))
        // Unlike consentSync, this path leaves consentShare untouched.
        return
    }
    var defaultSpringSpec: o03? = null
    val initialConsentShareValue = (consentAnimatable.e.value as cq1).a
    // A current value of 0.0f gives qy4(0L), a value equal to consentShare.a gives rp2(), and any
    // other value leaves null.
    if (cq1.b(initialConsentShareValue, 0.0f)) {
        defaultSpringSpec = qy4(0L)
    } else if (cq1.b(initialConsentShareValue, consentShare.a)) {
        defaultSpringSpec = rp2()
    } else if (cq1.b(initialConsentShareValue, 0.0f)) {
        defaultSpringSpec = ac2()
    }
    gv1.a(consentAnimatable, defaultConsentShareValue, defaultSpringSpec, animationSpec)
}
