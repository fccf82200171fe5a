/*
 * Several roles chosen by kind share one boolean, mutex: the frame-unit constructor stores whether
 * the frame is depended on, decode uses it to pick buffer sizing, tryAcquire and release treat it
 * as a lock flag, and writeValue writes it out. toString reports its negation only for kind 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoder implements Decoder, ValueWriter, Releasable {
	/**
	 * DEFAULT starts with mutex set, so decode sizes its buffer from the file length and
	 * tryAcquire fails until release is called; ROOT starts clear.
	 */
	public static final ImageDecoder DEFAULT = new ImageDecoder(true, 0);
	public static final ImageDecoder ROOT = new ImageDecoder(false, 0);
	public final int kind;

	public boolean mutex;

	// Inspects the leading header bits of a frame unit.
	public ImageDecoder(SequenceInfo sequenceInfo, BitstreamUnit unit) throws UnsupportedStreamException {
		this.kind = 7;
		int type = unit.type;
		ByteBuffer payload = unit.payload;
		boolean dependedOn = false;
		Checks.checkArgument(type == 6 || type == 3);
		// At most four header bytes are copied, through a read-only view, so the payload's
		// position is left unchanged.
		int count = Math.min(4, payload.remaining());
		byte[] headerBytes = new byte[count];
		payload.asReadOnlyBuffer().get(headerBytes);
		BitReader reader = new BitReader(count, headerBytes);
		if (sequenceInfo.reducedStillPictureHeader) {
			throw new UnsupportedStreamException();
		}
		// A set first bit leaves the unit marked not depended on without reading further; a clear
		// show bit marks it depended on.
		if (!reader.readBit()) {
			int frameType = reader.readBits(2);
			boolean showFrame = reader.readBit();
			if (sequenceInfo.decoderModelInfoPresent) {
				throw new UnsupportedStreamException();
			}
			if (showFrame) {
				boolean errorResilient = frameType != 3 && frameType != 0 ? reader.readBit() : true;
				reader.skipBit();
				if (!sequenceInfo.screenContentToolsSelectable) {
					throw new UnsupportedStreamException();
				}
				if (reader.readBit()) {
					if (!sequenceInfo.integerMvSelectable) {
						throw new UnsupportedStreamException();
					}
					reader.skipBit();
				}
				if (sequenceInfo.frameIdNumbersPresent) {
					throw new UnsupportedStreamException();
				}
				if (frameType != 3) {
					reader.skipBit();
				}
				reader.skipBits(sequenceInfo.orderHintBits);
				if (frameType != 2 && frameType != 0 && !errorResilient) {
					reader.skipBits(3);
				}
				// Example: for frame type 1 with the error-resilient bit clear, three extra bits
				// are skipped after the order-hint bits and then eight bits are read; 0 leaves the
				// frame not depended on and any other value marks it. Types 0 and 3 are always
				// marked.
				if (frameType == 3 || frameType == 0 || reader.readBits(8) != 0) {
					dependedOn = true;
				}
			} else {
				dependedOn = true;
			}
		}
		this.mutex = dependedOn;
	}

	@Override
	public final Object decode(ImageSource source) throws IOException {
		InputStream inputStream = ImageStreams.open(source);
		DecodedImage image;

		try {
			int bufferSize = 4096;
			if (this.mutex) {
				// Size the read buffer by the backing file's length when it is known.
				if (inputStream instanceof FileBackedStream) {
					// Example: a 1000-byte file gets a 1000-byte buffer, a reported length of 0
					// falls back to 512, and 4096 bytes or more keeps 4096.
					long length = ((FileBackedStream) inputStream).getFile().length();
					if (length == 0L) {
						bufferSize = 512;
					} else if (length < 4096L) {
						bufferSize = (int) length;
					}
				}
				image = DecodedImage.of(StreamUtils.readFully(inputStream, bufferSize), true);
			} else {
				image = DecodedImage.of(StreamUtils.readFully(inputStream, 4096), false);
			}
		} catch (Throwable throwable) {
			try {
				throw throwable;
			} finally {
				CloseableUtils.closeWithSuppressed(inputStream, throwable);
			}
		}

		CloseableUtils.closeWithSuppressed(inputStream, null);
		return image;
	}

	public synchronized void release() {
		this.mutex = false;
	}

	public boolean tryAcquire() {
		synchronized(this) {
			if (!this.mutex) {
				this.mutex = true;
				this.notifyAll();
				return true;
			}
		}

		return false;
	}

	@Override
	public String toString() {
		switch (this.kind) {
		case 0:
			return "IncorrectFragmentation{expected=" + !this.mutex + "}";
		default:
			return super.toString();
		}
	}

	@Override
	public void writeValue(Object value) {
		int kind = this.kind;
		ValueSink writer = (ValueSink) value;
		switch (kind) {
		case 3:
			writer.writeStrict(this.mutex);
			break;
		default:
			writer.writeDefault(this.mutex);
		}
	}

	public ImageDecoder(boolean mutex, int kind) {
		this.kind = kind;
		this.mutex = mutex;
	}

	public ImageDecoder(int kind) {
		this.kind = kind;
	}
}
