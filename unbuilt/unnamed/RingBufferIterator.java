/*
 * Walks a ring buffer from its start index for the size read at construction, wrapping the index
 * modulo capacity.
 */
package unnamed;

public final class RingBufferIterator extends AbstractIterator {
    public final RingBuffer ringBuffer;
    public int remaining;
    public int index;

    public RingBufferIterator(
            RingBuffer ringBuffer) {
        this.ringBuffer = ringBuffer;
        this.remaining = ringBuffer.size();
        this.index = ringBuffer.startIndex;
    }

    @Override
    public final void computeNext() {
        if (this.remaining == 0) {
            // Once every counted element has been returned, state 2 is set and no element is read.
            this.state = 2;
        } else {
            RingBuffer ringBuffer = this.ringBuffer;
            this.nextValue = ringBuffer.elements[this.index];
            this.state = 1;
            // e.g. capacity 4, start 3 and size 3 visit slots 3, 0 and 1.
            this.index = (this.index + 1) % ringBuffer.capacity;
            this.remaining--;
        }
    }
}
