/*
 * A HashMap that type-checks each lookup and removal argument against one of two layouts chosen at
 * construction: type 0 treats keys as String and values as Character, and any other type treats
 * keys as Character and values as String. Each override tests the key with instanceof, and for the
 * two-argument remove it also tests the value, letting null through. Only an argument that passes
 * is handed to HashMap. A mistyped argument yields false or null without touching the map. put is
 * not overridden, so insertions are not checked here.
 */
package unnamed;

import java.util.HashMap;

public final class TypedKeyMap extends HashMap {
    /**
     * Fixed at construction: 0 selects String-to-Character, and every other int selects
     * Character-to-String.
     */
    public final int type;

    public TypedKeyMap(int i) {
        this.type = i;
    }

    @Override
    public final boolean containsKey(Object obj) {
        switch (this.type) {
            case 0:
                // A null key passes the type test, so an entry stored under null can still be
                // found.
                return (obj != null ? obj instanceof String : true) && super.containsKey(obj);
            default:
                return (obj != null ? obj instanceof Character : true) && super.containsKey(obj);
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        switch (this.type) {
            case 0:
                if ((obj != null ? obj instanceof Character : true) && super.containsValue(obj)) {
                    return true;
                }
                return false;
            default:
                if ((obj != null ? obj instanceof String : true) && super.containsValue(obj)) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (this.type) {
            case 0:
                // The first super.get only rejects absent or null-valued entries. The cast then
                // throws ClassCastException if the stored value is not a Character.
                if ((obj != null ? obj instanceof String : true) && super.get(obj) != null) {
                    return (Character) super.get(obj);
                }
                return null;
            default:
                if ((obj != null ? obj instanceof Character : true) && super.get(obj) != null) {
                    return (String) super.get(obj);
                }
                return null;
        }
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // For a mistyped key the default comes back as given, uncast. For a well-typed key
                // the default is cast, so a default of the wrong type throws ClassCastException.
                return (obj != null ? obj instanceof String : true) ? (Character) super.getOrDefault(obj, (Character) obj2) : obj2;
            default:
                return (obj != null ? obj instanceof Character : true) ? (String) super.getOrDefault(obj, (String) obj2) : obj2;
        }
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Key and value must both pass their checks before HashMap removes the entry,
                // which it does only if the key currently maps to an equal value.
                if ((obj == null ? true : obj instanceof String) && (obj2 != null ? obj2 instanceof Character : true) && super.remove(obj, obj2)) {
                    return true;
                }
                return false;
            default:
                if ((obj == null ? true : obj instanceof Character) && (obj2 != null ? obj2 instanceof String : true) && super.remove(obj, obj2)) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object remove(Object obj) {
        switch (this.type) {
            case 0:
                // Returns the removed value, or null for a mistyped key, which leaves the map
                // unchanged.
                return (obj != null ? obj instanceof String : true) ? (Character) super.remove(obj) : null;
            default:
                return (obj != null ? obj instanceof Character : true) ? (String) super.remove(obj) : null;
        }
    }
}
