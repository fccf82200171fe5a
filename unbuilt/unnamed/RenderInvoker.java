/*
 * Recompose lambda that holds the arguments of one oa0.b call and replays them when invoked with a
 * composer. The integer argument is only cast-checked. flags gets bit 0 set and goes through srb.J
 * before the call, while changed is passed through as is.
 */
package unnamed;

public final class RenderInvoker implements dh2 {
	public final pg2 modifier;
	public final n84 paddingValues;
	public final boolean enabled;
	public final ew5 shape;
	public final fb0 colors;
	public final jb0 elevation;
	public final rp4 border;
	public final fh2 content;
	public final int flags;
	public final int changed;

	public RenderInvoker(pg2 modifier, n84 paddingValues, boolean enabled, ew5 shape, fb0 colors, jb0 elevation, rp4 border, fh2 content, int flags, int changed) {
		this.modifier = modifier;
		this.paddingValues = paddingValues;
		this.enabled = enabled;
		this.shape = shape;
		this.colors = colors;
		this.elevation = elevation;
		this.border = border;
		this.content = content;
		this.flags = flags;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		wi2 composer = (wi2) obj;
		((Integer) obj2).getClass();
		int updatedFlags = srb.J(this.flags | 1);
		oa0.b(this.modifier, this.paddingValues, this.enabled, this.shape, this.colors, this.elevation, this.border, this.content, composer, updatedFlags, this.changed);
		return pv6.a;
	}
}
