/*
 * Subclass of hgb that only forwards its mgb instance to the superclass constructor.
 */
package unnamed;

public final class ListenerBridge extends hgb {
  public ListenerBridge(mgb instance) {
    super(instance);
  }
}
