package testsupport

import android.content.Context
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.android.fbxosapi.TargetApiVersion
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import fr.evlevel.android.fbxosapi.service.EvlevelOsService
import java.io.File
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Runs the router stand-in (stubs/box/box.py) on free ports of 127.0.0.1 for a test, and stops it
 * with [close]. [port] serves HTTPS (the app's API), [httpPort] the same over plain HTTP (the
 * default-box address and the control path); [serviceFile] holds its DNS-SD record, [zoneFile] its DNS zone.
 */
class BoxStandIn private constructor(
    val port: Int,
    val httpPort: Int,
    val serviceFile: File,
    val zoneFile: File,
    private val process: Process,
) : AutoCloseable {

    /** Calls the stand-in's control path, e.g. `control("grant")`; returns the JSON answer. */
    fun control(action: String, method: String = "POST"): String {
        val connection = URL("http://127.0.0.1:$httpPort/_control/$action").openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /** The stand-in's whole model (`GET /_control/state`), its "result". */
    fun state(): JSONObject = JSONObject(control("state", "GET")).getJSONObject("result")

    /**
     * Sets the API client up as the program does, for API version 10 on every board, with the box's
     * local address (where force-local calls go) at localhost:[localPort]: another host than its remote 127.0.0.1, as
     * on a real network, so that the lookups of ForceLocalInterceptor don't queue behind the calls that failed
     * (OkHttp's dispatcher allows 5 calls at once per host).
     */
    fun setUpClient(context: Context, localPort: Int = httpPort) {
        EvlevelOsService.appName = "Network"
        EvlevelOsService.context = WeakReference(context)
        EvlevelOsService.targetApiVersion = TargetApiVersion(BoardName.values().associateWith { 10 })
        FbxConfiguration.defaultConfiguration.apiDomain = "localhost"
        FbxConfiguration.defaultConfiguration.securePort = localPort
    }

    override fun close() {
        process.destroy()
        if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly()
        serviceFile.parentFile.deleteRecursively()
    }

    companion object {
        /** The stand-in's seed (stubs/box/box.json), for a test to change before [seedFile]. */
        fun seed(): JSONObject = JSONObject(File(System.getProperty("user.dir"), "stubs/box/box.json").readText())

        /** [seed] as a temporary file, for the stand-in's `--data` argument. */
        fun seedFile(seed: JSONObject): File = Files.createTempFile("box", ".json").toFile().apply { writeText(seed.toString()) }

        fun start(vararg extraArgs: String): BoxStandIn {
            val port = freePort()
            // the port just closed may be handed back again (CI's bind failure)
            val httpPort = generateSequence { freePort() }.first { it != port }
            val dir = Files.createTempDirectory("box-standin").toFile()
            val serviceFile = File(dir, "service.json")
            val script = File(System.getProperty("user.dir"), "stubs/box/box.py")
            val process = ProcessBuilder(
                "python3", script.path, "--quiet", "--bind", "127.0.0.1",
                "--port", "$port", "--http-port", "$httpPort", "--service-file", serviceFile.path,
                "--zone-file", File(dir, "zone.txt").path, *extraArgs
            ).redirectErrorStream(true).redirectOutput(File(dir, "box.log")).start()
            val deadline = System.currentTimeMillis() + 15_000
            while (!(serviceFile.isFile && accepts(httpPort))) {
                check(process.isAlive) { "box stand-in stopped: " + File(dir, "box.log").readText() }
                check(System.currentTimeMillis() < deadline) { "box stand-in did not start" }
                Thread.sleep(50)
            }
            return BoxStandIn(port, httpPort, serviceFile, File(dir, "zone.txt"), process)
        }

        internal fun freePort(): Int = ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }

        /** Whether something listens on [port] of 127.0.0.1. */
        internal fun accepts(port: Int): Boolean = try {
            Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) }
            true
        } catch (e: Exception) {
            false
        }
    }
}
