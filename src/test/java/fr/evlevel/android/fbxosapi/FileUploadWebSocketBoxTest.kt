package fr.evlevel.android.fbxosapi

import android.net.Uri
import fr.evlevel.android.fbxosapi.api.entity.CommonResponse
import fr.evlevel.android.fbxosapi.api.entity.UploadState
import fr.evlevel.android.fbxosapi.core.socket.FileUploadWebSocket
import fr.evlevel.android.fbxosapi.service.FbxConfigurationStore
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain

/**
 * Files sent to the box over the upload WebSocket (FileUploadWebSocket, injected by the box's own component, on
 * the box's own HTTP client) against the router stand-in: a file in several binary frames, and a file that is
 * already partly on the box, resumed from the size the box reports.
 */
@RunWith(RobolectricTestRunner::class)
class FileUploadWebSocketBoxTest {

    private lateinit var box: BoxStandIn
    private lateinit var configuration: FbxConfiguration
    private val bytes = Random(6).nextBytes(1_200_000)
    private val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        configuration = FbxConfigurationStore.get(PairedBox.pair(box))
    }

    @After
    fun tearDown() {
        FileUploadWebSocket.instances.clear()
        PairedBox.close(box)
    }

    @Test
    fun aFileUploadedOverTheSocketArrivesWholeOnTheBox() {
        // 500 KiB a frame: two full frames and the rest.
        file.writeBytes(bytes)

        val upload = Upload()
        waitOnMain { upload.states.lastOrNull() == UploadState.State.complete || upload.failures.isNotEmpty() }

        assertEquals(emptyList<Exception>(), upload.failures)
        assertEquals(listOf(UploadState.State.uploading, UploadState.State.complete), upload.states)
        assertEquals(JSONObject().put("size", bytes.size).put("sha256", sha256(bytes)).toString(), uploaded().toString())
    }

    @Test
    fun aFileAlreadyPartlyOnTheBoxIsResumedFromTheBoxSize() {
        file.writeBytes(bytes.copyOf(700_000))
        val first = Upload()
        waitOnMain { first.states.lastOrNull() == UploadState.State.complete }

        // The same name again: the box reports the conflict with the size it holds, and resuming sends the rest
        // (the whole file again would be appended to the part and give another digest).
        file.writeBytes(bytes)
        val second = Upload()
        waitOnMain { second.states.lastOrNull() == UploadState.State.conflict }
        second.state!!.resumeUpload(UploadState.Force.resume)
        waitOnMain { second.states.lastOrNull() == UploadState.State.complete || second.failures.isNotEmpty() }

        assertEquals(emptyList<Exception>(), second.failures)
        assertEquals(sha256(bytes), uploaded().getString("sha256"))
    }

    /** One upload of [file] to the box's "/Disque dur/Photos", with the states and failures its callback hears. */
    private inner class Upload : FileUploadWebSocket.Callback {
        val states = CopyOnWriteArrayList<UploadState.State>()
        val failures = CopyOnWriteArrayList<Exception>()
        @Volatile var state: UploadState? = null

        init {
            FileUploadWebSocket.getInstance(configuration).uploadFile("/Disque dur/Photos", Uri.fromFile(file), this)
        }

        override fun onSuccess(uploadState: UploadState) {
            state = uploadState
            states.add(uploadState.state)
        }

        override fun onError(response: CommonResponse<*>) {
            failures.add(Exception("${response.errorCode}: ${response.msg}"))
        }

        override fun onFailure(e: Exception) {
            failures.add(e)
        }
    }

    private fun uploaded(): JSONObject =
        box.state().getJSONObject("uploads")
            .getJSONObject("/Disque dur/Photos/photo.jpg")

    private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
}
