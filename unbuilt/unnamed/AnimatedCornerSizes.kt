/*
 * Picks a corner size from the type of an interaction and drives one animated Dimension, starting
 * at defaultSize, toward it. animateShape animates to the size for a new interaction;
 * animateToTarget jumps without animation to the size for the stored target, so it picks up later
 * changes to the size fields.
 */
package unnamed

class AnimatedCornerSizes(
    var defaultSize: Float,
    var firstSize: Float,
    var secondSize: Float,
    var thirdSize: Float,
) {
    val animatable = AnimatedValue(Dimension(defaultSize), Converters.DIMENSION, null, 12)
    var lastShape: UiInteraction? = null
    var targetShape: UiInteraction? = null

    suspend fun animateShape(newShape: UiInteraction?) {
        val target = animatable

        val newSize =
            when (newShape) {
                is PrimaryInteraction -> firstSize

                is SecondaryInteraction -> secondSize

                is TertiaryInteraction -> thirdSize

                else -> defaultSize
            }

        targetShape = newShape
        // The shape is recorded even when the animation fails or is cancelled.
        try {
            // When the current value already equals the new size, no animation runs, but the
            // finally block still updates lastShape.
            if (!Dimension.sameValue((target.state.value as Dimension).value, newSize)) {
                AnimationSteps.animateTo(target, newSize, lastShape, newShape)
            }
        } finally {
            lastShape = newShape
        }
    }

    suspend fun animateToTarget() {
        val shape = targetShape
        val finalSize =
            when (shape) {
                is PrimaryInteraction -> firstSize

                is SecondaryInteraction -> secondSize

                is TertiaryInteraction -> thirdSize
                else -> defaultSize
            }
        val target = animatable
        // This return comes before the try, so lastShape keeps its old value when the size already
        // matches.
        if (Dimension.sameValue((target.state.value as Dimension).value, finalSize)) return
        try {
            target.snapTo(Dimension(finalSize))
        } finally {
            lastShape = targetShape
        }
    }
}
