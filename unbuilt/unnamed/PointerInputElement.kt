/*
 * Describes a pointer-input node by two keys and a handler: createNode builds a
 * PointerInputHolder, and updateNode copies the keys and handler onto an existing holder,
 * resetting its pointer input when either key or the handler's class changes.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerInputElement(
    val key: Any?,
    val keyTwo: Any? = null,
    val handler: PointerInputEventHandler,
) : ValueWrapperBase<PointerInputHolder>() {
    override fun createNode(): PointerInputHolder = PointerInputHolder(key, keyTwo, handler)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false
        // The handler is compared by identity, so two distinct handler instances never count as
        // equal even if they behave alike.
        return key == other.key && keyTwo == other.keyTwo && handler === other.handler
    }

    override fun updateNode(node: ValueWrapper2) {
        val holder = node as PointerInputHolder
        val keyChanged = holder.key != key
        holder.key = key
        val keyTwoChanged = holder.keyTwo != keyTwo
        holder.keyTwo = keyTwo
        // Restart pointer input when the handler type or any key changes.
        if (holder.handler.javaClass != handler.javaClass || keyChanged || keyTwoChanged) {
            holder.resetPointerInput()
        }
        holder.handler = handler
    }

    override fun hashCode(): Int {
        val hashKey = key?.hashCode() ?: 0
        val hashKeyTwo = keyTwo?.hashCode() ?: 0
        val hashHandler = handler.hashCode()
        // 961 is 31 squared; with key hash 1, keyTwo hash 2 and handler hash 3 this gives (31 + 2)
        // * 961 + 3 = 31716.
        return (((hashKey * 31) + hashKeyTwo) * 961) + hashHandler
    }
}
