/*
 * Binder proxy that passes its constructor arguments unchanged to RemoteProxy and adds the
 * BinderInterface type.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends RemoteProxy implements BinderInterface {
   public RemoteBinderProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
