/*
 * Declares a storage contract for tracker entries. It covers bulk reads into a map and an id
 * SparseArray, full and incremental writes, attaching and detaching trackers, a readiness check, a
 * timeout and a reset.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface TrackerStore {
    void writeAll(HashMap entries) throws IOException;

    void attach(Tracker tracker, boolean resume);

    void detach(Tracker tracker);

    boolean isReady() throws StoreException;

    void writeChanges(HashMap entries) throws IOException;

    void setTimeout(long timeout);

    void readAll(HashMap entries, SparseArray ids) throws IOException;

    void reset() throws StoreException;
}
