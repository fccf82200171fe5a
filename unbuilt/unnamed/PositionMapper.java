/*
 * Callback that takes a placeable, or null, and packs its Z() and V() values into a tz2 size,
 * using 0 by 0 for null. Both kind branches run the same steps and return pv6.a.
 */
package unnamed;

public final class PositionMapper implements sg2 {
	public final int kind;
	public final mb2 listener;
	public final ob2 source;

	public PositionMapper(mb2 listener, ob2 source, int i) {
		this.kind = i;
		this.listener = listener;
		this.source = source;
	}

	@Override
	public final Object invoke(Object obj) {
		int width = 0;
		int height = 0;
		switch (kind) {
			case 0:
				pt4 placeable = (pt4) obj;
				if (placeable != null) {
					this.source.getClass();
					width = placeable.Z();
					height = placeable.V();
				}
				long size = tz2.a(width, height);
				new tz2(size);
				this.listener.getClass();
				return pv6.a;
			default:
				placeable = (pt4) obj;
				if (placeable != null) {
					this.source.getClass();
					width = placeable.Z();
					height = placeable.V();
				}
				long packedSize = tz2.a(width, height);
				new tz2(packedSize);
				this.listener.getClass();
				return pv6.a;
		}
	}
}
