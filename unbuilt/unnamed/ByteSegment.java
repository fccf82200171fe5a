/*
 * Reads a four-byte big-endian int from a byte array, and defines a SegmentBase subclass that only
 * passes its constructor arguments on.
 */
package unnamed;

public final class ByteSegment extends SegmentBase {
    public static int readIntBigEndian(int i, byte[] bytes) {
        // Each byte is masked with 255 to stop sign extension, so bytes 0x01, 0x02, 0x03, 0x04
        // starting at i give 0x01020304.
        return bytes[i + 3] & 255 | ((bytes[i] & 255) << 24) | ((bytes[i + 1] & 255) << 16) | ((bytes[i + 2] & 255) << 8);
    }

    public ByteSegment(SegmentSource source, SegmentSpec spec, long startPosition, long endPosition, long startTime, long endTime, long sequence, int i) {
        super(source, spec, startPosition, endPosition, startTime, endTime, sequence, i);
    }
}
