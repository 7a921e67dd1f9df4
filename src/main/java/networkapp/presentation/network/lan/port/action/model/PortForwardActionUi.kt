/*
 * Pairs a PortForwardAction with the icon, label and colour attributes needed to show it as an
 * ActionPickerItemUi. The two subclasses differ only in the theme attribute they pass for tint,
 * text tint and background tint.
 */
package networkapp.presentation.network.lan.port.action.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi

import fr.evlevel.network.R

import kotlinx.parcelize.Parcelize

//TODO: Interface or sealed class ?
sealed class PortForwardActionUi(
    override val type: PortForwardAction,
    @DrawableRes icon: Int,
    @StringRes name: Int,
    @AttrRes tint: Int?,
    @AttrRes textTint: Int,
    @AttrRes backgroundTint: Int
) : ActionPickerItemUi(type, icon, name, tint, textTint, backgroundTint) {

    /**
     * Neutral style: all three colours come from colorOnSurfaceStrong, so the nullable tint is
     * never null here.
     */
    @Parcelize
    class Regular(
        override val type: PortForwardAction,
        override val icon: Int,
        override val name: Int
    ) : PortForwardActionUi(
        type, icon, name,
        R.attr.colorOnSurfaceStrong,
        R.attr.colorOnSurfaceStrong,
        R.attr.colorOnSurfaceStrong
    )

    /**
     * Alert style: tint, text and background all use colorError.
     */
    @Parcelize
    class Warning(
        override val type: PortForwardAction,
        override val icon: Int,
        override val name: Int
    ) : PortForwardActionUi(
        type, icon, name,
        R.attr.colorError,
        R.attr.colorError,
        R.attr.colorError
    )
}
