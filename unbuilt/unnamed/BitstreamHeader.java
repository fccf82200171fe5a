/*
 * Parses a bit-packed header from a TypedBuffer into eight public fields, using a BitReader over a
 * copy of the buffer's remaining bytes. Groups of bits are consumed strictly in sequence, so every
 * later field depends on the exact bit position left by earlier reads. When the singleFrame bit is
 * set, several blocks are skipped and their fields take fixed values.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BitstreamHeader {
    public final boolean crcPresent;
    public final int extraBits;
    public final boolean hasExtension;
    public final boolean hasSideInfo;
    public final boolean hasSubframes;
    public final int profile;
    public final boolean singleFrame;
    public final boolean stereo;

    // Reads the header bit by bit; fields that are not kept are only skipped.
    public BitstreamHeader(TypedBuffer typedBuffer) {
        int firstCode;
        int secondCode;
        int thirdCode;
        boolean secondFlag = false;
        // Only buffers of type 1 are accepted; any other type fails the argument check before
        // anything is read.
        Checks.checkArgument(typedBuffer.type == 1);
        ByteBuffer byteBuffer = typedBuffer.buffer;
        int remaining = byteBuffer.remaining();
        byte[] bytes = new byte[remaining];
        // Reading through a read-only view leaves the source buffer's own position unchanged.
        byteBuffer.asReadOnlyBuffer().get(bytes);
        BitReader reader = new BitReader(remaining, bytes);
        this.profile = reader.readBits(3);
        reader.skipBit();
        boolean singleFrame = reader.readBit();
        this.singleFrame = singleFrame;
        if (singleFrame) {
            reader.readBits(5);
            this.hasExtension = false;
            this.hasSideInfo = false;
        } else {
            boolean hasExtension;
            if (reader.readBit()) {
                reader.skipBits(64);
                if (reader.readBit()) {
                    // Counts 0 bits up to the first 1 bit. For example, the bits 0001 give
                    // zeroCount 3, and 3 more bits are then skipped; a count of 32 or more skips
                    // nothing further.
                    int zeroCount = 0;
                    while (!reader.readBit()) {
                        zeroCount++;
                    }
                    if (zeroCount < 32) {
                        reader.skipBits(zeroCount);
                    }
                }
                hasExtension = reader.readBit();
                if (hasExtension) {
                    reader.skipBits(47);
                }
            } else {
                hasExtension = false;
            }
            this.hasExtension = hasExtension;
            boolean hasSideInfo = reader.readBit();
            this.hasSideInfo = hasSideInfo;
            // The loop runs lastIndex + 1 times. For example, a 5-bit value of 2 visits indices 0,
            // 1 and 2, and the maximum value of 31 gives 32 passes.
            int lastIndex = reader.readBits(5);
            int index = 0;
            while (true) {
                if (index > lastIndex) {
                    break;
                }
                reader.skipBits(12);
                if (index == 0) {
                    // A 5-bit value above 7 is followed by one more bit. Index 0 reads that bit
                    // and later indices skip it; both consume the same number of bits.
                    if (reader.readBits(5) > 7) {
                        reader.readBit();
                    }
                } else if (reader.readBits(5) > 7) {
                    reader.skipBit();
                }
                if (hasExtension) {
                    reader.skipBit();
                }
                if (hasSideInfo && reader.readBit()) {
                    if (index == 0) {
                        reader.readBits(4);
                    } else {
                        reader.skipBits(4);
                    }
                }
                index++;
            }
        }
        // Two 4-bit lengths, each describing a field of length + 1 bits. For example, a value of 5
        // skips 6 bits, so each field spans 1 to 16 bits.
        int firstLength = reader.readBits(4);
        int secondLength = reader.readBits(4);
        reader.skipBits(firstLength + 1);
        reader.skipBits(secondLength + 1);
        if (this.singleFrame) {
            this.crcPresent = false;
        } else {
            boolean crcPresent = reader.readBit();
            this.crcPresent = crcPresent;
            if (crcPresent) {
                reader.skipBits(4);
                reader.skipBits(3);
            }
        }
        reader.skipBits(3);
        if (this.singleFrame) {
            this.hasSubframes = true;
            this.stereo = true;
            this.extraBits = 0;
        } else {
            reader.skipBits(4);
            boolean hasExtraBits = reader.readBit();
            if (hasExtraBits) {
                reader.skipBits(2);
            }
            // A set first bit ends each pair; otherwise the second bit decides.
            boolean stereo = reader.readBit() || reader.readBit();
            this.stereo = stereo;
            if (stereo) {
                this.hasSubframes = reader.readBit() || reader.readBit();
            } else {
                this.hasSubframes = true;
            }
            if (hasExtraBits) {
                // Three bits plus one give a range of 1 to 8; for example, 011 gives 4.
                this.extraBits = reader.readBits(3) + 1;
            } else {
                this.extraBits = 0;
            }
        }
        reader.skipBits(3);
        boolean depthFlag = reader.readBit();
        // The extra depth bit is present only for profile 2 with depthFlag set, and the short-form
        // bit is absent for profile 1. Both default to false, so the bit layout from here on
        // depends on the profile.
        boolean extraDepthFlag = this.profile == 2 && depthFlag ? reader.readBit() : false;
        boolean shortForm = this.profile != 1 ? reader.readBit() : false;
        boolean hasCodes = reader.readBit();
        if (hasCodes) {
            // Each 8-bit value is cast to byte and widened again, so values above 127 become
            // negative. The triple checked below uses only small values.
            byte first = (byte) reader.readBits(8);
            byte second = (byte) reader.readBits(8);
            byte third = (byte) reader.readBits(8);
            firstCode = first;
            secondCode = second;
            thirdCode = third;
        } else {
            firstCode = 0;
            secondCode = 0;
            thirdCode = 0;
        }
        if (shortForm) {
            reader.skipBit();
        } else if (firstCode != 1 || secondCode != 13 || thirdCode != 0) {
            reader.skipBit();
            int profile = this.profile;
            boolean firstFlag;
            // The two trailing bits are read only when both flags end up true. That happens for
            // every profile 0 header, never for profile 1, and for other profiles only through
            // extraDepthFlag when both of the bits read here are set.
            if (profile == 0) {
                firstFlag = true;
                secondFlag = true;
            } else if (profile == 1) {
                firstFlag = false;
            } else if (extraDepthFlag) {
                firstFlag = reader.readBit();
                if (firstFlag) {
                    secondFlag = reader.readBit();
                }
            } else {
                firstFlag = true;
            }
            if (firstFlag && secondFlag) {
                reader.readBits(2);
            }
        }
        reader.skipBit();
    }
}
