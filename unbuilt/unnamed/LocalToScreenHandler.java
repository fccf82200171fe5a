/*
 * Defines a bound function reference whose invoke hands the matrix's own value array, not a copy,
 * to transformToScreen. It returns the unit result in every case, including when nothing is
 * transformed.
 */
package unnamed;

/**
 * Function reference that maps a matrix through the input node's
 * layout coordinates to screen space, when they are attached.
 */
public final class LocalToScreenHandler extends FunctionRef implements OneArgFunction {
   public final LegacyTextInputNode inputNode;

   public LocalToScreenHandler(LegacyTextInputNode inputNode) {
      // Arity 1 matches invoke's single matrix argument; the owner class, name and signature
      // describe the referenced function.
      super(1, LegacyTextInputAdapter.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
      this.inputNode = inputNode;
   }

   @Override
   public final Object invoke(Object matrix) {
      float[] values = ((MatrixValue)matrix).values;
      NodeCoordinates coordinates = (NodeCoordinates)this.inputNode.coordinatesState.getValue();
      if (coordinates != null) {
         // Detached coordinates are treated the same as missing ones, leaving the values
         // untouched.
         NodeCoordinates attached = coordinates.isAttached() ? coordinates : null;
         if (attached != null) {
            attached.transformToScreen(values);
         }
      }

      return VoidResult.INSTANCE;
   }
}
