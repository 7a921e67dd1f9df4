/*
 * Drives a blocking loading overlay and an error snackbar from a request status stream. Each
 * status change cancels pending overlay updates on a main-thread Handler and posts a new
 * SetLoadingRunnable, so only the latest status takes effect; errors also show a snackbar straight
 * away. The overlay views come from a stub inflated at construction and are looked up lazily.
 */
package common.presentation.common.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import common.presentation.common.mapper.ConfusingExceptionToLabelsMapper
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.components.databinding.RequestLoadingBinding
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.getFormattedText
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class BlockingActionLoadingViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    state: LiveData<RequestStatus>,
    @StringRes private val loadingMessageRes: Int? = null,
    private val snackBarErrorMapper: SnackBarExceptionToLabelsMapper = ConfusingExceptionToLabelsMapper(
        containerView.context
    ),
    @IdRes private val coordinatorId: Int? = null,
    @IdRes private val snackBarAnchorId: Int? = null,
    onErrorSnackBarDismiss: (() -> Unit)? = null
) : LayoutContainer {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Null when the container has no loading layout, in which case every overlay update does
     * nothing.
     */
    private val binding: RequestLoadingBinding? by lazy {
        containerView.findViewById<View>(R.id.loadingLayout)
            ?.let(RequestLoadingBinding::bind)
            ?.apply {
                retryButton.setText(R.string.retry)
            }
    }

    private val errorSnackBar = BlockingSnackBarHolder(onErrorSnackBarDismiss)

    init {
        // Making the stub visible inflates it, so the loading layout exists before the binding
        // looks it up.
        containerView.findViewById<ViewStub>(R.id.loadingStub)?.isVisible = true
        state.observe(lifecycleOwner) { status ->
            handler.removeCallbacksAndMessages(null)
            // Loading shows the overlay only after 500 ms: if Success arrives 200 ms later, the
            // pending show is removed and a hide is posted instead, so the spinner never appears.
            // Idle just leaves the cancellation in effect, and any other status hides the overlay.
            when (status) {
                is RequestStatus.Error -> {
                    val (title, message) = snackBarErrorMapper(status.error)
                    requireContext().run {
                        Snackbar.make(
                            coordinatorId?.let { containerView.findViewById<View>(it) } ?: containerView,
                            if (message != null) resources.getFormattedText(
                                R.string.error_message_format,
                                title,
                                message
                            ) else title,
                            Snackbar.LENGTH_LONG
                        )
                    }.apply {
                        if (snackBarAnchorId != null) {
                            setAnchorView(snackBarAnchorId)
                        }
                        errorSnackBar.dismissCallback?.let(::addCallback)
                    }.let { snackBar ->
                        snackBar.show()
                        // Kept so that a later Loading status dismisses this snackbar when the
                        // overlay shows.
                        errorSnackBar.snackBar = snackBar
                    }
                    // A zero delay still goes through the queue, so a newer status arriving first
                    // can cancel it.
                    handler.postDelayed(SetLoadingRunnable(this, false), Duration.ZERO.inWholeMilliseconds)
                }
                is RequestStatus.Idle -> Unit
                is RequestStatus.Loading -> handler.postDelayed(
                    SetLoadingRunnable(
                        this,
                        true
                    ), 500.milliseconds.inWholeMilliseconds
                )
                else -> handler.postDelayed(
                    SetLoadingRunnable(
                        this,
                        false
                    ), Duration.ZERO.inWholeMilliseconds
                )
            }
        }
    }

    /**
     * Three-argument form that passes the same values as the primary constructor's defaults.
     */
    constructor(
        containerView: View,
        lifecycleOwner: LifecycleOwner,
        data: LiveData<RequestStatus>
    ) : this(
        containerView,
        lifecycleOwner,
        data,
        null,
        ConfusingExceptionToLabelsMapper(containerView.context),
        null,
        null,
        null
    )

    private class SetLoadingRunnable(
        private val holder: BlockingActionLoadingViewHolder,
        private val isLoading: Boolean
    ) : Runnable {
        override fun run() {
            // Every run resets the error layer, title and retry button, so both show and hide
            // leave the overlay in its plain loading look.
            holder.binding?.let { binding ->
                binding.loading.apply {
                    if (isLoading) {
                        // Showing the spinner first dismisses any error snackbar from an earlier
                        // failure.
                        holder.errorSnackBar.snackBar?.dismiss()
                        show()
                    } else {
                        hide()
                    }
                }
                binding.scrim.isVisible = isLoading
                binding.errorLayer.isVisible = false
                binding.errorTitle.text = ""
                binding.errorMessage.apply {
                    textOrGone(holder.loadingMessageRes)
                    isVisible = isLoading
                }
                binding.retryButton.isVisible = false
            }
        }
    }
}
