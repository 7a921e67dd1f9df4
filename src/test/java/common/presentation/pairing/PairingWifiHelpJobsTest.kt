/*
 * Drives the Wi-Fi help screens of pairing, mostly inside a program started unpaired through
 * ProgramStart. Each test enters the pairing graph, navigates straight to a help screen with a
 * boxType bundle, polls with waitFor for the fragment's view, clicks a button and checks the next
 * destination or the intent it started. Permissions, camera support and the phone's Wi-Fi name are
 * set on the Robolectric application before the program reads them. The last three tests build the
 * connect and scan view models alone through diViewModel to check how they choose a page and read
 * Wi-Fi data.
 */
package common.presentation.pairing

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import common.presentation.common.model.BoxType
import common.presentation.pairing.camerapermission.ui.CameraPermissionDisabledFragment
import common.presentation.pairing.help.wifi.auth.ui.FallbackAuthBrowserActivity
import common.presentation.pairing.help.wifi.confirm.ui.WifiHelpBoxConfirmationFragment
import common.presentation.pairing.help.wifi.home.ui.WifiHelpHomeFragment
import common.presentation.pairing.help.wifi.connect.model.WifiHelpPage
import common.presentation.pairing.help.wifi.connect.ui.WifiHelpConnectFragment
import common.presentation.pairing.help.wifi.connect.viewmodel.WifiHelpConnectViewModel
import common.presentation.pairing.help.wifi.error.athome.ui.WifiHelpErrorAtHomeFragment
import common.presentation.pairing.help.wifi.error.outside.ui.WifiHelpErrorOutsideFragment
import common.presentation.pairing.help.wifi.home.ui.LocationPermissionDeniedBottomMessage
import common.presentation.pairing.help.wifi.scan.ui.ScanWifiFragment
import common.presentation.pairing.help.wifi.scan.viewmodel.ScanWifiViewModel
import common.presentation.pairing.help.wifi.scan.viewmodel.onCodeScanned
import common.presentation.pairing.help.wifi.ssid.freewifi.ui.WifiHelpFreeWifiSsidFragment
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart
import testsupport.diViewModel
import testsupport.find
import testsupport.PhoneWifi

/**
 * The pairing Wi-Fi help past its first pages: connecting to the box's Wi-Fi (the box's screen pages, the QR scan,
 * the customer-account page in the fallback browser), the error pages and the location-permission message.
 */
@RunWith(RobolectricTestRunner::class)
class PairingWifiHelpJobsTest {

    /**
     * Enters pairing, jumps straight to the connect help with the given arguments, waits for its
     * view, and returns the fragment so callers can reach its view.
     */
    private fun ProgramStart.openConnectHelp(arguments: Bundle): WifiHelpConnectFragment {
        navigate(R.id.pairing)
        navController.navigate(R.id.helpConnectBoxWifi, arguments)
        waitFor { (fragment as? WifiHelpConnectFragment)?.view != null }
        return fragment as WifiHelpConnectFragment
    }

    /**
     * The id names a DynamicStyleButton wrapper, and clicks and text go to the inner button; the
     * !! fails if the layout lacks it.
     */
    private fun View.mainButton() = findViewById<DynamicStyleButton>(R.id.boxConnectMainButton)!!.button

