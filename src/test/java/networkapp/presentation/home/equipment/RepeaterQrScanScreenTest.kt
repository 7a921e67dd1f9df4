/*
 * Drives the repeater set-up through the real fragments and navigation under Robolectric, then
 * hands a code to the camera screen's barcode callback and checks the box state and the screen
 * that follows. The first test taps through the onboarding, the start-up and the scan-type choice
 * before decoding. The second test goes straight to the camera destination through scan, which
 * navigates and then calls decode. decode reads the BarcodeView's private callback field by
 * reflection, so it runs only after the camera fragment has a view, and both callers wait for that
 * first. Each program runs inside use, so it is closed when the test ends.
 */
package networkapp.presentation.home.equipment

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.onboarding.ui.SetupRepeaterOnBoardingFragment
import networkapp.presentation.home.equipment.setup.repeater.scan.camera.RepeaterScanCameraFragment
import networkapp.presentation.home.equipment.setup.repeater.scan.type.ui.SetupScanInputChoiceFragment
import networkapp.presentation.home.equipment.setup.repeater.startup.ui.SetupRepeaterInstallStartupFragment
import networkapp.presentation.home.equipment.setup.repeater.status.ko.ui.SetupRepeaterInstallStatusKoFragment
import networkapp.presentation.home.equipment.setup.repeater.status.ok.ui.SetupRepeaterInstallStatusOkFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/**
 * The repeater's install key read from its QR code by the camera screen, reached by tapping through the onboarding, the
 * install start-up and the scan-type choice, reaches the box and leads to the install OK.
 */
@RunWith(RobolectricTestRunner::class)
class RepeaterQrScanScreenTest {

    @Test
    fun aScannedInstallCodeAuthorizesTheRepeaterOnTheBox() {
        // The camera permission is granted before the program starts, so the camera screen already
        // holds it when it is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.equipmentSetup, bundleOf("boxId" to p.boxId))
            // The navigation takes two steps: the equipment set-up destination first, then the
            // repeater graph on top of it, each given the paired box's id.
            p.navController.navigate(R.id.setupRepeater, bundleOf("boxId" to p.boxId))
            // Each wait pairs the fragment type with a non-null view, because the findViewById on
            // the next line needs the inflated view and a type check alone could pass before it
            // exists.
            p.waitFor { (p.fragment as? SetupRepeaterOnBoardingFragment)?.view != null }
            p.fragment.requireView().findViewById<LoadingButton>(R.id.setupRepeaterInstall)!!.button.performClick()
            p.waitFor { (p.fragment as? SetupRepeaterInstallStartupFragment)?.view != null }
            p.fragment.requireView().findViewById<View>(R.id.setupRepeaterStartupAuthorize)!!.performClick()
            p.waitFor { (p.fragment as? SetupScanInputChoiceFragment)?.view != null }
            p.fragment.requireView().findViewById<View>(R.id.setupScanQrCode)!!.performClick()
            p.waitFor { (p.fragment as? RepeaterScanCameraFragment)?.view != null }
            // The camera is bypassed entirely: the code goes directly into the view's decode
            // callback.
            decode(p, "ABCDEFGHJKLMNPQRST;abcdXYZ=")

            p.waitFor { p.fragment is SetupRepeaterInstallStatusOkFragment }
            // After the scan, the first entry of wdo.authorizations is read as the one just added,
            // and its key and its qrcode source are checked.
            val wdo = p.box!!.state().getJSONObject("wdo")
            val added = wdo.getJSONArray("authorizations").getJSONObject(0)
            assertEquals("ABCDEFGHJKLMNPQRST;abcdXYZ=", added.getString("key"))
            assertEquals("qrcode", added.getString("source"))
        }
    }

    @Test
    fun aCodeTheBoxAlreadyAuthorizedLeadsToTheAlreadyAuthorizedScreen() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.equipmentSetup, bundleOf("boxId" to p.boxId))
            p.navController.navigate(R.id.setupRepeater, bundleOf("boxId" to p.boxId))
            // idle lets the repeater graph settle before scan jumps directly to the camera
            // destination, skipping the taps the first test makes.
            p.idle()
            scan(p, "ABCDEFGHJKLMNPQRST;abcdXYZ=")
            p.waitFor { p.fragment is SetupRepeaterInstallStatusOkFragment }

            // The same code again: the box answers that it already has it
            scan(p, "ABCDEFGHJKLMNPQRST;abcdXYZ=")
            // The title is read only once the Ko fragment's view exists, and it must be the
            // already-authorized text rather than any other failure wording.
            p.waitFor { p.fragment is SetupRepeaterInstallStatusKoFragment && p.fragment.view != null }
            assertEquals(p.activity.getString(R.string.setup_repeater_already_authorized),
                p.fragment.requireView().findViewById<TextView>(R.id.setupRepeaterInstallKoTitle)!!.text.toString())
        }
    }

    /** Opens the camera screen and hands [code] on as the camera's decoder does for a decoded QR code. */
    private fun scan(p: ProgramStart, code: String) {
        p.navController.navigate(R.id.ScanCameraFragment, bundleOf("boxId" to p.boxId))
        p.waitFor { (p.fragment as? RepeaterScanCameraFragment)?.view != null }
        decode(p, code)
    }

    private fun decode(p: ProgramStart, code: String) {
        val barcodeView = p.fragment.requireView().findViewById<BarcodeView>(R.id.barcodeView)!!
        // callback is a private field of BarcodeView, so it is made accessible and read from this
        // view instance to get the callback currently set on it.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(barcodeView) as BarcodeCallback
        // Only the text and the QR_CODE format are filled in: the raw bytes, the result points and
        // the source image are all null.
        callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
    }
}
