/*
 * Tests the remote-config repository that the application object created at start-up. Values are
 * published through LocalRemoteConfig, and the main looper is idled so the repository's update
 * listener activates them. One test reads a single value through keys of different types. The last
 * test starts the whole program paired to a box and checks that a newer firmware published for the
 * server shows as a badge on the server details. After each test, the published values and the
 * Firebase instances are cleared.
 */
package networkapp.data.remoteconfig.repository

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.LocalRemoteConfig
import common.data.remoteconfig.model.RemoteConfigKey
import fr.evlevel.network.FbxApplication
import networkapp.data.remoteconfig.model.RemoteFirmwareVersionJsonVersion
import android.widget.TextView
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.server.details.ui.ServerDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryImplTest {

    // the application's own instance: its start-up fetch ran in onCreate and registered the update listener
    private val repository = (RuntimeEnvironment.getApplication() as FbxApplication).remoteRepository
    /**
     * The key is typed by the JSON model class, so reading it parses the published JSON into that
     * class.
     */
    private val jsonVersion = RemoteConfigKey(RemoteFirmwareVersionJsonVersion::class)

    private fun publish(value: String) {
        LocalRemoteConfig.publish(mapOf("server_firmware_version" to value))
        // Idling runs the work the listener posted, so the value is active once publish returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun clearConfig() {
        LocalRemoteConfig.publish(emptyMap())
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun valuesPublishedAfterTheStartUpFetchAreActivatedByItsUpdateListener() {
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing has been published yet, so the typed key reads null.
        assertNull(repository.getValue(jsonVersion))

        // patchNotes is accepted but not required, since the second payload parses without it.
        publish("""{"jsonVersion":1,"patchNotes":[]}""")
        assertEquals(RemoteFirmwareVersionJsonVersion(1), repository.getValue(jsonVersion))
        publish("""{"jsonVersion":2}""")
        assertEquals(RemoteFirmwareVersionJsonVersion(2), repository.getValue(jsonVersion))
    }

    @Test
    fun valuesAreReadByTheKeyType() {
        shadowOf(Looper.getMainLooper()).idle()
        // The spaces show which readers trim: the String and ByteArray reads keep them, and the
        // numeric reads do not.
        publish(" 4294967297 ")
        assertEquals(" 4294967297 ", repository.getValue(RemoteConfigKey(String::class)))
        assertEquals(4294967297L, repository.getValue(RemoteConfigKey(Long::class)))
        // 4294967297 is 2^32 + 1, so an Int read of 1 is the Long value cut to its low 32 bits.
        assertEquals(1, repository.getValue(RemoteConfigKey(Int::class)))
        assertEquals(4294967297.0, repository.getValue(RemoteConfigKey(Double::class))!!, 0.0)
        assertEquals(" 4294967297 ", String(repository.getValue(RemoteConfigKey(ByteArray::class))!!))
        // a value of another form than the key's type gives null, as does an empty one
        assertNull(repository.getValue(RemoteConfigKey(Boolean::class)))
        assertNull(repository.getValue(jsonVersion))
        publish("")
        assertNull(repository.getValue(RemoteConfigKey(String::class)))
    }

    @Test
    fun aNewerFirmwarePublishedForTheServerBadgesItsVersionOnTheServerDetails() {
        // use closes the started program when the block ends, even if the wait fails.
        ProgramStart.start(paired = true).use { p ->
            publish("""{"jsonVersion":1,"patchNotes":[{"firmwareVersion":"99.0","firmwareReleaseDate":"2026-01-01",
                "model":["ultra","pop","delta","mini4k","revolution","one"],"changelog":[{"type":"features","order":1,"text":"new"}]}]}""")
            p.openFromDashboard<Equipment.Server>()
            // compoundDrawables lists left, top, right and bottom, so index 2 is the right-hand
            // drawable, and the wait ends once the software version value shows one.
            p.waitFor {
                (p.fragment as? ServerDetailFragment)?.view?.findViewById<ListItemWrapper>(R.id.software_version)
                    ?.findViewById<TextView>(R.id.listItemTextValue)?.compoundDrawables?.get(2) != null
            }
        }
    }
}
