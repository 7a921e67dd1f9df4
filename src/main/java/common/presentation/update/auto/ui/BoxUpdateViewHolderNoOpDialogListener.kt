/*
 * A dialog click listener that ignores every click, for buttons that need no action of their own.
 */
package common.presentation.update.auto.ui

import android.content.DialogInterface

class BoxUpdateViewHolderNoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
