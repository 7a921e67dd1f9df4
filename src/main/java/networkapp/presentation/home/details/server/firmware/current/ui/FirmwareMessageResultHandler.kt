/*
 * Turns the user's answer to the firmware notification message into a change of the notification
 * setting.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import common.presentation.messaging.common.model.MessageResult
import networkapp.presentation.home.details.server.firmware.current.viewmodel.FirmwareViewModel

internal class FirmwareMessageResultHandler(
    private val viewModel: FirmwareViewModel,
) : (MessageResult) -> Unit {

    override fun invoke(result: MessageResult) {
        with(viewModel) {
            // Matches on the action's enum position, so reordering that enum changes the mapping;
            // ordinal 1 and any ordinal above 3 do nothing.
            when (result.action.ordinal) {
                0 -> enableFirmwareNotification()
                2, 3 -> disableFirmwareNotification()
                else -> Unit
            }
        }
    }
}
