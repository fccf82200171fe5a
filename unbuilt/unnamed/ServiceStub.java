/*
 * Abstract Binder stub that also implements IInterface and b8a.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements b8a, IInterface {
    public static final int TRANSACTION_NONE = 0;
}
