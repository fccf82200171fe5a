/*
 * A generated message with two int fields, count and sequence. The static block registers a shared
 * default instance, and both parseFrom and newBuilder go through that instance. dynamicMethod
 * answers the framework's requests by ordinal. Only count can be set here, through a static setter
 * that takes the message.
 */
package unnamed;

public final class CounterMessage extends GeneratedMessage {
    private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    /**
     * Created lazily in dynamicMethod case 5 with double-checked locking. volatile makes the
     * published parser visible to other threads.
     */
    private static volatile Parser PARSER = null;
    private int count;
    private int sequence;

    static {
        GeneratedMessage.registerDefaultInstance(CounterMessage.class, DEFAULT_INSTANCE);
    }

    public static CounterMessage parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws ParseFailure {
        return (CounterMessage) GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void setCount(CounterMessage message, int count) {
        message.count = count;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i is mapped through MethodToInvokeMap.ordinals at index i - 1, so i must be at least 1.
        // An ordinal outside 1 to 6 reaches throw null, which raises NullPointerException.
        switch (MethodToInvokeMap.ordinals[i - 1]) {
            case 1:
                return new CounterMessage();
            case 2:
                return new Builder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (CounterMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser();
                        PARSER = parser;
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final int getCount() {
        return count;
    }

    public final int getSequence() {
        return sequence;
    }
}
