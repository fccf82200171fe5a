/*
 * Adds no behavior; it only passes its mgb source to the hgb constructor.
 */
package unnamed;

public final class DefaultTask extends hgb
{
   public DefaultTask(final mgb source) {
      super(source);
   }
}
