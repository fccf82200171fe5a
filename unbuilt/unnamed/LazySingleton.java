/*
 * Creates one instance per holder on first request from the context, using double-checked locking.
 */
package unnamed;

import android.content.Context;

public final class LazySingleton {
    /**
     * volatile lets the unlocked fast path see an instance written inside the synchronized block.
     */
    public volatile Object instance;

    public final Object getInstance(Context context) {
        Object obj = this.instance;
        if (obj != null) {
            obj.getClass();
            return obj;
        }
        Object obj2;
        synchronized (this) {
            // The second null check under the lock stops two threads that both missed the fast
            // path from each calling the factory.
            if (this.instance == null) {
                this.instance = SingletonFactories.factory.invoke(context);
            }
            obj2 = this.instance;
            // getClass throws NullPointerException if the factory returned null.
            obj2.getClass();
        }
        return obj2;
    }
}
