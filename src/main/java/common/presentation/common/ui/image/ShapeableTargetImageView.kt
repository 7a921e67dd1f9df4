/*
 * Shapeable image view that acts as an ImageTarget by forwarding every ImageTarget member except
 * targetId to an ImageTargetHandler wrapped around itself. Its styled attributes set the handler's
 * placeholder and fade flag at construction. targetId is this view's own hash code rather than the
 * handler's.
 */
package common.presentation.common.ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import fr.evlevel.presentation.R

class ShapeableTargetImageView(
    context: Context,
    attrs: AttributeSet?
) : ShapeableImageView(context, attrs, 0), ImageTarget {

    private val targetHandler = ImageTargetHandler(this)

    var placeholder: Drawable?
        get() = targetHandler.placeholder
        set(value) {
            targetHandler.placeholder = value
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ShapeableTargetImageView,
            0,
            0
        )

        // Index 1 of the styleable gives the placeholder, and index 0 gives the fade flag, which
        // is true when the attribute is absent.
        placeholder =
            typedArray.getDrawable(1)
        targetHandler.fadeEnabled = typedArray.getBoolean(
            0,
            true
        )
        // Recycled once both values are read; the array must not be used after this.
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
}
