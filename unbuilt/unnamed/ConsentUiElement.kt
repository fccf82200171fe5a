/*
 * ConsentUiElement holds the seven settings for a ConsentUiElementWrapper. create copies them onto
 * a new wrapper, and update passes them to bind on an existing one. Value equality over the same
 * seven properties lets two elements with identical settings compare equal.
 */
package unnamed

/**
 * Element that creates and updates a [ConsentUiElementWrapper] node.
 */
internal class ConsentUiElement(
    val owner: ConsentOwner?,
    val label: ConsentLabel?,
    val icon: ConsentIcon?,
    val position: ConsentPosition,
    val style: ConsentStyle,
    val dismissible: Boolean,
    val enabled: Boolean,
) : ValueWrapperBase() {
    override fun create(): ValueWrapper = ConsentUiElementWrapper().also { c ->
        c.style = style
        c.position = position
        c.dismissible = dismissible
        c.label = label
        c.icon = icon
        c.enabled = enabled
        c.owner = owner
    }

    override fun update(holder: ValueWrapper) {
        (holder as ConsentUiElementWrapper).bind(owner, label, icon, position, style, enabled, dismissible)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The comparison requires the exact same class, so a subclass instance never equals a
        // ConsentUiElement.
        if (other == null || ConsentUiElement::class.java != other.javaClass) return false
        val o = other as ConsentUiElement
        return style == o.style
            && position == o.position
            && dismissible == o.dismissible
            && label == o.label
            && icon == o.icon
            && enabled == o.enabled
            && owner == o.owner
    }

    /**
     * The hash is built only from the properties that equals compares, so equal elements always
     * hash alike. Null label, icon and owner each count as 0.
     */
    override fun hashCode(): Int {
        var r = style.hashCode() * 31
        r = HashMixer.mix((position.hashCode() + r) * 31, 31, dismissible)
        r = HashMixer.mix(r, 31, false)
        r = (r + (label?.hashCode() ?: 0)) * 31
        r = HashMixer.mix((r + (icon?.hashCode() ?: 0)) * 961, 31, enabled)
        return r + (owner?.hashCode() ?: 0)
    }
}
