/*
 * Describes a stylus hover icon node: create builds one, and update brings an existing node in
 * line with this element. The icon always comes from HoverIcons.stylusDefault, read on each call
 * rather than stored.
 */
package unnamed

public class StylusHoverIconModifierElement(
    public val touchBoundsExpansion: TouchExpansion?,
) : ValueWrapperBase<StylusHoverIconNode>() {
    override fun create(): StylusHoverIconNode {
        val expansion = touchBoundsExpansion
        val icon = HoverIcons.stylusDefault
        return StylusHoverIconNode(icon, expansion)
    }

    override fun update(node: StylusHoverIconNode) {
        val icon = HoverIcons.stylusDefault
        if (node.icon != icon) {
            node.icon = icon

            // On an inactive node only the icon field changes; refreshIcon runs only for an active
            // node.
            if (node.active) {
                node.refreshIcon()
            }
        }

        node.touchBoundsExpansion = touchBoundsExpansion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHoverIconModifierElement) return false

        val ownIcon = HoverIcons.stylusDefault
        val otherExpansion = other.touchBoundsExpansion
        val otherIcon = HoverIcons.stylusDefault

        // Both icons are read from the same HoverIcons.stylusDefault, so equality rests on
        // touchBoundsExpansion. hashCode also uses it, and a null expansion adds 0.
        return (ownIcon == otherIcon) && (touchBoundsExpansion == otherExpansion)
    }

    override fun hashCode(): Int = HashMixer.combine(1022 * 31, 31, false) + (touchBoundsExpansion?.hashCode() ?: 0)

    override fun toString(): String = "StylusHoverIconModifierElement(icon=${HoverIcons.stylusDefault}, overrideDescendants=false, touchBoundsExpansion=$touchBoundsExpansion)"
}
