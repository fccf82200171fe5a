/*
 * Describes a node that holds a value callback. It creates a CallbackNode for the callback; on
 * update, it swaps in the new callback and calls it with the node's value while the node is
 * active.
 */
package unnamed

internal class CallbackElement(

    val callback: ValueCallback

) : ValueWrapperBase() {

    override fun create(): ValueWrapper2 {

        return CallbackNode(callback)

    }

    override fun equals(
        other: Any?
    ): Boolean {

        if (this === other) return true

        if (other !is CallbackElement) return false

        // Equality is by callback identity, so a new lambda instance counts as a change.
        return callback === other.callback

    }

    override fun update(
        m: ValueWrapper2
    ) {

        val node = m as CallbackNode

        node.callback = callback

        val current = callback

        if (node.active)

            current.invoke(node.value)

    }

    override fun hashCode(): Int =
        callback.hashCode()

}
