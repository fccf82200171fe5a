/*
 * Coroutine body that restores a saved search state. It hands each stored value to its callback in
 * a fixed order (search type, text, word sorting, group sorting, lists), then sets the loading
 * value to false. When flag is false it goes on to drive the task runner: it launches a
 * SuspendTaskLoop only when the runner's j check passes, and calls l(0, 0, false) in either case.
 * create copies every captured field into a new instance for a fresh continuation, and invoke
 * builds one and runs it at once.
 */
package unnamed;

import java.util.ArrayList;

public final class SortAndLoadTask extends hb6 implements dh2 {
    public final sg2 onSort;
    public final SearchType searchType;
    public final sg2 onText;
    public final String text;
    public final sg2 onWordSorting;
    public final WordSorting wordSorting;
    public final sg2 onGrouping;
    public final GroupSorting groupSorting;
    public final sg2 onLists;
    public final ArrayList list;
    public final boolean flag;
    public final TaskRunner taskRunner;
    public final dd4 loading;

    public SortAndLoadTask(sg2 onSort,
            SearchType searchType,
            sg2 onText,
            String text,
            sg2 onWordSorting,
            WordSorting wordSorting,
            sg2 onGrouping,
            GroupSorting groupSorting,
            sg2 onLists,
            ArrayList list,
            boolean flag,
            TaskRunner taskRunner,
            dd4 loading, v11 continuation2) {
        super(2, continuation2);
        this.onSort = onSort;
        this.searchType = searchType;
        this.onText = onText;
        this.text = text;
        this.onWordSorting = onWordSorting;
        this.wordSorting = wordSorting;
        this.onGrouping = onGrouping;
        this.groupSorting = groupSorting;
        this.onLists = onLists;
        this.list = list;
        this.flag = flag;
        this.taskRunner = taskRunner;
        this.loading = loading;
    }

    @Override
    public final v11 create(Object obj, v11 continuation2) {
        // Fields are passed as references, so every copy shares the same ArrayList and callbacks.
        return new SortAndLoadTask(this.onSort, this.searchType, this.onText, this.text, this.onWordSorting, this.wordSorting, this.onGrouping, this.groupSorting, this.onLists, this.list, this.flag, this.taskRunner, this.loading, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SortAndLoadTask sortAndLoadTask = (SortAndLoadTask) create((v31) obj, (v11) obj2);
        pv6 unit = pv6.a;
        // The suspend result is dropped; invoke always returns pv6.a.
        sortAndLoadTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hz3.G(obj);
        this.onSort.invoke(this.searchType);
        this.onText.invoke(this.text);
        this.onWordSorting.invoke(this.wordSorting);
        this.onGrouping.invoke(this.groupSorting);
        this.onLists.invoke(this.list);
        // Loading is cleared only after all five callbacks have run, so the flag drops once the
        // restored state is fully in place.
        this.loading.setValue(Boolean.FALSE);
        if (!this.flag) {
            jra y = TaskRunner.y;
            TaskRunner taskRunner = this.taskRunner;
            if (taskRunner.j.a()) {
                rsb.z(((fn3) taskRunner.f.getValue()).h, null, null, new SuspendTaskLoop(0, null, taskRunner), 3);
            }
            // This call runs whenever flag is false, whether or not the loop above was launched.
            taskRunner.l(0, 0, false);
        }
        return pv6.a;
    }
}
