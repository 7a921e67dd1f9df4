/*
 * Lets a block observe several result keys that come back to one destination, with each observer
 * tied to the fragment's lifecycle.
 */
package fr.evlevel.lib.ui.components.fragment.dsl.fragment

import androidx.fragment.app.Fragment

import fr.evlevel.lib.ui.core.extension.navigation.dialogNavigationResult

class NavigationResultInit(
    val currentDestinationId: Int,
    val fragment: Fragment,
) {
    fun <T> key(key: String, block: (T) -> Unit) =
        fragment.dialogNavigationResult<T>(key, currentDestinationId).observe(fragment, block)
}
