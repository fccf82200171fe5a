// Stand-in for the dialog library lib.dialog (not a public library): a message dialog with up to
// three buttons, over Android's AlertDialog.
package lib.dialog.core

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class MessageDialog {
    class Builder(private val context: Context) {
        private val builder = AlertDialog.Builder(context)
        private var onButtonClick: (DialogInterface, DialogAction) -> Unit = { _, _ -> }
        private val listener = DialogInterface.OnClickListener { dialog, which ->
            val action = when (which) {
                DialogInterface.BUTTON_POSITIVE -> DialogAction.POSITIVE
                DialogInterface.BUTTON_NEGATIVE -> DialogAction.NEGATIVE
                else -> DialogAction.NEUTRAL
            }
            onButtonClick(dialog, action)
        }

        fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }
        fun setMessage(messageId: Int) = apply { builder.setMessage(messageId) }
        fun setMessage(message: String) = apply { builder.setMessage(message) }
        fun setPositiveButton(textId: Int) = apply { builder.setPositiveButton(textId, listener) }
        fun setPositiveButton(text: String) = apply { builder.setPositiveButton(text, listener) }
        fun setNegativeButton(textId: Int) = apply { builder.setNegativeButton(textId, listener) }
        fun setNeutralButton(textId: Int) = apply { builder.setNeutralButton(textId, listener) }
        fun setOnButtonClick(onClick: (DialogInterface, DialogAction) -> Unit) = apply { onButtonClick = onClick }
        fun show(): AlertDialog = builder.show()
    }
}
