/*
 * Adapts a no-argument lambda to a dialog click listener that runs it on every click, whatever
 * dialog or button sent it.
 */
package common.presentation.update.auto.ui

import android.content.DialogInterface

class BoxUpdateViewHolderActionDialogListener(
    private val action: () -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = action()
}
