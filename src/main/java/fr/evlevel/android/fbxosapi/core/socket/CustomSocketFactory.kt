/*
 * Socket factory that opens unconnected sockets on a chosen Android network when one is set, and
 * otherwise through the platform default factory.
 */
package fr.evlevel.android.fbxosapi.core.socket

import android.net.Network
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * Customization of the socket factory in order to create the sockets on the active network when one is set.
 */
@Suppress("HasPlatformType")
internal class CustomSocketFactory: SocketFactory() {

    /**
     * Read on each createSocket() call, so changing it affects only sockets created afterwards;
     * null selects the default factory.
     */
    var activeNetwork: Network? = null

    override fun createSocket(host: String?, port: Int): Socket {
        throw Exception("Unused")
    }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
        throw Exception("Unused")
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        throw Exception("Unused")
    }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {
        throw Exception("Unused")
    }

    override fun createSocket(): Socket {
        // A null network or network factory falls through to getDefault().
        return activeNetwork?.socketFactory?.createSocket() ?: getDefault().createSocket()
    }
}
