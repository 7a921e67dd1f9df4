/*
 * Wraps another SSLSocketFactory and delegates every socket creation and cipher suite query to it.
 * Each socket it returns goes through enableTls, which limits it to TLSv1.1 and TLSv1.2. Cipher
 * suites pass through unchanged, so the protocol list is the only thing that differs from the
 * wrapped factory.
 */
package fr.evlevel.android.fbxosapi.core.socket

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Custom sockets factory that enables TLSv1.1 and TLSv1.2 on the sockets it creates.
 */
internal class CustomSslSocketFactory(private val internalFactory: SSLSocketFactory) : SSLSocketFactory() {

    companion object {

        private val PROTOCOLS = arrayOf("TLSv1.1", "TLSv1.2")

        /**
         * Setting enabledProtocols replaces the whole list, so any other protocol the wrapped
         * factory enabled is turned off; a socket that is not an SSLSocket is returned untouched.
         */
        fun enableTls(socket: Socket) {
            // This cause the TLS v1.1 & v1.2 to be enabled
            if (socket is SSLSocket) {
                // SSLSocket rejects, with IllegalArgumentException, any protocol name the platform
                // does not support.
                socket.enabledProtocols = PROTOCOLS
            }
        }
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return internalFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return internalFactory.supportedCipherSuites
    }

    /**
     * Layers TLS over the existing socket s; autoClose decides whether closing the TLS socket also
     * closes s.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket {
        return internalFactory.createSocket(s, host, port, autoClose)
            .apply {
                enableTls(this)
            }
    }

    override fun createSocket(host: String?, port: Int): Socket {
        return internalFactory.createSocket(host, port)
            .apply {
                enableTls(this)
            }
    }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
        return internalFactory.createSocket(host, port, localHost, localPort)
            .apply {
                enableTls(this)
            }
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        return internalFactory.createSocket(host, port)
            .apply {
                enableTls(this)
            }
    }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {
        return internalFactory.createSocket(address, port, localAddress, localPort)
            .apply {
                enableTls(this)
            }
    }
}
