/*
 * Declares shared composition-local keys as static constants: a static and a dynamic key with
 * singleton defaults, and LOCAL, built in the static initializer from a DefaultFactory.
 */
package unnamed;

public abstract class Defaults2 {
    public static final StaticLocalKey STATIC_LOCAL = new StaticLocalKey(StaticLocalDefault.INSTANCE);
    public static final DynamicLocalKey DYNAMIC_LOCAL = new DynamicLocalKey(DynamicLocalDefault.INSTANCE);
    public static final LocalKey LOCAL;

    static {
        CompositionHelpers.createLocal(new LocalFactory(26));
        DefaultFactory defaultFactory = new DefaultFactory(7);
        LOCAL = new LocalKey(defaultFactory, 1);
    }
}
