package common.presentation.common.ui.image

import android.graphics.drawable.Drawable

/**
 * An [ImageTarget] can be used to show a loaded image.
 */
interface ImageTarget {
    /**
     * Provides the maximum image width available, this should be defined according to the view size
     * on screen.
     */
    val maxImageWidth: Int

    /**
     * Provides the maximum image height available, this should be defined according to the view size
     * on screen.
     */
    val maxImageHeight: Int

    /**
     * Provides the unique ID of this target.
     * Usually, we return the hashcode of the view.
     */
    val targetId: Int

    /**
     * Tells the target to show the placeholder.
     */
    fun showPlaceholder()

    /**
     * Tells the target that the loading task started.
     */
    fun setLoading(requestId: String)

    /**
     * Sets the loaded drawable to the target.
     * @param requestId the unique ID of this request, used to apply or not the drawable on target.
     * @param drawable the drawable to apply.
     */
    fun setDone(requestId: String, drawable: Drawable?)

    /**
     * Tells the target that the loading task failed.
     */
    fun setFailed(requestId: String)
}
