package unnamed;

public final class ProtoMessage2 extends VarInt {
    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 instance = new ProtoMessage2();
        DEFAULT_INSTANCE = instance;
        VarInt.registerDefaultInstance(ProtoMessage2.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
                return new ProtoSchema(defaultInstance, "\u0004\0", null);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
