package common.presentation.common.ui.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.ExceptionType
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.getFormattedText
import fr.evlevel.network.R

/**
 * Generic class to set up polling banner.
 *
 * For each new error state, we show a snack bar, repeating it until the view is detached
 * The snackBar Label is built from the error
 *
 * @param mainContentId the id of the main content; a new snack bar is only created while it is visible
 * @property coordinatorId the id of the coordinator layout
 * @property lastErrorType used to avoid recreating the banner everytime the state is refreshed with the same error
 * @property errorSnackBar current snackBar displayed
 * @property snackBarErrorMapper generate the snackBar labels based on error type
 **/
class PollingViewHolder(
    override val containerView: View,
    mainContentId: Int?,
    lifecycleOwner: LifecycleOwner,
    status: LiveData<RequestStatus>,
    private val coordinatorId: Int?,
    private val snackBarErrorMapper: SnackBarExceptionToLabelsMapper
) : LayoutContainer {

    private var lastErrorType: ExceptionType? = null
    private var errorSnackBar: Snackbar? = null
    /**
     * mainContentId must be non-null or this throws; if no view matches, the visibility check
     * below treats it as visible.
     */
    private val mainContent = containerView.findViewById<View>(mainContentId!!)

    init {
        status.observe(lifecycleOwner) { state ->
            when (state) {
                is RequestStatus.Error -> {
                    val error = state.error
                    val accessibilityOk = mainContent == null || mainContent.visibility == View.VISIBLE
                    val snackBarIsShowing = errorSnackBar?.isShown == true
                    // A new snack bar needs visible content, none currently shown, and an error
                    // type different from the last one; otherwise the existing one is shown again.
                    val triggerNewSnackBar = accessibilityOk && !snackBarIsShowing && error.type != lastErrorType
                    if (triggerNewSnackBar) {
                        val (title, message) = snackBarErrorMapper(error)
                        val context = requireContext()
                        val msgLabel = if (message != null) {
                            context.resources.getFormattedText(R.string.error_message_format, title, message)
                        } else {
                            title
                        }
                        errorSnackBar = containerView.findViewById<View>(coordinatorId!!)?.let {
                            // 10000 ms, so each banner stays up for 10 seconds.
                            Snackbar.make(it, msgLabel, 10000)
                        } ?: Snackbar.make(
                            containerView,
                            msgLabel,
                            10000
                        )
                        errorSnackBar?.show()
                        lastErrorType = error.type
                    } else {
                        errorSnackBar?.show()
                    }
                }
                // Any state other than Error or Idle clears the banner; Idle leaves it as it is.
                !is RequestStatus.Idle -> {
                    reset()
                }
                is RequestStatus.Idle -> Unit
            }
        }
        if (!containerView.isAttachedToWindow) {
            reset()
        }
        // The listener removes itself on detach and resets, so the banner does not outlive the
        // view.
        containerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // no-op
            }

            override fun onViewDetachedFromWindow(v: View) {
                containerView.removeOnAttachStateChangeListener(this)
                reset()
            }
        })
    }

    /**
     * Clearing lastErrorType lets the next error, even one of the same type, create a fresh snack
     * bar.
     */
    fun reset() {
        errorSnackBar?.dismiss()
        errorSnackBar = null
        lastErrorType = null
    }
}
