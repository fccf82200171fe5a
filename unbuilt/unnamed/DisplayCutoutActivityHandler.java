/*
 * Reads audio state through a platform helper and adjusts the window for display cutouts. The
 * adjustment needs three conditions: the cutout flag is on, no overlay is current, and the
 * activity is not in multi-window mode. It then sets the window's cutout mode to 1 and installs an
 * insets listener on the decor view.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

public class DisplayCutoutActivityHandler extends ActivityHandlerBase {
   @Override
   public final int readAudioState(AudioManager manager) {
      return PlatformCompat.audioState(manager);
   }

   @Override
   public final void configureWindow(Activity activity) {
      ConfigFlag flag = ConfigFlags.DISPLAY_CUTOUT;
      if (((Boolean)SettingsHolder.INSTANCE.flagReader.read(flag)).booleanValue() && ServiceRegistry.INSTANCE.runtime.current().overlay() == null && !activity.isInMultiWindowMode()) {
         Window window = activity.getWindow();
         WindowManager.LayoutParams attributes = window.getAttributes();
         // Attributes are written back only when the mode differs, so an already-set window gets
         // no setAttributes call.
         if (1 != attributes.layoutInDisplayCutoutMode) {
            PlatformCompat.setCutoutMode(attributes, 1);
            window.setAttributes(attributes);
         }

         activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new CutoutInsetsListener(activity));
      }
   }
}