    @Test
    fun aBoxWithoutScreenSendsTheUserToTheCustomerAccountInTheFallbackBrowser() = ProgramStart.start(paired = false).use { p ->
        p.navigate(R.id.pairing)
        // The screen is reached through the box confirmation; with Delta, confirming leads to the
        // connect page titled for the customer account.
        p.navController.navigate(R.id.helpConfirmBoxChoice, bundleOf("boxType" to BoxType.Supported.Delta))
        p.waitFor { (p.fragment as? WifiHelpBoxConfirmationFragment)?.view != null }
        p.fragment.requireView().findViewById<View>(R.id.boxConfirmChoice)!!.performClick()
        p.waitFor { (p.fragment as? WifiHelpConnectFragment)?.view != null }
        val view = p.fragment.requireView()
        assertEquals(
            p.activity.getString(R.string.help_wifi_connect_title_customer_account),
            view.findViewById<TextView>(R.id.boxConnectTitle)!!.text.toString()
        )

        view.mainButton().performClick()

        // The main button's click starts an activity by action string; Robolectric only records
        // it, so the browser activity is then built by hand from that same intent.
        val browse = shadowOf(p.activity).nextStartedActivity
        assertEquals("fr.evlevel.common.ACTION_AUTH_FALLBACK", browse.action)
        val browser = Robolectric.buildActivity(FallbackAuthBrowserActivity::class.java, browse).setup()
        // Idling the main looper lets the page load posted during setup run before the WebView is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The shadow records the last URL loaded, which must be the data URI the intent carried.
        val page = shadowOf(browser.get().window.decorView.webView()!!)
        assertEquals(browse.dataString, page.lastLoadedUrl)
        // The browser activity is taken through its lifecycle to destroyed so it does not outlive
        // the program.
        browser.pause().stop().destroy()
        // The expression body returns the value of use, so Unit is needed to make the test method
        // return nothing, as JUnit requires.
        Unit
    }

