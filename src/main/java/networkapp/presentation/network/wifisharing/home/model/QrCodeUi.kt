/*
 * Pairs a QR code bitmap with the network name it belongs to.
 */
package networkapp.presentation.network.wifisharing.home.model

import android.graphics.Bitmap

data class QrCodeUi(
    val image: Bitmap,
    val networkName: String,
)
