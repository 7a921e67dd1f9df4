package common.presentation.pairing

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.boxstore.repository.FbxConfigurationRepository
import common.data.debugging.repository.CrashlyticsLogRepository
import common.data.debugging.repository.FbxLoggerImpl
import common.data.link.repository.LinkRepositoryImpl
import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.domain.common.model.Link
import common.domain.pairing.usecase.BoxDiscoveryUseCase
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.pairing.authorization.authorize.ui.BoxAuthorizationFragment
import common.presentation.pairing.authorization.brokenscreen.ui.BoxAuthorizationBrokenScreenFragment
import common.presentation.pairing.authorization.support.ui.BoxAuthorizationSupportFragment
import fr.evlevel.android.fbxosapi.FbxConfiguration
import fr.evlevel.network.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.ProgramStart

/**
 * The authorization screen of the pairing graph, reached from the program's start on a fresh install: it waits while
 * the box's button is not pressed, and once the stand-in is told it was, the box is paired and current; its help opens
 * the broken-screen variant, which leads on to the support.
 */
@RunWith(RobolectricTestRunner::class)
class BoxAuthorizationScreenTest {

    @Test
    fun theScreenWaitsForTheBoxButtonThenThePairedBoxIsCurrent() = onTheAuthorization { p, box, found ->
        p.waitFor { box.control("pending", "GET").contains("\"track_id\"") }
        p.idle(Duration.ofSeconds(1))
        assertEquals(R.id.boxAuthorization, p.navController.currentDestination?.id)

        box.control("grant")
        val boxes = BoxRepositoryImpl(FbxConfigurationRepository(p.activity.applicationContext))
        p.waitFor { boxes.isBoxAuthorized(found) }
        assertEquals(found, boxes.getCurrentBox()?.id)
        assertFalse(box.control("pending", "GET").contains("\"track_id\""))
    }

    /** A refusal on the box, « Réessayer » on the pairing error, then the box's button: pairing is left for the start-up router. */
    @Test
    fun afterARefusalAndARetryTheGrantLeavesPairingForTheRouter() = onTheAuthorization { p, box, _ ->
        p.waitFor { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("deny")
        p.waitFor { p.navController.currentDestination?.id == R.id.failedPairingHelp && p.shown<DialogFragment>()?.view != null }
        p.shown<DialogFragment>()!!.requireView().findViewById<View>(R.id.pairingFailedRetry)!!.performClick()

        p.waitFor { box.control("pending", "GET").contains("\"track_id\"") }
        box.control("grant")
        p.waitFor { p.navController.currentDestination?.id in setOf(R.id.passwordPrompt, R.id.homeScreen) }
    }

    /** Its help opens the broken-screen variant, whose button, once counted down, leads to the support's contact page. */
    @Test
    fun itsHelpLeadsThroughTheBrokenScreenToTheSupportsContactPage() = onTheAuthorization { p, _, _ ->
        p.fragment.requireView().findViewById<View>(R.id.help)!!.performClick()
        p.waitFor { p.shown<BoxAuthorizationBrokenScreenFragment>()?.view != null }
        val button = p.shown<BoxAuthorizationBrokenScreenFragment>()!!.requireView().findViewById<View>(R.id.button)!!
        p.idle(Duration.ofSeconds(6))
        button.performClick()

        p.waitFor { p.fragment is BoxAuthorizationSupportFragment && p.fragment.view != null }
        p.fragment.requireView().findViewById<View>(R.id.button)!!.performClick()
        p.idle()
        val opened = shadowOf(p.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(LinkRepositoryImpl().getLinkUrl(Link.CONTACT), opened.dataString)
    }

    /** A fresh install that found the box stand-in on the network, on its authorization screen; [block] gets the box's id. */
    private fun onTheAuthorization(block: (ProgramStart, BoxStandIn, String) -> Unit) {
        val box = BoxStandIn.start()
        System.setProperty("box.service.file", box.serviceFile.path)
        try {
            ProgramStart.start(paired = false).use { p ->
                val preferences = FbxConfigurationRepository(p.activity.applicationContext)
                val discovery = BoxDiscoveryUseCase(
                    BoxDiscoveryRepositoryImpl(preferences),
                    LocalWifiRepositoryImpl(p.activity.applicationContext, FbxLoggerImpl(CrashlyticsLogRepository()))
                )
                val found = checkNotNull(PairedBox.onMain { discovery.discoverBox() }) { "no box found" }
                FbxConfiguration.defaultConfiguration.apiDomain = "127.0.0.1"
                FbxConfiguration.defaultConfiguration.securePort = box.httpPort
                preferences.loadBoxConfiguration(found.id).let {
                    it.apiDomain = "127.0.0.1"
                    it.securePort = box.port
                    preferences.saveBoxConfiguration(it, false)
                }

                p.navigate(R.id.pairing)
                p.navController.navigate(R.id.authorization, bundleOf("box" to Box(found.defaultName, found.id, BoxType.Supported.Pop, null)))
                p.waitFor { (p.fragment as? BoxAuthorizationFragment)?.view != null }
                block(p, box, found.id)
            }
        } finally {
            System.clearProperty("box.service.file")
            PairedBox.close(box)
        }
    }
}
