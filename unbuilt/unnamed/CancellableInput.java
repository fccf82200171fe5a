/*
 * Base for an input that is attached to an InputDispatcher and can be cancelled, with a hook for
 * cancel-state changes that does nothing by default. cancel() detaches the input unless a cancel
 * is already under way. If the input is the queue's current entry at index -1, it also clears that
 * queue slot, finishes the pending work or runs the context's completion callback, and marks the
 * queue idle.
 */
package unnamed;

public abstract class CancellableInput {
    public boolean isCanceling;
    public InputDispatcher dispatcher;

    public void onCancelStateChanged(boolean cancelling) {
    }

    public final void cancel() {
        InputDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!this.isCanceling) {
                dispatcher.detach(this, null);
            }

            InputQueue queue = dispatcher.queue;
            DispatchContext context = dispatcher.context;
            // Only the current entry with index -1 resets the queue; in every other case only the
            // canceling flag is cleared.
            if (equals(queue.current) && -1 == queue.index) {
                PendingInput pending = queue.pending;
                if (pending == null) {
                    pending = queue.createPending(-1);
                }

                queue.pending = null;
                queue.index = 0;
                queue.current = null;
                // createPending may give null, in which case the context handler's callback runs
                // instead of completing pending work.
                if (pending == null) {
                    CompletionHandler handler = (CompletionHandler) context.handler;
                    handler.callback.run();
                } else {
                    pending.complete();
                }

                queue.states.update(null, InputStates.IDLE);
            }

            this.isCanceling = false;
        } else {
            // Calling cancel before any dispatcher is set reports this error instead of
            // cancelling.
            ErrorReporter.fail("This input is not added to any dispatcher.");
        }
    }
}
