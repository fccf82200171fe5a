/*
 * Callback interface for connection, status, payload and lifecycle events; it extends IInterface,
 * so it can be passed across a binder.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onConnected();

    void onStatus(int status);

    void onPayload(ResultPayload payload);

    void onStarted();

    void onStopped();

    void onPaused();

    void onResumed();

    void onReset();

    void onFinished();
}
