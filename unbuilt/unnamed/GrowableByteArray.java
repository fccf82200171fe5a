/*
 * Byte array builder that grows its backing array on demand and copies out the first size bytes
 * when built.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteArray extends PrimitiveArrayBuilder {
    public byte[] bytes;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        byte[] current = this.bytes;
        // Growth uses the larger of the request and double the length. From length 8, a request of
        // 10 gives 16 and a request of 20 gives 20.
        if (current.length < i) {
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            this.bytes = Arrays.copyOf(current, i);
        }
    }

    @Override
    public final Object build() {
        // Bytes past size are not copied.
        return Arrays.copyOf(this.bytes, this.size);
    }
}
