package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.core.view.descendants

// Follows the pressed pointer, switching to another pressed one when it lifts, until all are released.
internal suspend fun AwaitPointerEventScope.collectOwner(
    tracker: PointerTracker,
) {
    // Consumed downs still start tracking, so a press already handled by a child is followed too.
    val first = awaitFirstDown(requireUnconsumed = false)
    tracker.pointerId = first.id
    tracker.position = first.position
    while (true) {
        val pressed =
            awaitPointerEvent(PointerEventPass.Main)
                .changes
                .filter { it.pressed }
        // Keeps the current pointer while it is pressed. Otherwise it hands over to any other
        // pressed pointer.
        val newest =
            pressed.firstOrNull { it.id == tracker.pointerId }
                ?: pressed.firstOrNull()

        if (newest != null) {
            tracker.pointerId = newest.id
            tracker.position = newest.position
        }
        // Runs after the update above, so the last position is kept while the id is cleared.
        if (pressed.isEmpty()) {
            tracker.pointerId = PointerId(-1L)
            break
        }
    }
}

// Yields the view itself followed by all of its descendants.
internal suspend fun SequenceScope<View>.collectChildViews(
    view: View,
) {
    // A plain View yields only itself. A ViewGroup then yields its descendants depth-first.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
