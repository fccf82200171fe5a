/*
 * Protocol buffer message with two optional int fields, numbered 1 and 2, plus a store of unknown
 * fields. bitField0 tracks presence, bit 0 for field1 and bit 1 for field2, and only fields that
 * are present are written or counted in the size. The parsing constructor reads tags until it sees
 * zero, copying unrecognised fields into a buffer that becomes unknownFields even when parsing
 * fails. Builders come from ja3, and a() caches the serialized size.
 */
package unnamed;

import java.io.IOException;

public final class IntPairMessage extends tj2 {
	public static final ia3 PARSER = new ia3(1);
	public static final IntPairMessage DEFAULT_INSTANCE;

	public byte memoizedIsInitialized;
	public int memoizedSerializedSize;
	public int bitField0;
	public pd0 unknownFields;
	public int field1;
	public int field2;

	static {
		DEFAULT_INSTANCE = new IntPairMessage();
		DEFAULT_INSTANCE.field1 = 0;
		DEFAULT_INSTANCE.field2 = 0;
	}

	public IntPairMessage() {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = pd0.a;
	}

	public IntPairMessage(ja3 builder) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		this.unknownFields = builder.a;
	}

	@Override
	public final hj2 b() {
		return new ja3(1);
	}

	public static ja3 newBuilder(IntPairMessage intPairMessage) {
		ja3 builder = new ja3(1);
		builder.h(intPairMessage);
		return builder;
	}

	public IntPairMessage(oq0 input) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
		try {
			this.field1 = 0;
			this.field2 = 0;
			nd0 buffer = new nd0(0);
			wt codedOutput = wt.r(buffer, 1);
			boolean done = false;
			while (!done) {
				try {
					try {
						// In protobuf tag encoding, 8 is field 1 with wire type 0 (1 << 3 | 0) and
						// 16 is field 2; other tags go to input.q, and parsing stops when it
						// returns false.
						int n = input.n();
						if (n == 0) {
							done = true;
						} else if (n == 8) {
							this.bitField0 |= 1;
							this.field1 = input.k();
						} else if (n == 16) {
							this.bitField0 |= 2;
							this.field2 = input.k();
						} else if (!input.q(n, codedOutput)) {
							done = true;
						}
					} catch (v23 e) {
						e.a = this;
						throw e;
					} catch (IOException e2) {
						v23 parseError = new v23(e2.getMessage());
						parseError.a = this;
						throw parseError;
					}
				} catch (Throwable th) {
					// The output is flushed and the gathered unknown fields kept even when parsing
					// throws; flush errors are swallowed so the original throwable is the one that
					// propagates.
					try {
						codedOutput.u();
					} catch (IOException unused) {
					} finally {
						this.unknownFields = buffer.h();
					}
					throw th;
				}
			}
			try {
				codedOutput.u();
			} catch (IOException unused2) {
			} finally {
				this.unknownFields = buffer.h();
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public final boolean isInitialized() {
		// -1 means not yet checked, 0 false and 1 true; with nothing to verify, the first call
		// always stores 1.
		byte b = this.memoizedIsInitialized;
		if (b == 1) {
			return true;
		}
		if (b == 0) {
			return false;
		}
		this.memoizedIsInitialized = (byte) 1;
		return true;
	}

	@Override
	public final hj2 c() {
		return newBuilder(this);
	}

	@Override
	public final void d(wt output) {
		// Calling a() first computes and caches the size before any field is written.
		a();
		if ((this.bitField0 & 1) == 1) {
			output.x(1, this.field1);
		}
		if ((this.bitField0 & 2) == 2) {
			output.x(2, this.field2);
		}
		output.C(this.unknownFields);
	}

	@Override
	public final int a() {
		int size;
		int cached = this.memoizedSerializedSize;
		// The cached size is never reset, so it assumes the fields no longer change after the
		// first call.
		if (cached != -1) {
			return cached;
		}
		if ((this.bitField0 & 1) == 1) {
			size = wt.c(1, this.field1) + 0;
		} else {
			size = 0;
		}
		if ((this.bitField0 & 2) == 2) {
			size += wt.c(2, this.field2);
		}
		this.memoizedSerializedSize = this.unknownFields.size() + size;
		return this.memoizedSerializedSize;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
