package fr.evlevel.lib.ui.components.warning.ui

import android.view.View
import networkapp.presentation.network.advancedwifi.powersaving.viewmodel.WifiPowerSavingViewModel

/**
 * Click listener running the action of a warning card (classId 0)
 * or toggling the Wi-Fi power saving switch (any other classId).
 */
class DismissibleWarningClickListener(
    private val classId: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The target must match classId. Any other type makes the cast throw ClassCastException.
        when (classId) {
            0 -> (target as DismissibleWarningViewHolder).onAction.invoke()
            else -> (target as WifiPowerSavingViewModel).onPowerSavingSwitchClicked()
        }
    }
}
