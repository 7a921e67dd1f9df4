/*
 * Holds an optional Snackbar reference and a dismissal callback that runs the supplied onDismiss
 * lambda, when one is given, each time the snackbar is dismissed.
 */
package common.presentation.common.ui

import androidx.lifecycle.LifecycleObserver
import com.google.android.material.snackbar.Snackbar

class BlockingSnackBarHolder(
    private val onDismiss: (() -> Unit)?
) : LifecycleObserver {
    var snackBar: Snackbar? = null

    val dismissCallback: Snackbar.Callback = object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            onDismiss?.invoke()
        }
    }
}
