/*
 * Adds a progress bar over the start side of the button that fades in while loading. The button's
 * width is measured once and cached. Each loading change then animates the button's layout width
 * between that cached width and a wider one that leaves room for the progress. The parent's
 * style-change callback re-reads the progress tint whenever the button is rebuilt.
 */
package fr.evlevel.lib.ui.base.buttons

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar

import fr.evlevel.lib.ui.base.R as BaseR
import fr.evlevel.network.R

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : DynamicStyleButton(context, attrs, R.attr.materialButtonStyle) {
    val progress: ProgressBar
    var _isLoading: Boolean = false
    /**
     * Width the button first measured at, or null until the next measure after construction or a
     * text change.
     */
    private var buttonSize: Int? = null
    val progressSize: Int

    init {
        progress = ProgressBar(context).also { progress ->
            progress.id = R.id.loadingButtonProgress
        }

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            BaseR.styleable.LoadingButton,
            R.attr.materialButtonStyle,
            0
        )

        progressSize = attributes.getDimension(
            7,
            resources.getDimension(R.dimen.loading_button_default_progress_size)
        ).toInt()
        val progressMargin = attributes.getDimensionPixelSize(6, 0)

        val param = LayoutParams(progressSize, progressSize, Gravity.CENTER_VERTICAL)
            .apply {
                // Offsets the progress past the button's start padding, plus the styled margin.
                marginStart = button.paddingLeft + progressMargin
            }

        val progressTint = attributes.getColorStateList(3)
        // Without a styled tint, the progress takes the button's text colors.
        progress.indeterminateTintList = progressTint ?: button.textColors
        // Added after the button, and the parent re-inserts rebuilt buttons at index 0, so the
        // progress stays drawn above the button.
        addView(progress, param)
        setPadding(0, 0, 0, 0)
        background = null
        _isLoading = attributes.getBoolean(5, false)
        // At this point no width is cached, so this only sets the progress alpha instantly and
        // skips the resize.
        onLoadingStateChange(false)
        attributes.recycle()

        // Assigned after the parent's init has run, so it fires only for later style changes, not
        // for the first button.
        onButtonStyleChanged = { styleAttr, newAttrs, defStyleRes ->
            val styleAttributes = context.theme.obtainStyledAttributes(
                newAttrs,
                BaseR.styleable.LoadingButton,
                styleAttr,
                defStyleRes
            )
            val newProgressTint = styleAttributes.getColorStateList(3)
            progress.indeterminateTintList = newProgressTint ?: button.textColors
            styleAttributes.recycle()
        }
    }

    override fun getText(): CharSequence? = button.text

    override fun setText(text: CharSequence?) {
        // Clearing the cache lets the next measure record the width of the new text.
        buttonSize = null
        button.text = text
    }

    @Suppress("NestedBlockDepth")
    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        super.measureChildWithMargins(
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
        // Only the first measure of the button is kept, so later animated widths do not overwrite
        // the base width.
        if (child == button && buttonSize == null) {
            buttonSize = button.measuredWidth
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (_isLoading) {
            // Jumps straight to the loading width, without animation.
            resetButtonSize(animated = false)
        }
    }

    private fun onLoadingStateChange(animated: Boolean) {
        progress.animate()
            .alpha(if (_isLoading) 1f else 0f)
            .setDuration(if (animated) LOADING_ANIMATION_DURATION else 0)
            .start()
        resetButtonSize(animated)
    }

    private fun resetButtonSize(animated: Boolean) {
        // Does nothing until a first measure has cached a width.
        if(buttonSize != null) {
            ValueAnimator
                .ofInt(button.measuredWidth, getButtonSize())
                .apply {
                    addUpdateListener { valueAnimator: ValueAnimator ->
                        button.layoutParams.width = valueAnimator.animatedValue as Int
                        button.requestLayout()
                    }
                    duration = if (animated) LOADING_ANIMATION_DURATION else 0
                    start()
                }
        }
    }

    private fun getButtonSize(): Int {
        val buttonSize = buttonSize ?: return 0
        var finalSize = buttonSize

        // A match-parent container keeps the cached width. A zero-width container uses its own
        // current width.
        if (layoutParams.width != LayoutParams.MATCH_PARENT) {
            if (layoutParams.width == 0) {
                finalSize = width
            } else if (_isLoading) {
                // For example, with a cached width of 200, a progress of 24 and paddings of 16, a
                // centered label gives 200 + 48 + 32 = 280. Any other gravity gives 200 + 24 + 16
                // = 240.
                finalSize +=
                    if ((button.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                        progressSize * 2 + button.paddingLeft + button.paddingRight
                    } else {
                        progressSize + button.paddingLeft
                    }
            }
        }

        return finalSize
    }

    fun setLoading(isLoading: Boolean) {
        // Repeated calls with the same state start no animation.
        if (this._isLoading != isLoading) {
            this._isLoading = isLoading
            onLoadingStateChange(true)
        }
    }

    companion object {
        private const val LOADING_ANIMATION_DURATION = 250L
    }
}
