/*
 * Creates an instance only when get() is called. Kinds 0, 1 and 2 all build one from the stored
 * Class through ScopedFactories in the held scope. Any other kind builds a ScopedInstanceFactory
 * from the scope and the ScopeDefinition in arg's second slot.
 */
package unnamed;

public final class DeferredProvider implements InstanceProvider {
    public final int kind;
    public final Object arg;
    public final InjectionScope scope;

    public DeferredProvider(Object arg, InjectionScope scope, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.scope = scope;
    }

    @Override
    public final Object get() {
        Object arg = this.arg;
        InjectionScope scope = this.scope;
        switch (this.kind) {
            case 0:
                return ScopedFactories.create((Class)arg, scope);
            case 1:
                return ScopedFactories.create((Class)arg, scope);
            case 2:
                return ScopedFactories.create((Class)arg, scope);
            default:
                ScopeDefinition definition = (ScopeDefinition)((ValuePair)arg).second;
                return new ScopedInstanceFactory(scope, definition);
        }
    }
}
