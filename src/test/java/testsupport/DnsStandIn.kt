package testsupport

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.minidns.dnsmessage.DnsMessage
import org.minidns.dnsqueryresult.StandardDnsQueryResult
import org.minidns.hla.DnssecResolverApi
import org.minidns.source.DnsDataSource
import org.minidns.source.NetworkDataSource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the DNS stand-in (stubs/dns/DnsStandIn.java) on a free UDP port of 127.0.0.1 for a test, answering from
 * [box]'s zone, and points the program's DNS lookups at it as the phone's network would: the active network's link
 * properties name 127.0.0.1 as its DNS server (what FbxApplication's minidns lookup mechanism reads). minidns asks
 * port 53, which a test can't bind, so the resolver's client gets a data source that sends to the stand-in's port;
 * it refuses any address not on this machine, so that no lookup leaves it. [close] stops the stand-in and undoes both.
 */
class DnsStandIn private constructor(private val process: Process, private val dataSource: DnsDataSource) : AutoCloseable {

    override fun close() {
        connectivity().apply { shadowOf(this).setLinkProperties(activeNetwork, null) }
        DnssecResolverApi.INSTANCE.dnssecClient.dataSource = dataSource
        process.destroy()
        if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly()
    }

    companion object {
        fun start(box: BoxStandIn): DnsStandIn {
            val log = Files.createTempFile("dns-standin", ".log").toFile().apply { deleteOnExit() }
            val dir = System.getProperty("user.dir")
            // minidns-core (the stand-in's message classes) where tools/fetch.py lays the libraries out
            val process = ProcessBuilder(
                File(System.getProperty("java.home"), "bin/java").path, "-cp", "$dir/.deps/jars/org.minidns__minidns-core.jar",
                "$dir/stubs/dns/DnsStandIn.java",
                "--port", "0", "--zone", box.zoneFile.path,
            ).redirectErrorStream(true).redirectOutput(log).start()
            val deadline = System.currentTimeMillis() + 30_000
            var bound: MatchResult? = null
            while (bound == null) {
                check(process.isAlive) { "DNS stand-in stopped: " + log.readText() }
                check(System.currentTimeMillis() < deadline) { "DNS stand-in did not start" }
                Thread.sleep(50)
                bound = Regex("dns: udp [^ ]+:(\\d+)").find(log.readText())
            }
            val port = checkNotNull(bound).groupValues[1].toInt()
            connectivity().apply {
                shadowOf(this).setLinkProperties(activeNetwork, LinkProperties().apply { addDnsServer(InetAddress.getLoopbackAddress()) })
            }
            val dataSource = DnssecResolverApi.INSTANCE.dnssecClient.dataSource
            DnssecResolverApi.INSTANCE.dnssecClient.dataSource = object : NetworkDataSource() {
                override fun query(message: DnsMessage, address: InetAddress, dnsPort: Int): StandardDnsQueryResult {
                    if (!address.isLoopbackAddress) throw IOException("$address is not on this machine")
                    return super.query(message, address, port)
                }
            }
            return DnsStandIn(process, dataSource)
        }

        private fun connectivity() =
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
