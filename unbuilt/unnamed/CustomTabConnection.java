/*
 * Custom Tabs service connection that, once bound, keeps the client, asks the service to prepare,
 * and opens a session that reports to a SessionCallback tied to this connection. Disconnection
 * drops both the client and the session.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomTabConnection extends TabsServiceConnection {
    public final AtomicBoolean connected = new AtomicBoolean(false);
    public TabsListener listener;
    public Context context;
    public BoundTabsClient client;
    public TabsSession session;

    @Override
    public final void onCustomTabsServiceConnected(ComponentName cn, TabsClient tabsClient) {
        this.client = (BoundTabsClient) tabsClient;
        try {
            // A RemoteException from prepare is ignored, so the session is still created.
            tabsClient.service.prepare();
        } catch (RemoteException ignored) {
        }

        this.session = tabsClient.newSession(new SessionCallback(this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName cn) {
        this.client = null;
        this.session = null;
    }
}
