/*
 * Message class holding a version, a settings sub-message and an oc8 payload, with one default
 * instance registered through ne8.k when the class loads. Its static helpers parse oc8 data and
 * create ErrorWrapper builders by going through ne8 and the default instance. The method d is the
 * single dispatch point: it maps its argument through MethodSwitchMap.cases to a new instance, a
 * builder, an lg8 object, the default instance, a lazily built parser or a byte constant.
 */
package unnamed;

import java.util.Objects;

public final class ProtoSettings extends ne8 {
    private static final ProtoSettings defaultInstance;
    private static volatile gg8 defaultParser;
    /**
     * Bit value 1 is set by setSettings to record that settings was assigned.
     */
    private int bitField;
    private int version;
    private SettingsData settings;
    /**
     * Starts as oc8.b until setPayload replaces it.
     */
    private oc8 payload = oc8.b;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        defaultInstance = protoSettings;
        ne8.k(ProtoSettings.class, protoSettings);
    }

    public static gg8 parser() {
        return (gg8) defaultInstance.d(7);
    }

    public static ProtoSettings parseFrom(oc8 data, zd8 extensionRegistry) throws ze8 {
        return (ProtoSettings) ne8.h(defaultInstance, data, extensionRegistry);
    }

    public static void setPayload(ProtoSettings message, yc8 value) {
        // A null payload is rejected with NullPointerException, while setSettings has no such
        // check.
        Objects.requireNonNull(value);
        message.payload = value;
    }

    public static void setSettings(ProtoSettings message, SettingsData value) {
        message.settings = value;
        message.bitField |= 1;
    }

    public static ErrorWrapper newBuilder() {
        return (ErrorWrapper) defaultInstance.o();
    }

    @Override
    public final Object d(int methodToInvoke) {
        // methodToInvoke is used as a 1-based index into the table, so 0 or a value past its end
        // throws ArrayIndexOutOfBoundsException.
        switch (MethodSwitchMap.cases[methodToInvoke - 1]) {
            case 1:
                return new ProtoSettings();
            case 2:
                return new ErrorWrapper(defaultInstance);
            case 3:
                return new lg8(defaultInstance, "", new Object[]{"", "", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking on the volatile field: concurrent first calls build only
                // one me8, and every thread sees it once it is published.
                gg8 parser = defaultParser;
                if (parser != null) return parser;
                synchronized (ProtoSettings.class) {
                    parser = defaultParser;
                    if (parser == null) {
                        parser = new me8();
                        defaultParser = parser;
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                // An unmapped case throws NullPointerException through throw null.
                throw null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final SettingsData getSettings() {
        SettingsData value = this.settings;
        // Never returns null: an unset field yields SettingsData's default instance.
        return value == null ? SettingsData.getDefaultInstance() : value;
    }

    public final oc8 getPayload() {
        return this.payload;
    }
}
