/*
 * Binder-style callback interface that reports one event described by two strings.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback2 extends IInterface
{
    void notifyEvent(final String first, final String second);
}
