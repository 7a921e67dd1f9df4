package networkapp.domain.debug

import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox

/**
 * The debug screen's mock box, through the debug use case the app's component builds, against the router stand-in:
 * the box joins the box list under the given name, pointed at the given address and authorized.
 */
@RunWith(RobolectricTestRunner::class)
class MockBoxBoxTest {

    private lateinit var box: BoxStandIn

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        box.setUpClient(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun mockBoxJoinsTheBoxList() {
        val singleton = (RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
            as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
        PairedBox.onMain { singleton.debugUseCase().createMockBox("127.0.0.1", box.port, "Box de test") }

        val mock = singleton.boxRepository().getBoxList().single()
        assertEquals("Box de test", mock.name)
        assertEquals("Mock box", mock.defaultName)
        val configuration = singleton.fbxConfigurationRepository().loadBoxConfiguration(mock.id)
        assertEquals("127.0.0.1", configuration.apiDomain)
        assertEquals(box.port, configuration.securePort)
        assertEquals("TOKEN", configuration.appToken)
    }
}
