/*
 * Holds a timeout for the current network type, read from a config built out of a HashMap, and
 * posts bandwidth updates to listener handlers. With a Context, the constructor reads the
 * monitor's network type and resolves its timeout. It then prunes cleared entries from the
 * monitor's weak listener list, adds a NetworkCallback and posts a DispatchRunnable to the
 * monitor's handler. getTimeoutForNetwork falls back from the given type to type 0, then to
 * 1000000. notifyListeners drops one kind of repeat and fans out the rest to listeners that are
 * not direct.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthEstimator {
    public static final LongList timeoutsTier1;
    public static final LongList timeoutsTier2;
    public static final LongList timeoutsTier3;
    public static final LongList timeoutsTier4;
    public static final LongList timeoutsTier5;
    public static final LongList timeoutsTier6;
    public static BandwidthEstimator instance;
    public final BandwidthConfig config;
    public long currentTimeout;
    public int networkType;
    public final boolean enabled;
    public long elapsedMs;
    public long bytesTransferred;
    public final SessionState listeners;
    public long startTimeMs;
    public long bytesAtStart;
    public long lastBitrate;
    public final Clock clock;
    public final StateHolder estimatorState;
    public int sampleCount;

    public BandwidthEstimator(Context context, HashMap hashMap) {
        BandwidthConfig mapToConfig = BandwidthConfig.fromMap(hashMap);
        this.config = mapToConfig;
        // notifyListeners iterates these entries as a CopyOnWriteArrayList, so listeners added or
        // removed during a notification do not disturb the loop.
        this.listeners = new SessionState(4);
        this.estimatorState = new StateHolder((byte) 0, 0);
        this.clock = Clock.SYSTEM;
        this.enabled = true;
        // Without a Context no callback is registered, and network type 0 is assumed along with
        // its timeout.
        if (context != null) {
            NetworkMonitor networkMonitor = NetworkMonitor.getInstance(context);
            this.networkType = networkMonitor.getNetworkType();
            this.currentTimeout = getTimeoutForNetwork(this.networkType);
            NetworkCallback callback = new NetworkCallback(this);
            CopyOnWriteArrayList registered = (CopyOnWriteArrayList) networkMonitor.listeners;
            // Drop callbacks that were already garbage-collected before adding the new one.
            Iterator iterator = registered.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference.get() == null) {
                    registered.remove(reference);
                }
            }
            // Stored as a WeakReference, matching the cleanup loop above, which removes entries
            // whose referent has been cleared.
            registered.add(new WeakReference(callback));
            ((Handler) networkMonitor.handler).post(new DispatchRunnable(10, networkMonitor, callback));
        } else {
            this.networkType = 0;
            this.currentTimeout = getTimeoutForNetwork(0);
        }
    }

    public final long getTimeoutForNetwork(int i) {
        // Example: with config {0: 500000} and i = 3, key 3 gives null, so key 0 is used and
        // 500000 is returned. An empty config returns 1000000.
        Long timeoutMs = (Long) this.config.get(Integer.valueOf(i));
        if (timeoutMs == null) {
            timeoutMs = (Long) this.config.get(0);
        }
        return timeoutMs != null ? timeoutMs.longValue() : 1000000L;
    }

    public final void notifyListeners(long timeoutMs, long bytesTransferred, int networkType) {
        // Only a call with type 0, timeout 0 and the same bytes as the last call is dropped. Any
        // other call records bytesTransferred as lastBitrate and is forwarded.
        if (networkType == 0 && timeoutMs == 0 && bytesTransferred == this.lastBitrate) {
            return;
        }
        this.lastBitrate = bytesTransferred;
        for (BandwidthListener listener : (CopyOnWriteArrayList<BandwidthListener>) this.listeners.entries) {
            // Direct listeners receive nothing here. Each of the others gets a NotifyTask posted
            // to its own handler.
            if (!listener.direct) {
                listener.handler.post(new NotifyTask(listener, networkType, timeoutMs, bytesTransferred));
            }
        }
    }

    static {
        // Six lists of five values each, every list in descending order.
        timeoutsTier1 = ListFactory.of(4300000L, 3200000L, 2400000L, 1700000L, 860000L);
        timeoutsTier2 = ListFactory.of(1500000L, 980000L, 750000L, 520000L, 290000L);
        timeoutsTier3 = ListFactory.of(2000000L, 1300000L, 1000000L, 860000L, 610000L);
        timeoutsTier4 = ListFactory.of(2500000L, 1700000L, 1200000L, 970000L, 680000L);
        timeoutsTier5 = ListFactory.of(4700000L, 2800000L, 2100000L, 1700000L, 980000L);
        timeoutsTier6 = ListFactory.of(2700000L, 2000000L, 1600000L, 1300000L, 1000000L);
    }
}
