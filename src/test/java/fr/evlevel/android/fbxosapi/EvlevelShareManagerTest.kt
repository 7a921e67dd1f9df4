/*
 * Fills the box preferences the way the app stores them and sends the GET_BOXES broadcast to the
 * app's own package. The main looper delivers it, and the test captures the single BOXES_RESPONSE
 * broadcast sent back. That response is fed straight to a BoxesResponseReceiver expecting one
 * answer. Its listener must receive only the box that has a token, with the token replaced by its
 * hex SHA-256 hash.
 */
package fr.evlevel.android.fbxosapi

import android.content.Context
import android.content.Intent
import android.os.Looper
import common.data.boxstore.repository.FbxBoxListProviderImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import fr.evlevel.android.fbxosapi.service.EvlevelShareManager
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import fr.evlevel.android.fbxosapi.service.ShareResultListener
import fr.evlevel.android.fbxosapi.utils.DefaultLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.security.MessageDigest

/**
 * Sharing the stored boxes with sibling apps: the manifest's GET_BOXES receiver answers with the
 * boxes (app tokens hashed), and the answer is read back by a response receiver.
 */
@RunWith(RobolectricTestRunner::class)
class EvlevelShareManagerTest {

    /**
     * Clears the process-wide component and configuration caches this test fills, keeping only
     * "default".
     */
    @After
    fun tearDown() {
        EvlevelOsService.componentCache.clear()
        FbxConfigurationStore.cache.keys.retainAll(setOf("default"))
    }

    @Test
    fun storedBoxesAreSharedWithHashedTokens() {
        val context = RuntimeEnvironment.getApplication()
        // Static setup the share manager reads: the app name and a weak reference to the
        // application.
        EvlevelOsService.appName = "Network"
        EvlevelOsService.context = WeakReference(context)
        val repository = FbxConfigurationRepository(context)
        // commit() writes synchronously, so the receiver sees both ids when the broadcast arrives.
        repository.boxListPreferences.edit().putStringSet("boxIdList", setOf("uid-1", "uid-2")).commit()
        repository.getBoxPreferences("uid-1").edit().putString("boxName", "Salon").putString("appToken", "token")
            .putString("device_type", "v8").putString("apiDomain", "127.0.0.1").putInt("httpsPort", 8443).commit()
        // A box without an app token is not shared.
        repository.getBoxPreferences("uid-2").edit().putString("boxName", "Other").commit()
        EvlevelOsService.boxListProvider = FbxBoxListProviderImpl(repository)

        // The extra names the package the answer must be addressed to.
        context.sendBroadcast(Intent("fr.evlevel.android.fbxosapi.action.GET_BOXES")
            .setPackage(context.packageName)
            .putExtra("x-fbxosapi-box-query-response-receiver", "fr.evlevel.sibling"))
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one response broadcast was sent.
        val response = shadowOf(context).broadcastIntents.single { it.action == "fr.evlevel.android.fbxosapi.action.BOXES_RESPONSE" }
        assertEquals("fr.evlevel.sibling", response.`package`)
        // Lowercase hex with two digits per byte ("%02x" turns a negative byte such as -1 into
        // ff), 64 characters for the 32-byte digest.
        val tokenHash = MessageDigest.getInstance("SHA-256").digest("token".toByteArray())
            .joinToString("") { "%02x".format(it) }
        // Only uid-1 appears: its stored "v8" reads as BoardName.v8, alongside its address and
        // port 8443.
        val expected = listOf(FbxSharedConfiguration("Salon", "uid-1", tokenHash, BoardName.v8, "127.0.0.1", 8443))

        // The sibling's response receiver hands the list on once every asked app has answered.
        val received = mutableListOf<FbxSharedConfiguration>()
        val manager = EvlevelShareManager(context, DefaultLogger())
        // With one component in the list, one answer completes the round, so the listener fires on
        // the single onReceive below.
        val receiver = EvlevelShareManager.BoxesResponseReceiver(DefaultLogger(),
            arrayListOf(android.content.ComponentName(context.packageName, "Receiver")),
            ShareResultListener(manager) { received.addAll(it) })
        context.registerReceiver(receiver, android.content.IntentFilter("unused"), Context.RECEIVER_NOT_EXPORTED)
        // The captured response is delivered by hand rather than through the broadcast system.
        receiver.onReceive(context, response)
        assertEquals(expected, received)
    }
}
