/*
 * Builds a SlotNode holding content that the factory produces from the tag, and on update swaps in
 * freshly produced content. Equality and hashing use tag and factory.
 */
package unnamed

internal class SlotNodeElement(
    private val tag: SourceKey,
    private val factory: SlotFactory
) : ValueWrapperBase() {
    override fun create(): ValueWrapper2 {
        val composable = factory.produce(tag)
        return SlotNode().apply {
            content = composable
            attach(composable)
        }
    }

    override fun update(node: ValueWrapper2) {
        node as SlotNode
        val oldComposable = node.content
        val composable = factory.produce(tag)

        // The old content is detached before the new one is attached, so the node never holds both
        // during an update.
        node.detach(oldComposable)
        node.content = composable
        node.attach(composable)
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + factory.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotNodeElement) return false

        if (tag != other.tag) return false
        if (factory != other.factory) return false

        return true
    }
}
