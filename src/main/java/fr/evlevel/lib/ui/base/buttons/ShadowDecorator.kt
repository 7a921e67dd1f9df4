/*
 * On API 28 and above, maps the image button's current drawable state through the color list and
 * applies the result to both outline shadow colors; lower API levels get no shadow color.
 */
package fr.evlevel.lib.ui.base.buttons

import android.content.res.ColorStateList
import android.os.Build

internal class ShadowDecorator(private val imageButton: ShadowedImageButton) {
    var color: ColorStateList? = null

    fun onDrawableStateChanged() {
        if (Build.VERSION.SDK_INT >= 28) {
            imageButton.run {
                if (drawableState != null && color != null) {
                    color?.getColorForState(drawableState, color!!.defaultColor)?.let {
                        outlineAmbientShadowColor = it
                        outlineSpotShadowColor = it
                    }
                }
            }
        } else {
            // No shadow for lower api levels
        }
    }
}
