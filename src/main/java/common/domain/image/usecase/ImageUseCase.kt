/*
 * Wraps an image manager so domain code receives it as a single dependency.
 */
package common.domain.image.usecase

import common.data.image.EvlevelOsImageManager

class ImageUseCase(
    val imageManager: EvlevelOsImageManager
)
