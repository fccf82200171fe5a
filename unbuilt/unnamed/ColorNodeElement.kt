/*
 * Modifier element that creates a gp2 node with o set to color and rewrites o on update. Equal
 * colors make two elements equal, and hashCode uses only color.a.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ColorNodeElement(val color: u50) : ModifierNodeElement<gp2>() {
    override fun create(): gp2 {
        val node = gp2()
        node.o = this.color
        return node
    }

    override fun update(node: gp2) {
        node.o = this.color
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorNodeElement) return false
        return this.color == other.color
    }

    override fun hashCode(): Int {
        return this.color.a.hashCode()
    }
}
