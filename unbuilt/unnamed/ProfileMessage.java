/*
 * Lite protobuf-style message with a presence bit field, a boolean, a text string and a repeated
 * list of ProfileEntry values. dynamicMethod answers the runtime's requests by method code minus
 * one, and the parser is created at most once.
 */
package unnamed;

public final class ProfileMessage extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private int bitField0;
    private boolean enabled;
    /**
     * Text starts empty and items start as the shared empty list until parsing sets them.
     */
    private String text = "";
    private ProtoList items = BackedProtoList.empty;

    static {
        LiteMessage.registerDefault(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Code 1 gives byte 1, 3 the field layout, 4 a fresh instance, 5 a builder, 6 the default
        // instance and 7 the parser; code 2 and any other code reach default.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // The ProfileEntry class in the layout array gives the runtime the element type of
                // the repeated field.
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ProfileEntry.class, ""});

            case 3:
                return new ProfileMessage();

            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking on the volatile PARSER, so racing threads share one
                // parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileMessage.class) {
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

    public final String getText() {
        return text;
    }
}
