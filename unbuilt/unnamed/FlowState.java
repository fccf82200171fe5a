/*
 * Holds a float transform function and three boolean states, all starting false, and implements a
 * delta state. collect() runs the block inside a scoped task built from this object, the mode and
 * the block, and returns the suspension marker when the task suspends, otherwise Unit. transform()
 * applies the function and unboxes its Number result as a float, and isEnabled() reads the enabled
 * state.
 */
package unnamed;

public final class FlowState implements DeltaState
{
    public final Function22 function;
    public final ScopeHelper helper;
    public final OperationMutex mutex;
    public final StateHolder isEnabled;
    public final StateHolder isVisible;
    public final StateHolder isStopped;
    
    @Override
    public final Object collect(final CollectMode mode, final BlockFunction block, final ContinuationBase continuation) {
        final Object o = CoroutineHelpers.runScoped(new ScopedTask(this, mode, block, null, 11), continuation);
        if (o == SuspendMarker.COROUTINE_SUSPENDED) {
            return o;
        }
        return UnitValue.INSTANCE;
    }
    
    @Override
    public final float transform(final float f) {
        return ((Number)this.function.invoke(f)).floatValue();
    }
    
    @Override
    public final boolean isEnabled() {
        return (Boolean)this.isEnabled.getValue();
    }
    
    public FlowState(final Function22 function) {
        this.function = function;
        this.helper = new ScopeHelper(this);
        this.mutex = new OperationMutex();
        final Boolean initial = Boolean.FALSE;
        this.isEnabled = StateFactories.stateOf(initial);
        this.isVisible = StateFactories.stateOf(initial);
        this.isStopped = StateFactories.stateOf(initial);
    }
}
