/*
 * Switches a screen between loading, content and error views as a LiveData of RequestStatus
 * changes. Construction inflates the loading stub and hides the content. Loading shows the
 * spinner, and any status other than Loading or Error reveals the content. An Error fills the
 * loading layout with an error panel while the content is still hidden, and otherwise posts a
 * snackbar. That snackbar is kept in a SnackBarHolder so that setLoading and the lifecycle's
 * onStop can dismiss it.
 */
package common.presentation.common.ui

import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import common.presentation.common.mapper.ConfusingExceptionToLabelsMapper
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.mapper.TechnicalExceptionToLabelsMapper
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.components.databinding.RequestLoadingBinding
import fr.evlevel.lib.ui.core.extension.resources.getFormattedText
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R

/**
 * If mainContentId is null, every error goes to a snackbar. If coordinatorId is null, the snackbar
 * attaches to containerView. If retry is null, no retry button or action appears and the snackbar
 * uses LENGTH_LONG.
 */
class ContentLoadingViewHolder(
    private val containerView: View,
    mainContentId: Int?,
    lifecycleOwner: LifecycleOwner,
    state: LiveData<RequestStatus>,
    private val coordinatorId: Int?,
    private val snackBarErrorMapper: SnackBarExceptionToLabelsMapper,
    private val snackBarAnchorId: Int?,
    private val retry: (() -> Unit)?
) {

    /**
     * Defaults to the appBarCoordinatorLayout coordinator, ConfusingExceptionToLabelsMapper and no
     * anchor view.
     */
    constructor(
        containerView: View,
        mainContentId: Int?,
        lifecycleOwner: LifecycleOwner,
        state: LiveData<RequestStatus>,
        retry: (() -> Unit)? = null
    ) : this(
        containerView,
        mainContentId,
        lifecycleOwner,
        state,
        R.id.appBarCoordinatorLayout,
        ConfusingExceptionToLabelsMapper(containerView.context),
        null,
        retry
    )

    private val mainContent = mainContentId?.let { containerView.findViewById<View>(mainContentId) }
    /**
     * Lazy, so the loadingLayout lookup runs after init has inflated loadingStub. It is null if
     * there is no such view, so every use goes through ?.
     */
    private val binding by lazy {
        containerView.findViewById<View>(R.id.loadingLayout)?.let { view ->
            val binding = RequestLoadingBinding.bind(view)
            binding.retryButton.setText(R.string.retry)
            binding
        }
    }

    // Dismisses the error snackbar when the lifecycle stops
    private val errorSnackBar = SnackBarHolder().also { holder ->
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                holder.snackBar?.dismiss()
            }
        })
    }

    /**
     * This is read on each Error, so it affects only errors delivered after it is set.
     */
    var enableTechnicalError = false

    init {
        val loadingStub = containerView.findViewById<ViewStub>(R.id.loadingStub)
        // Making a ViewStub visible inflates it, which adds loadingLayout to the hierarchy.
        loadingStub?.isVisible = true
        // The content's visibility later decides between the error panel and the snackbar.
        mainContent?.isInvisible = true
        state.observe(lifecycleOwner) { status ->
            when (status) {
                RequestStatus.Loading -> setLoading(true)
                is RequestStatus.Error -> {
                    // labels.first is the title and labels.second is an optional message.
                    val labels = (when (enableTechnicalError) {
                        true -> TechnicalExceptionToLabelsMapper(containerView.context)
                        else -> snackBarErrorMapper
                    }).invoke(status.error)

                    when {
                        // Hidden content means nothing has loaded yet, so the error replaces the
                        // spinner inside the loading layout.
                        mainContent != null && !mainContent.isVisible -> binding?.apply {
                            loading.hide()

                            errorLayer.isVisible = true

                            // Errors
                            errorTitle.text = labels.first
                            errorMessage.textOrGone(labels.second)

                            // Retry
                            retry?.let {
                                retryButton.apply {
                                    setOnClickListener {
                                        retry.invoke()
                                    }
                                    isVisible = true
                                }
                            }
                        }
                        else -> {
                            // With labels ("A", "B"), both are formatted through
                            // error_message_format. With a null second, the text is just "A".
                            val text = labels.second?.let {
                                containerView.context.resources.getFormattedText(
                                    R.string.error_message_format,
                                    labels.first,
                                    it
                                )
                            } ?: labels.first

                            // The duration is indefinite when retry exists, so the Retry action
                            // stays reachable.
                            errorSnackBar.snackBar = Snackbar.make(
                                coordinatorId?.let { containerView.findViewById<View>(coordinatorId) }
                                    ?: containerView,
                                text,
                                if (retry != null) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
                            ).apply {
                                retry?.let { setAction(R.string.retry) { retry.invoke() } }
                                snackBarAnchorId?.let { setAnchorView(it) }
                            }.also {
                                it.show()
                            }
                        }
                    }

                    val exception = status.error.exception
                    Log.e(
                        "ContentLoadingViewHolder",
                        "Error: ${status.error.type} - ${exception.localizedMessage ?: exception.message}"
                    )
                }
                else -> setLoading(false)
            }
        }
    }

    /**
     * Both branches reset the retry button, error layer and scrim, so an error panel never
     * outlasts a state change.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            errorSnackBar.snackBar?.dismiss()
            mainContent?.isInvisible = true
            binding?.let {
                val loading = it.loading
                loading.show()
            }
        } else {
            mainContent?.isVisible = true
            binding?.loading?.hide()
        }

        binding?.let {
            it.retryButton.isVisible = false
            it.errorLayer.isVisible = false
            it.scrim.isVisible = false
        }
    }
}
