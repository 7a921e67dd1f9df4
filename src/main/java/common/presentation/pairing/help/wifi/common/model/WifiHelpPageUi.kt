/*
 * Describes one Wi-Fi help page as resource ids for its text, buttons and button style, plus the
 * list of images it shows. Each ImageContainer is a list item that chooses, when bound, between a
 * Lottie animation and a plain drawable. The secondary constructors wrap a single image in that
 * list.
 */
package common.presentation.pairing.help.wifi.common.model

import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

data class WifiHelpPageUi(
    @StringRes val title: Int,
    @StringRes val desc: Int? = null,
    val imageContainer: List<ImageContainer>,
    @StringRes val alternativeButton: Int? = null,
    @StringRes val mainButton: Int? = null,
    @AttrRes val mainButtonStyle: Int = R.attr.materialButtonStyle,
) {
    constructor(
        @StringRes title: Int,
        @StringRes desc: Int?,
        @DrawableRes imageRes: Int?,
        @StringRes mainButton: Int?,
    ) : this(
        title = title,
        desc = desc,
        imageContainer = listOf(
            ImageContainer(
                imageRes = imageRes,
                imageRaw = null,
            )
        ),
        mainButton = mainButton,
    )

    /**
     * Only the title and one image are set, so desc and both buttons stay null. With flags 5, 5
     * and 4 is 4, so imageRaw is null and only the drawable is used. With flags 3 the result is 0,
     * so the animation is kept.
     */
    constructor(
        @StringRes title: Int,
        flags: Int,
        @DrawableRes imageRes: Int?,
    ) : this(
        title = title,
        imageContainer = listOf(ImageContainer(
            imageRes = imageRes,
            // bit 4 of flags disables the Lottie animation
            imageRaw = if (flags and 4 != 0) null else R.raw.img_server_delta_ok,
        ))
    )

    /**
     * Container to wrap image in UI
     * @property imageRes drawable shown when no animation is used
     * @property imageRaw used only if not null to use Lottie
     */
    data class ImageContainer(
        @DrawableRes val imageRes: Int?,
        @RawRes val imageRaw: Int? = null,
        override val viewType: Unit = Unit,
    ) : ItemListAdapter.Item {

        // Items match by data-class equality, which compares imageRes, imageRaw and viewType.
        override fun <T : ItemListAdapter.Item> same(item1: T, item2: T): Boolean {
            return item1 == item2
        }

        override fun <T : ItemListAdapter.Item> changePayload(item: T): Any? {
            return null
        }

        // Lottie is used only when an animation id exists and the view can play it. Otherwise
        // imageRes is set. If imageRes is also null, no call is made and the view keeps whatever
        // it showed before.
        fun setImage(imageView: ImageView) {
            if (imageRaw != null && imageView is LottieAnimationView) {
                imageView.setAnimation(imageRaw)
            } else {
                val image = imageRes
                if (image != null) {
                    imageView.setImageResource(image)
                }
            }
        }
    }
}
