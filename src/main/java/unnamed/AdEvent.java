/*
 * Enumerates the three ad lifecycle events: requested, loaded and load failed.
 */
package unnamed;

public enum AdEvent {
    AD_REQUESTED,
    AD_LOADED,
    AD_LOAD_FAILED;

}
