/*
 * Adapts a ResultCallback to a ForwardTarget: each result and its context are handed on together
 * with the argument fixed at construction.
 */
package unnamed;

public final class ForwardingListener implements ResultCallback {
	public final ForwardTarget target;
	public final Object argument;

	public ForwardingListener(ForwardTarget target, Object argument) {
		super();
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void onResult(ResultEvent result, ResultContext context) {
		this.target.handle(this.argument, result, context);
	}
}
