// Stand-in for the dialog library lib.dialog (not a public library): which button was pressed.
package lib.dialog.core

enum class DialogAction { POSITIVE, NEGATIVE, NEUTRAL }
