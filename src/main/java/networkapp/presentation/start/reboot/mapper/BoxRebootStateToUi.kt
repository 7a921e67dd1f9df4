/*
 * Turns a RebootResult into the header, description, button, box image, status indicator and
 * later-button flag of the reboot screen. The outer when on status picks the initial, rebooting or
 * rebooted screen, and inside each branch, whens on the box type pick the description and image.
 * The image whens list every BoxType case with no else, so a new box type must be added to all
 * three. Results reach here from BoxRebootToPresentation, whose status comes from
 * RebootStatusToPresentation.
 */
package networkapp.presentation.start.reboot.mapper

import common.presentation.common.model.BoxType
import common.presentation.reboot.model.ServerRebootStatus
import common.presentation.reboot.model.ServerRebootUi
import common.presentation.reboot.model.ServerRebootUi.Indicator
import fr.evlevel.network.R
import kotlin.jvm.functions.Function1
import networkapp.presentation.start.reboot.model.RebootResult

/**
 * Map [RebootResult] for display.
 */
class BoxRebootStateToUi : Function1<RebootResult, ServerRebootUi> {
    /**
     * Each status picks its own texts and image. A Persisted box type must be resolved before a
     * REBOOTING result reaches here, since that branch throws for it.
     */
    override fun invoke(result: RebootResult): ServerRebootUi {
        return when (result.status) {
            // The initial screen is what an UNKNOWN domain status leads to.
            ServerRebootStatus.NONE -> {
                val description = when (result.boxType) {
                    // One has its own introductory description; every other type shares the
                    // generic one.
                    BoxType.Supported.One -> R.string.server_reboot_initial_desc_one
                    else -> R.string.server_reboot_initial_desc
                }
                // Before the reboot the box is drawn on or asleep; Persisted falls back to the
                // unknown image here.
                val imageResId = when (result.boxType) {
                    // Ultra is matched with is, so any Ultra instance takes its arm whatever it
                    // holds, while the other types are matched by equality. For example, Pop shows
                    // the sleeping image here and in READY but the off image while REBOOTING.
                    BoxType.Supported.Revolution -> R.drawable.ic_server_revolution_on
                    BoxType.Supported.Mini -> R.drawable.ic_server_mini_4k_on
                    BoxType.Supported.Delta -> R.drawable.ic_server_delta_on
                    BoxType.Supported.Pop -> R.drawable.ic_server_pop_sleep
                    is BoxType.Supported.Ultra -> R.drawable.ic_server_v9_sleep
                    BoxType.Unsupported.Crystal -> R.drawable.ic_server_crystal
                    BoxType.Supported.One -> R.drawable.ic_server_one_on
                    BoxType.Unsupported._4G -> R.drawable.ic_server_4g
                    BoxType.Supported.Unknown, BoxType.Persisted -> R.drawable.ic_server_unknown
                }
                // Only this initial screen offers the later button, and it carries no indicator.
                ServerRebootUi(
                    headerText = R.string.server_reboot_initial_header,
                    descriptionText = description,
                    buttonText = R.string.server_reboot_initial_button,
                    boxImage = imageResId,
                    indicator = null,
                    canShowLaterButton = true
                )
            }
            // The rebooting screen: the description and image vary by box, while the header and
            // button text are fixed.
            ServerRebootStatus.REBOOTING -> {
                val description = when (result.boxType) {
                    // Delta has its own rebooting description; every type not named here,
                    // Persisted included, gets the generic one, so the description step does not
                    // throw.
                    BoxType.Supported.Delta -> R.string.server_reboot_rebooting_desc_delta
                    // Pop and Ultra share one rebooting description.
                    BoxType.Supported.Pop, is BoxType.Supported.Ultra -> R.string.server_reboot_rebooting_desc_pop
                    else -> R.string.server_reboot_rebooting_desc_others
                }
                // Powered-off images while rebooting; Crystal and 4G use the same image in
                // every state.
                val imageResId = when (result.boxType) {
                    // Unknown also keeps the same image it has in the other states.
                    BoxType.Supported.Revolution -> R.drawable.ic_server_revolution_off
                    BoxType.Supported.Mini -> R.drawable.ic_server_mini_4k_off
                    BoxType.Supported.Delta -> R.drawable.ic_server_delta_off
                    BoxType.Supported.Pop -> R.drawable.ic_server_pop_off
                    is BoxType.Supported.Ultra -> R.drawable.ic_server_v9_off
                    BoxType.Unsupported.Crystal -> R.drawable.ic_server_crystal
                    BoxType.Supported.One -> R.drawable.ic_server_one_off
                    BoxType.Unsupported._4G -> R.drawable.ic_server_4g
                    BoxType.Supported.Unknown -> R.drawable.ic_server_unknown
                    // The exception leaves invoke, so no ServerRebootUi is returned for this
                    // input.
                    BoxType.Persisted -> throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
                }
                ServerRebootUi(
                    headerText = R.string.server_reboot_rebooting_header,
                    descriptionText = description,
                    buttonText = R.string.server_reboot_rebooting_button,
                    boxImage = imageResId,
                    indicator = when (result.status) {
                        // This branch already matched REBOOTING, so the REBOOTING arm applies and
                        // gives a warning-coloured restart icon.
                        ServerRebootStatus.NONE -> null
                        ServerRebootStatus.REBOOTING -> Indicator(
                            colorRes = R.attr.colorWarning,
                            icon = R.drawable.ic_restart
                        )
                        ServerRebootStatus.READY -> Indicator(
                            colorRes = R.attr.colorOk,
                            icon = R.drawable.ic_radio_tick
                        )
                    },
                    canShowLaterButton = false
                )
            }
            // The rebooted screen shows only a header and the done button, with descriptionText
            // left null.
            ServerRebootStatus.READY -> {
                val title = R.string.server_reboot_rebooted_header
                // These are the same images as on the initial screen, so Persisted maps to the
                // unknown image instead of throwing as it does while rebooting.
                val imageResId = when (result.boxType) {
                    BoxType.Supported.Revolution -> R.drawable.ic_server_revolution_on
                    BoxType.Supported.Mini -> R.drawable.ic_server_mini_4k_on
                    BoxType.Supported.Delta -> R.drawable.ic_server_delta_on
                    BoxType.Supported.Pop -> R.drawable.ic_server_pop_sleep
                    is BoxType.Supported.Ultra -> R.drawable.ic_server_v9_sleep
                    BoxType.Unsupported.Crystal -> R.drawable.ic_server_crystal
                    BoxType.Supported.One -> R.drawable.ic_server_one_on
                    BoxType.Unsupported._4G -> R.drawable.ic_server_4g
                    BoxType.Supported.Unknown, BoxType.Persisted -> R.drawable.ic_server_unknown
                }
                // As on the rebooting screen, no later button is offered.
                ServerRebootUi(
                    headerText = title,
                    descriptionText = null,
                    buttonText = R.string.done,
                    boxImage = imageResId,
                    indicator = when (result.status) {
                        // Status is READY here, so the indicator resolves to the ok-coloured tick.
                        ServerRebootStatus.NONE -> null
                        ServerRebootStatus.REBOOTING -> Indicator(
                            colorRes = R.attr.colorWarning,
                            icon = R.drawable.ic_restart
                        )
                        ServerRebootStatus.READY -> Indicator(
                            colorRes = R.attr.colorOk,
                            icon = R.drawable.ic_radio_tick
                        )
                    },
                    canShowLaterButton = false
                )
            }
        }
    }
}
