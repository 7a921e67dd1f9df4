/*
 * These types are nested in the sealed interface but do not implement it. BottomSheet carries a
 * tinted title, a description, an Image and a Button, all parcelized so a sheet can travel in a
 * Bundle.
 */
package common.presentation.messaging.display.common.model

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

import kotlinx.parcelize.Parcelize

/**
 * The in-app message sheets that the app draws itself: their content and their button.
 */
sealed interface InAppMessageUi {
    @Parcelize
    class BottomSheet(
        val title: String,
        val titleBgTint: Int,
        val desc: CharSequence,
        val image: Image,
        val button: Button
    ) : Parcelable {

        /**
         * Either a drawable or a raw resource id; the subclass tells which.
         */
        sealed interface Image : Parcelable {
            @Parcelize
            class Resource(@DrawableRes val id: Int) : Image

            @Parcelize
            class Raw(@RawRes val id: Int) : Image
        }
    }

    @Parcelize
    class Button(val label: String, val style: Int) : Parcelable
}
