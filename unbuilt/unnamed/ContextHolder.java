/*
 * Plain mutable holder for a context, a start time, a weak reference and a w07.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextHolder {

    public Context appContext;
    public long startTime;
    public WeakReference activityRef;
    public w07 callback;
}
