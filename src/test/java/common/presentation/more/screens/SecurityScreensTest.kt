/*
 * Each test inflates a More tab layout into one themed AppCompatActivity, wires it with the
 * screen's view holder and a view model from diViewModel, then clicks views and idles the main
 * looper so posted work runs. The security tests store SecuritySettings in
 * AppConfigurationRepository before the view model is created, and read the same repository
 * afterwards to check what was written. The about test measures and lays out the list by hand so
 * that its rows exist and can be clicked.
 */
package common.presentation.more.screens

import android.content.DialogInterface
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import common.data.security.entity.SecuritySettings
import common.presentation.more.about.ui.AboutViewHolder
import common.presentation.more.about.viewmodel.AboutViewModel
import common.presentation.more.security.settings.model.Route
import common.presentation.more.security.settings.ui.SecuritySettingsViewHolder
import common.presentation.more.security.settings.viewmodel.SecuritySettingsViewModel
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreInfoFragmentBinding
import fr.evlevel.presentation.databinding.SecuritySettingsFragmentBinding
import networkapp.data.configuration.repository.AppConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.diViewModel

/**
 * The More tab's own screens drawn from their layouts, with the holders and the view models the app's component
 * builds: security settings (removing the PIN after confirmation) and about (the legal page and the libraries).
 */
@RunWith(RobolectricTestRunner::class)
class SecurityScreensTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_Network) }

    /**
     * The view is inflated with no parent and then set as the activity's content, so it is
     * attached and can be shown and clicked.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(activity).inflate(layout, null)
        .also { activity.setContentView(it) }

    @Test
    fun removingThePinAsksFirstThenUnprotectsTheAppAndLeaves() {
        val repository = AppConfigurationRepository(RuntimeEnvironment.getApplication())
        // Settings with a PIN are stored before the view model is created.
        repository.putSecuritySettings(SecuritySettings("1234", true, false))
        val viewModel = diViewModel(SecuritySettingsViewModel::class.java)
        val view = inflate(R.layout.security_settings_fragment)
        SecuritySettingsViewHolder(view, activity, viewModel)
        val binding = SecuritySettingsFragmentBinding.bind(view)
        val routes = mutableListOf<Route>()
        viewModel.route.observeForever { routes += it }
        shadowOf(Looper.getMainLooper()).idle()
        // The main content is visible once the stored settings are shown.
        assertTrue(binding.securityMainContent.isVisible)

        binding.securityDeleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation is the latest dialog recorded by Robolectric's shadow, cast to
        // AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // nothing changes before the user confirms
        assertEquals("1234", repository.getSecuritySettings().pinCode)

        // Confirming is what clears the PIN, turns authentication off and emits a single QUIT.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = repository.getSecuritySettings()
        assertNull(settings.pinCode)
        assertFalse(settings.isAuthenticationEnabled)
        assertEquals(listOf(Route.QUIT), routes)
    }

    @Test
    fun theBiometricsRowClearsOnlyBiometricsAndThePinRowOpensPinCreation() {
        val repository = AppConfigurationRepository(RuntimeEnvironment.getApplication())
        repository.putSecuritySettings(SecuritySettings("1234", true, true))
        val viewModel = diViewModel(SecuritySettingsViewModel::class.java)
        val view = inflate(R.layout.security_settings_fragment)
        SecuritySettingsViewHolder(view, activity, viewModel)
        val binding = SecuritySettingsFragmentBinding.bind(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The switch starts checked, as the stored biometric flag is on.
        assertTrue(binding.securityBioAuthToggle.listItemSwitch.isChecked)

        // The click goes to the row's first child.
        binding.securityBioAuthItem.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = repository.getSecuritySettings()
        assertEquals("1234", settings.pinCode)
        assertTrue(settings.isAuthenticationEnabled)
        // Only the biometric flag drops; the PIN and authentication stay as stored.
        assertFalse(settings.isBiometricAuthenticationEnabled)
        // The switch follows the change without a new view model.
        assertFalse(binding.securityBioAuthToggle.listItemSwitch.isChecked)

        // Routes are observed only from here, so the list holds just what the PIN row emits.
        val routes = mutableListOf<Route>()
        viewModel.route.observeForever { routes += it }
        binding.securityChangePinItem.getChildAt(0).performClick()
        // No looper idle comes before this check, so the route must be emitted during the click
        // itself.
        assertEquals(listOf(Route.PIN_CREATION), routes)
    }

    @Test
    fun aboutListsLegalLibrariesAndVersionAndOpensTheTermsPage() {
        val viewModel = diViewModel(AboutViewModel::class.java)
        val view = inflate(R.layout.more_info_fragment)
        AboutViewHolder(view, viewModel)
        val pages = mutableListOf<String>()
        // Counts showLibraries events, because their values are not used.
        var libraries = 0
        viewModel.showWebPage.observeForever { pages += it.toString() }
        viewModel.showLibraries.observeForever { libraries++ }
        val list = MoreInfoFragmentBinding.bind(view).list
        shadowOf(Looper.getMainLooper()).idle()
        // A RecyclerView creates no view holders until it is measured and laid out; a fixed 1080
        // by 1920 area leaves room for all three rows.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        // Rows 0 and 1 open the legal page and the libraries; row 2 is the version.
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // the version row leads nowhere
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the legal row opened a page and the libraries row fired once, so the version click
        // emitted nothing.
        assertEquals(listOf("https://isp.example/box/cgu"), pages)
        assertEquals(1, libraries)
    }
}
