/*
 * Message type with two enum fields kept as int codes and one int count, registered with mgb under
 * a shared default instance. The u method answers mgb's requests by case: schema info, a new empty
 * message or a new kab builder, and null for any other case.
 */
package unnamed;

public final class EnumFieldsMessage extends mgb {
	private static final EnumFieldsMessage DEFAULT_INSTANCE = new EnumFieldsMessage();
	private int mode_;
	private int level_;
	private int count_;

	static {
		mgb.s(EnumFieldsMessage.class, DEFAULT_INSTANCE);
	}

	public static kab newBuilder() {
		return (kab) DEFAULT_INSTANCE.o();
	}

	public static EnumFieldsMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final int getCount() {
		return this.count_;
	}

	public final void setMode(n8b mode) {
		this.mode_ = mode.zza();
	}

	public final void setLevel(n8b level) {
		this.level_ = level.zza();
	}

	public final void setCount(int i) {
		this.count_ = i;
	}

	@Override
	public final Object u(int i, mgb message) {
		switch (g31.x(i)) {
			case 2:
				Object[] objArr = {"", "", ""};
				EnumFieldsMessage defaultInstance = DEFAULT_INSTANCE;
				return new phb(defaultInstance, "", objArr);
			case 3:
				return new EnumFieldsMessage();
			case 4:
				return new kab(DEFAULT_INSTANCE);
			default:
				return null;
		}
	}

	/**
	 * Codes that n8b.a cannot map come back as UNRECOGNIZED instead of null.
	 */
	public final n8b getMode() {
		n8b a = n8b.a(this.mode_);
		return a == null ? n8b.UNRECOGNIZED : a;
	}

	public final n8b getLevel() {
		n8b a = n8b.a(this.level_);
		return a == null ? n8b.UNRECOGNIZED : a;
	}
}
