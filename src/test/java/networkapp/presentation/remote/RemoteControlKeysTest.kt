/*
 * Checks the datagrams the remote control view model sends for each key by reading them from a
 * loopback UDP socket. Each press hands the key to onRemoteKeyPress and idles the main looper for
 * 50 ms, so queued work runs before received() blocks on the socket. The view model is built with
 * the socket's port, so player must be created before remote, and tearDown clears the view model
 * before closing the socket.
 */
package networkapp.presentation.remote

import android.os.Looper
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.time.Duration
import networkapp.presentation.remote.control.model.RemoteKey
import networkapp.presentation.remote.control.model.RemoteKey.Action.PRESS
import networkapp.presentation.remote.control.model.RemoteKey.Action.RELEASE
import networkapp.presentation.remote.control.viewmodel.RemoteControlViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.diViewModel

/**
 * Keys of the remote control, sent through the program's own view model and the native fbxremote
 * stand-in to a player stand-in (a UDP socket on 127.0.0.1) that records each report.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteControlKeysTest {

    /**
     * Port 0 lets the system pick a free port. The 2000 ms timeout makes received() throw
     * SocketTimeoutException instead of hanging when no report comes.
     */
    private val player = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = 2000 }
    /**
     * With boxId null, the address is passed directly. Idling runs whatever the view model queued
     * on the main looper before the first key is sent.
     */
    private val remote = diViewModel(
        RemoteControlViewModel::class.java,
        mapOf("boxId" to null, "ip" to "127.0.0.1", "port" to player.localPort)
    ).also { idle() }

    @After
    fun tearDown() {
        remote.onCleared()
        player.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun received(): String {
        // Only the received length is decoded; a report longer than 64 bytes would be cut.
        val packet = DatagramPacket(ByteArray(64), 64)
        player.receive(packet)
        return String(packet.data, 0, packet.length)
    }

    private fun press(key: RemoteKey) = remote.onRemoteKeyPress(key).also { idle() }

    @Test
    fun aStrokeIsPressedAndReleasedOnItsDownAlone() {
        press(RemoteKey.Stroke.Power(PRESS))
        assertEquals("2 48 press", received())
        assertEquals("2 48 release", received())

        // The UP of a stroke sends nothing: the next report is the following key's.
        press(RemoteKey.Stroke.Power(RELEASE))
        press(RemoteKey.Stroke.Numpad7(PRESS))
        assertEquals("1 95 press", received())
    }

    @Test
    fun aLongPressIsHeldUntilItsUp() {
        press(RemoteKey.LongPress.VolumeUp(PRESS))
        assertEquals("2 233 press", received())
        // Lowering the timeout to 200 ms keeps the check for silence short. A timeout maps to
        // "nothing", so any report sent before the release fails the assertion.
        player.soTimeout = 200
        assertEquals("nothing", try { received() } catch (e: SocketTimeoutException) { "nothing" })

        press(RemoteKey.LongPress.VolumeUp(RELEASE))
        assertEquals("2 233 release", received())
    }
}
