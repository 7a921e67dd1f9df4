package fr.evlevel.android.fbxosapi

import android.graphics.Bitmap
import fr.evlevel.android.fbxosapi.core.image.ImageLoadingParams
import fr.evlevel.android.fbxosapi.core.image.ImageLoadingTarget
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.DnsStandIn
import testsupport.PairedBox
import testsupport.PairedBox.onMain
import testsupport.PairedBox.waitOnMain

/**
 * The rules of the box's HTTP client as the program builds it (OkHttpClientFactory's interceptors, the call
 * adapters and error resolvers), seen from the router stand-in's log of the requests it received: the API version
 * a call's headers force, query parameters sent sorted by name, a resolved port that stopped answering, a stored
 * port that stopped answering (the box's port found again by DNS, stubs/dns), and a download whose session expired.
 */
@RunWith(RobolectricTestRunner::class)
class FbxClientInterceptorRulesTest {

    private lateinit var box: BoxStandIn
    private lateinit var configuration: FbxConfiguration

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        configuration = FbxConfigurationStore.get(PairedBox.pair(box))
    }

    @After
    fun tearDown() {
        PairedBox.close(box)
    }

    @Test
    fun apiVersionFollowsTheCallsVersionHeaders() {
        val api = EvlevelOsService.get(configuration)
        onMain { api.getSystemConfiguration().exec() }
        onMain { api.getStandbyConfiguration().exec() }
        onMain { api.getWifiAccessPoints().exec() }

        // The box (v15, a model whose target is v10): a forced call goes to the box's version, a minimum above
        // the target to the minimum, a preferred version the box reaches to that version, the others to the target.
        val requests = requests()
        assertTrue(requests.toString(), "POST /api/v15/login/session/" in requests)
        assertTrue(requests.toString(), "GET /api/v10/system/" in requests)
        assertTrue(requests.toString(), "GET /api/v11/standby/config/" in requests)
        assertTrue(requests.toString(), "GET /api/v13/wifi/ap/" in requests)
    }

    @Test
    fun queryParametersGoOutSortedByName() {
        EvlevelOsService.getComponent(configuration.evlevelUid).files().loadImage(
            "camera.png?zoom=2&b=1&a=3",
            object : ImageLoadingTarget {
                override val id = 1
                override fun onDone(bitmap: Bitmap?) = Unit
            },
            ImageLoadingParams(null, null, null, null, null),
        )

        waitOnMain { requests().any { it.startsWith("GET /camera.png") } }
        assertEquals(listOf("GET /camera.png?a=3&b=1&zoom=2"), requests().filter { it.startsWith("GET /camera.png") })
    }

    @Test
    fun awayFromTheBoxAResolvedPortThatNoLongerAnswersIsDroppedAndTheStoredPortUsed() {
        val api = EvlevelOsService.get(configuration)
        // Away from home: the box's local address doesn't answer, so the local fallback gives up.
        FbxConfiguration.defaultConfiguration.securePort = BoxStandIn.freePort()
        configuration.resolvedPort = BoxStandIn.freePort()

        val system = onMain { api.getSystemConfiguration().exec() }

        assertEquals("8B0512A4000123", system.serial)
        assertNull(configuration.resolvedPort)
    }

    @Test
    fun aStoredPortThatNoLongerAnswersIsFoundInTheBoxsDnsSrvRecordAndCached() {
        // Away from home, with a port recorded that nothing listens on any more (the API built again with it, as
        // at the program's next start); the phone's network has a DNS server that knows the box's domain.
        FbxConfiguration.defaultConfiguration.securePort = BoxStandIn.freePort()
        configuration.securePort = BoxStandIn.freePort()
        EvlevelOsService.componentCache.remove(configuration.evlevelUid)
        val api = EvlevelOsService.get(configuration)

        val system = DnsStandIn.start(box).use { onMain { api.getSystemConfiguration().exec() } }

        assertEquals("8B0512A4000123", system.serial)
        assertEquals(box.port, configuration.resolvedPort)
    }

    @Test
    fun aDownloadWhoseSessionExpiredLogsInAgainAndIsReplayed() {
        val api = EvlevelOsService.get(configuration)
        onMain { api.getSystemConfiguration().exec() }

        box.control("expire_sessions")
        val audio = onMain { api.getVoicemailAudioFile("vm-1").exec().use { it.bytes() } }

        assertEquals("RIFF", String(audio, 0, 4))
    }

    private fun requests(): List<String> = JSONObject(box.control("requests", "GET")).getJSONArray("result")
        .let { list -> (0 until list.length()).map { list.getString(it) } }
}
