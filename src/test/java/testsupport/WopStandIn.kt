package testsupport

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/**
 * Runs the wake-on-PON service stand-in (stubs/wop/wop.py) on a free port of 127.0.0.1 for a test, waking [box], and
 * points the program's `wop.service.url` setting at it; [close] stops it and clears the setting.
 */
class WopStandIn private constructor(val port: Int, private val process: Process) : AutoCloseable {

    /** What the service was asked (its control path's state). */
    fun state(): String = (URL("http://127.0.0.1:$port/_control/state").openConnection() as HttpURLConnection)
        .inputStream.bufferedReader().use { it.readText() }

    override fun close() {
        System.clearProperty("wop.service.url")
        process.destroy()
        if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly()
    }

    companion object {
        fun start(box: BoxStandIn): WopStandIn {
            val port = BoxStandIn.freePort()
            val script = File(System.getProperty("user.dir"), "stubs/wop/wop.py")
            val log = Files.createTempFile("wop-standin", ".log").toFile()
            val process = ProcessBuilder(
                "python3", script.path, "--quiet", "--port", "$port", "--box", "http://127.0.0.1:${box.httpPort}",
            ).redirectErrorStream(true).redirectOutput(log).start()
            val deadline = System.currentTimeMillis() + 15_000
            while (!BoxStandIn.accepts(port)) {
                check(process.isAlive) { "wop stand-in stopped: " + log.readText() }
                check(System.currentTimeMillis() < deadline) { "wop stand-in did not start" }
                Thread.sleep(50)
            }
            System.setProperty("wop.service.url", "http://127.0.0.1:$port")
            return WopStandIn(port, process)
        }

        /** The box stand-in's seed with a wake-on-PON capable box, for `BoxStandIn.start("--data", path)`. */
        fun wakeOnPonSeed(): String {
            val seed = BoxStandIn.seed()
            seed.getJSONObject("system").getJSONObject("model_info").put("has_wop", true)
            return BoxStandIn.seedFile(seed).apply { deleteOnExit() }.path
        }
    }
}
