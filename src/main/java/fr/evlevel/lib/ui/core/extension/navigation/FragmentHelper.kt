/*
 * Helpers pass results between Navigation destinations and look up fragments in the hierarchy.
 * setNavigationResult writes a value under a key into the previous back stack entry's
 * SavedStateHandle, and dialogNavigationResult watches a given entry's lifecycle to hand such a
 * value to a LiveData once. requireAncestorFragment climbs parent fragments until one matches a
 * type, and startActivitySafe logs launch failures instead of throwing them.
 */
package fr.evlevel.lib.ui.core.extension.navigation

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import fr.evlevel.lib.ui.core.extension.lifecycle.launchWhenStarted
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * Emits the result stored under [key] in the back stack entry of [destinationId]
 * once that entry is resumed while this fragment is resumed, then clears it.
 */
fun <T> Fragment.dialogNavigationResult(
    key: String,
    destinationId: Int,
    navController: NavController = findNavController()
): MutableLiveData<T> {
    val foundObservableData: MutableLiveData<T> = MutableLiveData()
    // The entry lookup waits until this fragment is started, so the LiveData is returned empty and
    // only gets a value later.
    launchWhenStarted {
        try {
            // getBackStackEntry throws when destinationId is not on the back stack; the catch
            // below only logs, and the LiveData then never emits.
            val backStackEntry = navController.getBackStackEntry(destinationId)
            val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                val isDestinationOnTop = this@dialogNavigationResult.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                if (event == Lifecycle.Event.ON_RESUME &&
                    backStackEntry.savedStateHandle.contains(key) &&
                    isDestinationOnTop
                ) {
                    foundObservableData.value = backStackEntry.savedStateHandle[key]
                    // Removing the key after delivery stops a later ON_RESUME from emitting the
                    // same result again.
                    backStackEntry.savedStateHandle.remove<Any>(key)
                }
            }
            backStackEntry.lifecycle.addObserver(observer)
            // The entry's observer is removed when this fragment is destroyed, so the entry stops
            // calling it.
            this@dialogNavigationResult.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(observer)
                }
            })
        } catch (e: Exception) {
            Log.e(
                CoroutineScope::class.simpleName,
                "Destination $destinationId not found in back stack, current destination is ${navController.currentDestination}"
            )
        }
    }
    return foundObservableData
}

fun <T : Fragment> Fragment.requireAncestorFragment(
    ofType: KClass<T>
): T {
    val parentFragment = requireParentFragment()
    // On no match the search recurses upward; reaching a fragment with no parent makes
    // requireParentFragment throw.
    if (parentFragment::class == ofType || parentFragment::class.isSubclassOf(ofType)) {
        @Suppress("UNCHECKED_CAST")
        return parentFragment as T
    }
    return parentFragment.requireAncestorFragment(
        ofType = ofType
    )
}

fun <T> Fragment.setNavigationResult(
    key: String,
    value: T
) {
    // With no previous entry the value is silently dropped.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun Fragment.startActivitySafe(
    intent: Intent
) {
    try {
        // Any exception from the launch, such as no activity matching the intent, is logged and
        // swallowed.
        startActivity(intent)
    } catch (e: Exception) {
        Log.e(javaClass.simpleName, e.toString())
    }
}
