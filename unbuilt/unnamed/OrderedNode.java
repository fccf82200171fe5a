/*
 * Pairs a y97 node with an integer order and sorts ascending by that order; the owner and both
 * flags are dropped.
 */
package unnamed;

public final class OrderedNode implements Comparable
{
   public final int order;
   public final y97 node;
   
   public OrderedNode(final b13 owner, final int order, final y97 node, final boolean firstFlag, final boolean secondFlag) {
      this.order = order;
      this.node = node;
   }
   
   @Override
   public final int compareTo(final Object o) {
      return this.order - ((OrderedNode)o).order;
   }
}
