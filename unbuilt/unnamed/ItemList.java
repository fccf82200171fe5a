/*
 * Lite protobuf-style message holding a repeated list of ListEntry values, with a shared default
 * instance registered when the class loads. Its dynamicMethod dispatches on a method code minus
 * one to answer the runtime's requests: initialization flag, field layout, new instance, builder,
 * default instance or parser.
 */
package unnamed;

import java.util.List;

public final class ItemList extends LiteMessage {
    private static volatile MessageParser PARSER;

    private static final ItemList DEFAULT_INSTANCE = new ItemList();

    /**
     * Starts as the shared empty list, so getItemCount is 0 until parsing fills it.
     */
    private ProtoList items = BackedProtoList.empty;

    static {
        LiteMessage.registerDefault(ItemList.class, DEFAULT_INSTANCE);
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Code 1 maps to case 0 and returns byte 1; codes 3 to 7 map to cases 2 to 6; code 2 and
        // any other code fall to default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The ListEntry class in the layout array gives the runtime the element type of
                // the repeated field.
                Object[] objects = {"", ListEntry.class};
                ItemList defaultInstance = DEFAULT_INSTANCE;
                return new FieldLayout(defaultInstance, "", objects);
            }
            case 3:
                return new ItemList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, the fast path reads it without the
                // lock, and the second read under the lock ensures only one parser is created when
                // threads race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final List getItems() {
        return items;
    }

    public final int getItemCount() {
        return items.size();
    }
}
