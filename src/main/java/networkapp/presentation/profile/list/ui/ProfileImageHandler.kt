package networkapp.presentation.profile.list.ui

import common.presentation.common.ui.image.ImageTarget

/**
 * Loads a profile or device image into its target: the list's view model answers it (onImageRequested).
 */
typealias ProfileImageHandler = (target: ImageTarget, path: String?) -> Unit
