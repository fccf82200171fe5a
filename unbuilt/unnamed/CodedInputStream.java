package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and decodes varint-encoded values from a byte source.
 */
public abstract class CodedInputStream {

    /**
     * Base for readers over an InputStream or a byte array range. Subclasses implement the
     * abstract readers.
     */
    public int a;

    public RecursionState b;

    // -----------------------------------------------------------------

    /** Reads the remaining bytes of a varint whose first byte has already been read. */
    public static int readRawVarint32(InputStream in, int firstByte) throws IOException {
        // A first byte without the continuation bit 0x80 is already a complete one-byte varint.
        if ((firstByte & 0x80) == 0) {
            return firstByte;
        }
        // Example: bytes 0x96 0x01 give 0x16 | (0x01 << 7) = 150.
        int result = firstByte & 0x7f;
        int offset = 7;
        // Bytes are shifted in at offsets 7, 14, 21 and 28. At 28 only the low four bits fit, and
        // higher bits are shifted out.
        while (offset < 32) {
            final int b = in.read();
            // The stream ended in the middle of a varint.
            if (b == -1) {
                throw InvalidProtocolException.truncatedMessage();
            }
            result |= (b & 0x7f) << offset;
            if ((b & 0x80) == 0) {
                return result;
            }
            offset += 7;
        }
        // discard the upper bits of a longer varint
        while (offset < 64) {
            final int b = in.read();
            if (b == -1) {
                throw InvalidProtocolException.truncatedMessage();
            }
            if ((b & 0x80) == 0) {
                return result;
            }
            offset += 7;
        }
        // The varint ran past ten bytes with every continuation bit set.
        throw InvalidProtocolException.malformedVarint();
    }

    // -----------------------------------------------------------------

    /** Create a new CodedInputStream wrapping the given InputStream, or an empty array if it is null. */
    public static CodedInputStream g(InputStream input) {
        // A null stream yields a reader over an empty byte array.
        if (input == null)
            return newInstance(EmptyBytes.EMPTY, 0, EmptyBytes.EMPTY.length, false);

        return new InputStreamCodedInput(input);
    }

    /** Create a new CodedInputStream wrapping the given range of a byte array. */
    public static ByteArrayCodedInput newInstance(
            byte[] buf, final int off, final int len, final boolean byteArrayAssignShared) {
        ByteArrayCodedInput result = new ByteArrayCodedInput(buf, off, len, byteArrayAssignShared);
        try {
            // If i(len) throws, the error is reported and null is returned. Callers, including g,
            // can therefore receive null.
            result.i(len);
        } catch (InvalidProtocolException ex) {
            Errors.report(ex);
            return null;
        }
        return result;
    }

    // -----------------------------------------------------------------

    public abstract int A();

    public abstract long B();

    public abstract void a(int value) throws InvalidProtocolException;

    public abstract int d();

    public abstract boolean e();

    public abstract void h(int value);

    public abstract int i(int value) throws InvalidProtocolException;

    public abstract boolean j();

    public abstract ld0 k();

    public abstract double l();

    public abstract int m();

    public abstract int n();

    public abstract long o();

    public abstract float p();

    public abstract int q();

    public abstract long r();

    public abstract int t();

    public abstract long u();

    public abstract int v();

    public abstract long w();

    public abstract String x();

    public abstract String y();

    public abstract int z();

    // =================================================================

    /**
     * Decode a ZigZag-encoded 32-bit value. ZigZag encodes signed integers into values that can be
     * efficiently encoded with varint.
     *
     * @param n An unsigned 32-bit integer, stored in a signed int because Java has no explicit
     *     unsigned support.
     * @return A signed 32-bit integer.
     */
    public static int decodeZigZag32(final int n) {
        // Example: 0 gives 0, 1 gives -1, 2 gives 1, 3 gives -2.
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Decode a ZigZag-encoded 64-bit value. ZigZag encodes signed integers into values that can be
     * efficiently encoded with varint.
     *
     * @param n An unsigned 64-bit integer, stored in a signed long because Java has no explicit
     *     unsigned support.
     * @return A signed 64-bit integer.
     */
    public static long decodeZigZag64(final long n) {
        // This is the same mapping as decodeZigZag32, for 64-bit values.
        return (n >>> 1) ^ -(n & 1);
    }
}
