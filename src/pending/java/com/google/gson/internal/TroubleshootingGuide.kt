@file:JvmName("TroubleshootingGuide")

package com.google.gson.internal

import android.os.Build
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import fr.evlevel.lib.ui.components.fragment.model.BackDirections
import fr.evlevel.lib.ui.core.extension.navigation.withAnimations
import fr.evlevel.network.R

/**
 * Creates a GitHub URL that points to the specified troubleshooting guide section.
 */
fun createUrl(id: String): String = "https://github.com/google/gson/blob/main/Troubleshooting.md#" + id

/**
 * If the fragment has a backDirections argument, navigates with the last of those BackDirections
 * and hands the remaining ones to the destination. Returns whether the argument was present.
 */
internal fun Fragment.handleBack(): Boolean {
    // Returns false when there are no arguments at all or the key is absent, before any
    // NavController lookup.
    if (arguments?.containsKey("backDirections") != true) return false

    val navController = findNavController()

    val currentBackDirections = requireArguments().run {
        // The typed lookup is used from Tiramisu on; older releases fall back to the untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BundleCompat.getParcelableArrayList(
                this,
                "backDirections",
                BackDirections::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            getParcelableArrayList("backDirections")
        }
    } ?: throw IllegalArgumentException("Back directions argument must be a list of BackDirections")

    // The last entry is the next destination and the rest are handed on; the list is a copy, so
    // the bundle keeps its own list. An empty list makes removeLast throw NoSuchElementException.
    val (destinationDirections, newBackDirections) = currentBackDirections.toMutableList().let { list ->
        list.removeLast() to list
    }

    val destinationArguments = bundleOf().apply {
        putAll(destinationDirections.args)
        // The key is left out once nothing remains, so handleBack on the destination returns
        // false.
        if (newBackDirections.isNotEmpty()) {
            putParcelableArrayList("backDirections", ArrayList(newBackDirections))
        }
    }

    // If the current destination lacks this action, nothing navigates, yet the call still returns
    // true.
    navController.currentDestination
        ?.getAction(destinationDirections.actionId)
        ?.let { navController.navigate(it.destinationId, destinationArguments, it.navOptions.withAnimations(R.anim.default_nav_pop_enter, R.anim.default_nav_pop_exit, R.anim.default_nav_enter, R.anim.default_nav_exit)) }

    return true
}
