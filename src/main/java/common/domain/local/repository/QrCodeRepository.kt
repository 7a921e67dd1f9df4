/*
 * Suspends to render the content string as a QR code bitmap of the given size.
 */
package common.domain.local.repository

import android.graphics.Bitmap

interface QrCodeRepository {
    suspend fun generateQrCode(content: String, size: Int): Bitmap
}
