/*
 * Subclass of le8 that only hands its ne8 delegate to the parent.
 */
package unnamed;

public final class ForwardingWrapper extends le8 {
	public ForwardingWrapper(ne8 delegate) {
		super(delegate);
	}
}
