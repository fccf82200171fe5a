/*
 * Stage that applies its stored Transform to the input and then completes itself with the returned
 * value.
 */
package unnamed;

public final class ApplyStage extends TransformStage {
    @Override
    public final void deliver(Object result) {
        complete(result);
    }

    @Override
    public final Object transform(Object function, Object input) {
        return ((Transform) function).apply(input);
    }

    public ApplyStage(StageInput input, Object function) {
        super(input, function);
    }
}
