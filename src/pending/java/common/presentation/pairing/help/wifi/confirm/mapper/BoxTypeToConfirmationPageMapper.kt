/*
 * Turns a supported box type into the confirmation help page that asks the user to choose a Wi-Fi
 * network. Because the class is a function type, callers invoke it directly with a type. Each
 * branch builds the same title, description, three-image list and small secondary main button,
 * with no alternative button. Only the first image differs between branches.
 */
package common.presentation.pairing.help.wifi.confirm.mapper

import common.presentation.common.model.BoxType
import common.presentation.pairing.help.wifi.common.model.WifiHelpPageUi
import fr.evlevel.network.R

class BoxTypeToConfirmationPageMapper: (BoxType.Supported) -> WifiHelpPageUi {

    /**
     * The when has no else branch, so adding a Supported subtype fails to compile until a branch
     * is added here.
     */
    override fun invoke(type: BoxType.Supported): WifiHelpPageUi = when (type) {
        is BoxType.Supported.Delta -> delta()
        is BoxType.Supported.Pop -> pop()
        is BoxType.Supported.Revolution -> revolution()
    }

    /**
     * The first image sets only imageRaw, so setImage plays it when bound to a LottieAnimationView
     * and sets nothing otherwise. The other two images are plain drawables.
     */
    private fun delta() = WifiHelpPageUi(
        title = R.string.common_freeplayer_choose_wifi,
        desc = R.string.common_freeplayer_choose_wifi_desc,
        imageContainer = listOf(
            WifiHelpPageUi.ImageContainer(
                imageRes = null,
                imageRaw = R.raw.img_no_wifi_delta,
            ),
            WifiHelpPageUi.ImageContainer(
                imageRes = R.drawable.img_wifi_question,
                imageRaw = null,
            ),
            WifiHelpPageUi.ImageContainer(
                imageRes = R.drawable.img_wifi_connected,
                imageRaw = null,
            ),
        ),
        mainButton = R.string.common_freeplayer_wifi_not_listed,
        mainButtonStyle = R.attr.buttonSmallSecondary,
    )

    /**
     * Builds a page equal to the one from delta, including the same animation.
     */
    private fun revolution() = WifiHelpPageUi(
        title = R.string.common_freeplayer_choose_wifi,
        desc = R.string.common_freeplayer_choose_wifi_desc,
        imageContainer = listOf(
            WifiHelpPageUi.ImageContainer(
                imageRes = null,
                imageRaw = R.raw.img_no_wifi_delta,
            ),
            WifiHelpPageUi.ImageContainer(
                imageRes = R.drawable.img_wifi_question,
                imageRaw = null,
            ),
            WifiHelpPageUi.ImageContainer(
                imageRes = R.drawable.img_wifi_connected,
                imageRaw = null,
            ),
        ),
        mainButton = R.string.common_freeplayer_wifi_not_listed,
        mainButtonStyle = R.attr.buttonSmallSecondary,
    )

    /**
     * imageRaw falls back to its null default on all three images, so no animation is played and
     * each image is shown as a drawable.
     */
    private fun pop() = WifiHelpPageUi(
        title = R.string.common_freeplayer_choose_wifi,
        desc = R.string.common_freeplayer_choose_wifi_desc,
        imageContainer = listOf(
            WifiHelpPageUi.ImageContainer(
                imageRes = R.drawable.img_no_wifi_pop,
            ),
            WifiHelpPageUi.ImageContainer(
                imageRes = R.drawable.img_wifi_question,
            ),
            WifiHelpPageUi.ImageContainer(
                imageRes = R.drawable.img_wifi_connected,
            ),
        ),
        mainButton = R.string.common_freeplayer_wifi_not_listed,
        mainButtonStyle = R.attr.buttonSmallSecondary,
    )
}
