/*
 * Client for APIs that run without a connection. connect and disconnect always throw
 * UnsupportedOperationException, and getLooper returns the owning ApiInstance's looper. postTask
 * prepares a call, wraps it with the manager's current sequence value and the owner, and posts it
 * to the manager's handler. It then returns the same call object without waiting for it to run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionlessClient extends ApiClientBase {
    public final ApiInstance owner;

    public ConnectionlessClient(ApiInstance owner) {
        this.owner = owner;
    }

    @Override
    public final void connect() {
        throw new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }

    @Override
    public final void disconnect() {
        throw new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }

    @Override
    public final Looper getLooper() {
        return this.owner.looper;
    }

    public final ApiCall postTask(ApiCall task) {
        task.prepare();
        ApiInstance owner = this.owner;
        ApiManager manager = owner.manager;
        manager.getClass();
        CallTask callTask = new CallTask(task);
        AtomicInteger sequence = manager.sequence;
        // get() reads the sequence value as it is now and does not increment it.
        QueuedCall queuedCall = new QueuedCall(callTask, sequence.get(), owner);
        Handler handler = manager.handler;
        // Message 4 hands the call to the manager's handler thread.
        handler.sendMessage(handler.obtainMessage(4, queuedCall));
        return task;
    }
}
