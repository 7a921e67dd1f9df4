package fr.evlevel.lib.ui.core.extension.ui

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment

private fun initializeToolbar(
    fragment: Fragment,
    toolbar: androidx.appcompat.widget.Toolbar?,
    title: String?,
    homeUpEnabled: Boolean = true,
    menuEnabled: Boolean = homeUpEnabled
) {
    // Throws ClassCastException when the host activity is not an AppCompatActivity.
    val activity = fragment.requireActivity() as AppCompatActivity
    activity.delegate.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(homeUpEnabled)
    // A null title becomes an empty string, so the previous screen's title never remains.
    activity.title = title ?: ""
    // Home up forces an options menu, because up clicks arrive as menu item selections.
    val hasMenu = menuEnabled || homeUpEnabled
    fragment.setHasOptionsMenu(hasMenu)
}

/**
 * @param toolbarId Toolbar used in screen
 * @param titleId String resource used as title
 * @param homeUpEnabled Indicate if the home up button should be displayed
 */
fun Fragment.initializeToolbar(
    @IdRes toolbarId: Int,
    @StringRes titleId: Int,
    homeUpEnabled: Boolean = true
) = initializeToolbar(
    this,
    requireView().findViewById<androidx.appcompat.widget.Toolbar?>(toolbarId),
    getString(titleId),
    homeUpEnabled,
    menuEnabled = false
)

/**
 * @param toolbarId Toolbar used in screen
 * @param homeUpEnabled Indicate if the home up button should be displayed
 * @param menuEnabled Indicate if there is a menu in the toolbar
 */
fun Fragment.initializeToolbar(
    @IdRes toolbarId: Int,
    homeUpEnabled: Boolean = true,
    menuEnabled: Boolean = false
) = initializeToolbar(
    this,
    requireView().findViewById<androidx.appcompat.widget.Toolbar?>(toolbarId),
    null,
    homeUpEnabled,
    menuEnabled
)

/**
 * Keeps the support action bar already installed and only updates its state.
 */
fun Fragment.resetToolbar(
    title: String? = null,
    homeUpEnabled: Boolean = true,
    menuEnabled: Boolean = false
) {
    if (this is AppCompatDialogFragment) {
        // Always throws IllegalArgumentException for dialog fragments.
        require(false) { "Can't use this function on dialog fragments" }
    } else {
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(homeUpEnabled)
        // Unlike initializeToolbar, a null title is passed through unchanged.
        activity.title = title
        val hasMenu = menuEnabled || homeUpEnabled
        this.setHasOptionsMenu(hasMenu)
    }
}

/**
 * @param titleId String resource used as title
 * @param homeUpEnabled Indicate if the home up button should be displayed
 */
fun Fragment.resetToolbar(titleId: Int, homeUpEnabled: Boolean = true) =
    resetToolbar(getString(titleId), homeUpEnabled, menuEnabled = false)
