/*
 * Wraps a two-argument integer minimum as a callable function object. invoke unboxes both
 * arguments through Number.intValue and boxes the Math.min result, and INSTANCE serves as the
 * shared copy.
 */
package unnamed;

public final class MinIntFunction extends FunctionReferenceBase implements Function2 {
   public static final MinIntFunction INSTANCE = new MinIntFunction(2, MathFunctions.class, "min", "min(II)I", 1);

   public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object left, Object right) {
      return Integer.valueOf(Math.min(((Number)left).intValue(), ((Number)right).intValue()));
   }
}