    @Test
    fun theScreenPagesEndInTheAppsQrScanThatRefusesABadCode() {
        val app = RuntimeEnvironment.getApplication()
        // Camera support and permission are granted before the program starts, so the scan screen
        // opens without asking.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ProgramStart.start(paired = false).use { p ->
            val connect = p.openConnectHelp(bundleOf("boxType" to BoxType.Supported.Mini, "isLcdWorking" to true))
            val view = connect.requireView()
            // Each click turns one page, and idling lets the pager settle: three clicks land on
            // index 3.
            repeat(3) { view.mainButton().performClick(); p.idle() }
            assertEquals(3, view.findViewById<ViewPager2>(R.id.boxConnectImageViewPager)!!.currentItem)
            // On the last page, the main button shows the primary label, and its next click leaves
            // for the scan.
            assertEquals(p.activity.getString(R.string.help_wifi_connect_button_primary), view.mainButton().text.toString())

            view.mainButton().performClick()

            p.waitFor { (p.fragment as? ScanWifiFragment)?.view != null }
            val scan = p.fragment as ScanWifiFragment
            // The code goes straight to the view model, with no camera frame. It has an SSID and
            // WPA type but no P field, and the bad-code message must then appear somewhere in the
            // window.
            scan.viewModel.onCodeScanned("WIFI:S:Box-1234;T:WPA;;")
            p.waitFor { find(p.activity.window.decorView, p.activity.getString(R.string.bad_qr_code)) != null }
        }
    }

    /**
     * Depth-first search in child order, returning the first WebView found, or null.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    @Test
    fun theErrorPagesCloseOrLeadBackToTheBoxConfirmation() = ProgramStart.start(paired = false).use { p ->
        p.navigate(R.id.pairing)
        // Enters the help graph with a box type first, so the error page's button has the help
        // home on the back stack to return to.
        p.navController.navigate(R.id.help_wifi, bundleOf("boxType" to BoxType.Supported.Pop))
        p.navController.navigate(R.id.wifiHelpErrorOutside)
        p.waitFor { (p.fragment as? WifiHelpErrorOutsideFragment)?.view != null }
        p.fragment.requireView().findViewById<View>(R.id.button)!!.performClick()
        p.waitFor { p.navController.currentDestination?.id == R.id.wifiHelpHome }

        // The at-home error gets the box type itself, and its button must pass Pop on to the box
        // confirmation.
        p.navController.navigate(R.id.wifiHelpErrorAtHome, bundleOf("boxType" to BoxType.Supported.Pop))
        p.waitFor { (p.fragment as? WifiHelpErrorAtHomeFragment)?.view != null }
        p.fragment.requireView().findViewById<View>(R.id.button)!!.performClick()
        p.waitFor { p.navController.currentDestination?.id == R.id.helpConfirmBoxChoice }
        assertEquals(BoxType.Supported.Pop, p.navController.currentBackStackEntry!!.arguments!!.getParcelable<BoxType>("boxType"))
    }

    @Test
    fun onTheOperatorsHotspotTheAnalysisExplainsItThenLeadsToTheBoxConfirmation() {
        val app = RuntimeEnvironment.getApplication()
        // Wi-Fi is on with this SSID, and location is granted, since Android shows the connected
        // SSID only to apps holding location permission.
        PhoneWifi.on("FreeWifi_secure")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ProgramStart.start(paired = false).use { p ->
            p.navigate(R.id.pairing)
            p.navController.navigate(R.id.help_wifi, bundleOf("boxType" to BoxType.Supported.One))
            p.waitFor { (p.fragment as? WifiHelpHomeFragment)?.view != null }
            // The analysis must recognise the SSID and show the page explaining it, whose button
            // then leads to the box confirmation.
            p.fragment.requireView().findViewById<DynamicStyleButton>(R.id.wifi_analyse_button)!!.button.performClick()

            p.waitFor { (p.fragment as? WifiHelpFreeWifiSsidFragment)?.view != null }
            p.fragment.requireView().findViewById<View>(R.id.button)!!.performClick()
            p.waitFor { p.navController.currentDestination?.id == R.id.helpConfirmBoxChoice }
        }
    }

    @Test
    fun theLocationPermissionMessageOpensTheAppsPermissionSettings() = ProgramStart.start(paired = false).use { p ->
        p.navigate(R.id.pairing)
        p.navController.navigate(R.id.help_wifi, bundleOf("boxType" to BoxType.Supported.One))
        p.waitFor { (p.fragment as? WifiHelpHomeFragment)?.view != null }
        // The message is opened by its action directly, with the result key it reports to; no
        // denial actually happens here.
        p.navController.navigate(R.id.action_wifiHelpHome_to_locationPermissionDeniedBottomMessage,
            bundleOf("resultKey" to "x-WifiHelpHomeFragment-permission-denied-message-result"))
        p.waitFor { p.shown<LocationPermissionDeniedBottomMessage>()?.view != null }
        val message = p.shown<LocationPermissionDeniedBottomMessage>()!!.requireView()
        assertTrue(find(message, p.activity.getString(R.string.wifi_help_location_permission_message_title)) != null)
        // performClick returns true only when a click listener ran, so this asserts that the
        // button text belongs to a clickable view.
        assertTrue(find(message, p.activity.getString(R.string.wifi_help_location_permission_message_button))!!.performClick())

        // The settings intent may be started after the click returns, so it is polled for before
        // being read.
        p.waitFor { shadowOf(p.activity).peekNextStartedActivity() != null }
        val settings: Intent = shadowOf(p.activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
    }

    @Test
    fun aLocationGrantInTheSettingsIsSeenWhenTheScreenWasRecreatedMeanwhile() = ProgramStart.start(paired = false).use { p ->
        PhoneWifi.on("FreeWifi_secure")
        p.navigate(R.id.pairing)
        p.navController.navigate(R.id.help_wifi, bundleOf("boxType" to BoxType.Supported.One))
        p.waitFor { (p.fragment as? WifiHelpHomeFragment)?.view != null }
        (p.fragment as WifiHelpHomeFragment).viewModel.onLocationPermissionDeniedMessageActionClicked()
        p.waitFor { shadowOf(p.activity).peekNextStartedActivityForResult() != null }
        // The intent is kept so the result can be sent back after the recreation.
        val settings = shadowOf(p.activity).nextStartedActivityForResult.intent

        // in the settings the user grants the location, and the app's screen is recreated meanwhile (a rotation)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The activity is recreated before the result comes back, so the result reaches a new
        // screen instance.
        p.recreate()
        // The result code is CANCELED, so the SSID page appearing shows that the screen checked
        // the granted permission itself rather than relying on the code.
        shadowOf(p.activity).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null)
        p.waitFor { (p.fragment as? WifiHelpFreeWifiSsidFragment)?.view != null }
    }

    @Test
    fun theCameraPermissionPageAsksForTheCameraAndClosesOnceItIsGranted() {
        // Camera is granted beforehand, so clicking the page's settings button must find it
        // granted and close the page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ProgramStart.start(paired = false).use { p ->
            p.navigate(R.id.pairing)
            p.navController.navigate(R.id.cameraPermissionDisabled)
            p.waitFor { p.shown<CameraPermissionDisabledFragment>()?.view != null }
            p.shown<CameraPermissionDisabledFragment>()!!.requireView().findViewById<View>(R.id.setupPermissionSettings)!!.performClick()
            p.waitFor { p.shown<CameraPermissionDisabledFragment>() == null }
        }
    }

    @Test
    fun theConnectPageFollowsTheBoxTypeAndTheLcd() {
        // A fresh view model is built for each call, and its page is read synchronously right
        // after creation.
        fun page(type: BoxType, lcd: Boolean) =
            diViewModel(WifiHelpConnectViewModel::class.java, mapOf("boxType" to type, "isLcdWorking" to lcd)).connectionPage.value

        // Pop gets its own screen page even when the LCD is reported as not working.
        assertEquals(WifiHelpPage.Lcd.Pop, page(BoxType.Supported.Pop, false))
        assertEquals(WifiHelpPage.Lcd.V9, page(BoxType.Supported.Ultra.Regular, true))
        // Revolution without a working LCD gets the customer-account page, not a screen page.
        assertEquals(WifiHelpPage.CustomerAccount, page(BoxType.Supported.Revolution, false))
        // Delta with a working LCD gets the generic screen page with index 0.
        assertEquals(WifiHelpPage.Lcd.Other(0), page(BoxType.Supported.Delta, true))
    }

    @Test
    fun theCustomerAccountsWifiDataGivesTheFirstNetworkOnlyWhenItsWifiIsOn() {
        // wifiData is the JSON Base64-encoded without padding, and the view model must decode it
        // itself.
        fun info(json: String) = diViewModel(
            WifiHelpConnectViewModel::class.java,
            mapOf("boxType" to BoxType.Supported.Delta, "isLcdWorking" to false,
                "wifiData" to Base64.encodeToString(json.toByteArray(), Base64.NO_PADDING))
        ).wifiInfo.value
        // One network, reused in both JSON cases so that only wifiEnable differs between them.
        val networks = """"networks":[{"cards":[],"encryption":"WPA","hidden":0,"key":"s3cret","paramIsShared":0,"ssid":"Box-1"}]"""

        // With wifiEnable 1, the first network gives its ssid as the name and its key as the
        // password.
        val on = info("{$networks,\"wifiEnable\":1}")!!
        assertEquals("Box-1", on.name)
        assertEquals("s3cret", on.password)
        // The same network with wifiEnable 0 gives no info, and text that is not JSON gives null
        // rather than an exception.
        assertNull(info("{$networks,\"wifiEnable\":0}"))
        assertNull(info("not json"))
    }

    @Test
    fun aScannedWifiCodeGivesItsNetworkUnescapedAndAnIncompleteOneIsRefused() {
        val viewModel = diViewModel(ScanWifiViewModel::class.java, mapOf("boxType" to BoxType.Supported.Pop))
        var bad = 0
        // Every bad-code emission adds one, so the count shows how many scans were refused.
        viewModel.badCode.observeForever { bad++ }

        // The backslash escapes inside the code must be removed: My\;Box gives My;Box and pa\:ss
        // gives pa:ss.
        viewModel.onCodeScanned("WIFI:S:My\\;Box;T:WEP;P:pa\\:ss;;")
        val info = viewModel.wifiInfo.value!!
        assertEquals("My;Box", info.name)
        assertEquals("pa:ss", info.password)
        assertEquals(0, bad)

        // A nopass type that still carries a password is refused, raising the bad-code count to 1.
        viewModel.onCodeScanned("WIFI:S:My Box;T:nopass;P:x;;")
        assertEquals(1, bad)
    }
}
