/*
 * Immutable singly linked node that pairs a numeric id and a label with the node that follows it,
 * or null at the end of the chain.
 */
package unnamed;

public final class ChainNode {
    public final long id;
    public final String label;
    public final ChainNode next;

    public ChainNode(long j, String str, ChainNode chainNode) {
        this.id = j;
        this.label = str;
        this.next = chainNode;
    }
}
