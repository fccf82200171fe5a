/*
 * Shared listener whose onClick ignores every click, usable where a dialog button needs any
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
