/*
 * Plain AppCompat image view that acts as an ImageTarget in the same way. It forwards members to
 * an ImageTargetHandler built on itself, reads its placeholder and fade flag from styled
 * attributes at construction, and uses its own hash code as targetId. loadImage hands this view
 * and an image ID to a caller-supplied loader on a later turn of the UI thread.
 */
package common.presentation.common.ui.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import fr.evlevel.presentation.R

class TargetImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0), ImageTarget {

    private val targetHandler = ImageTargetHandler(this)
    /**
     * The value is stored in the handler, so setting it later changes what showPlaceholder and
     * setLoading display.
     */
    var placeholder: Drawable?
        get() = targetHandler.placeholder
        set(value) {
            targetHandler.placeholder = value
        }

    init {
        @SuppressLint("Recycle")
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TargetImageView,
            0,
            0
        )

        // Index 1 gives the placeholder, and index 0 gives the fade flag, which is true if absent.
        placeholder =
            typedArray.getDrawable(1)
        targetHandler.fadeEnabled = typedArray.getBoolean(
            0,
            true
        )
        typedArray.recycle()
    }

    /*
     * ImageTarget
     */

    override val maxImageWidth: Int
        get() = targetHandler.maxImageWidth

    override val maxImageHeight: Int
        get() = targetHandler.maxImageHeight

    override val targetId: Int
        get() = hashCode()

    override fun showPlaceholder() {
        targetHandler.showPlaceholder()
    }

    override fun setLoading(requestId: String) {
        targetHandler.setLoading(requestId)
    }

    override fun setDone(requestId: String, drawable: Drawable?) {
        targetHandler.setDone(requestId, drawable)
    }

    override fun setFailed(requestId: String) {
        targetHandler.setFailed(requestId)
    }

    fun loadImage(
        imageId: String?,
        imageCallback: (ImageTarget, String?) -> Unit
    ) {
        // Deliver the callback through the view's message queue
        post {
            imageCallback(this, imageId)
        }
    }
}
