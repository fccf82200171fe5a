/*
 * Thread-safe map from InstanceKey to instances. It offers plain lookup and storage, a lookup that
 * fails when a key is absent, and a lazy get-or-create.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceRegistry {

    public final ConcurrentHashMap<InstanceKey, Object> map = new ConcurrentHashMap<>();

    /**
     * Under a race, the provider may run in several threads at once, but putIfAbsent keeps only
     * the first stored value and every caller gets that value back. A provider that returns null
     * makes the ConcurrentHashMap call throw.
     */
    public final Object getOrCreate(InstanceKey key, ValueProvider provider) {
        ConcurrentHashMap<InstanceKey, Object> concurrentHashMap = this.map;
        Object obj = concurrentHashMap.get(key);
        if (obj == null) {
            Object created = provider.invoke();
            obj = concurrentHashMap.putIfAbsent(key, created);
            if (obj == null) {
                obj = created;
            }
        }
        return obj;
    }

    public final Object get(InstanceKey key) {
        Object value = getMap().get(key);
        if (value != null) {
            return value;
        }
        Failures.fail(key, "No instance for key ");
        return null;
    }

    public final Map<InstanceKey, Object> getMap() {
        return this.map;
    }

    public final Object getOrNull(InstanceKey key) {
        return getMap().get(key);
    }

    public final void put(InstanceKey key, Object instance) {
        getMap().put(key, instance);
    }
}
