/*
 * Background task whose only work is setting b.b to null and returning null.
 */
package unnamed;

public final class ResetTask extends nia
{
   public ResetTask(final cz7 source) {
      super(source);
   }
   
   @Override
   public final Object doInBackground(final Object[] params) {
      b.b = null;
      return null;
   }
}
