package fr.evlevel.android.fbxosapi.core.image

/**
 * How an image of the box is loaded: shape, thumbnail, size in pixels and scaling; a null field
 * leaves the image as the box serves it.
 */
data class ImageLoadingParams(
    val isCircular: Boolean?,
    val roundedCornerRadius: Float?,
    val thumbnailMode: ThumbnailMode?,
    val resize: Pair<Int, Int>?,
    val scaleType: ScaleType?,
) {
    @Suppress("EnumEntryName")
    enum class ThumbnailMode { icon, _720p }

    enum class ScaleType { CENTER_INSIDE, CENTER_CROP }
}
