package networkapp.data.remoteconfig.repository

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.LocalRemoteConfig
import common.data.remoteconfig.model.RemoteConfigKey
import fr.evlevel.network.FbxApplication
import networkapp.data.remoteconfig.model.RemoteFirmwareVersionJsonVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryImplTest {

    // the application's own instance: its start-up fetch ran in onCreate and registered the update listener
    private val repository = (RuntimeEnvironment.getApplication() as FbxApplication).remoteRepository
    private val jsonVersion = RemoteConfigKey(RemoteFirmwareVersionJsonVersion::class)

    private fun publish(value: String) {
        LocalRemoteConfig.publish(mapOf("server_firmware_version" to value))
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
        assertNull(repository.getValue(jsonVersion))

        publish("""{"jsonVersion":1,"patchNotes":[]}""")
        assertEquals(RemoteFirmwareVersionJsonVersion(1), repository.getValue(jsonVersion))
        publish("""{"jsonVersion":2}""")
        assertEquals(RemoteFirmwareVersionJsonVersion(2), repository.getValue(jsonVersion))
    }

    @Test
    fun valuesAreReadByTheKeyType() {
        shadowOf(Looper.getMainLooper()).idle()
        publish(" 4294967297 ")
        assertEquals(" 4294967297 ", repository.getValue(RemoteConfigKey(String::class)))
        assertEquals(4294967297L, repository.getValue(RemoteConfigKey(Long::class)))
        assertEquals(1, repository.getValue(RemoteConfigKey(Int::class)))
        assertEquals(4294967297.0, repository.getValue(RemoteConfigKey(Double::class))!!, 0.0)
        assertEquals(" 4294967297 ", String(repository.getValue(RemoteConfigKey(ByteArray::class))!!))
        // a value of another form than the key's type gives null, as does an empty one
        assertNull(repository.getValue(RemoteConfigKey(Boolean::class)))
        assertNull(repository.getValue(jsonVersion))
        publish("")
        assertNull(repository.getValue(RemoteConfigKey(String::class)))
    }
}
