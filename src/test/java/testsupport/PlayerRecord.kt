package testsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.Closeable
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Publishes a player (`_hid._udp`) of [model] on 127.0.0.1:[port] as the DNS-SD record in [record], which the
 * DNS-SD stand-in reads from `box.service.file`, with the phone on Wi-Fi (the remote looks for players only there).
 */
fun publishPlayer(record: File, port: Int, model: String) {
    val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    record.writeText(
        """{"name": "Player", "type": "_hid._udp.", "domain": "local.", "host": "player.local.",
           "addresses": ["127.0.0.1"], "port": $port, "txt": {"model": "$model"}}"""
    )
    System.setProperty("box.service.file", record.path)
}

/** The player stand-in: a UDP socket on 127.0.0.1 that receives the remote's reports, published from its own record file. */
class PlayerStandIn : Closeable {
    private val socket = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = 5000 }
    private val record = File.createTempFile("player", ".json")

    /** Publishes this player as [model] (see [publishPlayer]). */
    fun publish(model: String) = publishPlayer(record, socket.localPort, model)

    /** The next report the player receives, as its text. */
    fun received(): String {
        val packet = DatagramPacket(ByteArray(64), 64)
        socket.receive(packet)
        return String(packet.data, 0, packet.length)
    }

    override fun close() {
        System.clearProperty("box.service.file")
        record.delete()
        socket.close()
    }
}
