/*
 * Coroutine body that calls one suspending method of hla, chosen by label: 0 calls f, 1 calls j, 2
 * calls h, 3 calls d, 4 calls i, and any other label calls g. The state field is 0 before the call
 * and 1 after it. If the callee returns COROUTINE_SUSPENDED, that marker is returned. On
 * resumption invokeSuspend runs again with state 1, skips the call and returns Unit. invoke never
 * runs the body on this instance: it builds a copy through create and starts that copy.
 */
package unnamed;

public final class SuspendActionLambda extends SuspendLambda implements Function2 {
    /**
     * Resume point: 0 means the call has not been made yet, and 1 means it has been made and the
     * body only needs to finish.
     */
    public int state;
    public final hla service;
    public final int label;

    public SuspendActionLambda(hla service, Continuation completion, int label) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, completion);
        this.label = label;
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only service and label carry over. Any label above 4
        // becomes 5, which still takes the default branch.
        switch (this.label) {
            case 0:
                return new SuspendActionLambda(this.service, completion, 0);
            case 1:
                return new SuspendActionLambda(this.service, completion, 1);
            case 2:
                return new SuspendActionLambda(this.service, completion, 2);
            case 3:
                return new SuspendActionLambda(this.service, completion, 3);
            case 4:
                return new SuspendActionLambda(this.service, completion, 4);
            default:
                return new SuspendActionLambda(this.service, completion, 5);
        }
    }

    @Override
    public final Object invoke(Object value, Object completionObj) {
        Unit kotlinUnit = Unit.a;
        v31 scope = (v31) value;
        Continuation completion = (Continuation) completionObj;
        switch (this.label) {
            case 0:
                // Each invocation starts from a new instance with state 0, so this object's state
                // is never advanced by invoke.
                return ((SuspendActionLambda) this.create(scope, completion)).invokeSuspend(kotlinUnit);
            case 1:
                return ((SuspendActionLambda) this.create(scope, completion)).invokeSuspend(kotlinUnit);
            case 2:
                return ((SuspendActionLambda) this.create(scope, completion)).invokeSuspend(kotlinUnit);
            case 3:
                return ((SuspendActionLambda) this.create(scope, completion)).invokeSuspend(kotlinUnit);
            case 4:
                return ((SuspendActionLambda) this.create(scope, completion)).invokeSuspend(kotlinUnit);
            default:
                return ((SuspendActionLambda) this.create(scope, completion)).invokeSuspend(kotlinUnit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object kotlinUnit = Unit.a;
        hla countdown = this.service;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                int state = this.state;
                // Every branch passes result to hz3.G before deciding anything.
                hz3.G(result);
                if (state == 0) {
                    // State is set before the call, so a resumed run sees 1 and does not repeat
                    // the call.
                    this.state = 1;
                    Object callResult = countdown.f(this);
                    if (callResult == suspended) {
                        return suspended;
                    }
                }
                break;
            case 1:
                state = this.state;
                hz3.G(result);
                if (state == 0) {
                    this.state = 1;
                    Object callResult = countdown.j(this);
                    if (callResult == suspended) {
                        return suspended;
                    }
                }
                break;
            case 2:
                state = this.state;
                hz3.G(result);
                if (state == 0) {
                    this.state = 1;
                    Object callResult = countdown.h(this);
                    if (callResult == suspended) {
                        return suspended;
                    }
                }
                break;
            case 3:
                state = this.state;
                hz3.G(result);
                if (state == 0) {
                    this.state = 1;
                    Object callResult = countdown.d(this);
                    if (callResult == suspended) {
                        return suspended;
                    }
                }
                break;
            case 4:
                state = this.state;
                hz3.G(result);
                if (state == 0) {
                    this.state = 1;
                    Object callResult = countdown.i(this);
                    if (callResult == suspended) {
                        return suspended;
                    }
                }
                break;
            default:
                state = this.state;
                hz3.G(result);
                if (state == 0) {
                    this.state = 1;
                    Object callResult = countdown.g(this);
                    if (callResult == suspended) {
                        return suspended;
                    }
                }
                break;
        }
        // Reached when the callee finished without suspending, or on resumption after it did.
        return kotlinUnit;
    }
}
