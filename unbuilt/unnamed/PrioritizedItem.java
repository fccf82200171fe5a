/*
 * Pairs a ki8 payload with an int priority and orders items by ascending priority alone, ignoring
 * the payload when comparing.
 */
package unnamed;

public final class PrioritizedItem implements Comparable
{
   public final int priority;
   public final ki8 payload;
   
   public PrioritizedItem(final int priority, final ki8 payload) {
      this.priority = priority;
      this.payload = payload;
   }
   
   @Override
   public final int compareTo(final Object o) {
      return Integer.compare(this.priority, ((PrioritizedItem)o).priority);
   }
}
