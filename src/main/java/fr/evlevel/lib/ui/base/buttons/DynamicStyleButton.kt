package fr.evlevel.lib.ui.base.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.os.HandlerCompat

import com.google.android.material.button.MaterialButton

import fr.evlevel.network.R

/**
 * Holds one MaterialButton that is thrown away and rebuilt whenever the style attribute changes,
 * because a view's style is only read when it is constructed.
 */
open class DynamicStyleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.materialButtonStyle,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val _handler = Handler(Looper.getMainLooper())
    private var currentButtonStyleAttr: Int? = null
    var onButtonStyleChanged: ((styleAttr: Int, attrs: AttributeSet?, defStyleRes: Int) -> Unit)? = null
    private var onClick: OnClickListener? = null
    lateinit var button: MaterialButton

    init {
        // Runs before any subclass init block, so onButtonStyleChanged is still null for this
        // first build.
        setButtonStyleInternal(defStyleAttr, attrs, defStyleAttr)
        setPadding(0, 0, 0, 0)
        background = null
    }

    open fun getText(): CharSequence? = button.text

    override fun isEnabled() = button.isEnabled

    /**
     * Set button style through [styleAttribute].
     * The change is posted on the main thread and replaces any pending style change
     * @param styleAttribute The style attribute which will be applied to the button
     */
    fun setButtonStyle(@AttrRes styleAttribute: Int) {
        val token = "DynamicStyleButton"
        // Handler matches the token by identity; the same string literal is used on every call, so
        // any rebuild still pending is dropped.
        _handler.removeCallbacksAndMessages(token)
        // A zero delay still defers the rebuild to a later main-loop pass, so of several quick
        // calls only the last is applied.
        HandlerCompat.postDelayed(_handler, { setButtonStyleInternal(styleAttribute, null, 0) }, token, 0)
    }

    @SuppressLint("PrivateResource")
    private fun setButtonStyleInternal(@AttrRes styleAttribute: Int, attrs: AttributeSet?, defStyleRes: Int) {
        // Reapplying the current attribute does nothing, so the existing button and its state are
        // kept.
        if(currentButtonStyleAttr == null || styleAttribute != currentButtonStyleAttr) {
            // Update style attribute
            currentButtonStyleAttr = styleAttribute

            // Remove child button view
            if (::button.isInitialized) {
                removeView(button)
            }

            // Create new button
            val newButton = MaterialButton(context, attrs, styleAttribute)

            // Only text, icon, icon gravity, click listener, enabled state and width carry over;
            // anything else set on the old button is lost.
            if(::button.isInitialized) {
                // Copy fields of previous button
                newButton.text = button.text
                newButton.icon = button.icon
                newButton.iconGravity = button.iconGravity
                // Uses the stored wrapper, because the old button's listener cannot be read back
                // from it.
                newButton.setOnClickListener(onClick)
                newButton.isEnabled = button.isEnabled
            }

            newButton.id = R.id.dynamicStyleButton

            // Add new button view to the base layout, below any view a subclass added (the
            // loading button's progress), with the width a subclass may have given the old one
            val layout = LayoutParams(
                if (::button.isInitialized) button.layoutParams.width else LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = 0
                bottomMargin = 0
                leftMargin = 0
                rightMargin = 0
                gravity = Gravity.CENTER
            }
            addView(newButton, 0, layout)
            button = newButton

            // Update attribute in case of loading button
            onButtonStyleChanged?.invoke(styleAttribute, attrs, defStyleRes)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    open fun setText(text: CharSequence?) {
        button.text = text
    }

    open fun setIconResource(@DrawableRes res: Int?) {
        val drawable = res?.let { context.getDrawable(res) }
        button.icon = drawable
    }

    open fun setText(id: Int) {
        button.setText(id)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The wrapper reports this container as the clicked view, not the inner button. It is kept
        // so a rebuilt button gets the same listener.
        onClick = OnClickListener {
            l?.onClick(this)
        }

        button.setOnClickListener(onClick)
    }
}
