/*
 * Interface extending IInterface: one method receives an lx9, and four take no arguments.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface
{
   void onResult(lx9 result);
   
   void onStart();
   
   void onComplete();
   
   void onCancel();
   
   void onStop();
}
