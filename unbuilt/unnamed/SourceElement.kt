/*
 * Describes a node bound to a source listener. create builds a SourceNode with a fresh state,
 * equality is by listener identity, and update swaps in the listener and refreshes the node.
 */
package unnamed

internal class SourceElement(

    val source: SourceListener

) : ValueWrapperBase() {

    override fun create(): ValueWrapper2 {

        return SourceNode(SourceNodeState(), source)

    }

    override fun equals(
        other: Any?
    ): Boolean {

        if (this === other) return true

        if (other !is SourceElement) return false

        return source === other.source

    }

    override fun update(
        m: ValueWrapper2
    ) {

        val node = m as SourceNode

        node.source = source

        node.refresh()

    }

    override fun hashCode(): Int =
        source.hashCode()

}
