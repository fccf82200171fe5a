/*
 * Subclass of s28 that only forwards its y28 instance to the superclass constructor.
 */
package unnamed;

public final class ViewStateBridge extends s28 {
  public ViewStateBridge(y28 instance) {
    super(instance);
  }
}
