/*
 * Base for suspend lambdas that records a fixed arity. When no completion is attached, it renders
 * itself through ReflectionSupport instead of the inherited toString.
 */
package unnamed;

public abstract class SuspendLambda extends ContinuationBase implements FunctionBase {
    private final int arity;

    public SuspendLambda(int arity, Continuation2 c) {
        super(c);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            return ReflectionSupport.factory.renderLambdaToString(this);
        } else {
            return super.toString();
        }
    }
}
