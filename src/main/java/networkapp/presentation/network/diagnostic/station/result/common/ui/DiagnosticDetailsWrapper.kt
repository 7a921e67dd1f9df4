/*
 * FrameLayout that reads a title, a description and an icon from its XML styled attributes during
 * construction. It pushes these into child views found by id whenever a child is added. The same
 * hook always hides the list child. Each setter takes either a resource id or a ready value and
 * writes straight into the matching child view. The child views are looked up lazily and asserted
 * non-null, so the inflated content must contain all four ids before any setter or onViewAdded
 * runs.
 */
package networkapp.presentation.network.diagnostic.station.result.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R

class DiagnosticDetailsWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), LayoutContainer {

    override val containerView: View = this

    val title: CharSequence?
    val description: CharSequence?
    val icon: Drawable?

    init {
        val array = context.theme.obtainStyledAttributes(attrs, fr.evlevel.presentation.R.styleable.DiagnosticDetailsWrapper, 0, 0)
        // Attributes are read by position in the styleable array, so these indices must follow the
        // order in which that styleable declares its attributes.
        title = array.getText(2)
        description = array.getText(0)
        icon = array.getDrawable(1)
        // The typed array is returned to the pool here; it must not be read after this call.
        array.recycle()
    }

    /**
     * Runs for each added child and reapplies only the non-null XML values, so it overwrites any
     * value a setter wrote before a later child was added.
     */
    override fun onViewAdded(child: View?) {
        title?.let { setTitle(it) }
        description?.let { setDescription(it) }
        icon?.let { setIcon(it) }
        listView.visibility = View.GONE
    }

    /**
     * The lazy lookups cache the first result, and the assertion throws if the id is missing from
     * the hierarchy at first use.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.diagnosticDetailItemTitle)!! }
    private val descriptionView by lazy { findViewById<TextView>(R.id.diagnosticDetailItemDescription)!! }
    private val iconView by lazy { findViewById<ImageView>(R.id.diagnosticDetailItemIcon)!! }
    private val listView by lazy { findViewById<View>(R.id.diagnosticDetailItemList)!! }

    fun setTitle(@StringRes id: Int) { setTitle(context.getText(id)) }
    fun setDescription(@StringRes id: Int) { setDescription(context.getText(id)) }
    fun setIcon(@DrawableRes id: Int) { setIcon(ContextCompat.getDrawable(context, id)) }

    fun setTitle(text: CharSequence?) { titleView.text = text }
    fun setDescription(text: CharSequence?) { descriptionView.text = text }
    fun setIcon(drawable: Drawable?) { iconView.setImageDrawable(drawable) }
}
