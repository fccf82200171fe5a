/*
 * Declares a final BaseLayer subclass that only passes its LayerSource to the superclass
 * constructor.
 */
package unnamed;

public final class WrapperLayer extends BaseLayer {
    public WrapperLayer(
            LayerSource layerSource) {
        super(layerSource);
    }
}
