/*
 * Defines a message class with item details, a count and a limit. Its default instance is
 * registered during class loading and serves parsing, builder creation and dispatch. Static
 * setters mutate a message in place, and parseFrom delegates to GeneratedLiteMessage with the
 * default instance as template.
 */
package unnamed;

public final class ItemMessage extends GeneratedLiteMessage {
    private static volatile MessageParser defaultParser;
    private static final ItemMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ItemDetails details;
    private int count;
    private int limit;

    static {
        ItemMessage instance = new ItemMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedLiteMessage.registerDefault(ItemMessage.class, instance);
    }

    public static ItemMessage parseFrom(ByteData data, ExtensionLookup extensionRegistry) throws InvalidMessageException {
        return (ItemMessage)GeneratedLiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setCount(ItemMessage message, int count) {
        message.count = count;
    }

    public static void setDetails(ItemMessage message, ItemDetails details) {
        message.details = details;
        // Bit 1 of bitField0 records that details were set; setCount sets no bit.
        message.bitField0 |= 1;
    }

    public static ItemMessageBuilder newBuilder() {
        return (ItemMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ItemDetails getDetails() {
        ItemDetails details = this.details;
        // Unset details fall back to ItemDetails' default instance, so the getter never returns
        // null.
        return details != null ? details : ItemDetails.getDefaultInstance();
    }

    @Override
    public final Object dispatch(int dispatchType) {
        // Request numbers go through DispatchTable.indices at dispatchType - 1, so a request of 0
        // or one past the table's end throws ArrayIndexOutOfBoundsException before the switch
        // runs.
        switch (DispatchTable.indices[dispatchType - 1]) {
            case 1:
                return new ItemMessage();
            case 2:
                return new ItemMessageBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] tempObj = new Object[]{"", "", "", ""};
                String info = "";
                return new GeneratedSchemaInfo(DEFAULT_INSTANCE, info, tempObj);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Created lazily, once, under the class lock after a second read of the volatile
                // field.
                MessageParser parser = ItemMessage.defaultParser;
                if (parser == null) {
                    synchronized (ItemMessage.class) {
                        parser = ItemMessage.defaultParser;
                        if (parser == null) {
                            parser = new EmptyMessage();
                            ItemMessage.defaultParser = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte)1;
            default:
                throw null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final int getLimit() {
        return this.limit;
    }
}
