package common.presentation.messaging.common.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StyleRes

import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class MessageUi(
    val title: ParametricStringUi,
    @DrawableRes val titleBgTintRes: Int,
    val desc: ParametricStringUi,
    val image: Image,
    val button: Button,
    val secondaryButton: Button?,
) {
    /**
     * Resource holds a drawable id and Raw a raw resource id, so consumers must branch on the
     * type.
     */
    sealed interface Image {
        class Resource(@DrawableRes val id: Int) : Image
        class Raw(@RawRes val id: Int) : Image
    }

    data class Button(val label: ParametricStringUi, @StyleRes val style: Int)

    /**
     * The sheet content that the message-id mappers build for a [Message]: its id, a title on a
     * background of tintColor, the message text, an image and one button.
     */
    class BottomSheet(
        val id: String,
        val title: String,
        @ColorInt val tintColor: Int,
        val message: CharSequence,
        val image: Image,
        val button: Button,
    ) {
        sealed interface Image {
            class Resource(@DrawableRes val id: Int) : Image
            class Raw(@RawRes val id: Int) : Image
        }
    }
}
