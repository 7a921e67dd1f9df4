/*
 * Caps the picker sheet at 80% of the display height, so 2000 px gives 1600. The dialog must be a
 * BottomSheetDialog, or the cast throws.
 */
package fr.evlevel.lib.ui.core.extension.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import common.presentation.common.ui.bottomsheet.ui.ActionPickerBottomSheetDialog

fun ActionPickerBottomSheetDialog<*>.setMaxHeight() {
    val dialog = this.dialog
    val behavior = (dialog as BottomSheetDialog).behavior
    behavior.maxHeight =
        (requireContext().resources.displayMetrics.heightPixels * 0.8f).toInt()
}
