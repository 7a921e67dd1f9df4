package networkapp.domain.equipment

import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import networkapp.domain.equipment.model.Equipment
import networkapp.domain.equipment.model.Server
import networkapp.data.device.repository.ServerRepositoryImpl
import networkapp.domain.equipment.model.ServerLcdConfig
import networkapp.domain.equipment.usecase.LedStripUseCase
import networkapp.domain.equipment.usecase.getEquipments
import networkapp.domain.equipment.usecase.getServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox

/**
 * The box's equipment (server, players, repeaters, phone) through the use case the program's singleton component
 * builds, against the router stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EquipmentBoxTest {

    /**
     * Null until start runs, so tearDown has nothing to close when a test fails before that.
     */
    private var box: BoxStandIn? = null

    @After
    fun tearDown() {
        box?.let { PairedBox.close(it) }
    }

    /** Starts the stand-in with [edit] applied to its seed and pairs with it. */
    private fun start(edit: (JSONObject) -> Unit = {}): String {
        val seed = BoxStandIn.seed()
        edit(seed)
        val file = BoxStandIn.seedFile(seed)
        return BoxStandIn.start("--data", file.path).let { box = it; PairedBox.pair(it) }
    }

    /**
     * The generated component is cast to its concrete Dagger class to reach accessors such as
     * equipmentUseCase, serverUseCase and fbxConfigurationRepository.
     */
    private fun singleton() = (RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
        as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`

    private fun useCase() = singleton().equipmentUseCase()

    private fun lcd(): JSONObject =
        JSONObject(box!!.control("state", "GET")).let { it.optJSONObject("result") ?: it }.getJSONObject("lcd")

    @Test
    fun equipmentListsTheServerFirstThenPlayersRepeatersAndThePhone() {
        val boxId = start()
        val equipment = PairedBox.onMain { useCase().getEquipments(boxId) }

        // Comparing class and id pairs checks both order and kind: the server carries the box id,
        // the seeded player and repeater have id "1".
        assertEquals(
            listOf(
                Equipment.Gateway.Server::class to boxId,
                Equipment.Station.Player::class to "1",
                Equipment.Gateway.Repeater::class to "1",
                Equipment.Phone.Online::class to "x-equipment-phone",
            ),
            equipment.map { it::class to it.id }
        )
        val server = equipment.first() as Equipment.Gateway.Server
        // the line is up and the box reports its firmware, an LTE expansion and one storage disk
        assertEquals(Equipment.Status.CONNECTED, server.state)
        assertEquals("4.9.2", server.payload?.infos?.firmwareVersion)
        assertEquals(Server.Details.Expansion.Type.DSL_LTE, server.payload?.details?.extensions?.single()?.type)
        assertEquals(Server.Details.Storage.Devices(1), server.payload?.details?.storage)
        assertEquals(Equipment.Status.CONNECTED, equipment.single { it is Equipment.Station.Player }.state)
    }

    @Test
    fun gatewaysAreTheServerAndTheEnabledRepeatersWithTheLineState() {
        val boxId = start { seed ->
            seed.getJSONObject("connection").getJSONObject("status").put("state", "down")
            seed.getJSONArray("repeaters").getJSONObject(0).put("enabled", false)
        }
        val gateways = PairedBox.onMain { useCase().getGateways(boxId) }

        // the disabled repeater is left out; a server whose line is down reports it
        val server = gateways.single() as Equipment.Gateway.Server
        assertEquals(boxId, server.id)
        assertEquals(Equipment.Status.INTERNET_DOWN, server.state)
    }

    @Test
    fun displaySettingsReachTheBoxAndComeBackInTheServerDetails() {
        val boxId = start()
        val serverUseCase = singleton().serverUseCase()
        // isWifiKeyEnabled false is stored inversely as hide_wifi_key true, and a flipped
        // orientation as 180.
        PairedBox.onMain { serverUseCase.setLcdConfiguration(boxId, isWifiKeyEnabled = false, isOrientationFlipped = true) }

        // the box's screen is turned upside down and hides the Wi-Fi key; a null setting keeps the box's value
        assertEquals(180, lcd().getInt("orientation"))
        assertEquals(true, lcd().getBoolean("hide_wifi_key"))
        PairedBox.onMain { serverUseCase.setLcdConfiguration(boxId, isWifiKeyEnabled = true, isOrientationFlipped = null) }
        assertEquals(180, lcd().getInt("orientation"))
        // The second call enabled the key and kept the orientation, so the server details report
        // both as true.
        val details = PairedBox.onMain { serverUseCase.getServer(boxId) }.payload?.details
        assertEquals(true, details?.isWifiLcdKeyEnabled)
        assertEquals(true, details?.isOrientationFlipped)
    }

    @Test
    fun ledStripAnimationAndSwitchReachTheBox() {
        val boxId = start()
        // LedStripUseCase is built by hand on a ServerRepositoryImpl over the component's
        // configuration repository.
        val ledStrip = LedStripUseCase(ServerRepositoryImpl(singleton().fbxConfigurationRepository()))
        PairedBox.onMain { ledStrip.setLedStripAnimation(boxId, ServerLcdConfig.LedStrip.Animation.RAIN) }
        PairedBox.onMain { ledStrip.setLedStripEnabled(boxId, false) }

        // The RAIN constant reaches the box as the lowercase "rain".
        assertEquals("rain", lcd().getString("led_strip_animation"))
        assertEquals(false, lcd().getBoolean("led_strip_enabled"))
        val config = PairedBox.onMain { ledStrip.getLedStripConfiguration(boxId) }!!
        assertEquals(ServerLcdConfig.LedStrip.Animation.RAIN, config.animation)
        assertEquals(false, config.enabled)
        // The default seed offers six animations.
        assertEquals(6, config.availableAnimations.size)
    }
}
