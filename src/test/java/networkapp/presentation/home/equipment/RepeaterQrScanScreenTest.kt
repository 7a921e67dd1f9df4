package networkapp.presentation.home.equipment

import androidx.core.os.bundleOf
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.scan.camera.RepeaterScanCameraFragment
import networkapp.presentation.home.equipment.setup.repeater.status.ok.ui.SetupRepeaterInstallStatusOkFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** The repeater's install key read from its QR code by the camera screen reaches the box and leads to the install OK. */
@RunWith(RobolectricTestRunner::class)
class RepeaterQrScanScreenTest {

    @Test
    fun aScannedInstallCodeAuthorizesTheRepeaterOnTheBox() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.equipmentSetup, bundleOf("boxId" to p.boxId))
            p.navController.navigate(R.id.setupRepeater, bundleOf("boxId" to p.boxId))
            p.idle()
            p.navController.navigate(R.id.ScanCameraFragment, bundleOf("boxId" to p.boxId))
            p.waitFor { (p.fragment as? RepeaterScanCameraFragment)?.view != null }
            // What the camera's decoder hands on for a decoded QR code
            val barcodeView = p.fragment.requireView().findViewById<BarcodeView>(R.id.barcodeView)!!
            val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
                .get(barcodeView) as BarcodeCallback
            callback.barcodeResult(BarcodeResult(Result("ABCDEFGHJKLMNPQRST;abcdXYZ=", null, null, BarcodeFormat.QR_CODE), null))

            p.waitFor { p.fragment is SetupRepeaterInstallStatusOkFragment }
            val wdo = JSONObject(p.box!!.control("state", "GET")).getJSONObject("result").getJSONObject("wdo")
            val added = wdo.getJSONArray("authorizations").getJSONObject(0)
            assertEquals("ABCDEFGHJKLMNPQRST;abcdXYZ=", added.getString("key"))
            assertEquals("qrcode", added.getString("source"))
        }
    }
}
