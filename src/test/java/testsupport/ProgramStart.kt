package testsupport

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptions
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import fr.evlevel.network.R
import java.time.Duration
import networkapp.data.database.AppDatabase
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.home.viewmodel.HomeViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The program as Android starts it, for screen tests: the manifest's launcher activity (MainActivity) built by
 * Robolectric with the app's own components, after the box stand-in was found and paired through [PairedBox] (or on a
 * fresh install without a box), then taken to a destination of the app's navigation graph by the app's NavController.
 *
 *     ProgramStart.start(paired = true).use { program ->
 *         program.navigate(R.id.connection, bundleOf("boxId" to program.boxId))
 *         program.waitFor { ... }
 *     }
 *
 * [navigate] pops the splash screen, so its route to the start-up router does not run. A background thread that dies
 * would end the test JVM through Crashlytics' handler (System.exit): the program's uncaught exceptions are kept and
 * thrown by [waitFor], [idle] and [close] instead. [close] also stops the stand-in and closes the program's shared
 * database, so the next test starts from its own.
 */
class ProgramStart private constructor(
    val box: BoxStandIn?,
    val boxId: String?,
    private val controller: ActivityController<out Activity>,
) : AutoCloseable {

    val activity: FragmentActivity get() = controller.get() as FragmentActivity

    val navController: NavController get() = activity.findNavController(R.id.nav_host_fragment_activity_network)

    /** The fragment of the current destination. */
    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_network)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** The newest fragment of type [F] that the nav host shows, dialogs included. */
    inline fun <reified F : Fragment> shown(): F? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_network)!!
            .childFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    /**
     * Goes to [destinationId] (a destination or a graph of navigation_main, or of box_features: then through
     * box_features first, as the start-up router opens it) with [arguments], leaving the splash.
     */
    fun navigate(destinationId: Int, arguments: Bundle? = null) {
        val options = NavOptions.Builder().setPopUpTo(R.id.nav_start, true).build()
        if (navController.graph.findNode(destinationId) == null &&
            navController.currentDestination?.hierarchy?.none { it.id == R.id.box_features } == true
        ) {
            navController.navigate(R.id.box_features, arguments, options)
        }
        navController.navigate(destinationId, arguments, options)
        idle()
    }

    /** The home dashboard, then a tap on its first equipment of type [T]. */
    inline fun <reified T : Equipment> openFromDashboard() {
        navigate(R.id.box_features, bundleOf("boxId" to boxId))
        waitFor { fragment is HomeFragment && fragment.view != null }
        val home = ViewModelProvider(fragment)[HomeViewModel::class.java]
        waitFor { home.devices.value.orEmpty().any { it.equipment is T } }
        home.onDeviceSelected(home.devices.value!!.first { it.equipment is T }.uid)
    }

    /** Turns the main looper (and the real clock, for the calls to the stand-in) until [done]. */
    fun waitFor(done: () -> Boolean) {
        PairedBox.waitOnMain { rethrow(); done() }
        rethrow()
    }

    /** Rebuilds the activity from its saved state, as a rotation does. */
    fun recreate() {
        controller.recreate()
        idle()
    }

    fun idle(duration: Duration = Duration.ofMillis(100)) {
        PhoneWifi.answerCallbacks()
        shadowOf(Looper.getMainLooper()).idleFor(duration)
        rethrow()
    }

    override fun close() {
        try {
            controller.pause().stop().destroy()
            rethrow()
        } finally {
            box?.let { PairedBox.close(it) }
            // the program's shared database belongs to this test's application
            AppDatabase.instance?.close()
            AppDatabase.instance = null
            Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        }
    }

    private fun rethrow() {
        uncaught?.let { uncaught = null; throw AssertionError("uncaught in the program", it) }
    }

    companion object {
        @Volatile
        private var uncaught: Throwable? = null
        private var previousHandler: Thread.UncaughtExceptionHandler? = null

        /**
         * Starts the launcher activity; with [paired], first starts the box stand-in (with [boxArguments]) and pairs
         * with it, as the pairing screens leave the app; with [current], the paired box is then in the app's box list
         * and chosen, as the authorization and the box list leave it.
         */
        fun start(paired: Boolean = true, vararg boxArguments: String, current: Boolean = false): ProgramStart {
            val box = if (paired) BoxStandIn.start(*boxArguments) else null
            val boxId = try {
                box?.let { PairedBox.pair(it) }
            } catch (e: Throwable) {
                box?.let { PairedBox.close(it) }
                throw e
            }
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaught = null
            Thread.setDefaultUncaughtExceptionHandler { _, e -> if (uncaught == null) uncaught = e }
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(launcher, launch).setup()
            if (current) {
                val boxes = BoxRepositoryImpl(FbxConfigurationRepository(app))
                boxes.putBox(boxes.getBox(boxId!!))
                boxes.setCurrentBox(boxId)
            }
            return ProgramStart(box, boxId, controller)
        }
    }
}
