/*
 * Wraps a Value: create builds a ValueWrapper holding it, update copies it into an existing
 * ValueWrapper, and equality and hashCode depend only on the held value.
 */
package unnamed

class ValueHolderAdapter(
    val value: Value
) : ValueWrapperBase() {
    override fun create(): ValueWrapper2 {
        return ValueWrapper().apply {
            this.value = this@ValueHolderAdapter.value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        (other as? ValueHolderAdapter)?.let {
            return SearchHelpers.objectsEqual(value, it.value)
        } ?: return false
    }

    override fun update(node: ValueWrapper2) {
        (node as ValueWrapper).value = value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
