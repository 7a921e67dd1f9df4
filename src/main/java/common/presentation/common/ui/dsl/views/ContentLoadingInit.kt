/*
 * Builds loading-state view holders that bind a fragment's view to a RequestStatus LiveData,
 * passing in the fragment's view, its view lifecycle owner and stored view ids. contentLoading
 * creates an instance and runs the block on it. Inside that block, blockingRequest, polling and
 * request can be called, because they are member extensions that need a ContentLoadingInit in
 * scope. Each builder calls fragment.requireView(), so it must run after the fragment's view
 * exists.
 */
package common.presentation.common.ui.dsl.views

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import fr.evlevel.lib.ui.components.fragment.dsl.views.ViewsInit
import common.presentation.common.mapper.ConfusingExceptionToLabelsMapper
import common.presentation.common.mapper.PollingExceptionToLabelsMapper
import common.presentation.common.mapper.SnackBarExceptionToLabelsMapper
import common.presentation.common.model.RequestStatus
import common.presentation.common.ui.BlockingActionLoadingViewHolder
import common.presentation.common.ui.ContentLoadingViewHolder
import common.presentation.common.ui.view.PollingViewHolder
import fr.evlevel.network.R

/**
 * These ids are the defaults each builder passes on unless a call overrides them.
 */
class ContentLoadingInit(
    val fragment: Fragment,
    @IdRes val contentId: Int,
    @IdRes val coordinatorId: Int = R.id.appBarCoordinatorLayout,
    @IdRes val snackBarAnchorId: Int? = null
) {

    // Binds a blocking loader to the fragment's view for the given request status
    fun ContentLoadingInit.blockingRequest(
        status: LiveData<RequestStatus>,
        loadingText: Int? = null,
        errorMapper: SnackBarExceptionToLabelsMapper = ConfusingExceptionToLabelsMapper(fragment.requireContext()),
        coordinatorId: Int? = this.coordinatorId,
        snackBarAnchorId: Int? = this.snackBarAnchorId,
        onSuccess: (() -> Unit)? = null
    ) {
        // Unlike request, this holder is neither returned nor stored here.
        BlockingActionLoadingViewHolder(
            fragment.requireView(),
            fragment.viewLifecycleOwner,
            status,
            loadingText,
            errorMapper,
            coordinatorId,
            snackBarAnchorId,
            onSuccess
        )
    }

    /**
     * Always passes the stored contentId, whereas request lets the caller pass another id or null.
     */
    fun ContentLoadingInit.polling(
        status: LiveData<RequestStatus>,
        errorMapper: PollingExceptionToLabelsMapper = PollingExceptionToLabelsMapper(fragment.requireContext()),
        coordinatorId: Int? = this.coordinatorId
    ) {
        PollingViewHolder(
            fragment.requireView(),
            contentId,
            fragment.viewLifecycleOwner,
            status,
            coordinatorId,
            errorMapper
        )
    }

    /**
     * Returns the holder so the caller can keep it. The default error mapper uses requireContext,
     * which throws if the fragment is not attached.
     */
    fun ContentLoadingInit.request(
        status: LiveData<RequestStatus>,
        coordinatorId: Int? = this.coordinatorId,
        errorMapper: SnackBarExceptionToLabelsMapper = ConfusingExceptionToLabelsMapper(fragment.requireContext()),
        snackBarAnchorId: Int? = this.snackBarAnchorId,
        onRetry: (() -> Unit)? = null,
        contentId: Int? = this.contentId
    ): ContentLoadingViewHolder = ContentLoadingViewHolder(
        fragment.requireView(),
        contentId,
        fragment.viewLifecycleOwner,
        status,
        coordinatorId,
        errorMapper,
        snackBarAnchorId,
        onRetry
    )
}

/**
 * Runs [apply] on a [ContentLoadingInit] of this fragment whose main content is [contentId].
 */
fun ViewsInit.contentLoading(@IdRes contentId: Int, apply: ContentLoadingInit.() -> Unit) =
    ContentLoadingInit(fragment, contentId).apply(apply)
