/*
 * Navigates through a NavController only when the current destination knows the requested action,
 * merging extra arguments and filling any unset animation with this module's defaults. The
 * Fragment helpers run navigation and back-stack pops in a lifecycle coroutine, so a pop only
 * happens while the fragment is added, and a started fragment waits until it is resumed.
 * withAnimations rebuilds options with replaced animations.
 */
package fr.evlevel.lib.ui.core.extension.navigation

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import fr.evlevel.network.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun NavController.navigateSafe(
    directions: NavDirections,
    fragmentArguments: Bundle? = null,
) {
    // Resolving the action on the current destination first means an action unknown there, such as
    // after the screen has already moved on, is only logged instead of navigated.
    val action = currentDestination?.getAction(directions.actionId)
    if (action != null) {
        val fromBundle = Bundle()
        fromBundle.putAll(directions.arguments)
        // Fragment arguments go in after the directions' arguments, so a key present in both keeps
        // the fragment's value.
        fragmentArguments?.let { fromBundle.putAll(it) }

        val options = action.navOptions
        navigate(
            action.destinationId, fromBundle, navOptions {
                options?.let {
                    launchSingleTop = it.shouldLaunchSingleTop()
                    restoreState = it.shouldRestoreState()
                    popUpTo(it.popUpToId) {
                        inclusive = it.isPopUpToInclusive()
                        saveState = it.shouldPopUpToSaveState()
                    }
                }
                anim {
                    // An animation id of 0 or less counts as unset and takes the default, e.g. an
                    // enterAnim of 0 gives R.anim.default_nav_enter; null options give all four
                    // defaults.
                    enter = options?.enterAnim?.takeIf { it > 0 } ?: R.anim.default_nav_enter
                    exit = options?.exitAnim?.takeIf { it > 0 } ?: R.anim.default_nav_exit
                    popEnter =
                        options?.popEnterAnim?.takeIf { it > 0 } ?: R.anim.default_nav_pop_enter
                    popExit = options?.popExitAnim?.takeIf { it > 0 } ?: R.anim.default_nav_pop_exit
                }
            },
        )
    } else {
        Log.e("NavController", "Can't find direction $directions")
    }
}

fun Fragment.popBackStackSafe() {
    lifecycleScope.launch(Dispatchers.Main) {
        // isAdded is checked when the coroutine runs, not at launch, because the fragment may have
        // been removed in between.
        if (isAdded) findNavController().popBackStack()
    }
}

fun Fragment.navigateSafe(
    directions: NavDirections,
) {
    // Once started, navigation waits until the fragment is resumed (a fragment without a view waits on its own
    // lifecycle).
    if (lifecycle.currentState >= Lifecycle.State.STARTED) {
        (if (view != null) viewLifecycleOwner else this).lifecycleScope.launch {
            lifecycle.withResumed {
                findNavController().navigateSafe(directions, null)
            }
        }
    } else {
        // Below STARTED, navigation happens at once without waiting.
        findNavController().navigateSafe(directions, null)
    }
}

/**
 * These options (or none) with the given animations in place of their own.
 */
fun NavOptions?.withAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int): NavOptions =
    NavOptions.Builder()
        .setLaunchSingleTop(this?.shouldLaunchSingleTop() == true)
        .setPopUpTo(this?.popUpToId ?: -1, this?.isPopUpToInclusive() == true, this?.shouldPopUpToSaveState() == true)
        .setRestoreState(this?.shouldRestoreState() == true)
        .setEnterAnim(enter)
        .setExitAnim(exit)
        .setPopEnterAnim(popEnter)
        .setPopExitAnim(popExit)
        .build()
