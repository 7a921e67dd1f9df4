/*
 * Defines parcelable action picker entries with a parcelable type, icon and name resources, and
 * theme-attribute tints for icon, shape and text that default to surface colors.
 */
package common.presentation.common.ui.bottomsheet.model

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.evlevel.network.R
import kotlinx.parcelize.Parcelize

abstract class ActionPickerItemUi(
    open val type: Parcelable,
    @DrawableRes open val icon: Int,
    @StringRes open val name: Int,
    @AttrRes val iconTint: Int? = R.attr.colorOnSurfaceStrong,
    @AttrRes val shapeTint: Int = R.attr.colorOnSurfaceDimmed,
    @AttrRes val textTint: Int = R.attr.colorOnSurfaceStrong,
) : Parcelable {

    /**
     * Pins type to BaseType.MORE and leaves every tint at its default.
     */
    @Parcelize
    class More(
        @DrawableRes override val icon: Int,
        @StringRes override val name: Int,
    ) : ActionPickerItemUi(
        type = BaseType.MORE,
        icon = icon,
        name = name,
    )

    /**
     * Parcelable so it can serve as an item's type.
     */
    @Parcelize
    enum class BaseType : Parcelable {
        MORE
    }
}
