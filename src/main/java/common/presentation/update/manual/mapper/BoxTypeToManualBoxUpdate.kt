/*
 * Builds the two-page manual box update guide from a supported box model and a flag saying whether
 * a push is required. invoke picks the texts, the description and the button styles from that
 * flag. The companion function returns the fixed push-required pages. Both choose the boot image
 * from the box model in the same way.
 */
package common.presentation.update.manual.mapper

import common.presentation.common.model.BoxType
import common.presentation.update.manual.model.ManualBoxUpdateUi
import fr.evlevel.network.R.attr
import fr.evlevel.network.R.drawable
import fr.evlevel.network.R.string

internal class BoxTypeToManualBoxUpdate : (BoxType.Supported, Boolean) -> ManualBoxUpdateUi {
    override fun invoke(
        boxType: BoxType.Supported,
        isPushRequired: Boolean,
    ): ManualBoxUpdateUi = ManualBoxUpdateUi(
        pages = buildList {
            // The unplug page always comes first, but its description is shown only when a push is
            // required and is null otherwise.
            add(
                ManualBoxUpdateUi.Page(
                    header = string.box_update_manual_plug_header,
                    description = if (isPushRequired) string.box_update_manual_plug_description else null,
                    image = drawable.img_unplug,
                    button = string.next,
                    buttonStyleAttr = attr.materialButtonOutlinedStyle,
                    index = 0,
                ),
            )
            // With a push required, the boot page uses the boot texts and a filled button.
            // Otherwise it uses the update-available texts and the same outlined style as the
            // first page.
            add(
                ManualBoxUpdateUi.Page(
                    header = string.box_update_manual_boot_header,
                    description = when {
                        isPushRequired -> string.box_update_manual_boot_description
                        else -> string.box_update_manual_boot_update_available_description
                    },
                    image = when (boxType) {
                        BoxType.Supported.Revolution -> drawable.img_boot_revolution
                        BoxType.Supported.Mini -> drawable.img_boot_mini
                        BoxType.Supported.Delta -> drawable.img_boot_delta
                        BoxType.Supported.One -> drawable.img_boot_one
                        else -> 0
                    },
                    button = when {
                        isPushRequired -> string.box_update_manual_boot_button
                        else -> string.box_update_manual_boot_update_available_button
                    },
                    buttonStyleAttr = when {
                        isPushRequired -> attr.materialButtonStyle
                        else -> attr.materialButtonOutlinedStyle
                    },
                    index = 1,
                ),
            )
        },
        modeSwitchingButton = if (isPushRequired) null else {
            string.box_update_manual_update_available_mode_switching_button
        },
    )

    /**
     * getUnplugPages(type) builds pages equal to invoke(type, true).pages, field by field,
     * including the null-free description and the index values 0 and 1.
     */
    companion object {
        // Unplug then reboot pages, with the boot image matching the box model.
        @JvmStatic
        fun getUnplugPages(boxType: BoxType.Supported): List<ManualBoxUpdateUi.Page> = listOf(
            ManualBoxUpdateUi.Page(
                header = string.box_update_manual_plug_header,
                description = string.box_update_manual_plug_description,
                image = drawable.img_unplug,
                button = string.next,
                buttonStyleAttr = attr.materialButtonOutlinedStyle,
                index = 0,
            ),
            ManualBoxUpdateUi.Page(
                header = string.box_update_manual_boot_header,
                description = string.box_update_manual_boot_description,
                image = when (boxType) {
                    BoxType.Supported.Revolution -> drawable.img_boot_revolution
                    BoxType.Supported.Mini -> drawable.img_boot_mini
                    BoxType.Supported.Delta -> drawable.img_boot_delta
                    BoxType.Supported.One -> drawable.img_boot_one
                    else -> 0
                },
                button = string.box_update_manual_boot_button,
                buttonStyleAttr = attr.materialButtonStyle,
                index = 1,
            ),
        )
    }
}
