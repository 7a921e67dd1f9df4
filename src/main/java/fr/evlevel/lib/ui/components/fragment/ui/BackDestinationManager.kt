package fr.evlevel.lib.ui.components.fragment.ui

import android.os.Build
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import fr.evlevel.lib.ui.components.fragment.model.BackDirections
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.withAnimations
import fr.evlevel.network.R

/**
 * Back navigation through a "backDirections" argument: a screen reached with a list of
 * [BackDirections] goes, on back, to the last of them and hands the rest on to that destination.
 */
object BackDestinationManager {

    private const val BACK_DIRECTIONS = "backDirections"

    /**
     * Navigates to [directions]; backing out of it then goes through [backDirections] in reverse
     * order (the last one first).
     */
    fun navigateSafeWithBackstack(fragment: Fragment, directions: NavDirections, vararg backDirections: NavDirections) =
        fragment.navigateSafeWithBackstack(
            directions,
            *backDirections.map { BackDirections(it.actionId, it.arguments) }.toTypedArray()
        )

    /**
     * Navigates to [directions]; backing out of it goes to [backDirections].
     */
    fun navigateSafeWithBackDirections(fragment: Fragment, directions: NavDirections, backDirections: NavDirections) =
        navigateSafeWithBackstack(fragment, directions, backDirections)

    /**
     * If the fragment has a backDirections argument, navigates with the last of those BackDirections
     * and hands the remaining ones to the destination. Returns whether the argument was present and
     * non-empty.
     */
    fun handleBack(fragment: Fragment): Boolean = with(fragment) {
        // Returns false when there are no arguments at all or the key is absent, before any
        // NavController lookup.
        if (arguments?.containsKey(BACK_DIRECTIONS) != true) return false

        val navController = findNavController()

        val currentBackDirections = requireArguments().run {
            // The typed lookup is used from Tiramisu on; older releases fall back to the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelableArrayList(this, BACK_DIRECTIONS, BackDirections::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayList(BACK_DIRECTIONS)
            }
        } ?: throw IllegalArgumentException("Back directions argument must be a list of BackDirections")

        if (currentBackDirections.isEmpty()) return false

        // The last entry is the next destination and the rest are handed on; the list is a copy, so
        // the bundle keeps its own list. An empty list has already returned false above.
        val (destinationDirections, newBackDirections) = currentBackDirections.toMutableList().let { list ->
            list.removeAt(list.lastIndex) to list
        }

        val destinationArguments = bundleOf().apply {
            putAll(destinationDirections.args)
            // The key is left out once nothing remains, so handleBack on the destination returns
            // false.
            if (newBackDirections.isNotEmpty()) {
                putParcelableArrayList(BACK_DIRECTIONS, ArrayList(newBackDirections))
            }
        }

        // If the current destination lacks this action, nothing navigates, yet the call still returns
        // true.
        navController.currentDestination
            ?.getAction(destinationDirections.actionId)
            ?.let {
                navController.navigate(
                    it.destinationId,
                    destinationArguments,
                    it.navOptions.withAnimations(
                        R.anim.default_nav_pop_enter,
                        R.anim.default_nav_pop_exit,
                        R.anim.default_nav_enter,
                        R.anim.default_nav_exit
                    )
                )
            }

        return true
    }
}

/**
 * Navigates to [directions] with [backDirections] as its "backDirections" argument.
 */
fun Fragment.navigateSafeWithBackstack(directions: NavDirections, vararg backDirections: BackDirections) =
    findNavController().navigateSafe(directions, bundleOf("backDirections" to arrayListOf(*backDirections)))
