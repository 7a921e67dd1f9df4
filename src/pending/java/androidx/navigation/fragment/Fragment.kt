/*
 * Finds the NavController for a fragment. It first walks up the parent chain looking for a
 * NavHostFragment, either the fragment itself or its manager's primary navigation fragment. If
 * none is found, it looks in the view tree, then in a dialog's window, and otherwise throws.
 */
package androidx.navigation.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Fragment.findNavController(): NavController {
    var findFragment: Fragment? = this
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.navHostController
        }
        // parentFragmentManager throws if a fragment in the chain is not attached to a manager.
        val primaryNavFragment = findFragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navHostController
        }
        findFragment = findFragment.parentFragment
    }
    // Fallback for fragments hosted outside a NavHostFragment: the controller is looked up from
    // this fragment's view tree.
    val view = view
    if (view != null) {
        return Navigation.findNavController(view)
    }
    // A DialogFragment's content lives in its own window, not in the fragment's view, so the
    // window's decor view is searched instead.
    val dialog = (this as? DialogFragment)?.dialog
    if (dialog != null && dialog.window != null) {
        return Navigation.findNavController(dialog.window!!.decorView)
    }
    throw IllegalStateException("Fragment $this does not have a NavController set")
}
