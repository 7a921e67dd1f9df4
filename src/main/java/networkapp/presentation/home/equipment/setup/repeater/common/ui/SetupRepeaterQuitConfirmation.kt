/*
 * Asks the user to confirm leaving repeater setup in a destructive-styled alert dialog and runs
 * next only on confirmation; show needs the fragment attached, since requireContext throws
 * otherwise.
 */
package networkapp.presentation.home.equipment.setup.repeater.common.ui

import common.presentation.common.ui.AppBarFragment
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R

class SetupRepeaterQuitConfirmation(val fragment: AppBarFragment, val next: () -> Unit) {

    fun show() {
        val dialogBuilder = CompatMaterialAlertDialogBuilder(fragment.requireContext(), R.style.Dialog_Destructive_Inverted)
        dialogBuilder.setTitle(R.string.setup_repeater_quit)
        // Cancel only dismisses the dialog and never calls next.
        dialogBuilder.setNegativeButton(R.string.cancel) { _, _ -> }
        dialogBuilder.setPositiveButton(R.string.setup_repeater_quit_confirm) { _, _ ->
            next()
        }

        dialogBuilder.show()
    }
}
