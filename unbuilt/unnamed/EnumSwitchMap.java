/*
 * Builds a table from slots of eg3.values() to switch case numbers 1 to 6, and any slot left
 * unassigned stays 0. Each assignment sits in its own try, so a NoSuchFieldError there leaves only
 * that slot at 0 while the rest are still filled.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$eg3;

    static {
        int[] mapping = new int[eg3.values().length];
        try {
            kc entry = eg3.b;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kc entry = eg3.b;
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kc entry = eg3.b;
            mapping[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kc entry = eg3.b;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kc entry = eg3.b;
            mapping[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kc entry = eg3.b;
            mapping[1] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$eg3 = mapping;
    }
}
