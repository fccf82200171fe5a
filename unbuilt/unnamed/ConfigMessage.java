/*
 * Defines a message class holding a type value, a flag, a name and an item list, with presence
 * tracked as bits of bitField0. A default instance is built and registered with LiteMessage during
 * class loading. dispatch answers the runtime's requests for new instances, builders, schema info,
 * the default instance and a lazily created parser.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static volatile LiteParser defaultParser;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int typeCase;
    private boolean flag;
    private String name = "";
    private LiteList items = LiteArrayList.EMPTY;

    static {
        // Registration runs in the static initializer, so DEFAULT_INSTANCE exists before dispatch
        // or getDefaultInstance can hand it out.
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefault(ConfigMessage.class, instance);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Maps the stored type value to a one-based number; anything unknown becomes 1.
    public final int getTypeNumber() {
        int number;
        switch (this.typeCase) {
            case 0:
                number = 1;
                break;
            case 1:
                number = 2;
                break;
            case 2:
                number = 3;
                break;
            case 3:
                number = 4;
                break;
            case 4:
                number = 5;
                break;
            case 5:
                number = 6;
                break;
            case 6:
                number = 7;
                break;
            default:
                number = 0;
                break;
        }
        // Cases 0–6 map to 1–7, so 0 arises only from the default branch; typeCase 0 and, say, 9
        // therefore both return 1.
        if (number == 0) {
            return 1;
        }
        return number;
    }

    @Override
    public final Object dispatch(int dispatchType) {
        // Subtracting one makes request 1 case 0; request 2 and any value outside 1–7 reach
        // default and throw a NullPointerException.
        switch (dispatchType - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] tempObj = new Object[]{"", "", ConfigTypeVerifier.INSTANCE, "", "", ""};
                String info = "";
                return new LiteSchemaInfo(DEFAULT_INSTANCE, info, tempObj);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is read once without a lock, then
                // re-read under the class lock, so racing threads create only one InstanceParser.
                LiteParser parser = defaultParser;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            defaultParser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final boolean hasBit1() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasBit2() {
        return (this.bitField0 & 2) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasBit4() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final LiteList getItems() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }
}
