/*
 * A message with a single int, code_, and one shared default instance that is registered through
 * ne8.k when the class loads. d maps a method number through gac.a to one of six results: a new
 * instance, a builder over the default, an lg8, the default itself, a lazily made parser, or the
 * byte 1.
 */
package unnamed;

public final class CodeMessage extends ne8 {
    private static final CodeMessage DEFAULT_INSTANCE;
    private static volatile gg8 PARSER;
    private int code_;

    static {
        CodeMessage codeMessage = new CodeMessage();
        DEFAULT_INSTANCE = codeMessage;
        ne8.k(CodeMessage.class, codeMessage);
    }

    public static void setCode(CodeMessage codeMessage, int code) {
        codeMessage.code_ = code;
    }

    public static ForwardingWrapper newBuilder() {
        return (ForwardingWrapper) DEFAULT_INSTANCE.o();
    }

    public static CodeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object d(int method) {
        switch (gac.a[method - 1]) {
            case 1:
                return new CodeMessage();
            case 2:
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            case 3:
                return new lg8(DEFAULT_INSTANCE, "", new Object[]{""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER means racing first callers all get
                // the same me8.
                gg8 parser = PARSER;
                if (parser == null) {
                    synchronized (CodeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new me8();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                // Any number without a case throws a NullPointerException.
                throw null;
        }
    }

    public final int getCode() {
        return this.code_;
    }
}
