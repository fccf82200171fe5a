/*
 * Holds a work manager and a list of work items, and records each item's id as a string in both
 * ids and allIds, in list order. newIdSet null-checks its argument and returns a new empty set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationBuilder {
	public static final String TAG = vu3.j("WorkContinuationImpl");
	public boolean enqueued;
	public final ub7 workManager;
	public final List work;
	public final ArrayList ids;
	public final ArrayList allIds;

	public WorkContinuationBuilder(ub7 workManager, List work) {
		this.workManager = workManager;
		this.work = work;
		this.ids = new ArrayList(work.size());
		this.allIds = new ArrayList();
		for (int i = 0; i < work.size(); i++) {
			String uuid = ((fm4) work.get(i)).a.toString();
			this.ids.add(uuid);
			this.allIds.add(uuid);
		}
	}

	public static HashSet newIdSet(WorkContinuationBuilder firstImpl) {
		HashSet hashSet = new HashSet();
		firstImpl.getClass();
		return hashSet;
	}
}
