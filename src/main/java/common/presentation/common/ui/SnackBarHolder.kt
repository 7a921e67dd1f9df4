/*
 * Holds the snackbar currently shown so that another component can dismiss it.
 */
package common.presentation.common.ui

import androidx.lifecycle.LifecycleObserver
import com.google.android.material.snackbar.Snackbar

class SnackBarHolder : LifecycleObserver {

    var snackBar: Snackbar? = null
}
