/*
 * Lets a view model forward image requests to its ImageManager through a default method.
 */
package common.presentation.common.utils

import common.presentation.common.ui.image.ImageTarget

interface ImageManagerViewModel {
    val imageManager: ImageManager

    fun onImageRequested(target: ImageTarget, path: String?) {
        imageManager.onImageRequested(target, path)
    }
}
