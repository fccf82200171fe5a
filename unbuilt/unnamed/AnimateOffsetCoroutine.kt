/*
 * Takes o07.b of applyToScroll for a co4.Horizontal orientation and o07.c otherwise. It runs that
 * value through the state's d(...) and c.a(...), converts the returned Number to Float, and passes
 * it through d(...) again. o07.a then writes it into force.a on that same axis, with 0.0f on the
 * other.
 */
package unnamed

internal suspend fun gn5.animateOffset(overscrollState: in5, force: j95, applyToScroll: Long) {
    val animationState = overscrollState
    val pointerPosition = force
    val pullEffect = animationState.c
    val initialPosition = pointerPosition.a
    val overscrollOrientation = animationState.d
    val distance = (pullEffect.a(rc(2, animationState, this), animationState.d(if (overscrollOrientation == co4.Horizontal) o07.b(applyToScroll) else o07.c(applyToScroll))) as Number).toFloat()
    val consumed = animationState.d(distance)
    pointerPosition.a = if (animationState.d == co4.Horizontal) o07.a(initialPosition, consumed, 0.0f, 2) else o07.a(initialPosition, 0.0f, consumed, 1)
}
