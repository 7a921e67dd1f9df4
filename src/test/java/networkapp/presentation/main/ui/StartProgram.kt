package networkapp.presentation.main.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import fr.evlevel.network.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command's runner (tools/start.sh), not a test: surefire's default includes leave it out, and the
 * script runs it with -Dtest=StartProgram. It launches the manifest's launcher activity as Android starts it,
 * lets the program run for -Dstart.seconds (the main looper and the real clock advance together, so the
 * calls to the box stand-in complete), then writes the screen it reached to -Dstart.out: screen.png (native
 * graphics) and screen.txt (the current destination and the view tree).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartProgram {

    @Test
    fun start() {
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 5L
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)

        // An error the program does not catch stops the run and is written with the screen it reached (Crashlytics'
        // handler would otherwise end the JVM before anything is written).
        var uncaught: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (uncaught == null) uncaught = e }
        Robolectric.buildActivity(launcher, launch).setup().use { controller ->
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end && uncaught == null) {
                try {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                } catch (e: Throwable) {
                    uncaught = e
                }
                Thread.sleep(100)
            }
            val activity = controller.get()
            val decor = activity.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

            val destination = runCatching {
                activity.findNavController(R.id.nav_host_fragment_activity_network).currentDestination
            }.getOrNull()
            val dump = StringBuilder()
            dump.append("activity: ").append(activity.javaClass.name).append('\n')
            dump.append("destination: ").append(destination?.let { name(decor, it.id) + " " + it.displayName })
                .append('\n')
            uncaught?.let { dump.append("uncaught: ").append(it).append('\n') }
            dumpTree(decor, 0, dump)
            File(out, "screen.txt").writeText(dump.toString())
            uncaught?.let { throw AssertionError("the program stopped on an uncaught error", it) }
        }
    }

    private fun dumpTree(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility == View.GONE) return
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName.ifEmpty { view.javaClass.name })
        if (view.id != View.NO_ID) out.append(" #").append(name(view, view.id))
        if (view.visibility == View.INVISIBLE) out.append(" invisible")
        out.append(" [").append(view.left).append(',').append(view.top).append(' ')
            .append(view.width).append('x').append(view.height).append(']')
        if (view is TextView && !view.text.isNullOrEmpty()) out.append(" \"").append(view.text).append('"')
        view.contentDescription?.let { out.append(" desc=\"").append(it).append('"') }
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dumpTree(view.getChildAt(i), depth + 1, out)
    }

    private fun name(view: View, id: Int): String =
        runCatching { view.resources.getResourceEntryName(id) }.getOrDefault(id.toString())
}
