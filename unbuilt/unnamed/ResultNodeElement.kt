/*
 * Creates and updates a ResultNode from eight constructor values, and compares elements by all of
 * them. create builds a fresh node, while update mutates an existing one, flags a change only when
 * key, mode or visible differ, then passes that flag to configure along with the shared
 * defaultSpec. equals and hashCode cover the same eight fields, with mode compared by reference.
 */
package unnamed

class ResultNodeElement(
    private val key: SliderState,
    private val mode: NodeMode,
    private val enabled: Boolean,
    private val identity: SourceKey?,
    private val active: Boolean,
    onStart: StartCallback,
    private val onEnd: CoroutineBody,
    private val visible: Boolean
) : ValueWrapperBase() {
    private val onStart: CoroutineBody = onStart

    companion object {
        /**
         * One spec instance is shared by every element and passed both to the node constructor and
         * to configure.
         */
        private val defaultSpec = NodeCallback(11)
    }

    override fun create(): ValueWrapper2 {
        val tr = ResultNode(defaultSpec, enabled, identity, mode)
        tr.key = key
        tr.mode = mode
        tr.active = active
        tr.onStart = onStart
        tr.onEnd = onEnd
        tr.visible = visible
        return tr
    }

    override fun update(node: ValueWrapper2) {
        val tr = node as ResultNode
        // Only key, mode or visible raise this flag; callbacks and active are replaced without it,
        // and enabled and identity reach the node only through configure.
        var sizeChanged = false
        if (tr.key != key) {
            tr.key = key
            sizeChanged = true
        }
        // mode is compared by identity here and in equals, so an equal but distinct instance still
        // counts as changed.
        if (tr.mode !== mode) {
            tr.mode = mode
            sizeChanged = true
        }
        if (tr.visible != visible) {
            tr.visible = visible
            sizeChanged = true
        }
        tr.onStart = onStart
        tr.onEnd = onEnd
        tr.active = active
        tr.configure(defaultSpec, enabled, identity, mode, sizeChanged)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (identity?.hashCode() ?: 0)
        result = 31 * result + active.hashCode()
        result = 31 * result + onStart.hashCode()
        result = 31 * result + onEnd.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ResultNodeElement

        if (key != other.key) return false
        if (mode !== other.mode) return false
        if (enabled != other.enabled) return false
        if (identity != other.identity) return false
        if (active != other.active) return false
        if (onStart != other.onStart) return false
        if (onEnd != other.onEnd) return false
        if (visible != other.visible) return false

        return true
    }
}
