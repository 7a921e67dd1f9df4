/*
 * Builds the update screen model from the box's hardware model and its update status. The model is
 * first reduced to a display type. The status then picks the title, the button text, the
 * description and whether the soft-reboot checkbox shows. The type picks the box image, and also
 * the description while waiting. The up-to-date and update-available screens use the "on" icons,
 * and the waiting screen uses "off" icons where a type has them.
 */
package common.presentation.update.auto.mapper

import common.domain.box.model.BoxModel
import common.domain.box.model.BoxUpdate
import common.presentation.common.model.BoxType
import common.presentation.reboot.model.ServerRebootUi
import fr.evlevel.network.R

object BoxUpdateStateToUi : Function1<BoxUpdate, ServerRebootUi> {

    override fun invoke(update: BoxUpdate): ServerRebootUi {
        // V8 and W7 share one display type, and any model not listed becomes UNKNOWN. For example,
        // a W7 box that is waiting ends with type V8, the shared "others" description and the
        // crystal image.
        val type = when (update.box.model) {
            BoxModel.Type.REVOLUTION -> BoxType.REVOLUTION
            BoxModel.Type.MINI -> BoxType.MINI
            BoxModel.Type.DELTA -> BoxType.DELTA
            BoxModel.Type.ONE -> BoxType.ONE
            BoxModel.Type.V8, BoxModel.Type.W7 -> BoxType.V8
            BoxModel.Type.V9 -> BoxType.V9
            else -> BoxType.UNKNOWN
        }
        // The when has no else, so it must list every status, and the compiler rejects a new
        // status until it gets a branch here.
        return update.status.let { boxState ->
            when (boxState) {
                // Already up to date: a header and a button with no description and no soft-reboot
                // checkbox.
                BoxUpdate.Status.UpToDate -> {
                    ServerRebootUi(
                        title = R.string.box_update_up_to_date_header,
                        description = null,
                        titleButton = R.string.box_update_up_to_date_button,
                        image = when (type) {
                            BoxType.REVOLUTION -> R.drawable.ic_server_revolution_on
                            BoxType.MINI -> R.drawable.ic_server_mini_4k_on
                            BoxType.DELTA -> R.drawable.ic_server_delta_on
                            BoxType.ONE -> R.drawable.ic_server_one_on
                            BoxType.V8 -> R.drawable.ic_server_crystal
                            BoxType.UNKNOWN, BoxType.PERSISTED -> R.drawable.ic_server_unknown
                            BoxType.V9 -> R.drawable.ic_server_v9_sleep
                            BoxType.POP -> R.drawable.ic_server_pop_sleep
                            BoxType.FOUR -> R.drawable.ic_server_4g
                        },
                        indicator = when (boxState) {
                            // boxState is UpToDate in this branch, so the indicator resolves to
                            // colorOk with the refresh icon.
                            BoxUpdate.Status.UpToDate -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorOk,
                                indicatorImage = R.drawable.ic_refresh
                            )
                            BoxUpdate.Status.Update -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorWarning,
                                indicatorImage = R.drawable.ic_refresh
                            )
                            BoxUpdate.Status.Waiting -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorWarning,
                                indicatorImage = R.drawable.ic_refresh
                            )
                        },
                        showSoftRebootCheckbox = false
                    )
                }
                // An update is available. This is the only screen whose description is fixed by
                // the status alone, and the only one that shows the soft-reboot checkbox.
                BoxUpdate.Status.Update ->
                    ServerRebootUi(
                        title = R.string.box_update_title,
                        description = R.string.box_update_description,
                        titleButton = R.string.box_update_button,
                        image = when (type) {
                            BoxType.REVOLUTION -> R.drawable.ic_server_revolution_on
                            BoxType.MINI -> R.drawable.ic_server_mini_4k_on
                            BoxType.DELTA -> R.drawable.ic_server_delta_on
                            BoxType.ONE -> R.drawable.ic_server_one_on
                            BoxType.V8 -> R.drawable.ic_server_crystal
                            BoxType.UNKNOWN, BoxType.PERSISTED -> R.drawable.ic_server_unknown
                            BoxType.V9 -> R.drawable.ic_server_v9_sleep
                            BoxType.POP -> R.drawable.ic_server_pop_sleep
                            BoxType.FOUR -> R.drawable.ic_server_4g
                        },
                        indicator = when (boxState) {
                            // boxState is Update here, so the indicator resolves to colorWarning
                            // with the refresh icon.
                            BoxUpdate.Status.UpToDate -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorOk,
                                indicatorImage = R.drawable.ic_refresh
                            )
                            BoxUpdate.Status.Update -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorWarning,
                                indicatorImage = R.drawable.ic_refresh
                            )
                            BoxUpdate.Status.Waiting -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorWarning,
                                indicatorImage = R.drawable.ic_refresh
                            )
                        },
                        showSoftRebootCheckbox = true
                    )
                // Waiting on the box: both the description and the image depend on the display
                // type, and the checkbox stays hidden.
                BoxUpdate.Status.Waiting ->
                    ServerRebootUi(
                        title = R.string.box_update_waiting_header,
                        description = when (type) {
                            // DELTA has its own text, POP and V9 share one, and every other type,
                            // UNKNOWN and PERSISTED included, falls to the common text.
                            BoxType.REVOLUTION,
                            BoxType.MINI,
                            BoxType.ONE,
                            BoxType.V8,
                            BoxType.UNKNOWN,
                            BoxType.PERSISTED,
                            BoxType.FOUR ->
                                R.string.server_reboot_rebooting_desc_others
                            BoxType.DELTA ->
                                R.string.server_reboot_rebooting_desc_delta
                            BoxType.POP,
                            BoxType.V9 ->
                                R.string.server_reboot_rebooting_desc_pop
                        },
                        titleButton = R.string.box_update_waiting_button,
                        image = when (type) {
                            // "Off" icons replace the "on" ones where a type has them. V8, UNKNOWN
                            // and FOUR keep the same image they show for the other statuses.
                            BoxType.REVOLUTION -> R.drawable.ic_server_revolution_off
                            BoxType.MINI -> R.drawable.ic_server_mini_4k_off
                            BoxType.DELTA -> R.drawable.ic_server_delta_off
                            BoxType.ONE -> R.drawable.ic_server_one_off
                            BoxType.V8 -> R.drawable.ic_server_crystal
                            BoxType.UNKNOWN -> R.drawable.ic_server_unknown
                            BoxType.V9 -> R.drawable.ic_server_v9_off
                            BoxType.POP -> R.drawable.ic_server_pop_off
                            BoxType.FOUR -> R.drawable.ic_server_4g
                            // Only this status rejects PERSISTED. It throws here, while the other
                            // two branches show the unknown image.
                            BoxType.PERSISTED -> throw IllegalArgumentException(
                                "PERSISTED should be replaced by real persisted box type"
                            )
                        },
                        indicator = when (boxState) {
                            // boxState is Waiting here, so the indicator resolves to colorWarning
                            // with the refresh icon, the same as for Update.
                            BoxUpdate.Status.UpToDate -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorOk,
                                indicatorImage = R.drawable.ic_refresh
                            )
                            BoxUpdate.Status.Update -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorWarning,
                                indicatorImage = R.drawable.ic_refresh
                            )
                            BoxUpdate.Status.Waiting -> ServerRebootUi.Indicator(
                                indicatorColor = R.attr.colorWarning,
                                indicatorImage = R.drawable.ic_refresh
                            )
                        },
                        showSoftRebootCheckbox = false
                    )
            }
        }
    }
}
