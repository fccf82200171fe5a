/*
 * Message type whose u method answers requests by kind: a fresh instance, a tw8 built over the
 * default instance, or a phb built from the default instance.
 */
package unnamed;

public final class DictionaryMessage extends mgb {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    private static final DictionaryMessage DEFAULT_INSTANCE = new DictionaryMessage();
    private int zzg;
    private int zzh;
    private dw8 zzi;
    private dw8 zzj;
    private dw8 zzk;
    private tgb zzl = ohb.e;
    private int zzm;

    @Override
    public final Object u(int method, mgb arg) {
        DictionaryMessage defaultInstance = DEFAULT_INSTANCE;
        // ActionKind.x maps the raw method code to a case; any code that maps to no listed case
        // returns null.
        switch (ActionKind.x(method)) {
            case 3:
                return new DictionaryMessage();
            case 4:
                return new tw8(defaultInstance);
            case 2:
                return new phb(defaultInstance, "", new Object[]{"", "", "", "", "", "", dw8.class, ""});
            default:
                return null;
        }
    }

    static {
        // Registers DEFAULT_INSTANCE with mgb once, when the class initialises.
        mgb.s(DictionaryMessage.class, DEFAULT_INSTANCE);
    }
}
