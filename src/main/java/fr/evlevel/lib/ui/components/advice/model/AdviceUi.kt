/*
 * Models an advice screen as a list of pages plus a button setup, with an optional toolbar title.
 * Each page has an optional title and message, one content variant, a layout size and an optional
 * note. Page also serves as a list adapter item, and its view type comes from its content, so the
 * adapter can choose a layout for each kind of content. Button is parcelled by hand: it writes
 * four ints in a fixed order, and its creator reads them back in that same order. Pages are built
 * through the companion factories because the Page constructor is internal.
 */
package fr.evlevel.lib.ui.components.advice.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

data class AdviceUi(
    val toolbarTitle: ParametricStringUi?,
    val pages: List<Page>,
    val button: Button
) {
    /**
     * endButton defaults to nextButton, so passing one value sets both. Both style attributes
     * default to the outlined material button style.
     */
    data class Button(
        val nextButton: Int,
        val endButton: Int = nextButton,
        @AttrRes val nextStyleAttr: Int = R.attr.materialButtonOutlinedStyle,
        @AttrRes val endStyleAttr: Int = R.attr.materialButtonOutlinedStyle,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The creator reads the fields by position, so this write order must match the constructor
         * argument order in createFromParcel. Reordering either side would swap values on restore.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(nextButton)
            dest.writeInt(endButton)
            dest.writeInt(nextStyleAttr)
            dest.writeInt(endStyleAttr)
        }

        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel) = Button(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
        }
    }

    /**
     * Wraps a single page in a list and uses the Button defaults, so both buttons share nextButton
     * and the outlined style; no toolbar title is set.
     */
    constructor(
        page: Page,
        nextButton: Int,
    ) : this(null, listOf(page), Button(nextButton))

    constructor(
        toolbarTitle: ParametricStringUi,
        page: Page,
        nextButton: Int,
    ) : this(toolbarTitle, listOf(page), Button(nextButton))

    class Page internal constructor(
        val title: ParametricStringUi?,
        val message: ParametricStringUi?,
        val content: Content,
        val params: LayoutParams,
        val note: Note?,
    ) : ItemListAdapter.Item {

        // Computed once when the page is created, from the content variant given to the
        // constructor.
        override val viewType = content.viewTypeValue

        data class LayoutParams(val width: Int = 0, val height: Int = 0)

        companion object {
            fun createFromRes(
                title: ParametricStringUi?,
                message: ParametricStringUi?,
                @DrawableRes image: Int,
                params: LayoutParams = LayoutParams(),
            ) = Page(
                title,
                message,
                Content.Image(image),
                params,
                null,
            )

            /**
             * The shared Ui type parameter ties the binder's second argument to the type of ui, so
             * the binder receives that value without a cast.
             */
            fun <Ui : Content.CustomLayout.CustomUi> createFromCustomLayout(
                title: ParametricStringUi?,
                message: ParametricStringUi?,
                @LayoutRes customLayout: Int,
                ui: Ui,
                binder: (view: View, ui: Ui) -> Unit,
                note: Note.Info? = null,
            ) = Page(
                title,
                message,
                Content.CustomLayout(customLayout, ui, binder),
                LayoutParams(),
                note,
            )
        }

        sealed interface Content {
            val viewTypeValue: String

            class LottieAnimation(@RawRes val animation: Int = R.raw.repeater_advice_led) : Content {
                override val viewTypeValue: String = LottieAnimation::class.java.simpleName

                /**
                 * The class defines equality by hand on animation alone, so two instances with the
                 * same raw resource compare equal and hash alike.
                 */
                override fun equals(other: Any?) = other is LottieAnimation && other.animation == animation
                override fun hashCode(): Int = animation.hashCode()
                override fun toString() = "LottieAnimation(animation=$animation)"
            }

            data class Image(@RawRes val image: Int) : Content {
                override val viewTypeValue: String = Image::class.java.simpleName
            }

            /**
             * Data class equality includes the binder, so two CustomLayouts with different lambda
             * instances are not equal even when layout and ui match.
             */
            data class CustomLayout<Ui: CustomLayout.CustomUi>(
                @LayoutRes val layout: Int,
                val ui: Ui,
                val binder: (view: View, ui: Ui) -> Unit,
            ) : Content {
                /**
                 * The layout resource is appended to the name, for example layout 42 gives
                 * "CustomLayout-42". Different custom layouts therefore get different view types,
                 * while Image and LottieAnimation use only their class name.
                 */
                override val viewTypeValue = "${CustomLayout::class.java.simpleName}-$layout"

                interface CustomUi: Parcelable
            }
        }

        sealed interface Note {
            val text: ParametricStringUi

            @get:DrawableRes
            val icon: Int?

            @get:AttrRes
            val colorBackgroundAttr: Int

            @get:AttrRes
            val colorTextAttr: Int

            /**
             * Defaults to the thumb-up icon and the ok background and text color attributes, so
             * only text is required.
             */
            data class Info(
                override val text: ParametricStringUi,
                override val icon: Int? = R.drawable.ic_thumb_up,
                override val colorBackgroundAttr: Int = R.attr.colorOkBackground,
                override val colorTextAttr: Int = R.attr.colorOnOkBackground,
            ) : Note
        }
    }
}
