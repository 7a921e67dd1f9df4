/*
 * Shows loaded images in an image view held only weakly, and tracks the latest request ID so
 * results for older requests are dropped. Callers call setLoading with an ID, then setDone with
 * the same ID. A setDone without a matching setLoading is ignored.
 */
package common.presentation.common.ui.image

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import java.lang.ref.WeakReference

class ImageTargetHandler(view: AppCompatImageView) : ImageTarget {

    private val _view: WeakReference<ImageView> = WeakReference(view)
    /**
     * Throws once the view has been collected, so each member below then throws too.
     */
    val view: ImageView
        get() = _view.get() ?: throw IllegalStateException("View has been released")

    var placeholder: Drawable? = null
    var fadeEnabled = false

    private var imageId: String? = null
    private var currentDrawable: Drawable? = null

    /**
     * Is 0 until the view has been measured.
     */
    override val maxImageWidth: Int
        get() = view.measuredWidth

    override val maxImageHeight: Int
        get() = view.measuredHeight

    override val targetId: Int
        get() = hashCode()

    override fun showPlaceholder() {
        view.setImageDrawable(placeholder)
    }

    override fun setLoading(requestId: String) {
        // A repeated ID keeps the current image. A new ID shows the placeholder and records it as
        // the start of the fade.
        if (imageId != requestId) {
            view.setImageDrawable(placeholder)
            currentDrawable = view.drawable
        }
        imageId = requestId
    }

    override fun setDone(requestId: String, drawable: Drawable?) {
        if (requestId == imageId) {
            // Fades over 250 ms only when something is already shown and the new drawable is
            // non-null. A null drawable clears the view.
            if (fadeEnabled && view.drawable != null && drawable != null) {
                // Fade from the previously shown drawable to the new one
                val initialDrawable = currentDrawable ?: view.drawable
                val drawables = arrayOf(initialDrawable, drawable)
                val transitionDrawable = TransitionDrawable(drawables)
                view.setImageDrawable(transitionDrawable)
                transitionDrawable.startTransition(250)
            } else {
                view.setImageDrawable(drawable)
            }
            currentDrawable = drawable
        }
    }

    override fun setFailed(requestId: String) {
        // Failures are ignored
    }
}
