/*
 * Applies a big-text notification style to the platform builder held in the builder's c field, and
 * reports the support-library class name it stands for.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleCompat extends agb
{
   public CharSequence bigText;
   
   /**
    * The style attaches itself to the builder in its constructor, so the new object is not kept;
    * the content title is left null.
    */
   @Override
   public final void i2(final im8 builder) {
      final Notification.Builder platformBuilder = (Notification.Builder)builder.c;
      new Notification.BigTextStyle(platformBuilder).setBigContentTitle((CharSequence)null).bigText(this.bigText);
   }
   
   @Override
   public final String p2() {
      return "androidx.core.app.NotificationCompat$BigTextStyle";
   }
}
