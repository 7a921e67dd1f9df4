/*
 * Sets up the binding's barcode view to decode only QR codes continuously and passes each decoded
 * text to scanResult. A lifecycle observer resumes and pauses the camera with the owner. When
 * badCode emits, a "bad QR code" snackbar is shown unless the previous one is still visible.
 */
package common.presentation.common.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.SetupScanCameraBinding

class QrCodeViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    scanResult: (result: String) -> Unit,
    badCode: LiveData<Unit>?,
) :
    LayoutContainer, BarcodeCallback {

    val binding by viewBinding<SetupScanCameraBinding>()

    init {
        val barcodeView = binding.barcodeView

        // The camera runs only between ON_RESUME and ON_PAUSE.
        lifecycleOwner.lifecycle.addObserver(OnLifecycleStateChangedListener(barcodeView))

        // Restricting formats to QR_CODE means other barcode types are never reported.
        val formats = listOf(BarcodeFormat.QR_CODE)
        val decoderFactory = DefaultDecoderFactory(formats)
        barcodeView.decoderFactory = decoderFactory

        val barcodeListener = BarcodeListener(scanResult)
        // Continuous decoding keeps delivering results, so scanResult can be called repeatedly,
        // once for each decoded frame.
        barcodeView.decodeContinuous(barcodeListener)

        badCode?.observe(lifecycleOwner) {
            snackbar?.let {
                // This check avoids stacking snackbars when badCode emits repeatedly.
                if (it.isShown) {
                    // Already shown
                    return@observe
                }
            }

            snackbar = Snackbar
                .make(containerView, containerView.resources.getText(R.string.bad_qr_code), Snackbar.LENGTH_LONG)
                .apply {
                    show()
                }
        }
    }

    /**
     * Holds the last bad-code snackbar, which the visibility check above relies on.
     */
    private var snackbar: Snackbar? = null

    override fun barcodeResult(result: BarcodeResult) {
        Snackbar
            .make(containerView, result.result.text, Snackbar.LENGTH_INDEFINITE)
            .show()
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
    }

    class BarcodeListener(val scanResult: (result: String) -> Unit) : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            scanResult(result.result.text)
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
        }
    }

    class OnLifecycleStateChangedListener(val barcodeView: BarcodeView) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                barcodeView.resume()
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                // pauseAndWait waits until the camera has closed before returning.
                barcodeView.pauseAndWait()
            }
        }
    }
}
