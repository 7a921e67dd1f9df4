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
     * Each status picks its own texts and image. A PERSISTED box type must be resolved before a
     * REBOOTING result reaches here, since that branch throws for it.
     */
    override fun invoke(result: RebootResult): ServerRebootUi {
        return when (result.status) {
            ServerRebootStatus.NONE -> {
                val description = when (result.boxType) {
                    // ONE has its own introductory description; every other type shares the
                    // generic one.
                    BoxType.ONE -> R.string.server_reboot_initial_desc_one
                    else -> R.string.server_reboot_initial_desc
                }
                // Before the reboot the box is drawn on or asleep; PERSISTED falls back to the
                // unknown image here.
                val imageResId = when (result.boxType) {
                    BoxType.REVOLUTION -> R.drawable.ic_server_revolution_on
                    BoxType.MINI_4K -> R.drawable.ic_server_mini_4k_on
                    BoxType.DELTA -> R.drawable.ic_server_delta_on
                    BoxType.POP -> R.drawable.ic_server_pop_sleep
                    BoxType.V9 -> R.drawable.ic_server_v9_sleep
                    BoxType.CRYSTAL -> R.drawable.ic_server_crystal
                    BoxType.ONE -> R.drawable.ic_server_one_on
                    BoxType.FREE4G -> R.drawable.ic_server_4g
                    BoxType.UNKNOWN, BoxType.PERSISTED -> R.drawable.ic_server_unknown
                }
                // Only this initial screen flags a warning, and it carries no indicator.
                ServerRebootUi(
                    title = R.string.server_reboot_initial_header,
                    description = description,
                    action = R.string.server_reboot_initial_button,
                    image = imageResId,
                    indicator = null,
                    warning = true
                )
            }
            ServerRebootStatus.REBOOTING -> {
                val description = when (result.boxType) {
                    BoxType.DELTA -> R.string.server_reboot_rebooting_desc_delta
                    // POP and V9 share one rebooting description.
                    BoxType.POP, BoxType.V9 -> R.string.server_reboot_rebooting_desc_pop
                    else -> R.string.server_reboot_rebooting_desc_others
                }
                // Powered-off images while rebooting; CRYSTAL and FREE4G use the same image in
                // every state.
                val imageResId = when (result.boxType) {
                    BoxType.REVOLUTION -> R.drawable.ic_server_revolution_off
                    BoxType.MINI_4K -> R.drawable.ic_server_mini_4k_off
                    BoxType.DELTA -> R.drawable.ic_server_delta_off
                    BoxType.POP -> R.drawable.ic_server_pop_off
                    BoxType.V9 -> R.drawable.ic_server_v9_off
                    BoxType.CRYSTAL -> R.drawable.ic_server_crystal
                    BoxType.ONE -> R.drawable.ic_server_one_off
                    BoxType.FREE4G -> R.drawable.ic_server_4g
                    BoxType.UNKNOWN -> R.drawable.ic_server_unknown
                    // Throws IllegalArgumentException, ending the mapping, instead of drawing an
                    // unknown box.
                    BoxType.PERSISTED -> throw IllegalArgumentException("PERSISTED should be replaced by real persisted box type")
                }
                // status is always REBOOTING inside this branch, so the indicator is the
                // warning-coloured restart icon.
                ServerRebootUi(
                    title = R.string.server_reboot_rebooting_header,
                    description = description,
                    action = R.string.server_reboot_rebooting_button,
                    image = imageResId,
                    indicator = when (result.status) {
                        ServerRebootStatus.NONE -> null
                        ServerRebootStatus.REBOOTING -> Indicator(
                            background = R.attr.colorWarning,
                            image = R.drawable.ic_restart
                        )
                        ServerRebootStatus.READY -> Indicator(
                            background = R.attr.colorOk,
                            image = R.drawable.ic_radio_tick
                        )
                    },
                    warning = false
                )
            }
            ServerRebootStatus.READY -> {
                // Once ready, the screen has no description and a done action.
                val title = R.string.server_reboot_rebooted_header
                // Same images as before the reboot.
                val imageResId = when (result.boxType) {
                    BoxType.REVOLUTION -> R.drawable.ic_server_revolution_on
                    BoxType.MINI_4K -> R.drawable.ic_server_mini_4k_on
                    BoxType.DELTA -> R.drawable.ic_server_delta_on
                    BoxType.POP -> R.drawable.ic_server_pop_sleep
                    BoxType.V9 -> R.drawable.ic_server_v9_sleep
                    BoxType.CRYSTAL -> R.drawable.ic_server_crystal
                    BoxType.ONE -> R.drawable.ic_server_one_on
                    BoxType.FREE4G -> R.drawable.ic_server_4g
                    BoxType.UNKNOWN, BoxType.PERSISTED -> R.drawable.ic_server_unknown
                }
                // status is always READY here, so the indicator is the ok-coloured tick.
                ServerRebootUi(
                    title = title,
                    description = null,
                    action = R.string.done,
                    image = imageResId,
                    indicator = when (result.status) {
                        ServerRebootStatus.NONE -> null
                        ServerRebootStatus.REBOOTING -> Indicator(
                            background = R.attr.colorWarning,
                            image = R.drawable.ic_restart
                        )
                        ServerRebootStatus.READY -> Indicator(
                            background = R.attr.colorOk,
                            image = R.drawable.ic_radio_tick
                        )
                    },
                    warning = false
                )
            }
        }
    }
}
