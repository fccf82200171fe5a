/*
 * Holds a list of menu components with a shared EMPTY instance, and prints them joined by newline
 * and tab inside TextContextMenuData(...).
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public final List components;
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyAnnotations.INSTANCE);

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        return StringUtils.concat(
                "TextContextMenuData(components=",
                Joiner.join(this.components, "\n\t", null, 56),
                ')');
    }
}
