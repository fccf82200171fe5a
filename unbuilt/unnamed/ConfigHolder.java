/*
 * Mutable holder that exposes one public ConfigData field through ConfigSlot.
 */
package unnamed;

public final class ConfigHolder implements ConfigSlot {
    public ConfigData config;
}
