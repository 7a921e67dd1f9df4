/*
 * Draws an optional integer centred in the drawable's bounds, with a `PorterDuffColorFilter` built
 * from the tint list and the current state colouring the text. Setting the tint list or tint mode,
 * or any state change, rebuilds that filter through `updateTintFilter`. `draw` measures the text
 * again on every call.
 */
package networkapp.presentation.main.ui

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

class CenterBadgeDrawable : Drawable() {
    val paint = Paint().apply {
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }
    private val textBounds = Rect()
    /**
     * The default mode is SRC, so a tint list set without calling `setTintMode` still produces a
     * filter.
     */
    private var tintMode: PorterDuff.Mode? = PorterDuff.Mode.SRC
    private var tintList: ColorStateList? = null
    var number: Int? = 0

    override fun draw(canvas: Canvas) {
        // A null number draws nothing at all.
        val value = number?.toString() ?: return
        paint.getTextBounds(value, 0, value.length, textBounds)
        val centerX = bounds.width() / 2f
        // This places the baseline so the glyph box is centred vertically. For example, with a
        // bounds height of 40 and text bounds from top -14 to bottom 0: 7 + 20 - 0 = 27, so the
        // glyphs span 13 to 27 and are centred on 20.
        val centerY = textBounds.height() / 2f + bounds.height() / 2f - textBounds.bottom
        canvas.drawText(value, centerX, centerY, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getConstantState(): ConstantState = HackyConstantState(this)

    override fun setTintList(tintList: ColorStateList?) {
        this.tintList = tintList
        updateTintFilter()
    }

    override fun isStateful(): Boolean = true

    override fun onStateChange(state: IntArray): Boolean {
        updateTintFilter()
        // This reports a change whenever a tint list exists, so the host redraws with the new
        // filter.
        return tintList != null || super.onStateChange(state)
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        this.tintMode = tintMode
        updateTintFilter()
    }

    fun updateTintFilter() {
        // Without a tint list, or with a null tint mode, this returns early and the previous
        // filter stays on the paint.
        val color = tintList?.getColorForState(state, 0) ?: return
        colorFilter = PorterDuffColorFilter(color, tintMode ?: return)
    }

    // Hands out this same drawable instead of a fresh copy.
    class HackyConstantState(private val drawable: CenterBadgeDrawable) : ConstantState() {
        override fun newDrawable() = drawable
        override fun getChangingConfigurations() = drawable.changingConfigurations
    }
}
