package common.presentation.messaging.display.common.model

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

import kotlinx.parcelize.Parcelize

@Parcelize
class `InAppMessageUi$BottomSheet`(
    val title: String,
    val titleBgTint: Int,
    val desc: CharSequence,
    val image: Image,
    val button: `InAppMessageUi$Button`
) : Parcelable {

    /**
     * Both variants hold a plain Int; only the subtype tells a drawable id from a raw id.
     */
    sealed interface Image : Parcelable {
        @Parcelize
        class Resource(@DrawableRes val id: Int) : Image

        @Parcelize
        class Raw(@RawRes val id: Int) : Image
    }
}
