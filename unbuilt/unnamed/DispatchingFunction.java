/*
 * One-argument function whose behaviour is fixed by kind at construction. Kind 0 matches a byte
 * array against a pattern with wildcard bytes and returns amount, or -1 on a mismatch. Kind 1
 * places each item in turn at a running offset that grows by the item's b plus amount. Any other
 * kind, including the two-argument constructor's 2, inserts the collection into the given list at
 * index amount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DispatchingFunction implements sg2 {
	public final int kind;
	public final Object items;
	public final int amount;

	public DispatchingFunction(int i, Collection collection) {
		this.items = collection;
		this.amount = i;
		this.kind = 2;
	}

	public DispatchingFunction(int i, int kind, Object items) {
		this.kind = kind;
		this.items = items;
		this.amount = i;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = 0;
		switch (kind) {
			case 0: {
				// Only the first pattern.length input bytes are compared; a shorter input throws
				// ArrayIndexOutOfBoundsException, and an empty pattern always returns amount.
				byte[] pattern = (byte[]) items;
				byte[] bytes = (byte[]) obj;
				bytes.getClass();
				hb7 defaults = ib7.a;
				int result = amount;
				int length = pattern.length;
				for (; i < length; i++) {
					byte b = pattern[i];
					// A mismatch only counts where the pattern byte is not the wildcard
					if (b != bytes[i] && b != ib7.b) {
						result = -1;
						break;
					}
				}
				return result;
			}
			case 1: {
				Iterable iterable = (ArrayList) items;
				ot4 placementScope = (ot4) obj;
				placementScope.getClass();
				int offset = 0;
				for (pt4 placeable : (Iterable<pt4>) iterable) {
					ot4.h(placementScope, placeable, 0, offset);
					offset += placeable.b + amount;
				}
				return pv6.a;
			}
			default: {
				Collection collection = (Collection) items;
				return ((List) obj).addAll(amount, collection);
			}
		}
	}
}
