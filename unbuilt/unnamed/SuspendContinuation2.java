/*
 * Coroutine continuation that stores the resumed result, sets label's sign bit and re-enters
 * owner.k so the suspended call resumes.
 */
package unnamed;

public final class SuspendContinuation2 extends w11 {
	public final mb6 owner;
	public Object result;
	public int label;

	public SuspendContinuation2(mb6 owner, w11 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.k(0L, null, this);
	}
}
