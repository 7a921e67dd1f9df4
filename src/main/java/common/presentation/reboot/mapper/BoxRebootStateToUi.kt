/*
 * Declares the function type that turns a RebootResult into its ServerRebootUi.
 */
package common.presentation.reboot.mapper

import common.presentation.reboot.model.RebootResult
import common.presentation.reboot.model.ServerRebootUi

internal interface BoxRebootStateToUi : (RebootResult) -> ServerRebootUi
