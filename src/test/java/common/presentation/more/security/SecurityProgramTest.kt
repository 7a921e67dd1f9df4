package common.presentation.more.security

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.presentation.more.security.bio.ui.BiometricAuthenticationActivationFragment
import common.presentation.more.security.help.ui.AuthenticationHelpFragment
import common.presentation.more.security.pin.ui.PinCreationFragment
import fr.evlevel.network.R
import networkapp.data.configuration.repository.AppConfigurationRepository
import networkapp.presentation.more.list.model.SecurityItem
import networkapp.presentation.more.list.ui.MoreAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import testsupport.ProgramStart

/**
 * Security from the More tab, reached through the app's graph: its help, then a PIN typed twice protects the app and
 * the biometric activation follows.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityProgramTest {

    @Test
    fun theSecurityRowShowsTheHelpThenAPinTypedTwiceProtectsTheAppAndOffersBiometrics() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            val bar = p.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            p.waitFor { bar.alpha == 1f && p.navController.currentDestination?.id == R.id.homeScreen }
            bar.selectedItemId = R.id.more
            val list = { p.fragment.view?.findViewById<RecyclerView>(R.id.moreItemList) }
            val security = { (list()?.adapter as? MoreAdapter)?.currentList?.indexOfFirst { it is SecurityItem } ?: -1 }
            p.waitFor { security() >= 0 }
            list()!!.scrollToPosition(security())
            p.waitFor { list()!!.findViewHolderForAdapterPosition(security()) != null }
            list()!!.findViewHolderForAdapterPosition(security())!!.itemView.performClick()

            p.waitFor { p.shown<AuthenticationHelpFragment>()?.view != null }
            p.shown<AuthenticationHelpFragment>()!!.requireView().findViewById<View>(R.id.auth_help_button)!!.performClick()
            // the help's OK reaches the security settings once the help has closed, and they open the PIN creation
            p.waitFor { p.shown<PinCreationFragment>()?.view != null }
            repeat(2) {
                "2468".forEach { p.shown<PinCreationFragment>()!!.requireView().findViewById<View>(keys[it.digitToInt()])!!.performClick() }
                p.idle(Duration.ofMillis(500))
            }

            // the PIN's OK reaches the security settings once the PIN creation has closed; with biometrics available, they
            // go on to its activation
            p.waitFor { p.shown<PinCreationFragment>() == null && p.shown<BiometricAuthenticationActivationFragment>()?.view != null }
            val stored = AppConfigurationRepository(RuntimeEnvironment.getApplication()).getSecuritySettings()
            assertEquals(true to "2468", stored.isAuthenticationEnabled to stored.pinCode)
        }
    }

    private val keys = listOf(
        R.id.pin_key_0, R.id.pin_key_1, R.id.pin_key_2, R.id.pin_key_3, R.id.pin_key_4,
        R.id.pin_key_5, R.id.pin_key_6, R.id.pin_key_7, R.id.pin_key_8, R.id.pin_key_9,
    )
}
