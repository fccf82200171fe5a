/*
 * Describes a selectable node's settings and keeps a SelectionNode in step with them: create
 * builds the node from these values, update copies them onto an existing node, and equals and
 * hashCode compare them. Only a change of selected triggers NodeInvalidation; the other settings
 * always go through updateState. The fifth node argument is always null.
 */
package unnamed

internal class NodeElement(

    val selected: Boolean,

    val interactionSource: InteractionTracker?,

    val shape: ShapeSpec?,

    val enabled: Boolean,

    val focusable: Boolean,

    val tint: TintSpec?,

    val border: ValueProvider

) : ValueWrapperBase() {

    override fun create(): ValueWrapper2 {

        val node = SelectionNode(

            interactionSource,

            shape,

            enabled,

            focusable,

            null,

            tint,

            border

        )

        node.selected = selected

        return node

    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other == null) return false

        // The runtime classes must match exactly, so an instance of a subclass never equals this
        // element.
        if (this::class != other::class) return false

        val that = other as NodeElement

        // border is compared by identity and every other field by equals.
        return selected == that.selected &&

            interactionSource == that.interactionSource &&

            shape == that.shape &&

            enabled == that.enabled &&

            focusable == that.focusable &&

            tint == that.tint &&

            border === that.border

    }

    override fun update(m: ValueWrapper2) {

        val node = m as SelectionNode

        val z = node.selected

        // Invalidation runs only when selected actually changes; for example, selected staying
        // true skips the call.
        if (z != selected) {

            node.selected = selected

            NodeInvalidation.invalidate(node)

        }

        node.updateState(

            interactionSource,

            shape,

            enabled,

            focusable,

            null,

            tint,

            border

        )

    }

    override fun hashCode(): Int {

        var result = selected.hashCode()

        result = 31 * result + (interactionSource?.hashCode() ?: 0)

        result = 31 * result + (shape?.hashCode() ?: 0)

        result = 31 * result + enabled.hashCode()

        result = 31 * result + focusable.hashCode()

        result = 31 * result + (tint?.value?.hashCode() ?: 0)

        result = 31 * result + border.hashCode()

        return result

    }

}
