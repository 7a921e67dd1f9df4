/*
 * Checks two things under Robolectric: which network service discovery implementation the Hilt
 * graph provides at a given SDK level, and how the NSD mapper turns a found service's attributes
 * into domain records. The first test reads the started application's instance, then lowers
 * Build.VERSION.SDK_INT by reflection and asks the component for the repository again. The SDK
 * level is restored in a finally block because it is a static field that later tests in the same
 * process also see.
 */
package common.data.network

import android.net.nsd.NsdServiceInfo
import android.os.Build
import common.data.network.nsd.mapper.NsdServiceInfoToDomain
import common.data.network.nsd.repository.PlatformNetworkServiceDiscovery
import common.data.network.unsupported.repository.UnsupportedNetworkServiceDiscovery
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.net.InetAddress

/**
 * The network service discovery that the started application hands to its API client: Android's NSD from API 31,
 * below it the unsupported one, whose discovery fails so that its callers take another way.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkServiceDiscoveryChoiceTest {

    @Test
    fun platformDiscoveryFromApi31AndTheUnsupportedOneBelow() {
        val application = RuntimeEnvironment.getApplication() as FbxApplication
        assertTrue(application.dnsServiceDiscoveryRepository is PlatformNetworkServiceDiscovery)
        // The application's instance must also be the one behind the API client's service
        // discovery, so the client's lookups go through the implementation that was chosen.
        assertSame(application.dnsServiceDiscoveryRepository, EvlevelOsService.serviceDiscovery.repository)

        // The application's Hilt singleton component is cast to its implementation class so its
        // repository accessor can be called directly.
        val component = application.generatedComponent() as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
        val sdk = Build.VERSION.SDK_INT
        // 30 is the level just below 31, the edge where the choice flips.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            val older = component.networkServiceDiscoveryRepository()
            assertTrue(older is UnsupportedNetworkServiceDiscovery)
            // Any discovery request on the older implementation is expected to throw
            // UnsupportedOperationException, whatever service type is asked for.
            assertThrows(UnsupportedOperationException::class.java) { older.discoverNetworkService("_fbx-api._tcp") {} }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun aFoundServiceWithAValuelessRecordKeepsItsOtherRecords() {
        val info = NsdServiceInfo().apply {
            serviceName = "Box"
            port = 443
            hostAddresses = listOf(InetAddress.getByName("192.168.1.254"))
            setAttribute("api_domain", "box.example")
            // A null value stores the key with no value, as a DNS-SD TXT record may carry a bare
            // key.
            setAttribute("https_available", null as String?)
        }
        // The mapper is called as a function and may return null, so !! turns a failed mapping
        // into a test failure here.
        val service = NsdServiceInfoToDomain()(info)!!
        assertEquals("box.example", service.records["api_domain"])
        // The valueless key comes out as an empty string rather than being dropped.
        assertEquals("", service.records["https_available"])
    }
}
