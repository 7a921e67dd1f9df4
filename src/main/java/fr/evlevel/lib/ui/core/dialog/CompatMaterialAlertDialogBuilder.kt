/*
 * Builds a Material alert dialog whose background corners all take the theme's dialogCornerRadius
 * size. The init block resolves that attribute from the builder's themed context and writes it
 * into the background's shape model.
 */
package fr.evlevel.lib.ui.core.dialog

import android.content.Context
import android.util.TypedValue

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable

import fr.evlevel.network.R

class CompatMaterialAlertDialogBuilder(context: Context, overrideThemeResId: Int) :
    MaterialAlertDialogBuilder(context, overrideThemeResId) {

    init {
        // Uses the builder's themed context rather than the constructor argument
        this.context.theme?.let { theme ->
            val dialogCornerRadiusResId = R.attr.dialogCornerRadius
            val typedValue = TypedValue()
            theme.resolveAttribute(dialogCornerRadiusResId, typedValue, true)
            // Converts the resolved value to pixels with the display metrics, so 8dp on a
            // 2.0-density display gives 16f.
            val dialogCornerRadius: Float =
                typedValue.getDimension(theme.resources.displayMetrics)
            // The safe cast yields null for any other drawable type, so the chain below then
            // changes nothing.
            val background = background as? MaterialShapeDrawable
            // toBuilder starts from the current model, so only the corner sizes change and other
            // shape settings are kept.
            background
                ?.shapeAppearanceModel
                ?.toBuilder()
                ?.setAllCornerSizes(dialogCornerRadius)
                ?.build()
                ?.let { shapeAppearanceModel ->
                    background.shapeAppearanceModel = shapeAppearanceModel
                }
        }
    }
}
