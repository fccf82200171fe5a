/*
 * Adapts menu item clicks in one of two ways chosen by mode. Mode 0 calls a reflected method on a
 * target object; mode 1 converts the item through a w54 and passes it to another listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickForwarder implements MenuItem.OnMenuItemClickListener {
    public static final Class<?>[] PARAMETER_TYPES = new Class<?>[] { MenuItem.class };

    public final int mode;

    /**
     * The no-argument constructor sets neither field, so in mode 0 handler and target must be
     * assigned before the first click.
     */
    public Object handler;
    public Object target;

    // mode = 0, handler = Method, target = Object
    public MenuItemClickForwarder() {
        mode = 0;
    }

    // mode = 1, handler = w54, target = OnMenuItemClickListener
    public MenuItemClickForwarder(w54 menu2, MenuItem.OnMenuItemClickListener handler) {
        mode = 1;

        this.handler = menu2;
        target = handler;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (mode) {
            case 0: {
                Method handler = (Method) this.handler;
                boolean props = true;
                try {
                    // A primitive boolean return becomes the click result; any other return type
                    // counts as handled, giving true.
                    if (handler.getReturnType() == Boolean.TYPE) {
                        props = (Boolean) handler.invoke(target, menuItem);
                    } else {
                        handler.invoke(target, menuItem);
                    }
                } catch (Exception e) {
                    // Any exception from the reflective call is passed to qt1.j, and the click
                    // reports false.
                    qt1.j(e);
                    props = false;
                }
                return props;
            }
            default: {
                w54 menu2 = (w54) handler;
                return ((MenuItem.OnMenuItemClickListener) target).onMenuItemClick(
                        menu2.h(menuItem)
                );
            }
        }
    }
}
