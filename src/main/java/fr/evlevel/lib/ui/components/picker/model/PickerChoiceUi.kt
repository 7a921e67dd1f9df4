/*
 * Describes how one picker choice is shown and the value it yields. Only title and value are
 * required; description, icon, label, info, section and styling are optional, choices are enabled
 * by default and single-line is off by default.
 */
package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class PickerChoiceUi<R : Parcelable>(
    val title: ParametricStringUi,
    val value: R,
    val description: ParametricStringUi? = null,
    @DrawableRes val icon: Int? = null,
    @ColorRes @AttrRes val iconTint: Int? = null,
    override val sectionIndex: Int? = null,
    val label: ParametricStringUi? = null,
    val labelStyle: LabelStyle? = null,
    val isEnabled: Boolean = true,
    val info: ParametricStringUi? = null,
    val infoStyle: LabelStyle? = null,
    val iconBackground: Int? = null,
    val iconBackgroundTint: Int? = null,

    val singleLine: Boolean = false
) : PickerChoice<R> {

    /**
     * Colour pair for label and info styles; each entry may be a colour resource or a theme
     * attribute.
     */
    data class LabelStyle(
        @ColorRes @AttrRes val textColor: Int,
        @ColorRes @AttrRes val backgroundTint: Int
    )
}
