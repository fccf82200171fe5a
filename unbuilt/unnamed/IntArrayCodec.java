/*
 * Serializes int arrays element by element through an encoder and rebuilds them during decoding in
 * a growable IntArrayBuffer. The shared INSTANCE uses IntCodec as its element codec. During
 * decoding, toBuffer wraps an existing array, and readElement appends each decoded int at the
 * buffer's current size. During encoding, writeElements emits the first size entries in index
 * order.
 */
package unnamed;

public final class IntArrayCodec extends PrimitiveArrayCodec {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(IntCodec.INSTANCE);

    public IntArrayCodec(ElementCodec elementCodec) {
        super(elementCodec);
    }

    @Override
    public final int sizeOf(Object content) {
        int[] array = (int[]) content;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        IntArrayBuffer buffer = (IntArrayBuffer) builder;
        buffer.getClass();
        int value = decoder.readIntElement(this.descriptor, index);
        // Capacity is ensured before the store so that values[position] stays in bounds. The size
        // is incremented before the write, so position keeps the old size.
        BufferSupport.ensureDefaultCapacity(buffer);
        int[] values = buffer.values;
        int position = buffer.size;
        buffer.size = position + 1;
        values[position] = value;
    }

    @Override
    public final Object toBuffer(Object content) {
        int[] array = (int[]) content;
        array.getClass();
        IntArrayBuffer buffer = new IntArrayBuffer();
        // The caller's array becomes the buffer's backing array, and size starts at its full
        // length, so later appends go after the existing values.
        buffer.values = array;
        buffer.size = array.length;
        buffer.ensureCapacity(10);
        return buffer;
    }

    @Override
    public final Object emptyArray() {
        return new int[0];
    }

    @Override
    public final void writeElements(ElementEncoder encoder, Object content, int size) {
        int[] array = (int[]) content;
        encoder.getClass();
        array.getClass();
        // Only indexes below size are written, so size must not exceed array.length; a size of 0
        // writes nothing.
        for (int index = 0; index < size; index++) {
            encoder.writeIntElement(index, array[index], this.descriptor);
        }
    }
}
