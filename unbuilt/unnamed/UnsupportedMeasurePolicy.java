/*
 * Base for policies on which a, f, g and i always fail. Each throws IllegalStateException carrying
 * the stored message, and being final they cannot be overridden by subclasses.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements n14
{
   public final String message;
   
   public UnsupportedMeasurePolicy(final String message) {
      this.message = message;
   }
   
   /**
    * The list and int arguments are never read; the call fails before any measuring.
    */
   @Override
   public final int a(final b23 scope, final List list, final int value) {
      throw new IllegalStateException(this.message.toString());
   }
   
   @Override
   public final int f(final b23 scope, final List list, final int value) {
      throw new IllegalStateException(this.message.toString());
   }
   
   @Override
   public final int g(final b23 scope, final List list, final int value) {
      throw new IllegalStateException(this.message.toString());
   }
   
   @Override
   public final int i(final b23 scope, final List list, final int value) {
      throw new IllegalStateException(this.message.toString());
   }
}
