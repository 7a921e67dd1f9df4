/*
 * Shows loading on a Material button by swapping its icon for an indeterminate circular progress
 * drawable, then restoring the saved icon when loading ends. Text reads and writes go straight to
 * the inner button. Construction reads the initial loading flag, builds the progress drawable in
 * applyStyle, and only then applies that flag. After that, each style change rebuilds the drawable
 * through onButtonStyleChanged. No separate loading flag is kept: the state is read from which
 * drawable the button currently shows.
 */
package fr.evlevel.lib.ui.base.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.google.android.material.resources.MaterialResources
import fr.evlevel.network.R
import kotlin.math.max
import fr.evlevel.lib.ui.base.R as UiR

class MaterialLoadingButton(
    mContext: Context,
    attrs: AttributeSet?,
) : DynamicStyleButton(
    mContext,
    attrs,
    R.attr.materialButtonStyle,
) {
    override fun getText(): CharSequence = button.text

    override fun setText(text: CharSequence?) {
        button.text = text
    }

    /**
     * Compared by identity, so a freshly built progressDrawable reads as not loading until it is
     * put on the button again.
     */
    private val isLoading get() = button.icon == progressDrawable

    fun setLoading(value: Boolean) {
        // Skipping unchanged requests keeps the icon capture below from saving the progress
        // drawable as the normal icon.
        if (isLoading != value) {
            // The icon is saved only once, while iconDrawable is still null, and stopping loading
            // restores that saved icon.
            iconDrawable ?: button.run { iconDrawable = icon }
            button.icon =
                if (value) {
                    progressDrawable
                } else {
                    iconDrawable
                }
        }
    }

    /**
     * These initializers sit before init, and Kotlin runs initializers and init blocks in textual
     * order, so this null is assigned before init builds the drawable.
     */
    private var progressDrawable: IndeterminateDrawable<CircularProgressIndicatorSpec>? = null
    private var iconDrawable: Drawable? = null

    init {
        val buttonAttrArray = context.theme.obtainStyledAttributes(
            attrs,
            UiR.styleable.MaterialLoadingButton,
            R.attr.materialButtonStyle,
            0
        )
        setPadding(0, 0, 0, 0)
        background = null
        // Reads the initial loading flag by styleable index 8, so it depends on the attribute
        // order in MaterialLoadingButton. It is applied after applyStyle, once progressDrawable
        // exists.
        val initialLoading = buttonAttrArray.getBoolean(8, false)
        buttonAttrArray.recycle()

        // Must run before setLoading so that progressDrawable exists when the initial flag is
        // applied.
        applyStyle(R.attr.materialButtonStyle, attrs, R.attr.materialButtonStyle)
        setLoading(initialLoading)
        onButtonStyleChanged = { defStyleAttr, attrs, defStyleRes -> applyStyle(defStyleAttr, attrs, defStyleRes) }
    }

    private fun applyStyle(defStyleAttr: Int, attrs: AttributeSet?, defStyleRes: Int) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            UiR.styleable.LoadingButton,
            defStyleAttr,
            0,
        )

        val spec = CircularProgressIndicatorSpec(
            context,
            attrs,
            defStyleRes,
            R.style.Widget_MaterialComponents_CircularProgressIndicator
        )
        val defaultSystemSize = context.resources.getDimensionPixelSize(R.dimen.mtrl_progress_circular_size_medium)
        val defaultSystemInset = context.resources.getDimensionPixelSize(R.dimen.mtrl_progress_circular_inset_medium)
        val attributes = com.google.android.material.R.styleable.CircularProgressIndicator

        // Material's theme and text appearance checks run first and throw if the theme or text
        // appearance does not meet the progress indicator's requirements.
        val circularA = ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            attributes,
            defStyleRes,
            R.style.Widget_MaterialComponents_CircularProgressIndicator
        )
        // The size is at least twice the track thickness read from the style; for example, a 4px
        // track and a 6px size attribute give 8px.
        spec.indicatorSize = max(
            MaterialResources.getDimensionPixelSize(
                context,
                circularA,
                com.google.android.material.R.styleable.CircularProgressIndicator_indicatorSize,
                defaultSystemSize
            ),
            spec.trackThickness * 2
        )
        spec.indicatorInset = MaterialResources.getDimensionPixelSize(
            context,
            circularA,
            com.google.android.material.R.styleable.CircularProgressIndicator_indicatorInset,
            defaultSystemInset
        )
        spec.indicatorDirection = circularA.getInt(
            com.google.android.material.R.styleable.CircularProgressIndicator_indicatorDirectionCircular,
            0
        )

        circularA.recycle()
        // The 2dp thickness is set after the size clamp, so the clamp does not see it.
        spec.trackThickness = context.resources.getDimensionPixelSize(R.dimen.size_2dp)

        // Taken before the field is replaced, since isLoading checks against the old instance and
        // would read false afterwards.
        val wasLoading = progressDrawable != null && isLoading
        progressDrawable = IndeterminateDrawable.createCircularDrawable(context, spec).apply {
            // Material's indeterminate drawable draws this vector instead of animating when system
            // animations are turned off.
            staticDummyDrawable =
                VectorDrawableCompat
                    .create(
                        context.resources,
                        R.drawable.indeterminate_static,
                        null
                    )
        }
        if (wasLoading) {
            button.icon = progressDrawable
        }

        a.recycle()
    }
}
