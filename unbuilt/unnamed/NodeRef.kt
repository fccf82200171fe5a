/*
 * Ties nodes to one NodeRegistry: new nodes start out owned by it, attaching moves a node from its
 * former registry's list into this one, and refs with equal owners are equal.
 */
package unnamed

internal class NodeRef(val owner: NodeRegistry) : ValueWrapperBase() {
    override fun createNode() = RegisteredNode().also { it.registry = owner }

    /**
     * Hashes by owner alone, matching equals.
     */
    override fun hashCode(): Int = owner.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is NodeRef) {
            val otherNode = other.owner
            return owner == otherNode
        }
        return false
    }

    override fun attachNode(m: ValueWrapper2) {
        val node = m as RegisteredNode
        // Move the node from its previous registry to this one.
        node.registry?.let { it.nodes.remove(node) }
        owner.nodes.add(node)
        node.registry = owner
    }
}
