/*
 * Event builder that records nothing: every setter, reset and clear ignores its argument and
 * returns the same instance, so chained calls keep working. It always reports itself not closed
 * and ready.
 */
package unnamed;

public final class NoOpBuilder implements EventBuilder {
	public NoOpBuilder() {
	}

	@Override
	public final EventBuilder setFlag(boolean flag) {
		return this;
	}

	@Override
	public final EventBuilder setTag(String tag) {
		return this;
	}

	@Override
	public final EventBuilder setError(Throwable error) {
		return this;
	}

	@Override
	public final EventBuilder setPayload(PayloadData payload) {
		return this;
	}

	@Override
	public final EventBuilder setCode(int code) {
		return this;
	}

	@Override
	public final EventBuilder setSource(LogSource source) {
		return this;
	}

	@Override
	public final EventBuilder setLevel(int level) {
		return this;
	}

	@Override
	public final EventBuilder setMessage(String message) {
		return this;
	}

	@Override
	public final EventBuilder setName(String name) {
		return this;
	}

	@Override
	public final EventBuilder reset() {
		return this;
	}

	@Override
	public final boolean isClosed() {
		synchronized(this) {
			return false;
		}
	}

	@Override
	public final EventBuilder clear() {
		return this;
	}

	@Override
	public final boolean isReady() {
		synchronized(this) {
			return true;
		}
	}

	/**
	 * Always returns null, so callers must treat a missing result as normal when this builder is
	 * in use.
	 */
	@Override
	public final BuildResult getResult() {
		synchronized(this) {
			return null;
		}
	}
}
