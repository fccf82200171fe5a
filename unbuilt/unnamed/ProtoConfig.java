/*
 * Protobuf-style message holding a name, boolean flags, a policy, identifier bytes, a config,
 * label and alias lists, and integer counts. invokeOperation dispatches numbered operations to
 * metadata, new instances, builders, the default instance and a lazily shared parser. The static
 * initializer creates and registers the default instance at class load.
 */
package unnamed;

public final class ProtoConfig extends MessageBase {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";
    private boolean enabled;
    private PolicyMessage policy;
    private ByteData identifier = ByteData.EMPTY;
    private ConfigMessage config;
    private MessageList labels = MessageListImpl.EMPTY;
    /**
     * aliases starts out as the very same empty list object as labels.
     */
    private MessageList aliases = labels;
    private boolean active;
    private boolean verified;
    private IntValues counts = IntValuesImpl.EMPTY;
    private static volatile MessageParser PARSER;

    @Override
    public final Object invokeOperation(int operation) {
        // Operations map as follows: 1 returns byte 1, 3 builds MessageInfo, 4 creates a new empty
        // message, 5 a builder, 6 returns the default instance, and 7 the parser. Any other value,
        // including 2, reaches throw null and fails with a NullPointerException.
        int index = operation - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            // PARSER is volatile and is read once into a local. The re-check under
                            // the class lock means concurrent first calls all receive the same
                            // parser object.
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                MessageParser created;
                                // Lazily create the shared parser exactly once
                                synchronized (ProtoConfig.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new DefaultParser(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoConfig();
            }
            Object[] objects = {"", "", "", "", "", "", "", FieldVerifier.DEFAULT, "", "", "", ""};
            ProtoConfig instance = DEFAULT_INSTANCE;
            // Metadata is built around the default instance, together with a descriptor string and
            // the field object array.
            return new MessageInfo(instance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoConfig instance = new ProtoConfig();
        DEFAULT_INSTANCE = instance;
        MessageBase.register(ProtoConfig.class, instance);
    }
}
