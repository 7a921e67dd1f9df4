/*
 * Loads images into UI targets asynchronously. A non-null path first marks the target as loading.
 * A coroutine on the given scope then asks the use case for a drawable, sized by the target's
 * width and height limits, and reports done or failed. A null path shows the placeholder instead.
 * Exceptions thrown while loading go to the supplied handler rather than to setDone or setFailed.
 */
package common.presentation.common.utils

import kotlinx.coroutines.CoroutineScope

import common.domain.image.model.ImageTargetSettings
import common.domain.image.usecase.ImageUseCase
import common.presentation.common.ui.image.ImageTarget

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ImageManager(
    private val scope: CoroutineScope,
    private val errorHandler: CoroutineExceptionHandler,
    private val boxId: String,
    private val useCase: ImageUseCase
) {
    // ---------------------------------------------------------------------------------------------
    // Public API

    fun onImageRequested(target: ImageTarget, path: String?) {
        if (path != null) {
            target.setLoading(path)

            scope.launch(errorHandler) {
                val settings =
                    ImageTargetSettings.UrlImageTargetSettings(
                        path,
                        target.targetId,
                        target.maxImageWidth,
                        target.maxImageHeight
                    )
                // A null drawable is reported through setFailed, not as an exception.
                val drawable = useCase.imageManager.getImage(boxId, settings)
                if (drawable != null) {
                    target.setDone(path, drawable)
                } else {
                    target.setFailed(path)
                }
            }
        } else {
            target.showPlaceholder()
        }
    }
}
