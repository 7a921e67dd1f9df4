package common.presentation.common.ui.bottomsheet.model

import android.content.res.ColorStateList
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

/**
 * What an action picker sheet shows: its title (with an icon in [TitleMode.COMPACT]), its actions,
 * and the targets that a chosen action applies to.
 */
data class ActionPickerUi<T : Parcelable>(
    val title: String?,
    val actions: List<ActionPickerItemUi>,
    val targets: List<T> = emptyList(),
    val titleMode: TitleMode = TitleMode.DEFAULT,
    val icon: Icon? = null,
    val subtitle: String? = null,
    @DrawableRes val subtitleIcon: Int? = null,
    val maxMainActionCount: Int = 4,
    val showAllActions: Boolean = false,
) {
    enum class TitleMode {
        DEFAULT,
        COMPACT,
    }

    /**
     * The title icon: a drawable resource, an image uri, or one that the screen draws itself.
     */
    sealed class Icon(
        @DrawableRes val background: Int?,
        val backgroundTint: ColorStateList?,
        @AttrRes val tint: Int?,
    ) {
        class Resource(
            @DrawableRes val resId: Int,
            @DrawableRes background: Int? = null,
            backgroundTint: ColorStateList? = null,
            @AttrRes tint: Int? = null,
        ) : Icon(background, backgroundTint, tint)

        class Uri(
            val uri: android.net.Uri,
            @DrawableRes background: Int? = null,
            backgroundTint: ColorStateList? = null,
            @AttrRes tint: Int? = null,
        ) : Icon(background, backgroundTint, tint)

        class Custom(
            @DrawableRes background: Int? = null,
            backgroundTint: ColorStateList? = null,
            @AttrRes tint: Int? = null,
        ) : Icon(background, backgroundTint, tint)
    }
}
