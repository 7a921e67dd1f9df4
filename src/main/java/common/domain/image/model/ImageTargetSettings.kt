/*
 * Describes where an image comes from and how it is drawn. The sealed interface has an
 * argument-free EvlevelFileImageTargetSettings variant and a URL variant that carries everything
 * needed to load into a view.
 */
package common.domain.image.model

import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

sealed interface ImageTargetSettings {
    class EvlevelFileImageTargetSettings : ImageTargetSettings

    /**
     * Only url, targetId, width and height are required. Placeholder and error drawables default
     * to null, thumbnailMode to NONE and scaleType to CENTER_INSIDE.
     */
    class UrlImageTargetSettings(
        val url: String,
        @IdRes val targetId: Int,
        @Dimension val width: Int,
        @Dimension val height: Int,
        @DrawableRes val placeHolderResource: Int? = null,
        @DrawableRes val errorResource: Int? = null,
        val thumbnailMode: ThumbnailMode = ThumbnailMode.NONE,
        val scaleType: ScaleType = ScaleType.CENTER_INSIDE,
    ) : ImageTargetSettings

    enum class ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }

    enum class ThumbnailMode {
        ICON,
        HIGH_QUALITY,
        NONE
    }
}
