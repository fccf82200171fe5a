/*
 * Message type with a single default instance, which is created and registered with MessageBase
 * when the class loads. Parsing and newBuilder both start from that default. Each instance holds
 * an int status, an optional nested EnumFieldsMessage payload and two byte blocks that start as
 * ByteBlock.EMPTY. dispatch turns a method ordinal into a layout, a fresh instance or a builder.
 */
package unnamed;

public final class ConfigMessage2 extends MessageBase {
    public static final int VERSION = 0;
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Bit 1 records that setPayload has been called.
     */
    private int bitField0;
    private int status;
    private EnumFieldsMessage payload;
    private ByteBlock keyBytes;
    private ByteBlock valueBytes;

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefault(ConfigMessage2.class, defaultInstance);
    }

    public static ConfigMessage2 parseFrom(ByteBlock byteBlock, ExtensionSet extensionSet) {
        return (ConfigMessage2) MessageBase.parse(DEFAULT_INSTANCE, byteBlock, extensionSet);
    }

    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ConfigMessage2() {
        ByteBlock empty = ByteBlock.EMPTY;
        this.keyBytes = empty;
        this.valueBytes = empty;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void clearStatus(int i) {
        this.status = 0;
    }

    public final EnumFieldsMessage getPayload() {
        EnumFieldsMessage enumFieldsMessage = this.payload;
        // An unset payload returns the shared default instance, so this getter never returns null.
        return enumFieldsMessage == null ? EnumFieldsMessage.getDefaultInstance() : enumFieldsMessage;
    }

    public final void setPayload(EnumFieldsMessage enumFieldsMessage) {
        this.payload = enumFieldsMessage;
        this.bitField0 |= 1;
    }

    public final ByteBlock getKeyBytes() {
        return this.keyBytes;
    }

    public final void setKeyBytes(ByteBlock byteBlock) {
        // getClass throws NullPointerException on a null argument, so a null never replaces the
        // EMPTY default.
        byteBlock.getClass();
        this.keyBytes = byteBlock;
    }

    public final ByteBlock getValueBytes() {
        return this.valueBytes;
    }

    public final void setValueBytes(LiteralByteBlock literalByteBlock) {
        literalByteBlock.getClass();
        this.valueBytes = literalByteBlock;
    }

    @Override
    public final Object dispatch(int i, MessageBase messageBase) {
        // Ordinal 2 yields the layout, 3 a new empty message, 4 a builder bound to the default
        // instance, and any other ordinal null.
        int x = MethodOrdinals.ordinal(i);
        if (x != 2) {
            if (x != 3) {
                if (x != 4) {
                    return null;
                }
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            }
            return new ConfigMessage2();
        }
        return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }
}
