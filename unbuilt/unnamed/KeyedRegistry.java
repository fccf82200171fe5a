/*
 * Pairs an initially empty concurrent map with a RegistryBackend given at construction.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedRegistry {

    public final ConcurrentHashMap registry = new ConcurrentHashMap<>();

    public final RegistryBackend delegate;

    public KeyedRegistry(
            final RegistryBackend delegate) {
        this.delegate = delegate;
    }

}
