package networkapp.domain.equipment

import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.mapper.PlayerEquipmentStatusOverrideMapper
import networkapp.domain.equipment.mapper.RepeaterStatusToEquipmentState
import networkapp.domain.equipment.mapper.ServerStatusToEquipmentState
import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Repeater
import networkapp.domain.equipment.model.Server
import networkapp.domain.network.model.MainLineConnectionStatus
import networkapp.presentation.common.mapper.EquipmentStatusDomainToPresentation
import networkapp.presentation.common.model.EquipmentStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The status an equipment shows on the dashboard: from its own state, overridden for players by the internet line
 * and by a network-control pause.
 */
class EquipmentStatusRulesTest {

    private val paused = Device.NetworkControl(1, "Kids", 1, isPaused = true)

    @Test
    fun aPlayerIsShownOfflineWhenTheLineIsDownEvenWhilePausedAndPausedOtherwise() {
        val override = PlayerEquipmentStatusOverrideMapper()
        // A line going down wins over both the connected status and the pause.
        assertEquals(Equipment.Status.INTERNET_DOWN, override(MainLineConnectionStatus.State.GOING_DOWN, Equipment.Status.CONNECTED, paused))
        // With the line up, a paused network control turns a connected player into PAUSED.
        assertEquals(Equipment.Status.PAUSED, override(MainLineConnectionStatus.State.UP, Equipment.Status.CONNECTED, paused))
        // With no network control, the player's own status passes through unchanged.
        assertEquals(Equipment.Status.DISCONNECTED, override(MainLineConnectionStatus.State.UP, Equipment.Status.DISCONNECTED, null))
        assertEquals(EquipmentStatus.PAUSED, EquipmentStatusDomainToPresentation()(Equipment.Status.PAUSED))
    }

    @Test
    fun gatewayStatesMapToTheDashboardStatus() {
        assertEquals(Equipment.Status.DISCONNECTED, RepeaterStatusToEquipmentState()(Repeater.Status.DISCONNECTED))
        assertEquals(Equipment.Status.CONNECTED, RepeaterStatusToEquipmentState()(Repeater.Status.CONNECTED))
        assertEquals(Equipment.Status.INTERNET_DOWN, ServerStatusToEquipmentState()(Server.Status.DOWN))
        assertEquals(EquipmentStatus.INTERNET_DOWN, EquipmentStatusDomainToPresentation()(Equipment.Status.INTERNET_DOWN))
    }
}
