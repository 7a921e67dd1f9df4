/*
 * Intercepts the up press in the repeater setup wizard and asks the user to confirm quitting. On
 * confirmation it jumps to the wizard's end destination. It adds no menu items and acts only on
 * item selection.
 */
package networkapp.presentation.common.menu.ui

import android.content.Context
import android.content.DialogInterface
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe

import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.network.R

class SetupRepeaterUpMenuProvider(
    fragment: Fragment,
    val navController: NavController,
    val endDirection: NavDirections
) : MenuProvider {

    /**
     * requireContext throws if the fragment is not attached, so the provider must be built once
     * the fragment has a context. The context is kept for the dialog.
     */
    val context: Context = fragment.requireContext()

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Both the app's home id and the platform's android.R.id.home count as the up button.
        val action = menuItem.itemId == R.id.home || menuItem.itemId == android.R.id.home

        if (action) {
            CompatMaterialAlertDialogBuilder(context, R.style.Dialog_Destructive_Inverted)
                    .setTitle(R.string.setup_repeater_quit)
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .setPositiveButton(R.string.setup_repeater_quit_confirm) { _: DialogInterface, _: Int ->
                        // navigate to the end of the wizard
                        navController.navigateSafe(endDirection)
                    }.show()
        }

        // Returning true consumes the up press before the user answers, so default up navigation
        // does not run. Cancelling keeps the user on the current screen.
        return action
    }

    override fun onMenuClosed(menu: Menu) = Unit
}
